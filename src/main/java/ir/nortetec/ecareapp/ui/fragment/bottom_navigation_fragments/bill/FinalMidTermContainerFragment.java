/*
 * Hosts the mid-term and final-term bill screens in a child container and switches between them
 * with two indicator cards. The mid-term bill is always shown first when the view is created. It
 * is then replaced by the final-term bill if the "open_final_term" argument is true. Each show
 * method replaces the child container with a new fragment instance, adds the transaction to the
 * child back stack, and highlights its own card while resetting the other. Card taps disable the
 * tapped card, enable the other, and call the matching show method. showMoreInfoSheet opens a
 * bottom sheet with the bills caption from the app config.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.helper.MoreInfoBottomSheet;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;

public class FinalMidTermContainerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the screen name when logging card clicks.
     */
    public static final String TAG = FinalMidTermContainerFragment.class.getName();

    @BindView(R.id.midterm_indicator_cv_final_midterm_container_fragment)
    public MaterialCardView midTermCv;
    @BindView(R.id.final_term_indicator_cv_final_midterm_container_fragment)
    public MaterialCardView finalTermCv;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_final_mid_term_container, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Because this commit always happens first, opening the final term directly leaves two
        // back stack entries, mid-term and then final.
        showMidTermBill();
        // getArguments returns null when the fragment was created without a bundle, and that case
        // shows only the mid-term bill.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Callers can ask for the final-term bill to be opened directly
            if (arguments.getBoolean("open_final_term")) {
                showFinalTermBill();
            }
        }
    }

    public void showMoreInfoSheet() {
        // The sheet's text comes from the config singleton's bills caption, and the string
        // resource is passed alongside it and also used as the title.
        MoreInfoBottomSheet moreInfoBottomSheet = new MoreInfoBottomSheet(
                requireContext(),
                MciApp.instance.getConfigResult().getResult().getData().getRolesAndCaptions().getBillsCaption(),
                getString(R.string.bills_caption));
        moreInfoBottomSheet.setTitle(getString(R.string.bills_caption));
        moreInfoBottomSheet.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the final-term path logs a screen view and an event; showMidTermBill logs nothing.
     */
    public final void showFinalTermBill() {
        AnalyticsTracker.logScreenView("FinalTermBill");
        AnalyticsTracker.logEvent("final_bill");
        FinalTermBillFragment finalTermBillFragment = new FinalTermBillFragment();
        // replace removes whatever fragment is in the container. addToBackStack(null) records an
        // unnamed entry on each call, so entries pile up with every switch.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
                .replace(R.id.container_full_page_final_midterm_container_fragment, finalTermBillFragment)
                .addToBackStack(null)
                .commit();

        // The selected card gets bg_selected_background and elevation 3, and the other card gets
        // bg_background and elevation 0. showMidTermBill applies the same styling with the roles
        // swapped.
        finalTermCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_selected_background));
        finalTermCv.setCardElevation((float) 3.);
        midTermCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
        midTermCv.setCardElevation(0);
    }

    public final void showMidTermBill() {
        // A new instance is created on every call, so the previous mid-term fragment's state is
        // not reused.
        MidTermBillFragment midTermBillFragment = new MidTermBillFragment();
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
                .replace(R.id.container_full_page_final_midterm_container_fragment, midTermBillFragment)
                .addToBackStack(null)
                .commit();
        // Mirrors the final-term styling, so exactly one card looks selected after either method
        // runs.
        midTermCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_selected_background));
        midTermCv.setCardElevation((float) 3.);
        finalTermCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
        finalTermCv.setCardElevation(0);
    }

    @Override
    @OnClick({R.id.midterm_indicator_cv_final_midterm_container_fragment, R.id.final_term_indicator_cv_final_midterm_container_fragment})
    public void onClick(View v) {
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), TAG));
        switch (v.getId()) {
            case R.id.midterm_indicator_cv_final_midterm_container_fragment:
                // A disabled view does not perform clicks, so the card for the bill now showing
                // ignores taps until the other card is chosen and re-enables it.
                midTermCv.setEnabled(false);
                finalTermCv.setEnabled(true);
                showMidTermBill();
                break;
            case R.id.final_term_indicator_cv_final_midterm_container_fragment:
                finalTermCv.setEnabled(false);
                midTermCv.setEnabled(true);
                showFinalTermBill();
                break;
        }
    }

    /**
     * This override and the lifecycle overrides below it only forward to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
