/*
 * Presents the refund amount passed in its arguments as a full-screen bottom sheet, checks it
 * against the minimum refund amount from the app config, and opens the specification form when the
 * user accepts the rules and confirms. onCreateView inflates and binds the views, onViewCreated
 * fills them and wires the rules checkbox, and onDestroyView releases the bindings. Clicks from
 * the bound views arrive at onClick, which drops rapid repeats and dispatches by view id. The
 * deposit flag from the arguments picks the title and description and is forwarded to the next
 * activity.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.AppUtils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.home_menu.SpecificationFormActivity;

public class AutomaticRefundFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    public static final String TAG = AutomaticRefundFragment.class.getSimpleName();

    @BindView(R.id.amount_bottom_sheet_automatic_refund_fragment)
    public TextView amountTV;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.error_amount_bottom_sheet_automatic_refund_fragment)
    public TextView amountErrorTV;

    @BindView(R.id.rule_checkbox_bottom_sheet_automatic_refund_fragment)
    public CheckBox rule_cb;
    @BindView(R.id.confirm_btn_bottom_sheet_automatic_refund_fragment)
    public MaterialButton confirmBtn;
    @BindView(R.id.close_bottom_sheet_automatic_refund_fragment)
    public ImageView closeBottomSheet;
    @BindView(R.id.description)
    public TextView description;
    public Unbinder unbinder;
    public boolean isDepositRefund = false;
    /**
     * Starts true and is only set false when the amount is below the configured minimum; the
     * checkbox listener reads it on each change.
     */
    public Boolean isAmountValid = true;

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // A missing amount argument reads as 0, because Bundle.getLong defaults to 0.
        long amount = getArguments().getLong("automatic_refund_amount");
        amountTV.setText(AppUtils.formatPrice(requireContext(), amount));
        Bundle arguments = getArguments();
        if (arguments != null) {
            isDepositRefund = arguments.getBoolean("isDepositRefund", false);
        }
        title.setText(getString(isDepositRefund ? R.string.automatic_refund_ : R.string.Refund_credit_amount));

        if (isDepositRefund)
            description.setText(getString(R.string.refund_payment_guarantee_bill));

        ConfigResult.Result.Data.AmountsLimits amountsLimits = MciApp.instance.getConfigResult().getResult().getData().getRolesAndCaptions().getAmountsLimits();

        if (amountsLimits != null) {
            // For example, a minimum of 10000 and an amount of 5000 mark the amount invalid and
            // show the error text, so checking the rules box can never enable the confirm button.
            if (amount < amountsLimits.getMinRefundAmount()) {
                isAmountValid = false;
                amountErrorTV.setVisibility(View.VISIBLE);
            }
        } else {
            showErrorSnackbar(getString(R.string.error));
            // Closing goes through onClick and so through isClickAllowed; since lastClickTime
            // starts at 0 this first call is accepted, and the sheet is popped, or only the
            // keyboard is hidden if it is showing.
            onClick(closeBottomSheet);
        }

        // The checkbox listener is attached last, after the amount state is settled.
        // confirming needs the rules accepted and an amount that can be refunded
        rule_cb.setOnCheckedChangeListener((button, checked) -> confirmBtn.setEnabled(checked && isAmountValid));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_automatic_refund, container, false);
        // The pan mode applies to the whole host activity window, not only to this sheet.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released so the fragment keeps no references to views that have been
        // destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @OnClick
    public void onClick(View view) {
        // Rejected rapid clicks fall through, and ids without a case are ignored.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.confirm_btn_bottom_sheet_automatic_refund_fragment:
                    // The base onClick runs first, closing the sheet or just hiding an open
                    // keyboard, and then the form activity starts with the same deposit flag.
                    super.onClick(view);
                    Intent intent = new Intent(requireActivity(), SpecificationFormActivity.class);
                    intent.putExtra("isDepositRefund", isDepositRefund);
                    startActivity(intent);
                    break;
                case R.id.rules_btn_rules_layout:
                    RulesDialog dialog = new RulesDialog(requireContext(), RulesSource.RulesType.BILL_REFUND);
                    if (!dialog.isShowing())
                        dialog.showDialog();
                    break;
                case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                    onBackgroundClick(view);
                    break;
                case R.id.cancel_btn_bottom_sheet_automatic_refund_fragment:
                case R.id.close_bottom_sheet_automatic_refund_fragment:
                    super.onClick(view);
                    break;
            }
        }
    }
}
