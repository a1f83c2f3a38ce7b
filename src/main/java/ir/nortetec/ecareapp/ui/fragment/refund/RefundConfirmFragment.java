/*
 * Shows the refund confirmation sheet, and when its confirm button is pressed it stacks the
 * reference-code sheet on top in the host's full-page container. onCreateView inflates the layout
 * and binds its clicks through ButterKnife, then onViewCreated attaches a GlobalLayoutListener to
 * the root view. Any click other than confirm goes to the base class's onClick. Clicks on this
 * screen are not sent to AnalyticsTracker, while the sibling refund screens do send theirs.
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
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import androidx.fragment.app.FragmentTransaction;

public class RefundConfirmFragment extends BaseFullBottomSheetStyleFragment {
    public static final String TAG = RefundConfirmFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.confirm_refund_fragment, container, false);
        // The bind must happen before the view is returned, because
        // RefundConfirmFragment_ViewBinding sets the close, background, confirm and correction
        // listeners that call onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // A new RefundReferenceCodeFragment is built on every confirm click, so each handled
            // click adds one more sheet and one more back stack entry.
            case R.id.confirm_btn_refund_confirm_fragment:
                final RefundReferenceCodeFragment fragment =
                        new RefundReferenceCodeFragment();
                // The result of getActivity() is cast to MainActivity, so this throws ClassCastException
                // under any other host. showFullPage() runs before ft.b, ft.d and ft.e.
                FragmentTransaction ft = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                ((MainActivity) getActivity()).showFullPageLayout();
                // add keeps this sheet under the reference-code sheet instead of replacing it.
                ft.add(R.id.container_full_page, fragment);
                // With a null name the entry can only be popped by position, and Back removes the
                // reference-code sheet and shows this sheet again.
                ft.addToBackStack(null);
                ft.commit();
                break;

            default:
                // Close, background and correction clicks reach this branch, so what they do is
                // decided by BaseFullBottomSheetStyleFragment.
                super.onClick(view);
                break;
        }
    }
}
