/*
 * Shows the last sheet of the refund flow, the reference-code sheet. Any click routed to onClick
 * is logged, then it clears the host activity's fragment back stack and hides the host's full-page
 * container. The host's type decides which hide method runs: MainActivity, FiroozehiOrbitActivity
 * and IncentivePlanActivity each have their own, and any other host gets no hide call.
 * onCreateView inflates and binds the view, and onViewCreated attaches the shared
 * GlobalLayoutListener.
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
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import androidx.fragment.app.FragmentManager;

public class RefundReferenceCodeFragment extends BaseFullBottomSheetStyleFragment {
    public static final String TAG = RefundReferenceCodeFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_refund_reference, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // No branch depends on the view's id, so every click that reaches onClick closes the whole
        // flow.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        view.getId();
        // The earlier refund sheets were added to this activity's support FragmentManager with
        // addToBackStack, so popping this manager removes them.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.getBackStackEntryCount();
        // fm.getBackStackEntryCount() is read again before every pass, so how many times fm.popBackStack() runs depends on how
        // fm.popBackStack() changes that value.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            // popBackStack() is asynchronous and only queues the pop, so the count read by the
            // loop stays the same while it runs. With 3 entries, i takes the values 0, 1 and 2,
            // three pops are queued, and the stack is empty once they execute.
            fm.popBackStack();
        }

        // Using instanceof checks, rather than the casts in the sibling screens, means a host of
        // any other type skips the hide call instead of throwing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideFullPageLayout();
        } else if (getActivity() instanceof FiroozehiOrbitActivity) {
            ((FiroozehiOrbitActivity) getActivity()).hideFrameLayout();
        } else if (getActivity() instanceof IncentivePlanActivity) {
            ((IncentivePlanActivity) getActivity()).hideContainer();
        }
    }
}
