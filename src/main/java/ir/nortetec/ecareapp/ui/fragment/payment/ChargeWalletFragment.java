/*
 * Runs a bottom sheet where the user picks or types an amount to add to the wallet, then moves on
 * to choosing a payment method. newInstance puts the wallet balance and a WALLET purchase type
 * into the arguments. onCreateView inflates and binds the views, and onViewCreated reads the
 * arguments into mPurchaseType, mWalletAmount, mPurchasePrice and mPhoneNumber, shows the balance
 * and may pre-fill the amount. Every bound click goes through onClick, which checks the host
 * activity's click gate and logs the click. It then sets the amount, opens the rules dialog, or
 * closes this sheet and adds the payment-method fragment.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * Implements View.OnClickListener so one onClick serves the ButterKnife bindings, while the close
 * and unknown cases hand the view to the base class's onClick.
 */
public class ChargeWalletFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    /**
     * Full class name, used as the screen tag on every click this fragment logs.
     */
    public static final String TAG = ChargeWalletFragment.class.getName();
    @BindView(R.id.increase_wallet_btn_charge_wallet_fragment)
    public Button increaseWalletBtn;
    @BindView(R.id.price_edt)
    public PriceEditText priceEdt;
    @BindView(R.id.rial_format_price_tv)
    public TextView rialFormatTv;
    @BindView(R.id.five_thousands_btn_charge_wallet_fragment)
    public MaterialButton fiveThousandBtn;
    @BindView(R.id.ten_thousands_btn_charge_wallet_fragment)
    public MaterialButton tenThousandsBtn;
    @BindView(R.id.twenty_thousands_btn_charge_wallet_fragment)
    public MaterialButton twentyBtn;
    @BindView(R.id.user_credit_tv_charge_wallet_fragment)
    public TextView userCreditTv;
    @BindView(R.id.more_detail_tv_charge_wallet_fragment)
    public TextView moreDetailTv;
    /**
     * Set only from the "purchase_type" argument in onViewCreated; the increase branch of onClick
     * acts only when it is WALLET.
     */
    public PurchaseType mPurchaseType;
    public String mPurchasePrice;// amount of money to be purchased
    public String mPhoneNumber;// phone number the purchase is for
    /**
     * Balance from "wallet_balance": shown in userCreditTv and subtracted from mPurchasePrice when
     * the amount field is pre-filled; stays 0 if the argument is absent.
     */
    public long mWalletAmount;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which also
     * clears the bound view fields.
     */
    public Unbinder unbinder;

    /**
     * credit is unboxed by putLong, so a null Long throws NullPointerException. With type WALLET,
     * onViewCreated reads only the balance, mPurchasePrice stays null and the amount field starts
     * empty.
     */
    public static ChargeWalletFragment newInstance(Long credit) {
        Bundle args = new Bundle();
        ChargeWalletFragment fragment = new ChargeWalletFragment();
        args.putLong("wallet_balance", credit);
        args.putSerializable("purchase_type", PurchaseType.WALLET);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_wallet, container, false);
        // ADJUST_PAN pans the window so the focused price field stays visible above the keyboard
        // instead of the layout being resized.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before onViewCreated, which uses priceEdt, userCreditTv and the other bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Done before unbind, because unbind sets priceEdt to null.
        hideKeyboard(getContext(), priceEdt);
        super.onDestroyView();
        // The null check covers a view that was never bound.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onResume() {
        String s = "onResume: get current focus :";
        new StringBuilder(s).append(getActivity().getCurrentFocus()).toString();
        super.onResume();

    }

    @Override
    @OnClick({R.id.close_bottom_sheet_charge_wallet_fragment,
            R.id.increase_wallet_btn_charge_wallet_fragment,
            R.id.five_thousands_btn_charge_wallet_fragment,
            R.id.ten_thousands_btn_charge_wallet_fragment,
            R.id.twenty_thousands_btn_charge_wallet_fragment,
            R.id.minus_iv_edit_text,
            R.id.plus_iv_edit_text,
            R.id.more_detail_ll_charge_wallet_fragment})
    public void onClick(View view) {

        // When the host activity refuses the click, nothing happens at all, not even logging; the
        // cast requires the host to be a BaseActivity.
        if (((BaseActivity) getActivity()).isClickAllowed()) {

            // Logs the clicked view's resource name; plus and minus also log a second, named click
            // below.
            AnalyticsTracker.logClick(new ClickTracker(view
                    .getResources().getResourceName(view.getId()), TAG));
            switch (view.getId()) {
                case R.id.close_bottom_sheet_charge_wallet_fragment:
                    super.onClick(view);
                    break;
                case R.id.increase_wallet_btn_charge_wallet_fragment:
                    hideKeyboard(getContext(), increaseWalletBtn);
                    // Pops this sheet first, so the payment fragment added next takes its place
                    // rather than sitting above it.
                    requireActivity().onBackPressed();
                    String payment = "choosing_charge_wallet_pay_method";
                    AnalyticsTracker.logEvent("IncreaseBalancePayMethod");
                    AnalyticsTracker.logScreenView(payment);
                    // Uses the activity's fragment manager, so the new fragment outlives this one
                    // after the pop above.
                    FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager1.beginTransaction();
                    // only a wallet top-up goes on to choosing the payment method
                    switch (mPurchaseType) {
                        case WALLET:
                            // The field's text as shown goes under both amount keys, with and
                            // without "thousand_separator" in the key name.
                            String purchasePrice = priceEdt.getText().toString();
                            ChoosingTypeOfPaymentFragment typeOfPaymentFragment =
                                    new ChoosingTypeOfPaymentFragment();
                            final Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_FROM_CREDIT", true);
                            bundle.putString(
                                    "purchase_amount_with_thousand_separator",
                                    purchasePrice
                            );
                            bundle.putString(
                                    "purchase_amount",
                                    purchasePrice
                            );
                            bundle.putSerializable(
                                    "purchase_type",
                                    PurchaseType.WALLET
                            );
                            typeOfPaymentFragment.setArguments(bundle);
                            // Enter, exit, pop-enter and pop-exit animations, so going back slides
                            // the payment sheet down again.
                            ft.setCustomAnimations(
                                    R.anim.slide_in_up,
                                    R.anim.slide_out_down,
                                    R.anim.slide_in_up,
                                    R.anim.slide_out_down
                            );
                            ft.add(
                                    R.id.container_full_page,
                                    typeOfPaymentFragment
                            );
                            // Lets back remove the payment fragment.
                            ft.addToBackStack(null);
                            ft.commit();
                            break;
                    }
                    break;
                case R.id.five_thousands_btn_charge_wallet_fragment:
                case R.id.ten_thousands_btn_charge_wallet_fragment:
                case R.id.twenty_thousands_btn_charge_wallet_fragment:
                    hideKeyboard(getContext(), view);
                    MaterialButton btn = (MaterialButton) view;
                    // All three presets are reset to the unselected colours first, so only the
                    // pressed one ends up highlighted.
                    ArrayList<MaterialButton> btns = new ArrayList<>();
                    btns.add(tenThousandsBtn);
                    btns.add(twentyBtn);
                    btns.add(fiveThousandBtn);
                    Iterator iterator = btns.iterator();

                    while (iterator.hasNext()) {
                        Button button = (Button) iterator.next();
                        button.setBackgroundColor(
                                ContextCompat.getColor(getContext(), R.color.unselected_background)
                        );
                        ((MaterialButton) button).setStrokeColor(
                                ContextCompat.getColorStateList(getContext(), R.color.border_color)
                        );
                    }


                    switch (btn.getId()) {
                        case R.id.ten_thousands_btn_charge_wallet_fragment:
                            tenThousandsBtn.setBackgroundColor(
                                    ContextCompat.getColor(getContext(), R.color.blue_accent)
                            );
                            tenThousandsBtn.setStrokeColor(
                                    ContextCompat.getColorStateList(getContext(), R.color.brandColor)
                            );
                            break;
                        case R.id.twenty_thousands_btn_charge_wallet_fragment:
                            twentyBtn.setBackgroundColor(
                                    ContextCompat.getColor(getContext(), R.color.blue_accent)
                            );
                            twentyBtn.setStrokeColor(
                                    ContextCompat.getColorStateList(getContext(), R.color.brandColor)
                            );
                            break;
                        case R.id.five_thousands_btn_charge_wallet_fragment:
                            fiveThousandBtn.setBackgroundColor(
                                    ContextCompat.getColor(getContext(), R.color.blue_accent)
                            );
                            fiveThousandBtn.setStrokeColor(
                                    ContextCompat.getColorStateList(getContext(), R.color.brandColor)
                            );
                            break;
                    }
                    // Copies the preset's label into the field; the text watcher then enables the
                    // increase button and shows the rial label.
                    priceEdt.setText(btn.getText());
                    break;
                case R.id.plus_iv_edit_text:
                    AnalyticsTracker.logClick(new ClickTracker("increase_balance_plus_btn", TAG));
                    // A field reading exactly "0" jumps straight to 20000 instead of adding 1000.
                    if (priceEdt.getText().toString().equals("0")) {
                        priceEdt.setText(String.valueOf(20000));
                        return;
                    }
                    // Separators are removed before parsing, so the text must then be an int, e.g.
                    // "25,000" becomes 25000 and is written back as 26000.
                    Integer money = Integer.valueOf(
                            AppUtils.removeSeparator(priceEdt.getText().toString())
                    );
                    int newValue = money + 1000;
                    priceEdt.setText(String.valueOf(newValue));
                    break;
                case R.id.minus_iv_edit_text:
                    AnalyticsTracker.logClick(new ClickTracker("increase_balance_minus_btn", TAG));
                    // Text shorter than 6 characters is cleared without parsing. Otherwise 21000
                    // becomes 20000, while 20000 or less clears the field, so minus never leaves a
                    // non-empty value below 20000.
                    if (priceEdt.getText().toString().length() < 6) {
                        priceEdt.setText("");
                    } else {
                        int moneyToDecrease = Integer.valueOf(
                                AppUtils.removeSeparator(priceEdt.getText().toString())
                        );
                        if (moneyToDecrease > 20000) {
                            int newValue1 = moneyToDecrease - 1000;
                            priceEdt.setText(String.valueOf(newValue1));
                        } else {
                            priceEdt.setText("");
                        }

                    }
                    break;
                case R.id.more_detail_ll_charge_wallet_fragment:
                    // A new dialog is built on each click, so the isShowing check is made on that
                    // fresh instance.
                    RulesDialog dialog = new RulesDialog(getContext(), RulesType.WALLET_HINT);
                    if (!dialog.isShowing()) {
                        dialog.showDialog();
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Attaches the shared layout listener to this fragment's root view.
        ViewTreeObserver.OnGlobalLayoutListener listener = new GlobalLayoutListener(this, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        priceEdt.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // an amount is needed to increase the wallet
                increaseWalletBtn.setEnabled(s.length() > 0);
                // The rial label is shown only while there is an amount, matching the enabled
                // state of the increase button.
                rialFormatTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        Bundle arguments = getArguments();
        // Without arguments or a type, the fields keep their defaults and neither the balance
        // label nor the amount is filled.
        if (arguments != null && arguments.getSerializable("purchase_type") != null) {
            mPurchaseType = (PurchaseType) arguments.getSerializable("purchase_type");
            // each purchase type reads its own arguments
            switch (mPurchaseType) {
                case WALLET:
                    mWalletAmount = arguments.getLong("wallet_balance");
                    break;
                case BILL:
                case BILL_BY_WALLET:
                case MID_TERM_BILL:
                case FINAL_TERM_BILL:
                case INSTALLMENT:
                    // Bill-like types carry the amount to pay, the phone number and the balance.
                    mPurchasePrice = arguments.getString("purchase_amount");
                    String billId = arguments.getString("bill_id");
                    String paymentId = arguments.getString("payment_id");
                    mPhoneNumber = arguments.getString("phone_number");
                    mWalletAmount = arguments.getLong("wallet_balance");
                    String stirngPurchasePrice = arguments.getString(
                            "purchase_amount_with_thousand_separator"
                    );
                    break;
                case BUY_PACKAGE_BY_WALLET:
                    mPurchasePrice = arguments.getString("purchase_amount");
                    BuyPackageByWalletRequest buyPackageByWalletRequest = (BuyPackageByWalletRequest) arguments.getSerializable(
                            "buy_package_request_body"
                    );
                    mPhoneNumber = arguments.getString("phone_number");
                    mWalletAmount = arguments.getLong("wallet_balance");
                    stirngPurchasePrice = arguments.getString(
                            "purchase_amount_with_thousand_separator"
                    );
                    break;
                case BUY_CHARGE_BY_WALLET:
                    mPurchasePrice = arguments.getString("purchase_amount");
                    BuyChargeByWalletRequestBody buyChargeByWalletRequestBody = (BuyChargeByWalletRequestBody) arguments.getSerializable(
                            "charge_request_body"
                    );
                    mPhoneNumber = arguments.getString("phone_number");
                    mWalletAmount = arguments.getLong("wallet_balance");
                    stirngPurchasePrice = arguments.getString(
                            "purchase_amount_with_thousand_separator"
                    );
                    break;

            }
            // post queues the update on the view's UI thread; requireContext inside it needs the
            // fragment still attached when it runs.
            userCreditTv.post(() -> userCreditTv.setText(AppUtils.formatPrice(requireContext(), mWalletAmount)));
            // Pre-fills the part of the price the balance does not cover, e.g. "50,000" with a
            // balance of 12000 gives 38000. A balance at or above the price writes 0 or a negative
            // number as is.
            if (mPurchasePrice != null) {
                priceEdt.setText(
                        String.valueOf(
                                Long.parseLong(
                                        AppUtils.removeSeparator(mPurchasePrice)
                                ) - mWalletAmount
                        )
                );
            }

        }
        DeviceUtils.getCurrentMsisdn(getContext().getApplicationContext());
        // Builds the label from the wallet-credit string, a literal "0" placed before the current
        // msisdn, and the "is" string, each part separated by two spaces.
        moreDetailTv.setText(
                getString(R.string.wallet_credit_for_number)
                        .concat("  ")
                        .concat("0")
                        .concat(DeviceUtils.getCurrentMsisdn(
                                getContext().getApplicationContext()).concat("  ")
                                .concat(
                                        getString(R.string.is)
                                )
                        ));

    }
}
