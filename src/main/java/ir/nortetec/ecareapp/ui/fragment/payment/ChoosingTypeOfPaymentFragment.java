/*
 * Runs the checkout sheet where the user picks how to pay for a purchase: from the wallet balance,
 * through the in-app gateway (MPG, opened as a PaymentGateWayFragment), or through a bank gateway
 * (IPG) opened in the browser. onViewCreated reads the fragment arguments and the remote
 * configuration, then starts the wallet-balance request, sets the title and writes the amount out
 * in words. The wallet switch and the card taps set payMethod and the payable amount, and the
 * submit button dispatches on them. For IPG, a signed token is built into the callback address and
 * kept in ipgCallbackUrl; the local broadcast receiver registered in onCreate matches the returned
 * link against it and finishes the purchase through payWithWallet. Every wallet-side result
 * reaches PurchaseObserver, which opens the success or failure page, and all subscriptions share
 * compositeDisposable until onDestroy releases them.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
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
import ir.nortetec.ecareapp.ui.model.payment.PaymentMethod;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.NumberToWords;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.AppConfig;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment is its own listener for both the bound clicks and the wallet switch; the switch
 * listener is attached in onViewCreated, and only outside the credit flow.
 */
public class ChoosingTypeOfPaymentFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the fully qualified class name and serves as the screen tag on every click event
     * logged here, including the IPG click in payWithIpg.
     */
    public static final String logTag = ChoosingTypeOfPaymentFragment.class.getName();

    /**
     * Collects every subscription started by this fragment, including those the static
     * payWithWallet adds for it, so that onDestroy can dispose of them all together through the
     * host activity.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.purchase_title_tv_choosing_type_of_payment)
    public TextView purchaseTitleTv;

    @BindView(R.id.purchase_amount_tv_choosing_type_of_payment_fragment)
    public TextView purchaseAmountTv;
    @BindView(R.id.purchase_amount_tv_in_words_choosing_type_of_payment)
    public TextView purchaseAmountTvInWords;

    @BindView(R.id.container_pay_ll_choosing_type_of_payment)
    public LinearLayout containerPayLl;

    @BindView(R.id.choosing_pay_method_tv_choosing_type_of_payment)
    public TextView choosingPayMethodTv;

    /**
     * The two gateway choices. selectMpg and selectIpg restyle both cards, and onCheckedChanged
     * disables and fades both when the wallet covers the whole price.
     */
    @BindView(R.id.open_mpg_fragment_ll_choosing_type_of_payment_fragment)
    public MaterialCardView mpgCardView;
    @BindView(R.id.pay_ipg_Ll_choosing_type_of_payment_fragment)
    public MaterialCardView ipgCardView;

    /**
     * The toggle icons show which card is selected; on small screens onViewCreated hides them and
     * lays the cards side by side.
     */
    @BindView(R.id.mpg_toggle_iv_choosing_type_of_payment)
    public ImageView mpgToggle;
    @BindView(R.id.ipg_toggle_iv_choosing_type_of_payment)
    public ImageView ipgToggle;

    @BindView(R.id.mpg_iv_choosing_type_of_payment)
    public ImageView mpgIv;
    @BindView(R.id.ipg_iv_choosing_type_of_payment)
    public ImageView ipgIv;

    /**
     * Disabled in onViewCreated when the configuration turns off both gateways; onClick handles it
     * through its submit case.
     */
    @BindView(R.id.submit_btn_choosing_type_of_payment_fragment)
    public MaterialButton submitButton;

    @BindView(R.id.ipg_ll_choosing_type_of_payment_fragment)
    public LinearLayout ipgLl;

    /**
     * The card that shows the amount still to pay. It is hidden in the credit flow, but its text
     * is still read back by getPayableAmount and forwarded in the gateway bundles.
     */
    @BindView(R.id.purchase_amount_to_pay_ll_choosing_type_of_payment)
    public CardView purchaseAmountToPayLl;
    @BindView(R.id.purchase_amount_to_pay_tv_choosing_type_of_payment)
    public TextView purchaseAmountToPayTv;

    /**
     * The wallet switch. Its state decides, in onClick and payWithIpg, whether the amount is
     * reduced by walletBalance before the 20000 floor is checked.
     */
    @BindView(R.id.wallet_toggle_choosing_type_of_payment)
    public SwitchCompat switchCompat;
    @BindView(R.id.wallet_hint_tv_choosing_type_of_payment)
    public TextView walletHintTv;

    @BindView(R.id.loading_wallet_balance_choosing_type_of_payment)
    public SpinKitView walletBalanceLoading;
    @BindView(R.id.amount_title_tv_choosing_type_of_fragment)
    public TextView amountTitleTv;
    @BindView(R.id.loading_ipg_sv_choosing_type_of_payment_fragment)
    public SpinKitView loadingIpg;
    /**
     * Hidden by default in the layout as far as this code shows; onViewCreated makes it visible
     * only when the packages marker argument is present.
     */
    @BindView(R.id.pay_with_sim_credit_ll_choosing_type_of_payment_fragment)
    public LinearLayout payWithCreditLayout;

    /**
     * Starts empty and is overwritten from the phone_number argument. It is passed on in the
     * gateway bundles, normalized into the IPG token claims, and shown as the second row on the
     * success page.
     */
    public String phoneNumber = "";

    /**
     * These defaults are replaced in checkOtherIntents by the objects passed in the arguments for
     * charge and package purchases; the wallet purchase and the gateway bundles then send them on.
     */
    public BuyChargeByWalletRequestBody chargeRequestBody = new BuyChargeByWalletRequestBody();
    public BuyPackageByWalletRequest buyPackageRequestBody = new BuyPackageByWalletRequest();

    /**
     * Digits-only amount that is still to be paid. It starts as the argument amount without
     * separators, and onCheckedChanged rewrites it as amount, amount minus walletBalance, or "0".
     * Several places call Long.parseLong on it, so it must never hold separators or be null when
     * those run.
     */
    public String purchaseAmount;
    /**
     * Full price parsed once from the arguments in onViewCreated; it stays 0 when no arguments
     * were given. Every 20000 minimum check compares against it or against it minus walletBalance.
     */
    public long amount = 0L;

    /**
     * Set in checkOtherIntents only for the bill-like purchase types and only when a payment_id
     * argument is present; otherwise both stay null and go out as null in bundles and token
     * claims.
     */
    public String billId;
    public String paymentId;

    @BindView(R.id.wallet_amount_tv_choosing_type_of_payment)
    public TextView walletBalanceTv;

    /**
     * walletResponse is set by the balance request's onSuccess. walletBalance comes from it, or is
     * forced to 0 on error, and a zero balance makes onCheckedChanged turn the switch back off.
     */
    public WalletResponse walletResponse = null;
    public long walletBalance;

    public ConfigResult configResult;

    /**
     * Read from the arguments. The switches in onViewCreated, payWithIpg, the confirmation sheet,
     * navigateToPaymentGateway and getPurchasedItemTitle dereference it directly, so those paths
     * need it to be set.
     */
    public PurchaseType purchaseType;

    /**
     * WALLET, IPG or MPG. selectMpg and selectIpg set it, and onCheckedChanged sets WALLET when
     * the balance covers the price; the submit case in onClick dispatches on it.
     */
    public PaymentMethod payMethod;

    /**
     * True when IS_FROM_CREDIT is passed. In that case the balance is never loaded, the wallet
     * parts are hidden, and navigateToPaymentGateway always opens a wallet top-up.
     */
    public boolean isFromCredit = false;
    public boolean isFromCinema = false;
    /**
     * Stays false until the first balance arrives. The automatic setChecked(true) in onSuccess
     * therefore runs before it turns true and shows no error for an empty wallet; only later
     * toggles by the user do.
     */
    public boolean showWalletError = false;

    /**
     * Chooses which status bar colour onDestroyView restores.
     */
    public boolean openChargeFromHome = false;

    /**
     * isDesiredNumber is taken from the arguments for package purchases and forwarded to the
     * gateway and success pages. isFromPreToPost is never set in this code, so it stays false
     * unless set from outside; when true it hides the IPG card.
     */
    public boolean isDesiredNumber = false;
    public boolean isFromPreToPost = false;

    /**
     * Optional Page_Name argument; it is added to the package IPG token only when it is present.
     */
    public String pageName = null;

    @Override
    @OnClick
    public void onClick(View view) {
        // Every tap, analytics included, is gated by the host activity's isClickAllowed; when that
        // refuses, the tap is dropped. The cast requires the host to be a BaseActivity.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            // Logs the resource entry name of the tapped view, so the event names follow the
            // layout ids.
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), logTag));

            switch (view.getId()) {
                case R.id.close_bottom_sheet_choosing_type_of_payment_fragment:
                    getActivity().onBackPressed();
                    break;

                // The select call sets payMethod and the deselect call only restyles the other
                // card, so payMethod ends up as the chosen gateway whatever order the two calls
                // run in.
                case R.id.open_mpg_fragment_ll_choosing_type_of_payment_fragment:
                    selectMpg();
                    deselectIpg();
                    break;

                case R.id.pay_ipg_Ll_choosing_type_of_payment_fragment:
                    selectIpg();
                    deselectMpg();
                    break;

                case R.id.submit_btn_choosing_type_of_payment_fragment:
                    // The payable text is filled by onCheckedChanged, or by onViewCreated in the
                    // credit flow; an empty text means the remaining amount was never worked out,
                    // so submitting is refused with an error.
                    if (purchaseAmountToPayTv.getText().toString() != null && !purchaseAmountToPayTv.getText().toString().isEmpty()) {
                        switch (payMethod) {
                            case WALLET:
                                submitWithWallet();
                                break;
                            case IPG:
                                // With the wallet on, only the remainder is charged. Amount 50000
                                // with balance 40000 leaves 10000, which lies between 0 and 20000,
                                // so the confirmation sheet appears; balance 60000 leaves -10000,
                                // which is outside that range, so payWithIpg runs directly.
                                if (switchCompat.isChecked()) {
                                    long amountToBePaid = amount - walletBalance;
                                    if (!((amountToBePaid > 0) && (amountToBePaid < 20000)))
                                        payWithIpg();
                                    else
                                        showIpgMinimumChargeConfirmation();
                                } else {
                                    // Without the wallet, any price under 20000 (for example
                                    // 15000) first asks the user to accept the larger amount;
                                    // payWithIpg raises such amounts to 20000.
                                    if (amount < 20000)
                                        showIpgMinimumChargeConfirmation();
                                    else
                                        payWithIpg();
                                }
                                break;
                            case MPG:
                                // Same rule as for IPG, but here the confirmation sheet opens the
                                // gateway fragment with a fixed 20000 instead of calling
                                // payWithIpg.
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
                        // The early return skips the outer break, which has the same effect of
                        // ending the tap.
                        showError(getString(R.string.remians_not_calculated));
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Runs on user toggles and on the automatic setChecked(true) after the balance loads. Every
     * branch rewrites purchaseAmount, and the last two lines always refresh the payable text from
     * it.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Worked out before the branches, so a negative value (wallet larger than price) can be
        // told apart from a partial cover.
        long amountExclusive = amount - walletBalance;
        // An empty or failed wallet is never usable: the switch is forced off and the full price
        // stays payable. The error appears only once showWalletError has been set by a successful
        // balance load.
        if (walletBalance == 0) {
            switchCompat.setChecked(false);
            purchaseAmount = String.valueOf(amount);
            if (showWalletError)
                showError(getString(R.string.wallet_usage_error));

        } else if (b) {
            // Balance covers the price: amount 30000 with balance 50000 gives -20000, so nothing
            // is left to pay by gateway. Both cards are deselected, disabled and faded, and
            // payMethod becomes WALLET for submitWithWallet.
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
                // Partial cover: amount 50000 with balance 20000 makes purchaseAmount "30000". A
                // gateway is reselected, MPG first when the configuration enables it, and the
                // cards are re-enabled in case an earlier full cover had disabled them.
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
            // Switch off: the gateway selection and the full price are restored, undoing anything
            // a full-cover toggle had disabled.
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
        // purchaseAmount holds plain digits in every branch above, so it parses; the formatted
        // text written here is what getPayableAmount and the gateway bundles read back later.
        long payableAmount = Long.parseLong(purchaseAmount);
        purchaseAmountToPayTv.setText(AppUtils.formatPrice(requireContext(), payableAmount));
    }

    /**
     * Writes nothing to the bundle; the fields here are rebuilt from the arguments when the view
     * is created again.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * Order matters here: configuration flags first, then the arguments and the balance request,
     * then checkOtherIntents (which sets purchaseType), and only then the title switch and the
     * initial gateway selection, both of which depend on it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.getScreenSizeInches(requireActivity().getWindowManager());
        try {
            // Screens of 4.8 inches or less put the two gateway cards side by side and hide their
            // toggle icons; if measuring the screen throws, the error is printed and the layout
            // keeps its default arrangement.
            if (AppUtils.getScreenSizeInches(requireActivity().getWindowManager()) <= 4.8) {
                containerPayLl.setOrientation(LinearLayout.HORIZONTAL);
                // Width 0 with weight 1 makes the two cards share the row equally at 60dp high;
                // the first card also gets the left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, AppUtils.dpToPx(requireContext(), 60));
                params.weight = 1;
                params.rightMargin = AppUtils.dpToPx(requireContext(), 8);
                params.leftMargin = AppUtils.dpToPx(requireContext(), 16);
                params.bottomMargin = AppUtils.dpToPx(requireContext(), 12);
                params.topMargin = AppUtils.dpToPx(requireContext(), 16);
                params.topMargin = AppUtils.dpToPx(requireContext(), 8);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, AppUtils.dpToPx(requireContext(), 60));
                params2.weight = 1;
                params2.rightMargin = AppUtils.dpToPx(requireContext(), 16);
                params2.bottomMargin = AppUtils.dpToPx(requireContext(), 12);
                params2.topMargin = AppUtils.dpToPx(requireContext(), 16);
                params2.topMargin = AppUtils.dpToPx(requireContext(), 8);

                // Gives the method title full width with extra top and right margins to sit above
                // the side-by-side cards.
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params3.topMargin = AppUtils.dpToPx(requireContext(), 10);
                params3.rightMargin = AppUtils.dpToPx(requireContext(), 32);

                mpgToggle.setVisibility(View.GONE);
                ipgToggle.setVisibility(View.GONE);

                mpgCardView.setLayoutParams(params);
                ipgCardView.setLayoutParams(params2);

                choosingPayMethodTv.setLayoutParams(params3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app-wide configuration decides which gateways show; with both turned off, the submit
        // button is disabled so no payment method can be sent.
        configResult = MciApp.instance.getConfigResult();
        if (!configResult.getResult().getData().getConfigurations().isIpgEnable() || isFromPreToPost)
            ipgCardView.setVisibility(View.GONE);

        if (!configResult.getResult().getData().getConfigurations().isMpgEnable())
            mpgCardView.setVisibility(View.GONE);

        if (!configResult.getResult().getData().getConfigurations().isMpgEnable() && !configResult.getResult().getData().getConfigurations().isIpgEnable())
            submitButton.setEnabled(false);

        if (getArguments() != null) {
            openChargeFromHome = getArguments().getBoolean("open_charge_from_home");
            // The formatted amount loses its separators here, and amount is parsed from the
            // result; a missing or non-numeric argument makes Long.parseLong throw.
            purchaseAmount = AppUtils.removeSeparator(getArguments().getString("purchase_amount_with_thousand_separator"));
            amount = Long.parseLong(AppUtils.removeSeparator(purchaseAmount));

            // The packages marker argument, when it carries the expected value, hides MPG and
            // shows the pay-with-credit row.
            if (getArguments().getSerializable("open_choosing_type_fragment_from_packages") != null) {
                if (getArguments().getSerializable("open_choosing_type_fragment_from_packages").toString().equals("open_choosing_type_fragment_from_packages_value")) {
                    mpgCardView.setVisibility(View.GONE);
                    payWithCreditLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        if (getArguments() != null) {
            // Credit flow: no wallet is involved, so the full amount is shown as payable at once
            // and the balance request is skipped.
            if (getArguments().getBoolean("IS_FROM_CREDIT")) {
                if (getArguments().getSerializable("purchase_type") != null) {
                    purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");
                    showVatAmountTitle();
                }
                isFromCredit = true;
                purchaseAmountToPayTv.setText(AppUtils.formatPrice(requireContext(), amount));

            } else {
                // The balance request is wrapped by CommonUtils.retryWithDelay with 2 and 2000,
                // runs on the io scheduler and delivers on the main thread, so the observer may
                // touch views.
                CompositeDisposable disposable = compositeDisposable;

                Single walletBalanceSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getWalletBalance())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                DisposableSingleObserver<WalletResponse> walletBalanceObserver = new DisposableSingleObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse response) {
                        walletResponse = response;
                        walletBalance = response.getResult().getData().getBalance();
                        walletBalanceLoading.setVisibility(View.GONE);
                        walletBalanceTv.setText(AppUtils.formatPrice(requireContext(), walletBalance));
                        // the wallet is offered at once (an empty one turns the switch back off);
                        // either way the amount left to pay is worked out
                        switchCompat.setChecked(true);
                        // Set after the switch call so that the automatic toggle above never shows
                        // the empty-wallet error.
                        showWalletError = true;
                    }

                    // A failed balance load counts as an empty wallet: later toggles of the switch
                    // fall into the zero-balance branch of onCheckedChanged.
                    @Override
                    public void onError(Throwable e) {
                        walletBalanceLoading.setVisibility(View.GONE);
                        walletBalance = 0;
                        walletBalanceTv.setText(AppUtils.formatPrice(requireContext(), 0L));
                    }
                };
                walletBalanceSingle.subscribe(walletBalanceObserver);

                // Added to the shared container so onDestroy can cancel the request if the
                // fragment goes away first.
                disposable.add(walletBalanceObserver);
            }

            // Shown as given; checkOtherIntents may replace it with the separated amount for bill,
            // charge and package purchases.
            if (getArguments().getString("purchase_amount") != null) {
                purchaseAmountTv.setText(getArguments().getString("purchase_amount"));
            }

            isFromCinema = (getArguments().getBoolean("is_from_cinema"));

            // Runs last among the argument steps, so its reading of purchase_type replaces the one
            // taken in the credit branch above.
            checkOtherIntents();
        }

        // The balance result is delivered through the main thread, so on first creation it cannot
        // have arrived yet; walletResponse holds a value here only when an earlier load on this
        // instance already finished.
        if (walletResponse != null)
            walletBalance = walletResponse.getResult().getData().getBalance();

        // Runs after the configuration check above, so the final IPG visibility depends only on
        // isFromPreToPost.
        if (isFromPreToPost)
            ipgCardView.setVisibility(View.GONE);
        else
            ipgCardView.setVisibility(View.VISIBLE);

        setScreenName(ChoosingTypeOfPaymentFragment.class.getSimpleName());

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
                // Package titles come from the package_title argument and are left unchanged when
                // it is missing.
                if (getArguments().getString("package_title") != null)
                    purchaseTitleTv.setText(getArguments().getString("package_title"));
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

        // Initial selection prefers MPG and falls back to IPG; with both turned off, nothing is
        // selected and payMethod stays unset.
        if (configResult.getResult().getData().getConfigurations().isMpgEnable()) {
            selectMpg();
        } else {
            if (configResult.getResult().getData().getConfigurations().isIpgEnable()) {
                selectIpg();
            }
        }

        ((BaseActivity) getActivity()).applyHomeStatusBarColor();

        // In the credit flow the switch listener is never attached, so the wallet cannot be used
        // and purchaseAmount stays at the full price.
        if (isFromCredit) {
            walletHintTv.setVisibility(View.GONE);
            purchaseAmountToPayLl.setVisibility(View.GONE);
        } else {
            switchCompat.setOnCheckedChangeListener(this);
        }

        // The words line is built from amount. Because amount is a long, toPlainString of a
        // non-negative value holds only digits; for example 50000 gives "50000", nonDigits is
        // empty, and the fraction words stay empty.
        BigDecimal decimalAmount = BigDecimal.valueOf(amount);
        String currency = getString(R.string.rial);
        String nonDigits = decimalAmount.toPlainString().replaceAll("\\d", "");
        // The integer part is spelled by NumberToWords, with the second argument passed as 0.
        String integerWords = NumberToWords.toWords(new BigDecimal(decimalAmount.longValue()), 0);
        String fractionWords;
        if (!nonDigits.isEmpty()) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('\0');
            // The fraction is formatted to two decimals with a US dot, then the leading zero and
            // the dot are removed, leaving two digits to spell as hundredths.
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

    /**
     * Reads purchase_type once more, refreshes the VAT title for it, and copies the type-specific
     * arguments into fields. The type may be null here, in which case only the VAT call runs.
     */
    private void checkOtherIntents() {

        if (getArguments() != null) {
            purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");
            showVatAmountTitle();
            if (purchaseType != null)
                switch (purchaseType) {
                    case BILL:
                    case BILL_BY_WALLET:
                    case MID_TERM_BILL:
                    case FINAL_TERM_BILL:
                    case INSTALLMENT:
                        // Bill identifiers are copied only when a payment_id is present; otherwise
                        // billId, paymentId and phoneNumber keep their earlier values.
                        if (getArguments().getSerializable("payment_id") != null) {
                            paymentId = getArguments().getString("payment_id");
                            billId = getArguments().getString("bill_id");
                            purchaseAmountTv.setText(getArguments().getString("purchase_amount_with_thousand_separator"));
                            phoneNumber = getArguments().getString("phone_number");
                        }
                        break;
                    case CHARGE:
                    case BUY_CHARGE_BY_WALLET:
                        // The charge body must be present in the arguments for charge types, since
                        // its getter is called on it right away.
                        chargeRequestBody = (BuyChargeByWalletRequestBody) getArguments().getSerializable("charge_request_body");
                        chargeRequestBody.getMsisdn();
                        purchaseAmountTv.setText(getArguments().getString("purchase_amount_with_thousand_separator"));
                        phoneNumber = getArguments().getString("phone_number");
                        break;

                    case PACKAGE:
                    case BUY_PACKAGE_BY_WALLET:
                    case BUY_CLUB_PACKAGE:
                    case BUY_HAMRAHI_PACKAGE:
                    case SPECIAL_PACKAGE:
                        // Same requirement for the package body, which later supplies the
                        // package_id claim and the gateway bundles.
                        buyPackageRequestBody = (BuyPackageByWalletRequest) getArguments().getSerializable("buy_package_request_body");
                        buyPackageRequestBody.getPackageId();
                        purchaseAmountTv.setText(getArguments().getString("purchase_amount_with_thousand_separator"));
                        phoneNumber = getArguments().getString("phone_number");
                        isDesiredNumber = getArguments().getBoolean("is_desired_number");
                        // Page_Name is kept only when given, leaving pageName null so the IPG
                        // token omits it.
                        if (getArguments().getString("Page_Name") != null)
                            pageName = getArguments().getString("Page_Name");
                        break;
                }
        }
    }

    /**
     * The receiver is registered here and unregistered in onDestroy, so it outlives the view and
     * can still finish a purchase while the browser is in front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getScreenSizeInches(getActivity().getWindowManager());
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(ipgCallbackReceiver, new IntentFilter("ipg_callback"));
    }

    /** The return address this checkout asked the bank gateway for. */
    public String ipgCallbackUrl;

    /** The bank gateway's return address, handed on by LauncherActivity: the checkout that asked for it makes the purchase from what the bank paid in. */
    public final BroadcastReceiver ipgCallbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The returned link comes from the ipg_callback extra of the local broadcast.
            String link = intent.getStringExtra("ipg_callback");
            // Only the checkout whose stored callback ends with the returned link acts on it;
            // ipgCallbackUrl stays null until payWithIpg runs, so a checkout that never opened IPG
            // ignores the broadcast.
            if (ipgCallbackUrl != null && ipgCallbackUrl.endsWith(link))
                payWithWallet(ChoosingTypeOfPaymentFragment.this, link);
        }
    };

    /**
     * Shows the loading dialog first; PurchaseObserver dismisses it when the wallet answers.
     * Purchase types with no case below send no request.
     */
    private void submitWithWallet() {

        ((BaseActivity) requireActivity()).showLoadingDialog();
        if (purchaseType != null)
            switch (purchaseType) {
                // Charges go to the buy-charge-by-wallet repository with the body taken from the
                // arguments, retried through retryWithDelay with 2 and 2000.
                case CHARGE: {

                    CompositeDisposable disposable = compositeDisposable;

                    Single buyChargeByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_CHARGE_BY_WALLET).payByWallet(chargeRequestBody))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());


                    PurchaseObserver byWalletObserver = new PurchaseObserver(this);
                    buyChargeByWalletSingle.subscribe(byWalletObserver);

                    disposable.add(byWalletObserver);

                    break;
                }

                // All package kinds share the buy-package-by-wallet endpoint with the same request
                // body.
                case PACKAGE:
                case BUY_CLUB_PACKAGE:
                case BUY_HAMRAHI_PACKAGE:
                case SPECIAL_PACKAGE: {

                    CompositeDisposable disposable1 = compositeDisposable;

                    Single buyPackageByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_PACKAGE_BY_WALLET).payByWallet(buyPackageRequestBody))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());


                    PurchaseObserver packageByWalletObserver = new PurchaseObserver(this);
                    buyPackageByWalletSingle.subscribe(packageByWalletObserver);

                    disposable1.add(packageByWalletObserver);

                    break;
                }

                case BILL:
                case MID_TERM_BILL:
                case FINAL_TERM_BILL:
                case INSTALLMENT: {

                    // A bill is paid by id: the transaction info carries the device's unique id as
                    // the bill unique id, next to billId and paymentId from the arguments.
                    IncreasePostPaidCreditRequestBody increasePostPaidCreditRequestBody = new IncreasePostPaidCreditRequestBody();
                    IncreasePostPaidCreditRequestBody.TransactionInfo transactionInfo = new IncreasePostPaidCreditRequestBody.TransactionInfo();
                    transactionInfo.setBillUniqueId(DeviceUtils.getUniqueId(requireContext()));

                    increasePostPaidCreditRequestBody.setBillId(billId);
                    increasePostPaidCreditRequestBody.setPayId(paymentId);
                    increasePostPaidCreditRequestBody.setTransactionInfo(transactionInfo);

                    CompositeDisposable disposable2 = compositeDisposable;

                    Single billByWalletSingle =
                            CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BILL_BY_WALLET).payByWallet(increasePostPaidCreditRequestBody))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());


                    PurchaseObserver billByWalletObserver = new PurchaseObserver(this);
                    billByWalletSingle.subscribe(billByWalletObserver);

                    disposable2.add(billByWalletObserver);

                    break;
                }

                // The market flow makes no request here: it announces success with a local
                // broadcast and closes the sheet.
                case EWANO_MARKET:
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ewano_market_succeed"));
                    requireActivity().onBackPressed();
                    break;

            }
        else
            ((BaseActivity) requireActivity()).showErrorSnackbar(getString(R.string.error));
    }

    /**
     * Restyles the card only and leaves payMethod alone, so callers pair it with a select call, or
     * set WALLET, as onCheckedChanged does.
     */
    public final void deselectMpg() {
        mpgToggle.setImageResource(R.drawable.circle_grey_300);
        mpgCardView.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.border_color));
        mpgCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.container_color));
        mpgIv.setImageResource(R.drawable.mpg_deactive);
        mpgCardView.setStrokeWidth(AppUtils.dpToPx(requireContext(), 0.8f));
    }

    /**
     * Also resets the IPG card's background and icon, but not its stroke or toggle; that is why
     * onClick and onCheckedChanged also call deselectIpg.
     */
    public final void selectMpg() {
        mpgToggle.setImageResource(R.drawable.switch_on);
        mpgCardView.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.brandColor));
        mpgCardView.setStrokeWidth(AppUtils.dpToPx(requireContext(), 1.0f));
        mpgCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
        ipgCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.container_color));
        mpgIv.setImageResource(R.drawable.mpg_active);
        ipgIv.setImageResource(R.drawable.ipg_deactive);
        payMethod = PaymentMethod.MPG;
    }

    public final void deselectIpg() {
        ipgToggle.setImageResource(R.drawable.circle_grey_300);
        ipgCardView.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.border_color));
        ipgCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.container_color));
        ipgCardView.setStrokeWidth(AppUtils.dpToPx(requireContext(), 0.8f));
        ipgIv.setImageResource(R.drawable.ipg_deactive);
    }

    /**
     * Mirror of selectMpg: leaves the MPG stroke and toggle for deselectMpg to reset.
     */
    public final void selectIpg() {
        ipgToggle.setImageResource(R.drawable.switch_on);
        ipgCardView.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.brandColor));
        ipgCardView.setStrokeWidth(AppUtils.dpToPx(requireContext(), 1.0f));
        ipgCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
        mpgCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.container_color));
        ipgIv.setImageResource(R.drawable.ipg_active);
        mpgIv.setImageResource(R.drawable.mpg_deactive);
        payMethod = PaymentMethod.IPG;
    }

    /**
     * Requests a bank-gateway address and opens it in a browser. The spinner replaces the IPG row
     * until the request finishes, and both outcomes put the row back.
     */
    public final void payWithIpg() {

        AnalyticsTracker.logClick(new ClickTracker("increase_wallet_by_ipg", logTag));

        loadingIpg.setVisibility(View.VISIBLE);
        ipgLl.setVisibility(View.GONE);

        IPGRequestBody ipgRequestBody = new IPGRequestBody();

        // The charged amount never goes under 20000. Amount 15000 gives 20000. With the switch on,
        // amount 50000 and balance 40000 leave 10000, which is under 20000, so 20000 is sent;
        // amount 30000 and balance 50000 give -20000 and also send 20000. Otherwise the payable
        // text is read back.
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
        // The order id is sent empty.
        ipgRequestBody.setOrderId("");
        String callBackUrl;
        // the callback carries a signed token describing the purchase
        switch (purchaseType) {
            // The wallet token names the device's current number and the payable text. The HMAC
            // key is built from the base64 configuration value, and the date is the first two
            // whitespace-separated parts of the PersianDate text joined by " - ".
            case WALLET: {
                String msisdn = DeviceUtils.getCurrentMsisdn(getContext());
                String payableAmount = getPayableAmount();
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(AppConfig.ipgSigningKey));
                String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.WALLET.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                // The compact signed token is appended to a fixed prefix to form the callback
                // address that the gateway is given.
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            // Charge tokens take the amount from the charge body, not from the payable text, and
            // add the recharge type.
            case CHARGE:
            case BUY_CHARGE_BY_WALLET: {
                String rechargeType = chargeRequestBody.getRechargeType();
                String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                String chargeAmount = String.valueOf(chargeRequestBody.getAmount());
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(AppConfig.ipgSigningKey));
                String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");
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
            // Every package kind is tagged as PACKAGE in the token; the package id comes from the
            // request body, and Page_Name is included only when set.
            case PACKAGE:
            case BUY_PACKAGE_BY_WALLET:
            case BUY_CLUB_PACKAGE:
            case BUY_HAMRAHI_PACKAGE:
            case SPECIAL_PACKAGE: {
                String packageId = buyPackageRequestBody.getPackageId();
                String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                String payableAmount = getPayableAmount();
                String page = pageName;
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(AppConfig.ipgSigningKey));
                String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");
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
            // Bill tokens keep the actual bill-like type, so the claim tells mid-term, final-term
            // and installment payments apart.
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
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(AppConfig.ipgSigningKey));
                String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");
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
                String msisdn = DeviceUtils.getCurrentMsisdn(getContext());
                String payableAmount = getPayableAmount();
                SecretKey key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(AppConfig.ipgSigningKey));
                String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");
                String date = timeString[0].concat(" - ").concat(timeString[1]);
                HashMap<String, Object> claims = new HashMap<>();
                claims.put("type", PurchaseType.EWANO_MARKET.toString());
                claims.put("msisdn", msisdn);
                claims.put("date", date);
                claims.put("amount", payableAmount);
                callBackUrl = "prefix:mymci://app/" + Jwts.builder().setClaims(claims).signWith(key).compact();
                break;
            }
            // Purchase types not listed above get the literal UNKNOWN as their callback.
            default:
                callBackUrl = "UNKNOWN";
                break;
        }
        ipgRequestBody.setCallbackUrl(callBackUrl);
        // Kept so that the broadcast receiver can later recognise the link returned for this
        // request.
        ipgCallbackUrl = callBackUrl;

        CompositeDisposable disposable = compositeDisposable;
        CardRepository cardRepository = DataManager.getInstance().getCardRepository();
        // The gateway call runs lazily in IpgRequestSource on the io scheduler; errors pass
        // through ProfileMapper via onErrorResumeNext, and the whole chain is retried through
        // RetryWithDelay with 2 and 2000 before the observer sees it on the main thread.
        Single requestSingle = Single.fromCallable(new IpgRequestSource(cardRepository, ipgRequestBody));
        Scheduler ioScheduler = Schedulers.io();
        Single requestIpgSingle =
                requestSingle
                        .subscribeOn(ioScheduler)
                        .unsubscribeOn(ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new ProfileMapper(cardRepository))
                        .retryWhen(new RetryWithDelay(2, 2000))
                        .subscribeOn(ioScheduler)
                        .unsubscribeOn(ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread());


        // Added to compositeDisposable below, so a result that arrives after onDestroy is dropped.
        DisposableSingleObserver inquiryObserver = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {

                // A failure logs the FAILED_INCREASE_WALLET_BY_IPG event, goes to handleError from
                // the base class, and restores the IPG row.
                AnalyticsTracker.logEvent("FAILED_INCREASE_WALLET_BY_IPG");

                e.printStackTrace();
                handleError(e);

                loadingIpg.setVisibility(View.GONE);
                ipgLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object o) {

                // The success value is cast to IPGResult, and its URL is opened with a VIEW
                // intent; without an app that handles it, a toast says no browser was found.
                IPGResult ipgResult = (IPGResult) o;
                String url = ipgResult.getResult().getData().getUrl();

                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // The IPG row is restored even after the browser opens, so the user can try again
                // on return.
                loadingIpg.setVisibility(View.GONE);
                ipgLl.setVisibility(View.VISIBLE);
            }
        };

        requestIpgSingle.subscribe(inquiryObserver);

        disposable.add(inquiryObserver);
    }

    /**
     * Reads the formatted payable text and strips its separators, so it only returns digits after
     * onCheckedChanged or the credit branch of onViewCreated has filled the text.
     */
    public final String getPayableAmount() {
        return AppUtils.removeSeparator(purchaseAmountToPayTv.getText().toString());
    }

    /**
     * Asks the user to accept a 20000 minimum before opening the gateway. The text replaces xxxx
     * with the shortfall, for example purchaseAmount "12000" gives 8000 formatted. Accepting sends
     * most types on with the amount fixed at 20000.
     */
    public final void showMinimumChargeConfirmation() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = getString(R.string.minimum_amount_for_charge).replace("xxxx", AppUtils.formatPrice(requireContext(), 20000L - Long.parseLong(purchaseAmount)));
        String positiveText = getString(R.string.confirm);
        String negativeText = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = positiveText;
        confirmationBottomSheet.negativeText = negativeText;
        confirmationBottomSheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {

                // Each case builds the same kind of bundle as navigateToPaymentGateway, but with
                // 20000 in place of purchaseAmount, except for the market and club cases.
                switch (purchaseType) {
                    case CHARGE: {
                        Fragment chargeFragment = new PaymentGateWayFragment();
                        Bundle chargeBundle = new Bundle();

                        chargeBundle.putSerializable("purchase_type", PurchaseType.CHARGE);
                        chargeBundle.putSerializable("charge_request_body", chargeRequestBody);
                        chargeBundle.putString("purchase_amount", String.valueOf(20000));
                        chargeBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        chargeBundle.putString("phone_number", phoneNumber);
                        chargeFragment.setArguments(chargeBundle);

                        FragmentTransaction chargeFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        chargeFragmentTransaction.add(R.id.container_full_page, chargeFragment);
                        chargeFragmentTransaction.addToBackStack(null);
                        chargeFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }

                    // Package kinds are sent on as BUY_PACKAGE_BY_PAYMENT; the cinema flow adds
                    // the gateway to its own frame instead of the full-page container.
                    case PACKAGE:
                    case BUY_HAMRAHI_PACKAGE:
                    case SPECIAL_PACKAGE: {
                        Fragment packageFragment = new PaymentGateWayFragment();
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("purchase_type", PurchaseType.BUY_PACKAGE_BY_PAYMENT);
                        bundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                        bundle.putString("purchase_amount", String.valueOf(20000));
                        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        bundle.putString("phone_number", phoneNumber);
                        bundle.putBoolean("is_from_camp", isFromCamp());

                        isDesiredNumber = getArguments().getBoolean("is_desired_number");

                        packageFragment.setArguments(bundle);

                        FragmentTransaction packageTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                        if (isFromCinema) {
                            packageTransaction.add(R.id.frame_cinema_hamrah_activity, packageFragment);
                        } else {
                            packageTransaction.add(R.id.container_full_page, packageFragment);
                        }
                        packageTransaction.addToBackStack(null);
                        packageTransaction.commitAllowingStateLoss();
                        break;
                    }

                    // A plain bill becomes BILL_BY_PAYMENT for the gateway, carrying billId and
                    // paymentId along.
                    case BILL: {
                        Fragment payInCreditFragment = new PaymentGateWayFragment();
                        Bundle payInCreditBundle = new Bundle();

                        payInCreditBundle.putSerializable("purchase_type", PurchaseType.BILL_BY_PAYMENT);
                        payInCreditBundle.putString("purchase_amount", String.valueOf(20000));
                        payInCreditBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        payInCreditBundle.putSerializable("bill_id", billId);
                        payInCreditBundle.putString("phone_number", phoneNumber);
                        payInCreditBundle.putSerializable("payment_id", paymentId);

                        payInCreditFragment.setArguments(payInCreditBundle);

                        FragmentTransaction payInCreditFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        payInCreditFragmentTransaction.add(R.id.container_full_page, payInCreditFragment);
                        payInCreditFragmentTransaction.addToBackStack(null);
                        payInCreditFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }

                    case MID_TERM_BILL: {
                        Fragment midTermBillPaymentFragment = new PaymentGateWayFragment();
                        Bundle midTermBillPaymentBundle = new Bundle();
                        midTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
                        midTermBillPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        midTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        midTermBillPaymentBundle.putSerializable("bill_id", billId);
                        midTermBillPaymentBundle.putString("phone_number", phoneNumber);
                        midTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                        midTermBillPaymentFragment.setArguments(midTermBillPaymentBundle);

                        FragmentTransaction midTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        midTermBillPaymentFragmentTransaction.add(R.id.container_full_page, midTermBillPaymentFragment);
                        midTermBillPaymentFragmentTransaction.addToBackStack(null);
                        midTermBillPaymentFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }

                    case FINAL_TERM_BILL: {
                        Fragment finalTermBillPaymentFragment = new PaymentGateWayFragment();
                        Bundle finalTermBillPaymentBundle = new Bundle();
                        finalTermBillPaymentBundle.putSerializable("purchase_type", PurchaseType.FINAL_TERM_BILL);
                        finalTermBillPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        finalTermBillPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        finalTermBillPaymentBundle.putSerializable("bill_id", billId);
                        finalTermBillPaymentBundle.putString("phone_number", phoneNumber);
                        finalTermBillPaymentBundle.putSerializable("payment_id", paymentId);

                        finalTermBillPaymentFragment.setArguments(finalTermBillPaymentBundle);

                        FragmentTransaction finalTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        finalTermBillPaymentFragmentTransaction.add(R.id.container_full_page, finalTermBillPaymentFragment);
                        finalTermBillPaymentFragmentTransaction.addToBackStack(null);
                        finalTermBillPaymentFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }

                    case INSTALLMENT: {
                        Fragment installmentPaymentFragment = new PaymentGateWayFragment();
                        Bundle installmentPaymentBundle = new Bundle();

                        installmentPaymentBundle.putSerializable("purchase_type", PurchaseType.INSTALLMENT);
                        installmentPaymentBundle.putString("purchase_amount", String.valueOf(20000));
                        installmentPaymentBundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), 20000L));
                        installmentPaymentBundle.putSerializable("bill_id", billId);
                        installmentPaymentBundle.putString("phone_number", phoneNumber);
                        installmentPaymentBundle.putSerializable("payment_id", paymentId);

                        installmentPaymentFragment.setArguments(installmentPaymentBundle);

                        FragmentTransaction installmentPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        installmentPaymentFragmentTransaction.add(R.id.container_full_page, installmentPaymentFragment);
                        installmentPaymentFragmentTransaction.addToBackStack(null);
                        installmentPaymentFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }

                    // The market case passes purchaseAmount and the displayed full price rather
                    // than 20000, and re-reads purchaseType and phoneNumber from the arguments
                    // first.
                    case EWANO_MARKET: {
                        Fragment ewanoFragment = new PaymentGateWayFragment();

                        purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");

                        phoneNumber = getArguments().getString("phone_number");

                        Bundle ewanoBundle = new Bundle();

                        ewanoBundle.putSerializable("purchase_type", PurchaseType.EWANO_MARKET);
                        ewanoBundle.putString("purchase_amount", purchaseAmount);
                        ewanoBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
                        ewanoBundle.putString("phone_number", phoneNumber);

                        ewanoFragment.setArguments(ewanoBundle);

                        FragmentTransaction ewanoTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        ewanoTransaction.addToBackStack(null);
                        ewanoTransaction.add(R.id.container_full_page, ewanoFragment);
                        ewanoTransaction.commitAllowingStateLoss();
                        break;
                    }

                    // Club packages keep their own type and pass purchaseAmount with the payable
                    // text rather than 20000.
                    case BUY_CLUB_PACKAGE: {
                        Fragment clubPackageFragment = new PaymentGateWayFragment();

                        Bundle clubPackageBundle = new Bundle();

                        clubPackageBundle.putSerializable("purchase_type", PurchaseType.BUY_CLUB_PACKAGE);
                        clubPackageBundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                        clubPackageBundle.putString("purchase_amount", purchaseAmount);

                        clubPackageBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                        clubPackageBundle.putString("phone_number", phoneNumber);

                        clubPackageFragment.setArguments(clubPackageBundle);

                        FragmentTransaction clubPackageTransaction = CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                        clubPackageTransaction.add(R.id.container_full_page, clubPackageFragment);
                        clubPackageTransaction.addToBackStack(null);
                        clubPackageTransaction.commitAllowingStateLoss();
                        break;
                    }
                }
            }
        };
        // Cancelling only dismisses the sheet; nothing is paid.
        confirmationBottomSheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                confirmationBottomSheet.dismiss();
            }
        };
        // Shown on the child fragment manager, so the sheet belongs to this checkout.
        confirmationBottomSheet.show(getChildFragmentManager(), "confirmation");
    }

    /**
     * IPG variant of the minimum prompt: the shortfall text is prefixed with the activate string,
     * and accepting calls payWithIpg, which raises the sent amount to 20000 on its own.
     */
    public final void showIpgMinimumChargeConfirmation() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = getString(R.string.activate) + "  " + getString(R.string.minimum_amount_for_charge).replace("xxxx", AppUtils.formatPrice(requireContext(), 20000L - Long.parseLong(purchaseAmount)));
        String positiveText = getString(R.string.confirm);
        String negativeText = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = positiveText;
        confirmationBottomSheet.negativeText = negativeText;
        confirmationBottomSheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                payWithIpg();
            }
        };
        confirmationBottomSheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object object) {
                confirmationBottomSheet.dismiss();
            }
        };
        confirmationBottomSheet.show(getChildFragmentManager(), "confirmation");
    }

    /**
     * Opens the in-app gateway fragment for the current purchase with bundles built from the
     * current fields. An active VPN blocks it with an alert, and purchase types with no case below
     * open nothing.
     */
    public final void navigateToPaymentGateway() {

        if (AppUtils.isVpnActive(getContext())) {
            showError(getString(R.string.mpg_vpn_alert));
        } else if (isFromCredit) {
            Fragment increaseWalletFragment = new PaymentGateWayFragment();
            AnalyticsTracker.logEvent("PaymentGateway");
            AnalyticsTracker.logScreenView("payment_gateway");
            purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");
            phoneNumber = getArguments().getString("phone_number");

            Bundle increaseWalletBundle = new Bundle();
            increaseWalletBundle.putSerializable("purchase_type", PurchaseType.WALLET);
            increaseWalletBundle.putString("purchase_amount", purchaseAmount);
            increaseWalletBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
            increaseWalletBundle.putBoolean("is_from_camp", isFromCamp());

            increaseWalletFragment.setArguments(increaseWalletBundle);

            FragmentTransaction increaseWalletFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


            increaseWalletFragmentTransaction.addToBackStack(null);
            increaseWalletFragmentTransaction.add(R.id.container_full_page, increaseWalletFragment);
            increaseWalletFragmentTransaction.commitAllowingStateLoss();
        } else
            switch (purchaseType) {

                // Charges also pass is_from_pre_to_post and the formatted payable text, which may
                // be less than the full price when the wallet covers part of it.
                case CHARGE: {

                    Fragment payChargeFragment = new PaymentGateWayFragment();

                    Bundle payChargeBundle = new Bundle();
                    payChargeBundle.putSerializable("purchase_type", PurchaseType.CHARGE);
                    payChargeBundle.putSerializable("charge_request_body", chargeRequestBody);
                    payChargeBundle.putString("purchase_amount", purchaseAmount);
                    payChargeBundle.putBoolean("is_from_pre_to_post", isFromPreToPost);
                    payChargeBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                    payChargeBundle.putString("phone_number", phoneNumber);

                    payChargeFragment.setArguments(payChargeBundle);

                    FragmentTransaction payChargeFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    payChargeFragmentTransaction.add(R.id.container_full_page, payChargeFragment);
                    payChargeFragmentTransaction.addToBackStack(null);
                    payChargeFragmentTransaction.commitAllowingStateLoss();
                    break;
                }

                // Package kinds go to the gateway as BUY_PACKAGE_BY_PAYMENT with the
                // desired-number, campaign and cinema flags; the cinema flow uses its own frame.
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

                    packageFragment.setArguments(bundle);

                    FragmentTransaction packageTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                    if (!isFromCinema) {
                        packageTransaction.add(R.id.container_full_page, packageFragment);
                    } else {
                        packageTransaction.add(R.id.frame_cinema_hamrah_activity, packageFragment);
                    }
                    packageTransaction.addToBackStack(null);
                    packageTransaction.commitAllowingStateLoss();
                    break;
                }

                // A plain bill is paid as BILL_BY_PAYMENT with its ids and the campaign flag.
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

                    payInCreditFragment.setArguments(payInCreditBundle);

                    FragmentTransaction payInCreditFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

                    payInCreditFragmentTransaction.add(R.id.container_full_page, payInCreditFragment);
                    payInCreditFragmentTransaction.addToBackStack(null);
                    payInCreditFragmentTransaction.commitAllowingStateLoss();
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

                    midTermBillPaymentFragment.setArguments(midTermBillPaymentBundle);

                    FragmentTransaction midTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    midTermBillPaymentFragmentTransaction.add(R.id.container_full_page, midTermBillPaymentFragment);
                    midTermBillPaymentFragmentTransaction.addToBackStack(null);
                    midTermBillPaymentFragmentTransaction.commitAllowingStateLoss();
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

                    finalTermBillPaymentFragment.setArguments(finalTermBillPaymentBundle);

                    FragmentTransaction finalTermBillPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    finalTermBillPaymentFragmentTransaction.add(R.id.container_full_page, finalTermBillPaymentFragment);
                    finalTermBillPaymentFragmentTransaction.addToBackStack(null);
                    finalTermBillPaymentFragmentTransaction.commitAllowingStateLoss();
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

                    installmentPaymentFragment.setArguments(installmentPaymentBundle);

                    FragmentTransaction installmentPaymentFragmentTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    installmentPaymentFragmentTransaction.add(R.id.container_full_page, installmentPaymentFragment);
                    installmentPaymentFragmentTransaction.addToBackStack(null);
                    installmentPaymentFragmentTransaction.commitAllowingStateLoss();
                    break;
                }

                case EWANO_MARKET: {

                    Fragment ewanoFragment = new PaymentGateWayFragment();

                    purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");

                    phoneNumber = getArguments().getString("phone_number");

                    Bundle ewanoBundle = new Bundle();

                    ewanoBundle.putSerializable("purchase_type", PurchaseType.EWANO_MARKET);
                    ewanoBundle.putString("purchase_amount", purchaseAmount);
                    ewanoBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
                    ewanoBundle.putString("phone_number", phoneNumber);

                    ewanoFragment.setArguments(ewanoBundle);

                    FragmentTransaction ewanoTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    ewanoTransaction.addToBackStack(null);
                    ewanoTransaction.add(R.id.container_full_page, ewanoFragment);
                    ewanoTransaction.commitAllowingStateLoss();
                    break;
                }

                // Club packages keep their own type; phoneNumber is re-read from the arguments
                // before the bundle is built.
                case BUY_CLUB_PACKAGE: {

                    Fragment clubPackageFragment = new PaymentGateWayFragment();
                    buyPackageRequestBody.getPackageId();

                    Bundle clubPackageBundle = new Bundle();

                    phoneNumber = getArguments().getString("phone_number");

                    clubPackageBundle.putSerializable("purchase_type", PurchaseType.BUY_CLUB_PACKAGE);
                    clubPackageBundle.putSerializable("buy_package_request_body", buyPackageRequestBody);
                    clubPackageBundle.putString("purchase_amount", purchaseAmount);
                    clubPackageBundle.putString("purchase_amount_with_thousand_separator", purchaseAmountToPayTv.getText().toString());

                    clubPackageBundle.putString("phone_number", phoneNumber);

                    clubPackageFragment.setArguments(clubPackageBundle);

                    FragmentTransaction clubPackageTransaction = CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);


                    clubPackageTransaction.add(R.id.container_full_page, clubPackageFragment);
                    clubPackageTransaction.addToBackStack(null);
                    clubPackageTransaction.commitAllowingStateLoss();
                    break;
                }
            }
    }

    /**
     * Finishes a purchase from the link returned by the bank gateway; it is called by the
     * broadcast receiver with the checkout that started the payment. Each case sends the link to
     * the matching repository's payWithDeepLink with null, and the result reaches a
     * PurchaseObserver for that fragment. Types with no case here do nothing.
     */
    public static void payWithWallet(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment, String deepLinkUri) {

        switch (choosingTypeOfPaymentFragment.purchaseType) {
            case PACKAGE:
            case BUY_CLUB_PACKAGE:
            case BUY_HAMRAHI_PACKAGE:
            case SPECIAL_PACKAGE: {

                // Uses the given fragment's container, so onDestroy on that fragment cancels this
                // request too.
                CompositeDisposable disposable1 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single buyPackageByWalletSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_PACKAGE_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                PurchaseObserver packageByWalletObserver = new PurchaseObserver(choosingTypeOfPaymentFragment);
                buyPackageByWalletSingle.subscribe(packageByWalletObserver);

                disposable1.add(packageByWalletObserver);
                break;
            }

            case BILL:
            case MID_TERM_BILL:
            case FINAL_TERM_BILL:
            case INSTALLMENT: {

                CompositeDisposable disposable2 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single paySingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BILL_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                PurchaseObserver payBillByWalletObserver = new PurchaseObserver(choosingTypeOfPaymentFragment);
                paySingle.subscribe(payBillByWalletObserver);

                disposable2.add(payBillByWalletObserver);

                break;
            }

            case CHARGE: {

                CompositeDisposable disposable3 = choosingTypeOfPaymentFragment.compositeDisposable;

                Single payChargeSingle =
                        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_CHARGE_BY_WALLET).payWithDeepLink(deepLinkUri, null))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                PurchaseObserver payChargeByWalletObserver = new PurchaseObserver(choosingTypeOfPaymentFragment);
                payChargeSingle.subscribe(payChargeByWalletObserver);

                disposable3.add(payChargeByWalletObserver);

                break;
            }

        }
    }

    /**
     * Title for the first row of the success page; types with no case fall back to the generic pay
     * string.
     */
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

    /**
     * Opens the success page with three rows (item title, phone number, date) plus the displayed
     * full amount and the flow flags. The date joins the first two whitespace-separated parts of
     * the PersianDate text with " - ".
     */
    public static void navigateToSuccessfulPayment(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment) {

        Bundle bundle = new Bundle();


        final String[] timeString = new PersianDate(new Date().getTime()).format().split("\\s");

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

        // Sent as text; String.valueOf turns a null type into the string "null" rather than
        // throwing.
        bundle.putString("purchase_type", String.valueOf(choosingTypeOfPaymentFragment.purchaseType));

        SuccessfulPaymentFragment successfulPaymentFragment = SuccessfulPaymentFragment.newInstance(bundle);

        FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(choosingTypeOfPaymentFragment.getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.addToBackStack(null);

        // replace removes whatever sits in the target container. Credit and ordinary flows both
        // use the full-page container, while the cinema flow uses its own frame.
        if (choosingTypeOfPaymentFragment.isFromCredit) {
            fragmentTransaction.replace(R.id.container_full_page, successfulPaymentFragment);
        } else if (choosingTypeOfPaymentFragment.isFromCinema) {
            fragmentTransaction.replace(R.id.frame_cinema_hamrah_activity, successfulPaymentFragment);
        } else {
            fragmentTransaction.replace(R.id.container_full_page, successfulPaymentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Opens the failure page with the displayed full amount and the reason text. Outside the
     * cinema flow it is added on top, so the checkout stays underneath.
     */
    public static void navigateToFailedPayment(ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment, String reason) {

        String amount = choosingTypeOfPaymentFragment.purchaseAmountTv.getText().toString();
        FailedPaymentFragment failedPaymentFragment = new FailedPaymentFragment(amount, reason);

        FragmentManager childFragmentManager = choosingTypeOfPaymentFragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();


        if (choosingTypeOfPaymentFragment.isFromCinema) {
            fragmentTransaction.replace(R.id.frame_cinema_hamrah_activity, failedPaymentFragment);
        } else {
            fragmentTransaction.add(R.id.container_full_page, failedPaymentFragment);
        }

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * ButterKnife binding must finish here, because onViewCreated and every handler use the bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LayoutInflater localInflater = LayoutInflater.from(context);
        View view = localInflater.inflate(R.layout.fragment_choosing_type_of_payment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Only plain PACKAGE purchases get this title: the VAT from the configuration replaces x in
     * the tax line, which is placed under the price label at 0.6 of the size and in the text
     * colour.
     */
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
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorText)), getString(R.string.payed_price).length(), endEnlargeIndex, 0);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, getString(R.string.payed_price).length(), 0);
            amountTitleTv.setText(spannableString);
        }
    }

    /**
     * Reads the campaign flag that the gateway bundles pass on; false when there are no arguments.
     */
    public final boolean isFromCamp() {
        if (getArguments() != null)
            return getArguments().getBoolean("is_from_camp");
        else
            return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("choosing_type_of_payment");
    }

    /**
     * Disposes every pending request through the activity and drops the broadcast receiver, so no
     * late result or callback reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).disposeSubscription(compositeDisposable);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ipgCallbackReceiver);
    }

    /**
     * Restores the status bar colour that matches where the checkout was opened from, and when the
     * back stack is empty, hides the host container in the two activities that embed this flow.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (openChargeFromHome) {
            ((BaseActivity) requireActivity()).applyHomeStatusBarColor();
        } else {
            ((BaseActivity) requireActivity()).applyStatusBarColor();
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.getBackStackEntryCount();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (getActivity() instanceof IncentivePlanActivity) {
                ((IncentivePlanActivity) getActivity()).hideContainer();
            } else if (getActivity() instanceof FiroozehiOrbitActivity) {
                ((FiroozehiOrbitActivity) getActivity()).hideFrameLayout();
            }
        }
    }

    /** The wallet's answer to a purchase: the success page, or the failure page with the server's reason. */
    public static class PurchaseObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * The checkout the result belongs to; both callbacks need its activity to dismiss the
         * loading dialog and to open the next page.
         */
        public final ChoosingTypeOfPaymentFragment fragment;

        public PurchaseObserver(ChoosingTypeOfPaymentFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Dismisses the loading dialog shown by submitWithWallet before opening the success page.
         */
        @Override
        public void onSuccess(ResultWithOutData result) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            navigateToSuccessfulPayment(fragment);
        }

        /**
         * The failure page shows the message that the activity's getErrorMessage builds from the
         * error.
         */
        @Override
        public void onError(Throwable e) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            navigateToFailedPayment(fragment, ((BaseActivity) fragment.requireActivity()).getErrorMessage(e));
        }
    }
}
