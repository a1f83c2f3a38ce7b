/*
 * Runs a card payment screen and hands each outcome to a success or failure screen. The user picks
 * a saved card, or a new one marked by cardPosition -1, then types expiry, CVV2 and a second
 * password or OTP. Pressing pay first registers a new card (addNewCard(false)), then fetches a
 * random key, AES-encrypts PIN and CVV2, submits the card payment and confirms it. pay() then
 * either finishes directly or places a wallet purchase chosen by purchaseType. Every request
 * observer is added to the shared CompositeDisposable. Arguments read in onViewCreated and the
 * card chosen through onCardSelected must be in place before pay is pressed.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.payment.AddCardResult;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.data.model.payment.CardInfoEncrypted;
import ir.nortetec.ecareapp.data.model.payment.CardOtpRequestBody;
import ir.nortetec.ecareapp.data.model.payment.ConfirmRequestBody;
import ir.nortetec.ecareapp.data.model.payment.IncreasePostPaidCreditRequestBody;
import ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult;
import ir.nortetec.ecareapp.data.model.payment.NewCardServerModel;
import ir.nortetec.ecareapp.data.model.payment.RandomKeyResult;
import ir.nortetec.ecareapp.data.model.submit.SubmitId;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.AddCardTask;
import ir.nortetec.ecareapp.data.repository.CardRepository;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RandomKeyTask;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.common.SecondPassCountDownTimer;
import ir.nortetec.ecareapp.ui.model.payment.PaymentEvent;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.data.model.payment.BankInfo;
import ir.nortetec.ecareapp.ui.listener.CardSelectionListener;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.calendar.PersianDate;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentManager;

/**
 * Takes view clicks, popup menu clicks and card selections, and keeps the whole payment state in
 * public fields that the static helpers and the nested observers read and write.
 */
public class PaymentGateWayFragment extends BaseFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CardSelectionListener {

