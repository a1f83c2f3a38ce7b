/*
 * Shows a full bottom sheet for a payment whose result is unknown. The sheet closes on the back
 * button or on a tap on the transparent background. Each click is logged with the view's entry
 * name. The back stack is then popped, and the host activity hides its container if it is one of
 * three known types.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class UnknownPaymentFragment extends BaseFullBottomSheetStyleFragment {

    /**
     * getSimpleName, so clicks are tracked under the short class name.
     */
    public static final String TAG = UnknownPaymentFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this , view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_unknown_payment, container, false);
        ButterKnife.bind(this , rootView);
        return rootView;
    }

    /**
     * No click-allowed check is made here: every bound click is tracked and closes the sheet.
     */
    @Override
    @OnClick({R.id.back_btn_unknown_payment_fragment, R.id.transparent_background_all_full_bottom_sheet_style_fragments})
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.back_btn_unknown_payment_fragment:
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                // Clear the back stack, then let the host activity close its container.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.getBackStackEntryCount();
                // popBackStack only schedules the pop, so the count in the condition does not drop
                // and the loop issues one pop per entry.
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
                // IncentivePlanActivity only hides its container here, with no onBackPressed, and
                // no refresh broadcast is sent.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideFullPageLayout();
                } else if (getActivity() instanceof FiroozehiOrbitActivity) {
                    ((FiroozehiOrbitActivity) getActivity()).hideFrameLayout();
                } else if (getActivity() instanceof IncentivePlanActivity) {
                    ((IncentivePlanActivity) getActivity()).hideContainer();
                }
                break;
        }
    }
}
