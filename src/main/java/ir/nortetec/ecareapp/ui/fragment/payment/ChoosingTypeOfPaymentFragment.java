package ir.nortetec.ecareapp.ui.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.io.Decoders;
import io.jsonwebtoken.security.Keys;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.data.model.payment.IPGRequestBody;
import ir.nortetec.ecareapp.data.model.payment.IPGResult;
import ir.nortetec.ecareapp.data.model.payment.IncreasePostPaidCreditRequestBody;
import ir.nortetec.ecareapp.data.model.wallet.WalletResponse;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.SecretKey;

import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.repository.CardRepository;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.IpgRequestSource;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.BillByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.ChargeByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.PackageByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.PayBillByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.PayChargeByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.PayPackageByWalletObserver;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment.WalletBalanceObserver;
import ir.nortetec.ecareapp.ui.model.payment.PaymentMethod;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.NumberToWords;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

public class ChoosingTypeOfPaymentFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String logTag = ChoosingTypeOfPaymentFragment.class.getName();

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.purchase_title_tv_payment_fragment)
    public TextView purchaseTitleTv;

    @BindView(R.id.purchase_amount_tv_payment_fragment)
    public TextView purchaseAmountTv;
    @BindView(R.id.purchase_amount_tv_payment_fragment_in_words)
    public TextView purchaseAmountTvInWords;

    @BindView(R.id.container_pay_Ll_payment_fragment)
    public LinearLayout containerPayLl;

    @BindView(R.id.choosing_pay_type_tv_payment_fragment)
    public TextView choosingPayMethodTv;

    @BindView(R.id.mpg_cardview_payment_fragment)
    public MaterialCardView mpgCardView;
    @BindView(R.id.ipg_cardview_payment_fragment)
    public MaterialCardView ipgCardView;

    @BindView(R.id.mpg_toggle_payment_fragment)
    public ImageView mpgToggle;
    @BindView(R.id.ipg_toggle_payment_fragment)
    public ImageView ipgToggle;

    @BindView(R.id.mpg_iv_payment_fragment)
    public ImageView mpgIv;
    @BindView(R.id.ipg_iv_payment_fragment)
    public ImageView ipgIv;

    @BindView(R.id.submit_btn_payment_fragment)
    public MaterialButton submitButton;

    @BindView(R.id.ipg_ll_payment_fragment)
    public LinearLayout ipgLl;

    @BindView(R.id.purchase_amount_to_pay_ll_payment_fragment)
    public CardView purchaseAmountToPayLl;
    @BindView(R.id.purchase_amount_to_pay_tv_payment_fragment)
    public TextView purchaseAmountToPayTv;

    @BindView(R.id.switch_zarin_pal_payment_fragment)
    public SwitchCompat switchCompat;
    @BindView(R.id.wallet_hint_tv_payment_fragment)
    public TextView walletHintTv;

    @BindView(R.id.wallet_loading_payment_fragment)
    public SpinKitView walletBalanceLoading;
    @BindView(R.id.purchase_amount_title_tv_payment_fragment)
    public TextView amountTitleTv;
    @BindView(R.id.loading_ipg_payment_fragment)
    public SpinKitView loadingIpg;
    @BindView(R.id.pay_with_credit_Ll_payment_fragment)
    public LinearLayout payWithCreditLayout;

    public String phoneNumber = "";

    public BuyChargeByWalletRequestBody chargeRequestBody = new BuyChargeByWalletRequestBody();
    public BuyPackageByWalletRequest buyPackageRequestBody = new BuyPackageByWalletRequest();

    public String purchaseAmount;
    public long amount = 0L;

    public String billId;
    public String paymentId;

    @BindView(R.id.wallet_balance_value_tv_payment_fragment)
    public TextView walletBalanceTv;

    public WalletResponse walletResponse = null;
    public long walletBalance;

    public ConfigResult configResult;

    public PurchaseType purchaseType;

    public PaymentMethod payMethod;

    public boolean isFromCredit = false;
    public boolean isFromCinema = false;
    public boolean showWalletError = false;

    public boolean openChargeFromHome = false;

    public boolean isDesiredNumber = false;
    public boolean isFromPreToPost = false;

    public String pageName = null;

    @Override
    @OnClick
    public void onClick(View view) {
        if (((BaseActivity) z()).isClickAllowed()) {
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), logTag));

            switch (view.getId()) {
                case R.id.close_bottom_sheet_choosing_type_of_payment_fragment:
                    z().onBackPressed();
                    break;

                case R.id.open_mpg_fragment_ll_choosing_type_of_payment_fragment:
                    selectMpg();
                    deselectIpg();
                    break;

                case R.id.pay_ipg_Ll_choosing_type_of_payment_fragment:
                    selectIpg();
                    deselectMpg();
                    break;

                case R.id.submit_btn_choosing_type_of_payment_fragment:
                    if (purchaseAmountToPayTv.getText().toString() != null && !purchaseAmountToPayTv.getText().toString().isEmpty()) {
                        switch (payMethod) {
                            case WALLET:
                                submitWithWallet();
                                break;
                            case IPG:
                                if (switchCompat.isChecked()) {
                                    long amountToBePaid = amount - walletBalance;
                                    if (!((amountToBePaid > 0) && (amountToBePaid < 20000)))
                                        payWithIpg();
                                    else
                                        showIpgMinimumChargeConfirmation();
                                } else {
                                    if (amount < 20000)
                                        showIpgMinimumChargeConfirmation();
                                    else
                                        payWithIpg();
                                }
                                break;
                            case MPG:
                                if (switchCompat.isChecked()) {
                                    long amountToBePaid = amount - walletBalance;
                                    if (!((amountToBePaid > 0) && (amountToBePaid < 20000)))
                                        navigateToPaymentGateway();
                                    else
                                        showMinimumChargeConfirmation();
                                } else {
                                    if (amount < 20000)
                                        showMinimumChargeConfirmation();
                                    else
                                        navigateToPaymentGateway();
                                }
                                break;
                        }
                    } else {
                        showAlert(getString(R.string.remians_not_calculated));
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        long amountExclusive = amount - walletBalance;
        if (walletBalance == 0) {
            switchCompat.setChecked(false);
            purchaseAmount = String.valueOf(amount);
            if (showWalletError)
                showAlert(getString(R.string.wallet_usage_error));

        } else if (b) {
            if (amountExclusive <= 0) {
                deselectMpg();
                deselectIpg();
                purchaseAmount = "0";
                mpgCardView.setEnabled(false);
                ipgCardView.setEnabled(false);
                mpgCardView.setAlpha(0.3f);
                ipgCardView.setAlpha(0.3f);
                choosingPayMethodTv.setAlpha(0.35f);
                payMethod = PaymentMethod.WALLET;
            } else {
                purchaseAmount = String.valueOf(amountExclusive);
                if (configResult.getResult().getData().getConfigurations().isMpgEnable()) {
                    selectMpg();
                    deselectIpg();
                } else if (configResult.getResult().getData().getConfigurations().isIpgEnable()) {
                    selectIpg();
                    deselectMpg();
                }
                mpgCardView.setAlpha(1.0f);
                ipgCardView.setAlpha(1.0f);
                choosingPayMethodTv.setAlpha(1f);
                mpgCardView.setEnabled(true);
                ipgCardView.setEnabled(true);
            }
        } else {
            if (configResult.getResult().getData().getConfigurations().isMpgEnable()) {
                selectMpg();
                deselectIpg();
            } else if (configResult.getResult().getData().getConfigurations().isIpgEnable()) {
                selectIpg();
                deselectMpg();
            }
            mpgCardView.setAlpha(1.0f);
            ipgCardView.setAlpha(1.0f);
            choosingPayMethodTv.setAlpha(1f);
            mpgCardView.setEnabled(true);
            ipgCardView.setEnabled(true);
            purchaseAmount = String.valueOf(amount);
        }
        long payableAmount = Long.parseLong(purchaseAmount);
        purchaseAmountToPayTv.setText(AppUtils.formatPrice(K0(), payableAmount));
    }

    @Override
    public void y0(Bundle bundle) {

    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        AppUtils.getScreenSizeInches(I0().getWindowManager());
        try {
            if (AppUtils.getScreenSizeInches(I0().getWindowManager()) <= 4.8) {
                containerPayLl.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, AppUtils.dpToPx(K0(), 60));
                params.weight = 1;
                params.rightMargin = AppUtils.dpToPx(K0(), 8);
                params.leftMargin = AppUtils.dpToPx(K0(), 16);
                params.bottomMargin = AppUtils.dpToPx(K0(), 12);
                params.topMargin = AppUtils.dpToPx(K0(), 16);
                params.topMargin = AppUtils.dpToPx(K0(), 8);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, AppUtils.dpToPx(K0(), 60));
                params2.weight = 1;
                params2.rightMargin = AppUtils.dpToPx(K0(), 16);
                params2.bottomMargin = AppUtils.dpToPx(K0(), 12);
                params2.topMargin = AppUtils.dpToPx(K0(), 16);
                params2.topMargin = AppUtils.dpToPx(K0(), 8);

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
                params3.topMargin = AppUtils.dpToPx(K0(), 10);
                params3.rightMargin = AppUtils.dpToPx(K0(), 32);

                mpgToggle.setVisibility(View.GONE);
                ipgToggle.setVisibility(View.GONE);

                mpgCardView.setLayoutParams(params);
                ipgCardView.setLayoutParams(params2);

                choosingPayMethodTv.setLayoutParams(params3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        configResult = MciApp.instance.getConfigResult();
        if (!configResult.getResult().getData().getConfigurations().isIpgEnable() || isFromPreToPost)
            ipgCardView.setVisibility(View.GONE);

        if (!configResult.getResult().getData().getConfigurations().isMpgEnable())
            mpgCardView.setVisibility(View.GONE);

        if (!configResult.getResult().getData().getConfigurations().isMpgEnable() && !configResult.getResult().getData().getConfigurations().isIpgEnable())
            submitButton.setEnabled(false);

        if (f != null) {
            openChargeFromHome = f.getBoolean("open_charge_from_home");
            purchaseAmount = AppUtils.removeSeparator(f.getString("purchase_amount_with_thousand_separator"));
            amount = Long.parseLong(AppUtils.removeSeparator(purchaseAmount));

            if (f.getSerializable("open_choosing_type_fragment_from_packages") != null) {
                if (f.getSerializable("open_choosing_type_fragment_from_packages").toString().equals("open_choosing_type_fragment_from_packages_value")) {
                    mpgCardView.setVisibility(View.GONE);
                    payWithCreditLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        if (f != null) {
            if (f.getBoolean("IS_FROM_CREDIT")) {
                if (f.getSerializable("purchase_type") != null) {
                    purchaseType = (PurchaseType) f.getSerializable("purchase_type");
                    showVatAmountTitle();
                }
                isFromCredit = true;
                purchaseAmountToPayTv.setText(AppUtils.formatPrice(K0(), amount));

            } else {
                CompositeDisposable disposable = compositeDisposable;

                Single walletBalanceSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getWalletRepository().getWalletBalance())
                                .o(Schedulers.b)
                                .j(AndroidSchedulers.a());

                WalletBalanceObserver walletBalanceObserver = new WalletBalanceObserver(this);
                walletBalanceSingle.b(walletBalanceObserver);

                disposable.c(walletBalanceObserver);
            }

            if (f.getString("purchase_amount") != null) {
                purchaseAmountTv.setText(f.getString("purchase_amount"));
            }

            isFromCinema = (f.getBoolean("is_from_cinema"));

            checkOtherIntents();
        }

        if (walletResponse != null)
            walletBalance = Long.parseLong(walletResponse.getResult().getData().getBalance());

        if (isFromPreToPost)
            ipgCardView.setVisibility(View.GONE);
        else
            ipgCardView.setVisibility(View.VISIBLE);

        trackScreenVisit(ChoosingTypeOfPaymentFragment.class.getSimpleName());

        // the title follows the purchase type
        switch (purchaseType) {
            case WALLET:
                purchaseTitleTv.setText(getString(R.string.wallet_increase));
                break;

            case CHARGE:
            case BUY_CHARGE_BY_WALLET:
                purchaseTitleTv.setText(getString(R.string.buy_charge));
                break;

            case PACKAGE:
            case BUY_PACKAGE_BY_WALLET:
            case BUY_HAMRAHI_PACKAGE:
            case SPECIAL_PACKAGE:
                if (f.getString("package_title") != null)
                    purchaseTitleTv.setText(f.getString("package_title"));
                break;

            case BILL:
            case BILL_BY_PAYMENT:
                purchaseTitleTv.setText(getString(R.string.increase_credit));
                break;

            case MID_TERM_BILL:
                purchaseTitleTv.setText(getString(R.string.midterm_bill));
                break;

            case FINAL_TERM_BILL:
                purchaseTitleTv.setText(getString(R.string.final_term_bill));
                break;

            case INSTALLMENT:
                purchaseTitleTv.setText(getString(R.string.pay_installment));
                break;

            case EWANO_MARKET:
                purchaseTitleTv.setText(getString(R.string.service_in_place));
                break;
        }

        if (configResult.getResult().getData().getConfigurations().isMpgEnable()) {
            selectMpg();
        } else {
            if (configResult.getResult().getData().getConfigurations().isIpgEnable()) {
                selectIpg();
            }
        }

        ((BaseActivity) z()).applyHomeStatusBarColor();

        if (isFromCredit) {
            walletHintTv.setVisibility(View.GONE);
            purchaseAmountToPayLl.setVisibility(View.GONE);
        } else {
            switchCompat.setOnCheckedChangeListener(this);
        }

        BigDecimal decimalAmount = BigDecimal.valueOf(amount);
        String currency = getString(R.string.rial);
        String nonDigits = decimalAmount.toPlainString().replaceAll("\\d", "");
        String integerWords = NumberToWords.toWords(new BigDecimal(decimalAmount.longValue()), 0);
        String fractionWords;
        if (!nonDigits.isEmpty()) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('\0');
            String fraction = decimalAmount.remainder(BigDecimal.ONE).toPlainString();
            String fractionDigits = new DecimalFormat("#######################.00", symbols).format(new BigDecimal(fraction))
                    .replace("0.", "").replace(".", "");
            fractionWords = NumberToWords.toWords(new BigDecimal(fractionDigits), 0);
        } else {
            fractionWords = "";
        }
        // a fraction other than zero ("\u0635\u0641\u0631") is read out as hundredths
        purchaseAmountTvInWords.setText(integerWords + " " + currency
                + (!fractionWords.isEmpty() && !fractionWords.equals("\u0635\u0641\u0631")
                ? " \u0648 " + fractionWords + " \u0635\u062f\u0645 " : ""));
    }

    private void checkOtherIntents() {

        if (f != null) {
            purchaseType = (PurchaseType) f.getSerializable("purchase_type");
            showVatAmountTitle();
            if (purchaseType != null)
                switch (purchaseType) {
                    case BILL:
                    case BILL_BY_WALLET:
                    case MID_TERM_BILL:
                    case FINAL_TERM_BILL:
                    case INSTALLMENT:
                        if (f.getSerializable("payment_id") != null) {
                            paymentId = f.getString("payment_id");
                            billId = f.getString("bill_id");
                            purchaseAmountTv.setText(f.getString("purchase_amount_with_thousand_separator"));
                            phoneNumber = f.getString("phone_number");
                        }
                        break;
                    case CHARGE:
                    case BUY_CHARGE_BY_WALLET:
                        chargeRequestBody = (BuyChargeByWalletRequestBody) f.getSerializable("charge_request_body");
                        chargeRequestBody.getMsisdn();
                        purchaseAmountTv.setText(f.getString("purchase_amount_with_thousand_separator"));
                        phoneNumber = f.getString("phone_number");
                        break;

                    case PACKAGE:
                    case BUY_PACKAGE_BY_WALLET:
                    case BUY_CLUB_PACKAGE:
                    case BUY_HAMRAHI_PACKAGE:
                    case SPECIAL_PACKAGE:
                        buyPackageRequestBody = (BuyPackageByWalletRequest) f.getSerializable("buy_package_request_body");
                        buyPackageRequestBody.getPackageId();
                        purchaseAmountTv.setText(f.getString("purchase_amount_with_thousand_separator"));
                        phoneNumber = f.getString("phone_number");
                        isDesiredNumber = f.getBoolean("is_desired_number");
                        if (f.getString("Page_Name") != null)
                            pageName = f.getString("Page_Name");
                        break;
                }
        }
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

        AppUtils.getScreenSizeInches(z().getWindowManager());
    }

    private void submitWithWallet() {

        ((BaseActivity) I0()).showLoadingDialog();
        if (purchaseType != null)
            switch (purchaseType) {
                case CHARGE: {

                    CompositeDisposable disposable = compositeDisposable;

                    Single buyChargeByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_CHARGE_BY_WALLET).payByWallet(chargeRequestBody))
                                    .o(Schedulers.b)
                                    .j(AndroidSchedulers.a());


                    ChargeByWalletObserver byWalletObserver = new ChargeByWalletObserver(this);
                    buyChargeByWalletSingle.b(byWalletObserver);

                    disposable.c(byWalletObserver);

                    break;
                }

                case PACKAGE:
                case BUY_CLUB_PACKAGE:
                case BUY_HAMRAHI_PACKAGE:
                case SPECIAL_PACKAGE: {

                    CompositeDisposable disposable1 = compositeDisposable;

                    Single buyPackageByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_PACKAGE_BY_WALLET).payByWallet(buyPackageRequestBody))
                                    .o(Schedulers.b)
                                    .j(AndroidSchedulers.a());


                    PackageByWalletObserver packageByWalletObserver = new PackageByWalletObserver(this);
                    buyPackageByWalletSingle.b(packageByWalletObserver);

                    disposable1.c(packageByWalletObserver);

                    break;
                }

                case BILL:
                case MID_TERM_BILL:
                case FINAL_TERM_BILL:
                case INSTALLMENT: {

                    IncreasePostPaidCreditRequestBody increasePostPaidCreditRequestBody = new IncreasePostPaidCreditRequestBody();
                    IncreasePostPaidCreditRequestBody.TransactionInfo transactionInfo = new IncreasePostPaidCreditRequestBody.TransactionInfo();
                    transactionInfo.setBillUniqueId(DeviceUtils.getUniqueId(K0()));

                    increasePostPaidCreditRequestBody.setBillId(billId);
                    increasePostPaidCreditRequestBody.setPayId(paymentId);
                    increasePostPaidCreditRequestBody.setTransactionInfo(transactionInfo);

                    CompositeDisposable disposable2 = compositeDisposable;

                    Single billByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BILL_BY_WALLET).payByWallet(increasePostPaidCreditRequestBody))
                                    .o(Schedulers.b)
                                    .j(AndroidSchedulers.a());


                    BillByWalletObserver billByWalletObserver = new BillByWalletObserver(this);
                    billByWalletSingle.b(billByWalletObserver);

                    disposable2.c(billByWalletObserver);

                    break;
                }

                case EWANO_MARKET:
                    LocalBroadcastManager.getInstance(K0()).c(new Intent("ewano_market_succeed"));
                    closeFragment();
                    break;

            }
        else
            ((BaseActivity) I0()).showErrorSnackbar(getString(R.string.error));
    }

    public final void deselectMpg() {
        mpgToggle.setImageResource(R.drawable.circle_grey_300);
        mpgCardView.setStrokeColor(ContextCompat.c(K0(), R.color.border_color));
        mpgCardView.setCardBackgroundColor(ContextCompat.b(K0(), R.color.container_color));
        mpgIv.setImageResource(R.drawable.mpg_deactive);
        mpgCardView.setStrokeWidth(AppUtils.dpToPx(K0(), 0.8f));
    }

    public final void selectMpg() {
        mpgToggle.setImageResource(R.drawable.switch_on);
        mpgCardView.setStrokeColor(ContextCompat.c(K0(), R.color.brandColor));
        mpgCardView.setStrokeWidth(AppUtils.dpToPx(K0(), 1.0f));
        mpgCardView.setCardBackgroundColor(ContextCompat.b(C(), R.color.blue_accent));
        ipgCardView.setCardBackgroundColor(ContextCompat.b(C(), R.color.container_color));
        mpgIv.setImageResource(R.drawable.mpg_active);
        ipgIv.setImageResource(R.drawable.ipg_deactive);
        payMethod = PaymentMethod.MPG;
    }

    public final void deselectIpg() {
        ipgToggle.setImageResource(R.drawable.circle_grey_300);
        ipgCardView.setStrokeColor(ContextCompat.c(K0(), R.color.border_color));
        ipgCardView.setCardBackgroundColor(ContextCompat.b(K0(), R.color.container_color));
        ipgCardView.setStrokeWidth(AppUtils.dpToPx(K0(), 0.8f));
        ipgIv.setImageResource(R.drawable.ipg_deactive);
    }

    public final void selectIpg() {
        ipgToggle.setImageResource(R.drawable.switch_on);
        ipgCardView.setStrokeColor(ContextCompat.c(K0(), R.color.brandColor));
        ipgCardView.setStrokeWidth(AppUtils.dpToPx(K0(), 1.0f));
        ipgCardView.setCardBackgroundColor(ContextCompat.b(C(), R.color.blue_accent));
        mpgCardView.setCardBackgroundColor(ContextCompat.b(C(), R.color.container_color));
        ipgIv.setImageResource(R.drawable.ipg_active);
        mpgIv.setImageResource(R.drawable.mpg_deactive);
        payMethod = PaymentMethod.IPG;
    }

    public final void payWithIpg() {

        AnalyticsTracker.logClick(new ClickTracker("increase_wallet_by_ipg", logTag));

        loadingIpg.setVisibility(View.VISIBLE);
        ipgLl.setVisibility(View.GONE);

        IPGRequestBody ipgRequestBody = new IPGRequestBody();

        if (amount < 20000) {
            ipgRequestBody.setAmount(Long.parseLong("20000"));
        } else if (switchCompat.isChecked()) {
            if (((amount - walletBalance) < 20000)) {
                ipgRequestBody.setAmount(Long.parseLong("20000"));
            } else {
                ipgRequestBody.setAmount(Long.parseLong(getPayableAmount()));
            }
        } else {
            ipgRequestBody.setAmount(Long.parseLong(getPayableAmount()));
        }
        ipgRequestBody.setOrderId("");
        String callBackUrl;
        // the callback carries a signed token describing the purchase
        switch (purchaseType) {
            case WALLET: {
                String msisdn = DeviceUtils.getCurrentMsisdn(C());
                String payableAmount = getPayableAmount();
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode("BASE64_ENCODED_SIGNING_KEY_PLACEHOLDER"));
                String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.WALLET.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            case CHARGE:
            case BUY_CHARGE_BY_WALLET: {
                String rechargeType = chargeRequestBody.getRechargeType();
                String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                String chargeAmount = String.valueOf(chargeRequestBody.getAmount());
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode("BASE64_ENCODED_SIGNING_KEY_PLACEHOLDER"));
                String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.CHARGE.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", chargeAmount);
                claims.put("charge_type", rechargeType);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            case PACKAGE:
            case BUY_PACKAGE_BY_WALLET:
            case BUY_CLUB_PACKAGE:
            case BUY_HAMRAHI_PACKAGE:
            case SPECIAL_PACKAGE: {
                String packageId = buyPackageRequestBody.getPackageId();
                String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                String payableAmount = getPayableAmount();
                String page = pageName;
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode("BASE64_ENCODED_SIGNING_KEY_PLACEHOLDER"));
                String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.PACKAGE.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                claims.put("package_id", packageId);
                if (page != null)
                    claims.put("Page_Name", page);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            case BILL:
            case BILL_BY_WALLET:
            case MID_TERM_BILL:
            case FINAL_TERM_BILL:
            case INSTALLMENT: {
                PurchaseType type = purchaseType;
                String bill = billId;
                String payment = paymentId;
                String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                String payableAmount = getPayableAmount();
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode("BASE64_ENCODED_SIGNING_KEY_PLACEHOLDER"));
                String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", type.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                claims.put("bill_id", bill);
                claims.put("payment_id", payment);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            case EWANO_MARKET: {
                String msisdn = DeviceUtils.getCurrentMsisdn(C());
                String payableAmount = getPayableAmount();
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode("BASE64_ENCODED_SIGNING_KEY_PLACEHOLDER"));
                String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.EWANO_MARKET.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            default:
                callBackUrl = "UNKNOWN";
                break;
        }
        ipgRequestBody.setCallbackUrl(callBackUrl);

        CompositeDisposable disposable = compositeDisposable;
        CardRepository cardRepository = DataManager.getInstance().getCardRepository();
        Single requestSingle = Single.f(new IpgRequestSource(cardRepository, ipgRequestBody));
        Scheduler ioScheduler = Schedulers.b;
        Single requestIpgSingle =
                requestSingle
                        .o(ioScheduler)
                        .s(ioScheduler)
                        .j(AndroidSchedulers.a())
                        .k(new ProfileMapper(cardRepository))
                        .l(new RetryWithDelay(2, 2000))
                        .o(ioScheduler)
                        .s(ioScheduler)
                        .j(AndroidSchedulers.a());


        DisposableSingleObserver inquiryObserver = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {

                AnalyticsTracker.logEvent("FAILED_INCREASE_WALLET_BY_IPG");

                e.printStackTrace();
                handleError(e);

                loadingIpg.setVisibility(View.GONE);
                ipgLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object o) {

                IPGResult ipgResult = (IPGResult) o;
                String url = ipgResult.getResult().getData().getUrl();

                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(C(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                loadingIpg.setVisibility(View.GONE);
                ipgLl.setVisibility(View.VISIBLE);
            }
        };

        requestIpgSingle.b(inquiryObserver);

        disposable.c(inquiryObserver);
    }

    public final String getPayableAmount() {
        return AppUtils.removeSeparator(purchaseAmountToPayTv.getText().toString());
    }

    public final void showMinimumChargeConfirmation() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = getString(R.string.minimum_amount_for_charge).replace("xxxx", AppUtils.formatPrice(K0(), 20000L - Long.parseLong(purchaseAmount)));
        String positiveText = getString(R.string.confirm);
        String negativeText = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = positiveText;
        confirmationBottomSheet.negativeText = negativeText;
        confirmationBottomSheet.positiveCallback = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {

                switch (purchaseType) {
                    case CHARGE: {
                        Fragment chargeFragment = new PaymentGateWayFragment();
                        Bundle chargeBundle = new Bundle();

                        chargeBundle.putSerializable("purchase_type", PurchaseType.CHARGE);
                        chargeBundle.putSerializable("charge_request_body", chargeRequestBody);
                        chargeBundle.putString("purchase_amount", String.valueOf(20000));
                        chargeBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        chargeBundle.putString("phone_number", phoneNumber);
                        chargeFragment.P0(chargeBundle);

                        FragmentTransaction chargeFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        chargeFragmentTransaction.b(R.id.container_full_page, chargeFragment);
                        chargeFragmentTransaction.d(null);
                        chargeFragmentTransaction.k();
                        break;
                    }

                    case PACKAGE:
                    case BUY_HAMRAHI_PACKAGE:
                    case SPECIAL_PACKAGE: {
                        Fragment packageFragment = new PaymentGateWayFragment();
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("purchase_type", PurchaseType.BUY_PACKAGE_BY_PAYMENT);
                        bundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                        bundle.putString("purchase_amount", String.valueOf(20000));
                        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        bundle.putString("phone_number", phoneNumber);
                        bundle.putBoolean("is_from_camp", isFromCamp());

                        isDesiredNumber = f.getBoolean("is_desired_number");

                        packageFragment.P0(bundle);

                        FragmentTransaction packageTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                        if (isFromCinema) {
                            packageTransaction.b(R.id.frame_cinema_hamrah_activity, packageFragment);
                        } else {
                            packageTransaction.b(R.id.container_full_page, packageFragment);
                        }
                        packageTransaction.d(null);
                        packageTransaction.k();
                        break;
                    }

                    case BILL: {
                        Fragment payInCreditFragment = new PaymentGateWayFragment();
                        Bundle payInCreditBundle = new Bundle();

                        payInCreditBundle.putSerializable("purchase_type", PurchaseType.BILL_BY_PAYMENT);
                        payInCreditBundle.putString("purchase_amount", String.valueOf(20000));
                        payInCreditBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        payInCreditBundle.putSerializable("bill_id", billId);
                        payInCreditBundle.putString("phone_number", phoneNumber);
                        payInCreditBundle.putSerializable("payment_id", paymentId);

                        payInCreditFragment.P0(payInCreditBundle);

                        FragmentTransaction payInCreditFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        payInCreditFragmentTransaction.b(R.id.container_full_page, payInCreditFragment);
                        payInCreditFragmentTransaction.d(null);
                        payInCreditFragmentTransaction.k();
                        break;
                    }

                    case MID_TERM_BILL: {
                        Fragment midTermBillPaymentFragment = new PaymentGateWayFragment();
                        Bundle midTermBillPaymentBundle = new Bundle();
                        midTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
                        midTermBillPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        midTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        midTermBillPaymentBundle.putSerializable("bill_id", billId);
                        midTermBillPaymentBundle.putString("phone_number", phoneNumber);
                        midTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                        midTermBillPaymentFragment.P0(midTermBillPaymentBundle);

                        FragmentTransaction midTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        midTermBillPaymentFragmentTransaction.b(R.id.container_full_page, midTermBillPaymentFragment);
                        midTermBillPaymentFragmentTransaction.d(null);
                        midTermBillPaymentFragmentTransaction.k();
                        break;
                    }

                    case FINAL_TERM_BILL: {
                        Fragment finalTermBillPaymentFragment = new PaymentGateWayFragment();
                        Bundle finalTermBillPaymentBundle = new Bundle();
                        finalTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.FINAL_TERM_BILL);
                        finalTermBillPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        finalTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        finalTermBillPaymentBundle.putSerializable("bill_id", billId);
                        finalTermBillPaymentBundle.putString("phone_number", phoneNumber);
                        finalTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                        finalTermBillPaymentFragment.P0(finalTermBillPaymentBundle);

                        FragmentTransaction finalTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        finalTermBillPaymentFragmentTransaction.b(R.id.container_full_page, finalTermBillPaymentFragment);
                        finalTermBillPaymentFragmentTransaction.d(null);
                        finalTermBillPaymentFragmentTransaction.k();
                        break;
                    }

                    case INSTALLMENT: {
                        Fragment installmentPaymentFragment = new PaymentGateWayFragment();
                        Bundle installmentPaymentBundle = new Bundle();

                        installmentPaymentBundle.putSerializable("purchase_type", PurchaseType.INSTALLMENT);
                        installmentPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        installmentPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(K0(), 20000L));
                        installmentPaymentBundle.putSerializable("bill_id", billId);
                        installmentPaymentBundle.putString("phone_number", phoneNumber);
                        installmentPaymentBundle.putSerializable("payment_id", paymentId);

                        installmentPaymentFragment.P0(installmentPaymentBundle);

                        FragmentTransaction installmentPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        installmentPaymentFragmentTransaction.b(R.id.container_full_page, installmentPaymentFragment);
                        installmentPaymentFragmentTransaction.d(null);
                        installmentPaymentFragmentTransaction.k();
                        break;
                    }

                    case EWANO_MARKET: {
                        Fragment ewanoFragment = new PaymentGateWayFragment();

                        purchaseType = (PurchaseType) f.getSerializable("purchase_type");

                        phoneNumber = f.getString("phone_number");

                        Bundle ewanoBundle = new Bundle();

                        ewanoBundle.putSerializable("purchase_type", PurchaseType.EWANO_MARKET);
                        ewanoBundle.putString("purchase_amount", purchaseAmount);
                        ewanoBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
                        ewanoBundle.putString("phone_number", phoneNumber);

                        ewanoFragment.P0(ewanoBundle);

                        FragmentTransaction ewanoTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        ewanoTransaction.d(null);
                        ewanoTransaction.b(R.id.container_full_page, ewanoFragment);
                        ewanoTransaction.k();
                        break;
                    }

                    case BUY_CLUB_PACKAGE: {
                        Fragment clubPackageFragment = new PaymentGateWayFragment();

                        Bundle clubPackageBundle = new Bundle();

                        clubPackageBundle.putSerializable("purchase_type", PurchaseType.BUY_CLUB_PACKAGE);
                        clubPackageBundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                        clubPackageBundle.putString("purchase_amount", purchaseAmount);

                        clubPackageBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                        clubPackageBundle.putString("phone_number", phoneNumber);

                        clubPackageFragment.P0(clubPackageBundle);

                        FragmentTransaction clubPackageTransaction = CommonUtils.animatedTransaction(I0().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        clubPackageTransaction.b(R.id.container_full_page, clubPackageFragment);
                        clubPackageTransaction.d(null);
                        clubPackageTransaction.k();
                        break;
                    }
                }
            }
        };
        confirmationBottomSheet.negativeCallback = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                confirmationBottomSheet.X0();
            }
        };
        confirmationBottomSheet.d1(B(), "confirmation");
    }

    public final void showIpgMinimumChargeConfirmation() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = getString(R.string.activate) + "  " + getString(R.string.minimum_amount_for_charge).replace("xxxx", AppUtils.formatPrice(K0(), 20000L - Long.parseLong(purchaseAmount)));
        String positiveText = getString(R.string.confirm);
        String negativeText = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = positiveText;
        confirmationBottomSheet.negativeText = negativeText;
        confirmationBottomSheet.positiveCallback = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                payWithIpg();
            }
        };
        confirmationBottomSheet.negativeCallback = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                confirmationBottomSheet.X0();
            }
        };
        confirmationBottomSheet.d1(B(), "confirmation");
    }

    public final void navigateToPaymentGateway() {

        if (AppUtils.isVpnActive(C())) {
            showAlert(getString(R.string.mpg_vpn_alert));
        } else if (isFromCredit) {
            Fragment increaseWalletFragment = new PaymentGateWayFragment();
            AnalyticsTracker.logEvent("PaymentGateway");
            AnalyticsTracker.logScreenView("payment_gateway");
            purchaseType = (PurchaseType) f.getSerializable("purchase_type");
            phoneNumber = f.getString("phone_number");

            Bundle increaseWalletBundle = new Bundle();
            increaseWalletBundle.putSerializable("purchase_type", PurchaseType.WALLET);
            increaseWalletBundle.putString("purchase_amount", purchaseAmount);
            increaseWalletBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
            increaseWalletBundle.putBoolean("is_from_camp", isFromCamp());

            increaseWalletFragment.P0(increaseWalletBundle);

            FragmentTransaction increaseWalletFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


            increaseWalletFragmentTransaction.d(null);
            increaseWalletFragmentTransaction.b(R.id.container_full_page, increaseWalletFragment);
            increaseWalletFragmentTransaction.k();
        } else
            switch (purchaseType) {

                case CHARGE: {

                    Fragment payChargeFragment = new PaymentGateWayFragment();

                    Bundle payChargeBundle = new Bundle();
                    payChargeBundle.putSerializable("purchase_type", PurchaseType.CHARGE);
                    payChargeBundle.putSerializable("charge_request_body", chargeRequestBody);
                    payChargeBundle.putString("purchase_amount", purchaseAmount);
                    payChargeBundle.putBoolean("is_from_pre_to_post", isFromPreToPost);
                    payChargeBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                    payChargeBundle.putString("phone_number", phoneNumber);

                    payChargeFragment.P0(payChargeBundle);

                    FragmentTransaction payChargeFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    payChargeFragmentTransaction.b(R.id.container_full_page, payChargeFragment);
                    payChargeFragmentTransaction.d(null);
                    payChargeFragmentTransaction.k();
                    break;
                }

                case PACKAGE:
                case BUY_HAMRAHI_PACKAGE:
                case SPECIAL_PACKAGE: {

                    Fragment packageFragment = new PaymentGateWayFragment();

                    Bundle bundle = new Bundle();

                    bundle.putSerializable("purchase_type", PurchaseType.BUY_PACKAGE_BY_PAYMENT);
                    bundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                    bundle.putString("purchase_amount", purchaseAmount);
                    bundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());
                    bundle.putString("phone_number", phoneNumber);
                    bundle.putBoolean("is_desired_number", isDesiredNumber);
                    bundle.putBoolean("is_from_camp", isFromCamp());
                    bundle.putBoolean("is_from_cinema", isFromCinema);

                    packageFragment.P0(bundle);

                    FragmentTransaction packageTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                    if (!isFromCinema) {
                        packageTransaction.b(R.id.container_full_page, packageFragment);
                    } else {
                        packageTransaction.b(R.id.frame_cinema_hamrah_activity, packageFragment);
                    }
                    packageTransaction.d(null);
                    packageTransaction.k();
                    break;
                }

                case BILL: {

                    Fragment payInCreditFragment = new PaymentGateWayFragment();
                    Bundle payInCreditBundle = new Bundle();

                    payInCreditBundle.putSerializable("purchase_type", PurchaseType.BILL_BY_PAYMENT);
                    payInCreditBundle.putString("purchase_amount", purchaseAmount);
                    payInCreditBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());
                    payInCreditBundle.putSerializable("bill_id", billId);
                    payInCreditBundle.putString("phone_number", phoneNumber);
                    payInCreditBundle.putSerializable("payment_id", paymentId);
                    payInCreditBundle.putBoolean("is_from_camp", isFromCamp());

                    payInCreditFragment.P0(payInCreditBundle);

                    FragmentTransaction payInCreditFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                    payInCreditFragmentTransaction.b(R.id.container_full_page, payInCreditFragment);
                    payInCreditFragmentTransaction.d(null);
                    payInCreditFragmentTransaction.k();
                    break;
                }

                case MID_TERM_BILL: {

                    Fragment midTermBillPaymentFragment = new PaymentGateWayFragment();
                    Bundle midTermBillPaymentBundle = new Bundle();
                    midTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
                    midTermBillPaymentBundle.putString("purchase_amount", purchaseAmount);
                    midTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());
                    midTermBillPaymentBundle.putSerializable("bill_id", billId);
                    midTermBillPaymentBundle.putString("phone_number", phoneNumber);
                    midTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                    midTermBillPaymentFragment.P0(midTermBillPaymentBundle);

                    FragmentTransaction midTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    midTermBillPaymentFragmentTransaction.b(R.id.container_full_page, midTermBillPaymentFragment);
                    midTermBillPaymentFragmentTransaction.d(null);
                    midTermBillPaymentFragmentTransaction.k();
                    break;
                }

                case FINAL_TERM_BILL: {
                    Fragment finalTermBillPaymentFragment = new PaymentGateWayFragment();
                    Bundle finalTermBillPaymentBundle = new Bundle();
                    finalTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.FINAL_TERM_BILL);
                    finalTermBillPaymentBundle.putString("purchase_amount", purchaseAmount);
                    finalTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());
                    finalTermBillPaymentBundle.putSerializable("bill_id", billId);
                    finalTermBillPaymentBundle.putString("phone_number", phoneNumber);
                    finalTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                    finalTermBillPaymentFragment.P0(finalTermBillPaymentBundle);

                    FragmentTransaction finalTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    finalTermBillPaymentFragmentTransaction.b(R.id.container_full_page, finalTermBillPaymentFragment);
                    finalTermBillPaymentFragmentTransaction.d(null);
                    finalTermBillPaymentFragmentTransaction.k();
                    break;
                }

                case INSTALLMENT: {
                    Fragment installmentPaymentFragment = new PaymentGateWayFragment();
                    Bundle installmentPaymentBundle = new Bundle();

                    installmentPaymentBundle.putSerializable("purchase_type", PurchaseType.INSTALLMENT);
                    installmentPaymentBundle.putString("purchase_amount", purchaseAmount);
                    installmentPaymentBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());
                    installmentPaymentBundle.putSerializable("bill_id", billId);
                    installmentPaymentBundle.putString("phone_number", phoneNumber);
                    installmentPaymentBundle.putSerializable("payment_id", paymentId);

                    installmentPaymentFragment.P0(installmentPaymentBundle);

                    FragmentTransaction installmentPaymentFragmentTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    installmentPaymentFragmentTransaction.b(R.id.container_full_page, installmentPaymentFragment);
                    installmentPaymentFragmentTransaction.d(null);
                    installmentPaymentFragmentTransaction.k();
                    break;
                }

                case EWANO_MARKET: {

                    Fragment ewanoFragment = new PaymentGateWayFragment();

                    purchaseType = (PurchaseType) f.getSerializable("purchase_type");

                    phoneNumber = f.getString("phone_number");

                    Bundle ewanoBundle = new Bundle();

                    ewanoBundle.putSerializable("purchase_type", PurchaseType.EWANO_MARKET);
                    ewanoBundle.putString("purchase_amount", purchaseAmount);
                    ewanoBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
                    ewanoBundle.putString("phone_number", phoneNumber);

                    ewanoFragment.P0(ewanoBundle);

                    FragmentTransaction ewanoTransaction = CommonUtils.animatedTransaction(z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    ewanoTransaction.d(null);
                    ewanoTransaction.b(R.id.container_full_page, ewanoFragment);
                    ewanoTransaction.k();
                    break;
                }

                case BUY_CLUB_PACKAGE: {

                    Fragment clubPackageFragment = new PaymentGateWayFragment();
                    buyPackageRequestBody.getPackageId();

                    Bundle clubPackageBundle = new Bundle();

                    phoneNumber = f.getString("phone_number");

                    clubPackageBundle.putSerializable("purchase_type", PurchaseType.BUY_CLUB_PACKAGE);
                    clubPackageBundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                    clubPackageBundle.putString("purchase_amount", purchaseAmount);
                    clubPackageBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                    clubPackageBundle.putString("phone_number", phoneNumber);

                    clubPackageFragment.P0(clubPackageBundle);

                    FragmentTransaction clubPackageTransaction = CommonUtils.animatedTransaction(I0().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    clubPackageTransaction.b(R.id.container_full_page, clubPackageFragment);
                    clubPackageTransaction.d(null);
                    clubPackageTransaction.k();
                    break;
                }
            }
    }

    public static void payWithWallet(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment, String deepLinkUri) {

        switch (choosingTypeOfPaymentFragment.purchaseType) {
            case PACKAGE:
            case BUY_CLUB_PACKAGE:
            case BUY_HAMRAHI_PACKAGE:
            case SPECIAL_PACKAGE: {

                CompositeDisposable disposable1 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single buyPackageByWalletSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_PACKAGE_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .o(Schedulers.b)
                                .j(AndroidSchedulers.a());
                PayPackageByWalletObserver packageByWalletObserver = new PayPackageByWalletObserver(choosingTypeOfPaymentFragment, deepLinkUri);
                buyPackageByWalletSingle.b(packageByWalletObserver);

                disposable1.c(packageByWalletObserver);
                break;
            }

            case BILL:
            case MID_TERM_BILL:
            case FINAL_TERM_BILL:
            case INSTALLMENT: {

                CompositeDisposable disposable2 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single paySingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BILL_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .o(Schedulers.b)
                                .j(AndroidSchedulers.a());

                PayBillByWalletObserver payBillByWalletObserver = new PayBillByWalletObserver(choosingTypeOfPaymentFragment, deepLinkUri);
                paySingle.b(payBillByWalletObserver);

                disposable2.c(payBillByWalletObserver);

                break;
            }

            case CHARGE: {

                CompositeDisposable disposable3 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single payChargeSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_CHARGE_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .o(Schedulers.b)
                                .j(AndroidSchedulers.a());
                PayChargeByWalletObserver payChargeByWalletObserver = new PayChargeByWalletObserver(choosingTypeOfPaymentFragment, deepLinkUri);
                payChargeSingle.b(payChargeByWalletObserver);

                disposable3.c(payChargeByWalletObserver);

                break;
            }

        }
    }

    private String getPurchasedItemTitle() {
        switch (purchaseType) {
            case WALLET:
                return getString(R.string.wallet);
            case CHARGE:
                return getString(R.string.buy_charge);
            case PACKAGE:
            case BUY_CLUB_PACKAGE:
            case BUY_HAMRAHI_PACKAGE:
                return getString(R.string.buy_package);
            case BILL:
            case BILL_BY_PAYMENT:
                return getString(R.string.increase_credit);
            case MID_TERM_BILL:
                return getString(R.string.pay_mid_term_receipt);
            case FINAL_TERM_BILL:
                return getString(R.string.pay_final_receipt);
            case INSTALLMENT:
                return getString(R.string.pay_installment);
            case SPECIAL_PACKAGE:
                return getString(R.string.buy_special_package);
            default:
                return getString(R.string.pay);
        }
    }

    public static void navigateToSuccessfulPayment(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment) {

        Bundle bundle = new Bundle();


        final String[] timeString = new PersianDate(new Date().getTime()).toDateTimeString().split("\\s");

        timeString[0] += " - ";

        final String date = timeString[0] + timeString[1];

        ArrayList<String> panelItems = new ArrayList<>();
        panelItems.add(choosingTypeOfPaymentFragment.getPurchasedItemTitle());
        panelItems.add(choosingTypeOfPaymentFragment.phoneNumber);
        panelItems.add(date);

        bundle.putSerializable("successful_payment_items", panelItems);

        choosingTypeOfPaymentFragment.purchaseAmountTv.getText().toString();

        bundle.putString("purchase_amount_with_thousand_separator", choosingTypeOfPaymentFragment.purchaseAmountTv.getText().toString());

        bundle.putBoolean("is_desired_number", choosingTypeOfPaymentFragment.isDesiredNumber);
        bundle.putBoolean("is_from_pre_to_post", choosingTypeOfPaymentFragment.isFromPreToPost);
        bundle.putBoolean("is_from_cinema", choosingTypeOfPaymentFragment.isFromCinema);

        bundle.putString("purchase_type", String.valueOf(choosingTypeOfPaymentFragment.purchaseType));

        SuccessfulPaymentFragment successfulPaymentFragment = SuccessfulPaymentFragment.newInstance(bundle);

        FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(choosingTypeOfPaymentFragment.z().D(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.d(null);

        if (choosingTypeOfPaymentFragment.isFromCredit) {
            fragmentTransaction.h(R.id.container_full_page, successfulPaymentFragment);
        } else if (choosingTypeOfPaymentFragment.isFromCinema) {
            fragmentTransaction.h(R.id.frame_cinema_hamrah_activity, successfulPaymentFragment);
        } else {
            fragmentTransaction.h(R.id.container_full_page, successfulPaymentFragment);
        }
        fragmentTransaction.k();
    }

    public static void navigateToFailedPayment(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment, String reason) {

        String amount = choosingTypeOfPaymentFragment.purchaseAmountTv.getText().toString();
        FailedPaymentFragment failedPaymentFragment = new FailedPaymentFragment(amount, reason);

        FragmentManager childFragmentManager = choosingTypeOfPaymentFragment.z().D();
        BackStackRecord fragmentTransaction = new BackStackRecord(childFragmentManager);


        if (choosingTypeOfPaymentFragment.isFromCinema) {
            fragmentTransaction.h(R.id.frame_cinema_hamrah_activity, failedPaymentFragment);
        } else {
            fragmentTransaction.b(R.id.container_full_page, failedPaymentFragment);
        }

        fragmentTransaction.i(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.d(null);
        fragmentTransaction.k();
    }

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LayoutInflater localInflater = LayoutInflater.from(context);
        View view = localInflater.inflate(R.layout.fragment_choosing_type_of_payment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    public final void showVatAmountTitle() {
        if (purchaseType == PurchaseType.PACKAGE) {
            int vat = MciApp.instance.getConfigResult()
                    .getResult()
                    .getData()
                    .getConfigurations()
                    .getVat();
            String title = getString(R.string.payed_price) + "\n" + getString(R.string.including_taxes).replace("x", String.valueOf(vat));
            SpannableString spannableString = new SpannableString(title);
            int startEnlargeIndex = getString(R.string.payed_price).length();
            int endEnlargeIndex = title.length();
            float smallScale = 0.6f;
            spannableString.setSpan(new RelativeSizeSpan(smallScale), startEnlargeIndex, endEnlargeIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Q().getColor(R.color.colorText)), getString(R.string.payed_price).length(), endEnlargeIndex, 0);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, getString(R.string.payed_price).length(), 0);
            amountTitleTv.setText(spannableString);
        }
    }

    public final boolean isFromCamp() {
        if (f != null)
            return f.getBoolean("is_from_camp");
        else
            return false;
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("choosing_type_of_payment");
    }

    @Override
    public void l0() {
        super.l0();
        ((BaseActivity) z()).disposeSubscription(compositeDisposable);
    }

    @Override
    public void m0() {
        super.m0();
        if (openChargeFromHome) {
            ((BaseActivity) I0()).applyHomeStatusBarColor();
        } else {
            ((BaseActivity) I0()).applyStatusBarColor();
        }

        FragmentManager fragmentManager = z().D();
        fragmentManager.L();
        if (fragmentManager.L() == 0) {
            if (z() instanceof IncentivePlanActivity) {
                ((IncentivePlanActivity) z()).hideContainer();
            } else if (z() instanceof FiroozehiOrbitActivity) {
                ((FiroozehiOrbitActivity) z()).hideFrameLayout();
            }
        }
    }
}
