/*
 * Shows the refund rules as a full bottom-sheet style page, where accepting the rules reveals the
 * price card and recolors the submit button. The submit tap logs a click, asks the activity to
 * show its full page layout and adds RefundFormFragment to the full page container with slide
 * animations and a back stack entry. Taps on ids this class does not handle go to the base class
 * onClick. ButterKnife binds the views in onCreateView, before onViewCreated reads radioButton.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

/**
 * The fragment is its own checked-change listener for the rules radio button.
 */
public class RefundRulesFragment extends BaseFullBottomSheetStyleFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Sent as the screen name with every tracked click.
     */
    public static final String TAG = RefundRulesFragment.class.getSimpleName();

    @BindView(R.id.price_amount_cv_refund_rules_fragment)
    public CardView priceAmountCv;

    @BindView(R.id.checkbox_refund_rules_fragment)
    public RadioButton radioButton;

    @BindView(R.id.submit_btn_refund_rules_fragment)
    public LoadingButton submitButton;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener gets both this fragment and its root view, and it stays on the view's tree
        // observer.
        GlobalLayoutListener layoutListener = new GlobalLayoutListener(this, view);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        // radioButton is non-null here because onCreateView has already bound it.
        radioButton.setOnCheckedChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflater comes from the same context as the one passed in, with no extra theme
        // applied.
        LayoutInflater contextThemeWrapper = LayoutInflater.from(
                inflater.getContext());
        View view = contextThemeWrapper.inflate(R.layout.fragment_refund_rules, container, false);
        // Fills the @BindView fields and attaches the click listeners of the generated binding,
        // which forward to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            priceAmountCv.setVisibility(View.VISIBLE);
            // The accent color set here stays on the submit button after the box is unchecked;
            // only the price card hides again.
            submitButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandDeepAccent));
        } else {
            // GONE removes the card from layout, not just from sight, so the page shrinks when the
            // rules are unchecked.
            priceAmountCv.setVisibility(View.GONE);
        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn_refund_rules_fragment:
                // The click is logged by the view's resource entry name (for example
                // submit_btn_refund_rules_fragment) together with TAG.
                AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
                RefundFormFragment refundFormFragment = new RefundFormFragment();
                // The same slide-up and slide-down pair is passed for showing and for popping the
                // form.
                FragmentTransaction mFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                ((MainActivity) getActivity()).showFullPageLayout();
                // add keeps this fragment underneath instead of replacing it.
                mFragmentTransaction.add(R.id.container_full_page, refundFormFragment);
                // With a back stack entry, Back pops the form and returns to these rules.
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commit();
                break;
            default:
                // The close icon and the transparent background land here and are handled by the
                // base class.
                super.onClick(view);
        }
    }
}
