/*
 * Shows the sheet reached from the extra-pay card. It only offers ways out: a back button, a close
 * icon and the shared transparent background. Each of these three clicks is logged with TAG and
 * then passed to the base class's onClick. Any other id is logged and then ignored.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class RefundNotFoundFragment extends BaseFullBottomSheetStyleFragment {
    public static final String TAG = RefundNotFoundFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_refund_not_found, container, false);
        // RefundNotFoundFragment_ViewBinding attaches the back, close and background listeners
        // during this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            // All three ids share one branch, so back, close and an outside tap behave the same
            // way.
            case R.id.back_btn_refund_not_found_fragment:
            case R.id.close_iv_refund_not_found_fragment:
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                super.onClick(view);
                break;
            default:
                // Ids not listed above stop here after being logged, while the sibling screens
                // pass their default case to super.
                break;
        }
    }
}
