/*
 * Shows the refund entry sheet with two choices, and each choice opens another sheet on top of it.
 * The assurance-pay card opens RefundRulesFragment and the extra-pay card opens
 * RefundNotFoundFragment. Both use the same animated add, placed on the back stack, into the
 * host's full-page container, after the host's full-page layout is shown. Every click is logged
 * with TAG before dispatch, and close and background taps fall through to the base class.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.CommonUtils;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import androidx.fragment.app.FragmentTransaction;

public class RefundFragment extends BaseFullBottomSheetStyleFragment {
    public static final String TAG = RefundFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_refund, container, false);
        // RefundFragment_ViewBinding attaches the four click listeners during this call. Without
        // it, neither card would respond.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The click is logged before the switch, so close and background taps are recorded too,
        // not only the two cards.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            // A new fragment is built on each handled click. Nothing about the chosen card is
            // passed to it except which class is opened.
            case R.id.refund_cv_assurance_pay_refund_fragment:
                final RefundRulesFragment fragmentRules = new RefundRulesFragment();
                // Both branches use the same four animations and the same container id. The cast
                // throws ClassCastException unless getActivity() is a MainActivity.
                FragmentTransaction ftRules = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                        R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                ((MainActivity) getActivity()).showFullPageLayout();
                ftRules.add(R.id.container_full_page, fragmentRules);
                // The back stack entry lets Back remove the opened sheet and show this entry sheet
                // again.
                ftRules.addToBackStack(null);
                ftRules.commit();
                break;
            // The extra-pay card opens RefundNotFoundFragment, whose only actions lead back out.
            case R.id.refund_cv_extra_pay_refund_fragment:
                final RefundNotFoundFragment fragment = new RefundNotFoundFragment();
                FragmentTransaction ft = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                ((MainActivity) getActivity()).showFullPageLayout();
                ft.add(R.id.container_full_page, fragment);
                ft.addToBackStack(null);
                ft.commit();
                break;
            default:
                // Close and background taps end up here.
                super.onClick(view);
                break;
        }
    }
}