    /**
     * Passed as the screen name in the ClickTracker events sent on success and on failure.
     */
    public static final String TAG = PaymentGateWayFragment.class.getName();
    @BindView(R.id.cvv2_et_payment_gateway_fragment)
    public EditText cvv2Et;
    @BindView(R.id.month_et_payment_gateway_fragment)
    public EditText monthEt;
    @BindView(R.id.year_et_payment_gateway_fragment)
    public EditText yearEt;
    @BindView(R.id.second_pass_et_payment_gate_way_fragment)
    public EditText secondPassEt;
    @BindView(R.id.user_phone_no_tv_payment_gate_way_fragment)
    public TextView phoneNumberTv;
    @BindView(R.id.card_numbers_tv_payment_gate_way_fragment)
    public TextView cardNumbersTv;
    @BindView(R.id.store_card_info_iv_payment_gate_way_fragment)
    public CheckBox storeCardInfoIv;
    @BindView(R.id.bank_logo_iv_payment_gateway_fragment)
    public ImageView bankLogo;
    @BindView(R.id.purchase_amount_tv_payment_gate_way_fragment)
    public TextView purchaseAmountTv;
    @BindView(R.id.pay_btn_payment_gate_way_fragment)
    public LoadingButton payButton;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.purchase_title_payment_gate_way_fragment)
    public TextView purchaseTitle;
    @BindView(R.id.second_pass_btn_payment_gate_way_fragment)
    public Button secondPassBtn;
    /**
     * Set only by startSecondPassTimer; onCardSelected and onDestroyView cancel it and set it back
     * to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created in onViewCreated and cleared, disposed and nulled in onDestroyView, so requests can
     * only be started while the view exists.
     */
    public CompositeDisposable disposables;
    /**
     * Null until onCardSelected runs; the OTP button refuses to act without it, and onDestroyView
     * resets it.
     */
    public ListOfCardsResult.Result.Cards selectedCard = null;
    public PurchaseType purchaseType;
    /**
     * Kept as the raw number string, because the OTP request parses it with Integer.parseInt and
     * the confirm step sends it as is.
     */
    public String purchaseAmount = "";
    public String phoneNumber = "";
    public boolean storeCardInfo = false;
    /**
     * Id the server returns when addNewCard(false) registers a new card; encryptAndConfirm uses it
     * in place of selectedCard's id when cardPosition is -1.
     */
    public String newCardId;
    /**
     * Key returned by RandomKeyTask; its first 16 characters become the CBC IV, so a key shorter
     * than 16 characters makes substring throw.
     */
    public String randomKey;
    public boolean isFromPreToPost = false;
    public boolean isFromCamp = false;
    public Unbinder unbinder;
    /**
     * -1 means the chosen card is new and must be registered before paying; any other value is a
     * saved card's position. It defaults to 0 before any selection.
     */
    public int cardPosition;
    public String billId;
    public String paymentId;
    /**
     * Default instances, replaced from the arguments for package purchases; charge purchases
     * replace buyChargeRequest in the same way.
     */
    public BuyPackageByWalletRequest buyPackageRequest = new BuyPackageByWalletRequest();
    public BuyChargeByWalletRequestBody buyChargeRequest = new BuyChargeByWalletRequestBody();
    public boolean isFromCinema = false;
    public BankInfo bankInfo;

    public static void disablePayButton(PaymentGateWayFragment fragment) {
        fragment.payButton.setEnabled(false);
    }

    // Completes the purchase once the card payment has been confirmed.
    public static void pay(PaymentGateWayFragment fragment) {
        // Runs after the card payment is confirmed and picks the next step by purchaseType. A null
        // purchaseType makes this switch throw NullPointerException.
        switch (fragment.purchaseType) {
            // For WALLET the confirmed card payment is the purchase, so there is no further wallet
            // call. A new card is sent through addNewCard(true), whose success handler navigates;
            // a saved card navigates at once.
            case WALLET:
                fragment.payButton.stopLoading();
                AnalyticsTracker.logEvent(PaymentEvent.SUCCESS_WALLET.name());
                if (fragment.cardPosition == -1) {
                    fragment.addNewCard(true);
                } else {
                    fragment.navigateToSuccessfulPayment();
                }
                break;

            case CHARGE:
            case BUY_CHARGE_BY_WALLET:
                // Charge purchases use the repository for BUY_CHARGE_BY_WALLET even when the type
                // is CHARGE, and send the request body taken from the arguments.
                Single call =
                        CommonUtils.retryWithDelay(
                                2,
                                2000,
                                DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_CHARGE_BY_WALLET).payByWallet(fragment.buyChargeRequest))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                // PurchaseObserver stops the loading button and shows the success or failure
                // screen; adding it to disposables lets onDestroyView cancel it.
                PurchaseObserver buyChargeObserver = new PurchaseObserver(fragment);
                call.subscribe(buyChargeObserver);
                fragment.disposables.add(buyChargeObserver);
                break;

            case BILL_BY_PAYMENT:
            case BILL_BY_WALLET:
            case MID_TERM_BILL:
            case FINAL_TERM_BILL:
            case INSTALLMENT:
                // Bill-like types share a single request: bill and payment ids come from the
                // arguments, and the device's unique id goes in as billUniqueId.
                IncreasePostPaidCreditRequestBody request = new IncreasePostPaidCreditRequestBody();
                IncreasePostPaidCreditRequestBody.TransactionInfo info = new IncreasePostPaidCreditRequestBody.TransactionInfo();
                info.setBillUniqueId(DeviceUtils.getUniqueId(fragment.requireContext()));
                request.setBillId(fragment.billId);
                request.setPayId(fragment.paymentId);
                request.setTransactionInfo(info);

                Single call1 =
                        CommonUtils.retryWithDelay(
                                2,
                                2000,
                                DataManager.getInstance().getPaymentRepository(PurchaseType.BILL_BY_WALLET).payByWallet(request))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                PurchaseObserver billObserver = new PurchaseObserver(fragment);
                call1.subscribe(billObserver);
                fragment.disposables.add(billObserver);
                break;

            case BUY_PACKAGE_BY_PAYMENT:
            case BUY_PACKAGE_BY_WALLET:
            case BUY_CLUB_PACKAGE:

                // All three package types go through the BUY_PACKAGE_BY_WALLET repository with the
                // body read from the arguments.
                Single call2 =
                        CommonUtils.retryWithDelay(
                                2,
                                2000,
                                DataManager.getInstance().getPaymentRepository(PurchaseType.BUY_PACKAGE_BY_WALLET).payByWallet(fragment.buyPackageRequest))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                PurchaseObserver buyPackageObserver = new PurchaseObserver(fragment);
                call2.subscribe(buyPackageObserver);
                fragment.disposables.add(buyPackageObserver);
                break;

            // EWANO_MARKET shows no success screen. It broadcasts a local intent and pops back,
            // and for a new card it first goes through addNewCard(true), which does the same on
            // success.
            case EWANO_MARKET:
                fragment.payButton.stopLoading();
                if (fragment.cardPosition == -1) {
                    fragment.addNewCard(true);
                } else {
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("ewano_market_succeed"));
                    fragment.requireActivity().onBackPressed();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stops the OTP button from being clicked again and starts a 120000 ms timer that ticks every
     * 1000 ms, that is 120 ticks.
     */
    public static void startSecondPassTimer(PaymentGateWayFragment fragment) {
        fragment.secondPassBtn.setClickable(false);
        fragment.countDownTimer = new SecondPassCountDownTimer(fragment, 120000, 1000);
        fragment.countDownTimer.start();
    }

    /**
     * Builds one AES/CBC/PKCS5Padding cipher from the Base64 shared secret in preferences, using
     * the random key's first 16 characters as IV. It then passes the encrypted second password and
     * CVV2 to confirmPayment. Java evaluates the arguments left to right, so encryptSecondPass
     * runs before encryptCvv2. Each doFinal puts the cipher back to its initialized state, so both
     * values use the same key and IV. The decoded secret must be 16, 24 or 32 bytes for AES.
     */
    public static void encryptAndConfirm(PaymentGateWayFragment fragment) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String secretKey = PreferenceStore.getString(fragment.getContext().getApplicationContext(),
                PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, "");
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey, Base64.NO_WRAP),
                "AES");
        // CBC needs an IV of exactly 16 bytes. Sixteen single-byte characters, for example the
        // first 16 of a 32-character key, give exactly that; multi-byte characters would make init
        // throw.
        IvParameterSpec ivSpec = new
                IvParameterSpec(fragment.randomKey.substring(0, 16).getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        // A new card pays with the id stored by addNewCard(false), and a saved card with its own
        // id.
        if (fragment.cardPosition == -1) {
            fragment.confirmPayment(fragment.purchaseType, fragment.newCardId, fragment.encryptSecondPass(cipher), fragment.encryptCvv2(cipher), fragment.purchaseAmount);
        } else {
            fragment.confirmPayment(fragment.purchaseType, fragment.selectedCard.getId(), fragment.encryptSecondPass(cipher), fragment.encryptCvv2(cipher), fragment.purchaseAmount);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new StringBuilder("onViewCrated => bundle => ").append(savedInstanceState).toString();
        ((BaseActivity) getActivity()).applyStatusBarColor();

        // Month moves focus to year and year to CVV2 once two characters are typed. CVV2 and the
        // second password have no next field, but every field's change rechecks whether pay can be
        // enabled.
        cvv2Et.addTextChangedListener(new FieldWatcher(null));

        monthEt.addTextChangedListener(new FieldWatcher(yearEt));

        yearEt.addTextChangedListener(new FieldWatcher(cvv2Et));

        secondPassEt.setOnCreateContextMenuListener(this);

        // Masks the second password like a password field.
        secondPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        secondPassEt.addTextChangedListener(new FieldWatcher(null));
        // Copies the checkbox into storeCardInfo on each click; buildNewCardModel sends that value
        // as the store flag.
        storeCardInfoIv.setOnClickListener(v -> storeCardInfo = storeCardInfoIv.isChecked());

        // Must exist before any request below or in the click handlers, since each one adds its
        // observer here.
        disposables = new CompositeDisposable();

        // The arguments are expected to carry purchase_type; without them purchaseType stays null
        // and the switches in pay and setPurchaseTitle would throw.
        if (getArguments() != null) {
            purchaseType = (PurchaseType) getArguments().getSerializable("purchase_type");
            new StringBuilder("getDataFromBundle: purchase type : ").append(purchaseType).toString();

            isFromCinema = getArguments().getBoolean("is_from_cinema");

            if (getArguments().getString("purchase_amount") != null) {
                this.purchaseAmount = getArguments().getString("purchase_amount");
            }
            if (getArguments().getString("purchase_amount_with_thousand_separator") != null) {
                purchaseAmountTv.setText(getArguments().getString("purchase_amount_with_thousand_separator"));
            }

            // Only a true value is copied, which leaves the field at its default false otherwise.
            if (getArguments().getBoolean("is_from_pre_to_post")) {
                isFromPreToPost = getArguments().getBoolean("is_from_pre_to_post");
            }
            isFromCamp = getArguments().getBoolean("is_from_camp");

            // Loads what each purchase type needs later in pay(): a request body for charge and
            // package, bill and payment ids for bills, and the phone number shown on screen.
            switch (purchaseType) {
                case CHARGE:
                case BUY_CHARGE_BY_WALLET:
                    // The caller must have stored a BuyChargeByWalletRequestBody under this key;
                    // any other type makes the cast throw.
                    buyChargeRequest = (BuyChargeByWalletRequestBody) getArguments().getSerializable("charge_request_body");
                    phoneNumber = getArguments().getString("phone_number");
                    buyChargeRequest.getMsisdn();
                    break;

                case WALLET:
                    // For wallet top-ups the phone shown is the device's current MSISDN, not an
                    // argument.
                    phoneNumber = DeviceUtils.getCurrentMsisdn(getContext().getApplicationContext());
                    break;

                case BUY_PACKAGE_BY_PAYMENT:
                case BUY_PACKAGE_BY_WALLET:
                case BUY_CLUB_PACKAGE:
                    buyPackageRequest = (BuyPackageByWalletRequest) getArguments().getSerializable("buy_package_request_body");
                    phoneNumber = getArguments().getString("phone_number");
                    buyPackageRequest.getPackageId();
                    break;

                case BILL_BY_PAYMENT:
                case BILL_BY_WALLET:
                case MID_TERM_BILL:
                case FINAL_TERM_BILL:
                case INSTALLMENT:
                    billId = getArguments().getString("bill_id");
                    paymentId = getArguments().getString("payment_id");
                    phoneNumber = getArguments().getString("phone_number");
                    break;

                case EWANO_MARKET:
                    phoneNumber = getArguments().getString("phone_number");
                    break;

                default:
                    break;
            }
            // Called here for the title view it sets; the returned text is used only by
            // navigateToSuccessfulPayment.
            setPurchaseTitle();
            phoneNumberTv.setText(phoneNumber);
        }


        AnalyticsTracker.logScreenView(PaymentGateWayFragment.class.getSimpleName());
        // FLAG_SECURE blocks screenshots and insecure displays while card data is on screen;
        // onDestroyView clears it again.
        try {
            requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows a card chosen before this view was built. The text is set inside post, so it is
        // applied after the current layout pass.
        if (selectedCard != null) {
            new StringBuilder("onViewCrated => its not null => obj => ").append(selectedCard).toString();
            cardNumbersTv.setText("");
            cardNumbersTv.post(() -> cardNumbersTv.setText(formatCardNumber(selectedCard)));
        }
        new StringBuilder("onViewCrated => get text => ").append((Object) cardNumbersTv.getText()).toString();

        toolbarTitle.setText(R.string.payment_gateway);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_gate_way, container, false);

        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Binding here, before onViewCreated, is what makes the @BindView fields usable there;
        // onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Encrypts the new card's PAN and expiry and registers it through AddCardTask on the io
     * scheduler. With shouldConfirmPayment false this is the first step of paying: the returned id
     * is stored and confirmCardPayment follows. With true the payment is already confirmed, and
     * success only ends the flow. A crypto exception while building the model is printed, and no
     * request is sent.
     */
    public final void addNewCard(boolean shouldConfirmPayment) {
        String year = yearEt.getText().toString();
        String month = monthEt.getText().toString();
        try {
            CardRepository cardRepository = DataManager.getInstance().getCardRepository();
            NewCardServerModel newCardServerModel = buildNewCardModel();
            Scheduler io = Schedulers.io();
            // ProfileMapper supplies the fallback when AddCardTask fails, and RetryWithDelay(2,
            // 2000) decides on retries. The result is handled on the main thread.
            Single call = Single.fromCallable(new AddCardTask(cardRepository, newCardServerModel))
                    .subscribeOn(io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(io)
                    .onErrorResumeNext(new ProfileMapper(cardRepository))
                    .retryWhen(new RetryWithDelay(2, 2000));
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    AddCardResult result = (AddCardResult) o;
                    result.getResult().getData().getId();
                    // First pass: keep the id for encryptAndConfirm's new-card branch and go on to
                    // fetch the random key.
                    if (!shouldConfirmPayment) {
                        newCardId = result.getResult().getData().getId();
                        confirmCardPayment(result.getResult().getData().getId());
                    } else {
                        // Second pass, called from pay(): the market flow broadcasts and pops
                        // back, and every other type shows the success screen.
                        if (purchaseType == PurchaseType.EWANO_MARKET) {
                            payButton.stopLoading();
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ewano_market_succeed"));
                            requireActivity().onBackPressed();
                        } else {
                            payButton.stopLoading();
                            navigateToSuccessfulPayment();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.toString();
                    payButton.stopLoading();
                    handleError(e);
                    e.printStackTrace();
                }
            };
            call.subscribe(observer);
            disposables.add(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands disposables to the activity's disposeSubscription; by this point onDestroyView has
     * normally set the field to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
    }

    @Override
    @OnClick({R.id.card_numbers_tv_payment_gate_way_fragment, R.id.pay_btn_payment_gate_way_fragment,
            R.id.second_pass_btn_payment_gate_way_fragment, R.id.toolbar_back_iv})
    public void onClick(View view) {

        // Ignores the click when the activity's isClickAllowed returns false.
        if (!((BaseActivity) getActivity()).isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            // Opens the card list as a sliding overlay on the back stack. This fragment is set as
            // its paymentListener.
            case R.id.card_numbers_tv_payment_gate_way_fragment:
                AnalyticsTracker.logEvent("enter_card_number");
                hideKeyboard(getContext(), view);

                AnalyticsTracker.logClick("CardNumberSelection");
                AnalyticsTracker.logClick("card_number_selection");
                CardNumbersFragment cardNumbersFragment = new CardNumbersFragment();
                cardNumbersFragment.paymentListener = this;
                FragmentTransaction transaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                        R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                transaction.addToBackStack(null);
                // BUY_CLUB_PACKAGE is checked first, so it always uses the full-page container
                // even when isFromCinema is set. Cinema flows use the cinema frame.
                if (purchaseType.name().equals(PurchaseType.BUY_CLUB_PACKAGE.name())) {
                    transaction.add(R.id.container_full_page, cardNumbersFragment);
                } else if (isFromCinema) {
                    transaction.add(R.id.frame_cinema_hamrah_activity, cardNumbersFragment);
                } else {
                    transaction.add(R.id.container_full_page, cardNumbersFragment);
                }
                transaction.commit();
                break;

            // Requests an OTP for the selected card. The button stays disabled until OtpObserver
            // either starts the countdown or enables it again on error.
            case R.id.second_pass_btn_payment_gate_way_fragment:
                AnalyticsTracker.logEvent("mpg_pay");
                if (selectedCard != null) {
                    secondPassBtn.setEnabled(false);
                    // A saved card is identified by its id; a new card (-1) sends its PAN
                    // encrypted by encryptPan.
                    if (cardPosition != -1) {
                        CardOtpRequestBody body = new CardOtpRequestBody();
                        body.setCardId(selectedCard.getId());
                        try {
                            // A non-numeric purchaseAmount, such as an empty string, only prints
                            // the exception; the OTP request is still sent with the amount unset.
                            body.setAmount(Integer.parseInt(purchaseAmount));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Single optResponse =
                                CommonUtils.retryWithDelay(
                                        2,
                                        2000,
                                        DataManager.getInstance().getCardRepository().requestOtp(body));

                        OtpObserver cardIdOtpObserver = new OtpObserver();
                        optResponse.subscribe(cardIdOtpObserver);
                        disposables.add(cardIdOtpObserver);

                    } else {
                        CardOtpRequestBody body = new CardOtpRequestBody();
                        try {
                            // An encryption failure is caught by the same catch, which skips
                            // setting the amount as well; the request still goes out.
                            body.setPan(encryptPan());
                            body.setAmount(Integer.parseInt(purchaseAmount));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Single optResponse =
                                CommonUtils.retryWithDelay(
                                        2,
                                        2000,
                                        DataManager.getInstance().getCardRepository().requestOtp(body));

                        OtpObserver cardOtpObserver = new OtpObserver();
                        optResponse.subscribe(cardOtpObserver);
                        disposables.add(cardOtpObserver);
                    }

                    // Relabels the password field so the user types the OTP there.
                    secondPassEt.setHint(getString(R.string.otp_code));
                } else {
                    // Without a selected card no OTP request is made.
                    showError(getString(R.string.request_denied_without_credit_card));
                }
                break;

            case R.id.pay_btn_payment_gate_way_fragment:
                AnalyticsTracker.logEvent("mpg_pay");
                hideKeyboard(requireContext(), payButton);
                // The spinner starts before validation; each failure branch, or the later
                // callbacks, must call stopLoading.
                payButton.startLoading();
                // A card formatted by formatCardNumber is 19 characters, for example "1111 2222
                // 3333 4444", so 18 or more means a card has been chosen.
                if (cardNumbersTv.getText().toString().length() >= 18) {
                    // A new card is registered first and reaches confirmCardPayment from
                    // addNewCard's success; a saved card goes straight to confirmCardPayment.
                    if (cardPosition == -1) {
                        addNewCard(false);
                    } else {
                        if (selectedCard != null) {
                            confirmCardPayment(selectedCard.getId());
                        }
                    }
                } else {
                    ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.choose_card));
                    // Stops the spinner for the no-card case, since no request will do it.
                    payButton.stopLoading();
                }
                break;

            case R.id.toolbar_back_iv:
                requireActivity().onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Returns false, so the click is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.getItemId();
        return false;
    }

    /**
     * Replaces the current container with SuccessfulPaymentFragment. It passes four items in
     * order: title, phone, the card text as displayed, and a Persian date-time. It uses
     * commitAllowingStateLoss because it runs from network callbacks that may arrive after the
     * activity has saved its state.
     */
    public final void navigateToSuccessfulPayment() {
        AnalyticsTracker.logClick(new ClickTracker("mpg_successful_payment", TAG));
        AnalyticsTracker.logClick("mpg_successful_payment");
        payButton.stopLoading();
        Bundle bundle = new Bundle();

        Date date = new Date();
        // The formatted Persian date is split on whitespace and its first two tokens are joined,
        // for example "d t" becomes "d - t"; a single token would throw
        // ArrayIndexOutOfBoundsException.
        String[] persianTime = new PersianDate(date.getTime()).format().split("\\s");
        String time = persianTime[0] + " - " + persianTime[1];

        ArrayList<String> successfulPaymentItems = new ArrayList<>();
        // setPurchaseTitle also sets the title view again, which is harmless because the text is
        // the same.
        successfulPaymentItems.add(setPurchaseTitle());
        successfulPaymentItems.add(phoneNumber);
        successfulPaymentItems.add(cardNumbersTv.getText().toString());
        successfulPaymentItems.add(time);

        bundle.putSerializable("successful_payment_items", successfulPaymentItems);
        bundle.putString("purchase_amount_with_thousand_separator", purchaseAmountTv.getText().toString());
        bundle.putBoolean("is_from_pre_to_post", isFromPreToPost);
        bundle.putBoolean("is_from_camp", isFromCamp);
        SuccessfulPaymentFragment successfulPaymentFragment = SuccessfulPaymentFragment.newInstance(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!isFromCinema) {
            fragmentTransaction.replace(R.id.container_full_page, successfulPaymentFragment);
        } else {
            fragmentTransaction.replace(R.id.frame_cinema_hamrah_activity, successfulPaymentFragment);
        }
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds FailedPaymentFragment over this screen rather than replacing it, so popping the back
     * stack returns to the filled-in form. The amount is passed as the already formatted text.
     */
    public final void navigateToFailedPayment(String errorMessage) {
        new StringBuilder("navigateToNotSuccessfulFragment: amount => ").append((Object) purchaseAmountTv.getText()).toString();
        AnalyticsTracker.logClick(new ClickTracker("mpg_unsuccessful_payment", TAG));
        AnalyticsTracker.logClick("mpg_unsuccessful_payment");
        String changedToPersian = purchaseAmountTv.getText().toString();

        FailedPaymentFragment failedPaymentFragment = new FailedPaymentFragment(changedToPersian, errorMessage);
        hideKeyboard(getContext().getApplicationContext(), cardNumbersTv);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Cinema flows use the cinema frame; all others use the full-page container.
        if (!isFromCinema) {
            fragmentTransaction.add(R.id.container_full_page, failedPaymentFragment);
        } else {
            fragmentTransaction.add(R.id.frame_cinema_hamrah_activity, failedPaymentFragment);
        }
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called when the card list returns a choice; cardPosition -1 marks a new card. It wipes the
     * secret fields and resets any OTP countdown, so the new card starts from a clean form.
     */
    @Override
    public void onCardSelected(Object card, int position) {
        new StringBuilder("onConfirmClicked => ").append(card).toString();
        cvv2Et.setText("");
        monthEt.setText("");
        yearEt.setText("");
        secondPassEt.setText("");
        // Cancelling the timer and re-enabling the button lets an OTP be requested at once for the
        // new card.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        secondPassBtn.setText(R.string.otp_code);
        secondPassBtn.setClickable(true);
        secondPassBtn.setEnabled(true);
        this.selectedCard = (ListOfCardsResult.Result.Cards) card;
        // The bank and its logo are found from the first six digits of the PAN, so the PAN must
        // have at least six characters.
        bankInfo = new BankInfo(selectedCard.getPan().substring(0, 6), getContext());
        this.cardPosition = position;
        if (cardPosition != -1) {
            selectedCard.getId();
            selectedCard.getExpiry();
            // For example an expiry of "0312" fills year "03" and month "12". Each setText is
            // posted, so it runs after this method returns.
            if (!selectedCard.getExpiry().isEmpty()) {
                // the expiry is kept as YYMM
                yearEt.post(() -> yearEt.setText(selectedCard.getExpiry().substring(0, 2)));

                monthEt.post(() -> monthEt.setText(selectedCard.getExpiry().substring(2, 4)));
            }
            // Saved cards are stored already; a new card is marked not stored until the checkbox
            // is clicked, though the checkbox itself is not changed here.
            storeCardInfo = true;
        } else {
            storeCardInfo = false;
        }

        // Setting these texts fires the FieldWatchers, which also call enablePayIfValid.
        cardNumbersTv.setText(formatCardNumber(selectedCard));
        bankLogo.setImageResource(bankInfo.getLogo());

        enablePayIfValid();

    }

    /**
     * Splits the PAN into groups of four separated by spaces; "1111222233334444" becomes "1111
     * 2222 3333 4444". Anything past the twelfth character goes in the last group, and fewer than
     * 12 characters make substring throw.
     */
    public final String formatCardNumber(ListOfCardsResult.Result.Cards selectedCard) {
        String firstSection = selectedCard.getPan().substring(0, 4);
        String secondSection = selectedCard.getPan().substring(4, 8);
        String thirdSection = selectedCard.getPan().substring(8, 12);
        String fourthSection = selectedCard.getPan().substring(12);

        return firstSection + " " + secondSection + " " + thirdSection + " " + fourthSection;
    }

    /**
     * Sets the title view and returns the same text, so both the screen title and the success
     * screen show one wording.
     */
    public final String setPurchaseTitle() {
        new StringBuilder("setPurchaseTitle: purchase : ").append(purchaseType).toString();
        switch (purchaseType) {
            case WALLET:
                purchaseTitle.setText(getString(R.string.increase_wallet_balance));
                return getString(R.string.increase_wallet_balance);

            case CHARGE:
            case BUY_CHARGE_BY_WALLET:
                purchaseTitle.setText(R.string.buy_charge);
                return getString(R.string.buy_charge);

            case BUY_PACKAGE_BY_PAYMENT:
            case BUY_PACKAGE_BY_WALLET:
            case BUY_CLUB_PACKAGE:
                purchaseTitle.setText(R.string.buy_package);
                return getString(R.string.buy_package);

            // BILL, BILL_BY_PAYMENT and BILL_BY_WALLET all show the increase-credit title.
            case BILL:
            case BILL_BY_PAYMENT:
                purchaseTitle.setText(R.string.increase_credit);
                return getString(R.string.increase_credit);

            case MID_TERM_BILL:
                purchaseTitle.setText(R.string.pay_mid_term_receipt);
                return getString(R.string.pay_mid_term_receipt);

            case BILL_BY_WALLET:
                purchaseTitle.setText(R.string.increase_credit);
                return getString(R.string.increase_credit);

            case FINAL_TERM_BILL:
                purchaseTitle.setText(R.string.pay_final_receipt);
                return getString(R.string.pay_final_receipt);

            case INSTALLMENT:
                purchaseTitle.setText(getString(R.string.pay_installment));
                return getString(R.string.pay_installment);

            case EWANO_MARKET:
                purchaseTitle.setText(getString(R.string.service_in_place));
                return getString(R.string.service_in_place);

            default:
        }
        // Types not listed fall through to the generic pay text; the title view is left unchanged
        // in that case.
        return getString(R.string.pay);
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) requireActivity()).applyHomeStatusBarColor();
        // The keyboard is hidden while the view still exists, before super.onDestroyView.
        hideKeyboard(getContext(), cardNumbersTv);
        super.onDestroyView();
        // Stops the countdown so its ticks do not reach views that are about to be unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Disposing here stops pending callbacks from touching views after unbind, and nulling
        // means a new view gets a fresh set in onViewCreated.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
        // A recreated view starts with no card selected.
        selectedCard = null;

        if (unbinder != null)
            unbinder.unbind();
        // Clears FLAG_SECURE so later screens allow screenshots again; a failure because the
        // activity is gone is ignored.
        try {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("mpg", PaymentGateWayFragment.class.getSimpleName());
    }

    /**
     * Needs a second password of at least 5 characters and a CVV2 of at least 3, and otherwise
     * opens the failed screen with an empty message. If both pass, it fetches a random key for the
     * card id and, on success, stores it and runs encryptAndConfirm.
     */
    public final void confirmCardPayment(String id) {
        if (secondPassEt.getText().length() > 4) {
            if (cvv2Et.getText().length() > 2) {
                CardRepository cardRepository = DataManager.getInstance().getCardRepository();
                Scheduler io = Schedulers.io();
                // Unlike the other calls, this keeps the ProfileMapper fallback inside
                // CommonUtils.retryWithDelay(2, 2000, ...).
                Single randomKeyRequest = CommonUtils.retryWithDelay(2, 2000,
                        Single.fromCallable(new RandomKeyTask(cardRepository, id))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(io)
                                .unsubscribeOn(io)
                                .onErrorResumeNext(new ProfileMapper(cardRepository)));

                DisposableSingleObserver randomKeyObserver = new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        RandomKeyResult randomKeyResult = (RandomKeyResult) o;
                        randomKeyResult.getResult().getData().getKey();
                        // Must be set before encryptAndConfirm, which reads it for the IV.
                        randomKey = randomKeyResult.getResult().getData().getKey();
                        try {
                            // Crypto exceptions are only printed, so in that case no confirm
                            // request is sent.
                            encryptAndConfirm(PaymentGateWayFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payButton.stopLoading();
                        e.toString();
                        handleError(e);
                        // Failing to get the key stops the spinner, runs handleError and also
                        // opens the failed screen with the activity's message for the error.
                        navigateToFailedPayment(((BaseActivity) requireActivity()).getErrorMessage(e));
                        e.printStackTrace();
                    }
                };
                randomKeyRequest.subscribe(randomKeyObserver);
                disposables.add(randomKeyObserver);
            } else {
                navigateToFailedPayment("");
            }
        } else {
            navigateToFailedPayment("");
        }
    }

    /**
     * Pays in two requests. submitCardPayment sends id, encrypted CVV2, PIN and amount and returns
     * a SubmitId. confirmCardPayment then sends that id with the PIN and CVV2 body, and success
     * goes on to pay(). Types not listed, such as BILL, send nothing.
     */
    public final void confirmPayment(final PurchaseType purchaseType, final String id, String pin, String cvv2, final String purchaseAmount) {

        // Built before the switch so the nested confirm step can reuse it.
        ConfirmRequestBody requestBody = new ConfirmRequestBody();
        requestBody.setCvv2(cvv2);
        requestBody.setPin(pin);

        switch (purchaseType) {
            case WALLET:
            case CHARGE:
            case BILL_BY_PAYMENT:
            case BUY_PACKAGE_BY_PAYMENT:
            case BILL_BY_WALLET:
            case BUY_CHARGE_BY_WALLET:
            case BUY_PACKAGE_BY_WALLET:
            case MID_TERM_BILL:
            case FINAL_TERM_BILL:
            case INSTALLMENT:
            case EWANO_MARKET:
            case BUY_CLUB_PACKAGE:
                CardInfoEncrypted cardInfoEncrypted = new CardInfoEncrypted();
                cardInfoEncrypted.setId(id);
                cardInfoEncrypted.setCvv2(cvv2);
                cardInfoEncrypted.setPin(pin);
                cardInfoEncrypted.setAmount(purchaseAmount);

                Single call =
                        CommonUtils.retryWithDelay(
                                2,
                                2000,
                                DataManager.getInstance().getPaymentRepository(purchaseType).submitCardPayment(cardInfoEncrypted));

                // A submit failure stops the spinner and runs handleError but opens no failed
                // screen, unlike a confirm failure.
                DisposableSingleObserver submitObserver = new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        SubmitId submitId = (SubmitId) o;
                        submitId.getId();
                        String submittedId = submitId.getId();
                        // The confirm step uses the repository for the same purchaseType captured
                        // from this call.
                        Single confirmCall =
                                CommonUtils.retryWithDelay(
                                        2,
                                        2000,
                                        DataManager.getInstance().getPaymentRepository(purchaseType).confirmCardPayment(submittedId, requestBody));
                        DisposableSingleObserver<ResultWithOutData> confirmObserver = new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                // the card charged the wallet; the purchase is paid from it
                                pay(PaymentGateWayFragment.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A rejected confirmation stops the spinner and shows the failed
                                // screen with the activity's error message.
                                payButton.stopLoading();
                                navigateToFailedPayment(((BaseActivity) requireActivity()).getErrorMessage(e));
                            }
                        };
                        confirmCall.subscribe(confirmObserver);
                        disposables.add(confirmObserver);
                    }

                    @Override
                    public void onError(Throwable e) {
                        payButton.stopLoading();
                        e.toString();
                        handleError(e);
                        e.printStackTrace();
                    }
                };
                call.subscribe(submitObserver);
                disposables.add(submitObserver);
                break;
            default:
                break;
        }

    }

    /**
     * Enables pay only when a card is shown, CVV2 has at least 3 characters, month and year have
     * exactly 2, and the second password has at least 4. It never disables the button.
     */
    public final void enablePayIfValid() {
        if (cardNumbersTv.getText().toString().isEmpty()) {
            return;
        }
        if (cvv2Et.getText().toString().length() <= 2) {
            return;
        }
        if (monthEt.getText().toString().length() != 2) {
            return;
        }
        if (yearEt.getText().toString().length() != 2) {
            return;
        }
        if (secondPassEt.getText().toString().length() < 4) {
            return;
        }

        payButton.setEnabled(true);
    }

    /**
     * Returns the AES output of the CVV2 text as Base64 without line breaks. doFinal resets the
     * cipher each time, so the result does not depend on the earlier doFinal on the second
     * password.
     */
    public final String encryptCvv2(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        String cvv2 = cvv2Et.getText().toString();
        byte[] hashedPINByte = cipher.doFinal(secondPassEt.getText().toString().getBytes());
        String hashedPINStr = Base64.encodeToString(hashedPINByte, Base64.NO_WRAP);
        byte[] cvv2Byte = cipher.doFinal(cvv2Et.getText().toString().getBytes());
        return Base64.encodeToString(cvv2Byte, Base64.NO_WRAP);
    }

    /**
     * Returns the second password encrypted with the cipher's key and IV, as Base64 without line
     * breaks; the text is turned to bytes with the platform default charset.
     */
    public final String encryptSecondPass(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        String key = randomKey.substring(0, 16);
        String pin = secondPassEt.getText().toString();
        byte[] hashedPINByte = cipher.doFinal(secondPassEt.getText().toString().getBytes());
        String hashedPINStr = Base64.encodeToString(hashedPINByte, Base64.NO_WRAP);
        String hashedPINServer = Base64.encodeToString(cipher.doFinal(secondPassEt.getText().toString().getBytes()), Base64.NO_WRAP);
        return hashedPINServer;
    }

    /**
     * Encrypts the new card's PAN and expiry for AddCardTask, using the shared secret from
     * preferences with a 16-byte IV array. The cipher is set up once, and each doFinal resets it,
     * so both fields use the same key and IV.
     */
    public final NewCardServerModel buildNewCardModel() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String secretKey = PreferenceStore.getString(getContext().getApplicationContext(),
                PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, "");
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey, Base64.NO_WRAP),
                "AES");
        // CBC needs exactly 16 IV bytes; Java fills new byte arrays with zeros.
        byte[] ivBytes = new byte[16];
        for (int i = 0; i < ivBytes.length - 1; i++) {
            ivBytes[i] = 0;
        }
        IvParameterSpec ivSpec = new
                IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

        NewCardServerModel newCardServerModel = new NewCardServerModel();
        newCardServerModel.setPan(Base64.encodeToString(cipher.doFinal(selectedCard.getPan().getBytes()), Base64.NO_WRAP));
        // Year then month, so "03" and "12" give "0312", the same year-month order that
        // onCardSelected splits.
        newCardServerModel.setExpiry(Base64.encodeToString(cipher.doFinal((yearEt.getText().toString() + monthEt.getText().toString()).getBytes()), Base64.NO_WRAP));
        // The alias is sent empty, and the store flag follows the checkbox state held in
        // storeCardInfo.
        newCardServerModel.setAlias("");
        newCardServerModel.setStore(storeCardInfo);
        return newCardServerModel;
    }

    /**
     * Encrypts only the PAN, with the same key and IV setup as buildNewCardModel; the OTP request
     * uses it to name a card that has no id yet.
     */
    public final String encryptPan() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String secretKey = PreferenceStore.getString(getContext().getApplicationContext(),
                PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, "");
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey, Base64.NO_WRAP),
                "AES");
        byte[] ivBytes = new byte[16];
        for (int i = 0; i < ivBytes.length - 1; i++) {
            ivBytes[i] = 0;
        }
        IvParameterSpec ivSpec = new
                IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        return Base64.encodeToString(cipher.doFinal(selectedCard.getPan().getBytes()), Base64.NO_WRAP);
    }

    /** A payment field: a change may complete the form; a filled two-digit field moves on to the next one. */
    public class FieldWatcher implements TextWatcher {
        /**
         * Field to focus when this one reaches two characters; null for CVV2 and the second
         * password.
         */
        public final EditText next;

        public FieldWatcher(EditText next) {
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an exact length of 2 moves focus, so reaching two characters by deletion moves
            // it too. The pay check then runs on every change.
            if (next != null && s.length() == 2) next.requestFocus();
            enablePayIfValid();
        }
    }

    /** The one-time password was sent: the button counts down until another can be asked for. */
    public class OtpObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * The OTP was sent; the countdown keeps the button unclickable until the timer lets it go.
         */
        @Override
        public void onSuccess(ResultWithOutData result) {
            startSecondPassTimer(PaymentGateWayFragment.this);
        }

        /**
         * Enables the button again so the user can retry, and reports the error through
         * handleError.
         */
        @Override
        public void onError(Throwable e) {
            secondPassBtn.setEnabled(true);
            handleError(e);
        }
    }

    /** The wallet's answer to the purchase after the card charged it. */
    public static class PurchaseObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * Holds the fragment explicitly because this class is static; the fragment's views must
         * still be bound when a result arrives.
         */
        public final PaymentGateWayFragment fragment;

        public PurchaseObserver(PaymentGateWayFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The wallet purchase went through: stop the spinner and show the success screen.
         */
        @Override
        public void onSuccess(ResultWithOutData result) {
            fragment.payButton.stopLoading();
            fragment.navigateToSuccessfulPayment();
        }

        /**
         * Shows the failed screen with the activity's message for this error, after stopping the
         * spinner.
         */
        @Override
        public void onError(Throwable e) {
            fragment.payButton.stopLoading();
            fragment.navigateToFailedPayment(((BaseActivity) fragment.requireActivity()).getErrorMessage(e));
        }
    }
}
