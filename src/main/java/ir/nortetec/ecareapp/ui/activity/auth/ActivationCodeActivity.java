/*
 * Verifies the one-time code sent by SMS for login, sign-up or password reset, then stores the
 * resulting session. The code arrives either typed into the PIN field or set there by the SMS
 * retriever listener. Either way, afterTextChanged starts verification at four characters. A
 * successful verification starts a token-info request, which stores the access list. When that
 * list is non-empty it also starts a config request, whose observer saves the tokens and session
 * kept in this activity's fields and then navigates. Request observers go into disposables, which
 * onDestroy releases while cancelling both timers.
 */
package ir.nortetec.ecareapp.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.fragment.ResetPassFragment;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.common.OtpCountDownTimer;
import ir.nortetec.ecareapp.services.SmsReceiver;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ActivationCodeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    public static final String TAG = ActivationCodeActivity.class.getSimpleName();
    @BindView(R.id.verify_et_activation_code_activity)
    public PinEntryEditText activationCodeEdt;
    @BindView(R.id.login_btn_activation_code_activity)
    public LoadingButton activationBtn;
    @BindView(R.id.hint_activation_phone_number)
    public TextView phoneNumberHintTv;
    @BindView(R.id.minute_timer_tv_activation_code_activity)
    public TextView minutesTv;
    @BindView(R.id.seconds_timer_tv_activation_code_activity)
    public TextView secondsTv;
    @BindView(R.id.time_separator_tv_activation_code_activity)
    public TextView timeSeparatorTv;
    @BindView(R.id.resend_otp_tv_code_activation_code_activity)
    public TextView resendHintTv;

    /**
     * Mirrors the PIN field's text; afterTextChanged rewrites it on every edit.
     */
    public String activationCode = "";
    /**
     * Filled from the "device_id" extra in onCreate and sent with the verification and back to the
     * login page.
     */
    public String visitorId = "";
    public String sessionKey = "";
    public String sessionPrime = "";
    /**
     * Holds "Bearer " plus the token from verification; SettingsObserver saves this same string.
     */
    public String authToken = "";
    public String sessionId = "";
    public LoginData loginData = new LoginData();
    public String phoneNumber = "";
    /**
     * Comes from the verification response and decides in SettingsObserver whether the referral
     * page opens.
     */
    public boolean isSignup = false;
    /**
     * Comes from the "is_for_reset_pass" extra and switches navigation after config and on back
     * press.
     */
    public boolean isForResetPass = false;
    /**
     * Created in onCreate, and replaced after a dispose in the empty-access-list branch.
     */
    public CompositeDisposable disposables;
    public CountDownTimer countDownTimer;
    public CountDownTimer resendTimer;
    public SmsReceiver smsReceiver;


    /**
     * A retrieved code fills the field, which also fires afterTextChanged; verification can
     * only start there and cannot
     * therefore run twice for one SMS.
     */
    public SmsReceiver.SMSListener smsListener = new SmsReceiver.SMSListener() {
        @Override
        public void onSMSRetrieved(String receivedCode) {
            // A null code is ignored and the field is left as the user typed it.
            if (receivedCode != null) {
                activationCode = String.valueOf(receivedCode);
                activationBtn.setVisibility(View.VISIBLE);
                activationCodeEdt.setText(activationCode);
            }
        }

        @Override
        public void onSMSNotRetrieved(String errorMessage) {
        }

    };

    @Override
    @OnClick({R.id.login_btn_activation_code_activity, R.id.resend_otp_tv_code_activation_code_activity})
    public void onClick(View view) {
        // Taps refused by isClickAllowed are dropped before any analytics or request.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.login_btn_activation_code_activity:
                AnalyticsTracker.logEvent("login");
                // A tap with exactly four characters starts its own verification, in addition to
                // the one afterTextChanged started when the fourth character arrived.
                if (activationCode.length() == 4) {
                    verifyActivationCode();
                    break;
                }
                // An incomplete code falls through to resending the OTP.
            case R.id.resend_otp_tv_code_activation_code_activity:
                AnalyticsTracker.logEvent("resend_otp");
                OtpRequestBody otpRequestBody = new OtpRequestBody();
                // The resend uses the number saved under MOBILE_NUMBER, not the one from the
                // intent, and sends an empty string if none is saved.
                String msisdn = PreferenceStore.getString(this, PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
                otpRequestBody.setPhoneNumber(msisdn);
                otpRequestBody.setAppCode("YOUR_APP_CODE");
                Single<ResultWithOutData> otpRequest = CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getAuthService().requestOtp(otpRequestBody));
                Single<ResultWithOutData> scheduledOtpRequest = CommonUtils.applySchedulers(otpRequest.subscribeOn(Schedulers.io()), Schedulers.io());
                ResendOtpObserver resendOtpObserver = new ResendOtpObserver(this);
                scheduledOtpRequest.subscribe(resendOtpObserver);
                // Tracked so onDestroy also releases a resend still in flight.
                disposables.add(resendOtpObserver);
                // The countdown views replace the resend link; minutes starts at "01" to match the
                // one-minute timer below.
                resendHintTv.setVisibility(View.GONE);
                minutesTv.setText("01");
                minutesTv.setVisibility(View.VISIBLE);
                timeSeparatorTv.setVisibility(View.VISIBLE);
                secondsTv.setVisibility(View.VISIBLE);

                // The timer runs 60000 ms in 1000 ms ticks, so it gives 60 ticks per countdown.
                countDownTimer = new OtpCountDownTimer(this, 60000, 1000);
                countDownTimer.start();
                break;
        }
    }

    public final void verifyActivationCode() {
        // Loading stops in this observer's onError, in the empty-list branch, or in the token-info
        // or config observers.
        activationBtn.startLoading();
        // Verification sends the visitor id, the current number and the typed code. Errors pass to
        // a ProfileMapper built on the auth repository, which supplies the Single that continues
        // instead.
        Single<LoginData> verifyRequest = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getAuthService().verifyOtp(visitorId,
                        DeviceUtils.getCurrentMsisdn(getApplicationContext()),
                        activationCode)).onErrorResumeNext(new ProfileMapper<>(DataManager.getInstance().getAuthRepository()));
        DisposableSingleObserver<LoginData> verifyObserver = new DisposableSingleObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData loginData) {
                        isSignup = loginData.getResult().getData().isSignup();
                        // For example, a token "abc" becomes "Bearer abc"; the prefixed form goes
                        // to fetchTokenInfo here and is saved later.
                        authToken = "Bearer ".concat(loginData.getResult().getData().getToken());
                        List<LoginData.Result.Data.Acl> acls = loginData.getResult().getData().getAcl();
                        // Nothing orders this request against the config request, so the access
                        // list may be stored before or after navigation.
                        Single<ResultWithOutData> tokenRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().fetchTokenInfo(authToken));
                        Single<ResultWithOutData> scheduledTokenRequest = CommonUtils.applySchedulers(tokenRequest.subscribeOn(Schedulers.io()), Schedulers.io());
                        TokenInfoObserver tokenInfoObserver = new TokenInfoObserver(ActivationCodeActivity.this, acls);
                        scheduledTokenRequest.subscribe(tokenInfoObserver);
                        disposables.add(tokenInfoObserver);
                        // The session values are copied into fields before the config request
                        // starts, because SettingsObserver reads them from this activity.
                        sessionId = loginData.getResult().getData().getSession().getId();
                        sessionKey = loginData.getResult().getData().getSession().getKey();
                        sessionPrime = loginData.getResult().getData().getSession().getPrime();
                        // Kept so SettingsObserver can read the refresh token from it.
                        ActivationCodeActivity.this.loginData = loginData;
                        // With an empty access list no config request is made and the user stays
                        // here with an error.
                        if (loginData.getResult().getData().getAcl().isEmpty()) {
                            if (activationBtn != null) {
                                activationBtn.stopLoading();
                                showErrorSnackbar(getString(R.string.general_error));
                                // After dispose the container rejects new subscriptions, so later
                                // requests go to a new container; added to the disposed one, later
                                // requests on this screen are dropped.
                                disposables.dispose();
                                disposables = new CompositeDisposable();
                            }


                        } else {
                            Single<ConfigResult> settingsRequest = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, DataManager.getInstance().getConfigRepository().getConfig(false), Schedulers.io()), Schedulers.io());
                            SettingsObserver settingsObserver = new SettingsObserver(ActivationCodeActivity.this, authToken);
                            settingsRequest.subscribe(settingsObserver);
                            disposables.add(settingsObserver);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check covers a button that is no longer bound.
                        if (activationBtn != null)
                            activationBtn.stopLoading();
                        showErrorMessage(e);
                        // Only MCIException gets further handling; any other error is just shown.
                        if (e instanceof MCIException) {
                            // Sub-code 1203 outside a password reset returns RESULT_OK to the
                            // caller and closes the screen.
                            if (((MCIException) e).subCode == 1203 && !isForResetPass) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorMessage(e);
                                // Clearing the field runs afterTextChanged with an empty code,
                                // which disables the login button.
                                activationCodeEdt.setText("");
                            }
                        }
                    }
                };
        CommonUtils.applySchedulers(verifyRequest.subscribeOn(Schedulers.io()), Schedulers.io()).subscribe(verifyObserver);
        // Tracked so onDestroy releases a verification still in flight.
        disposables.add(verifyObserver);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_code);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must exist before any click, text change or SMS can add an observer to it.
        disposables = new CompositeDisposable();
        activationCodeEdt.addTextChangedListener(this);
        // Missing extras give false for the reset flag and null for the number and visitor id.
        if (getIntent() != null) {
            isForResetPass = getIntent().getBooleanExtra("is_for_reset_pass", false);
            phoneNumber = getIntent().getStringExtra("LOGIN_PHONE_NUMBER");
        }
        if (getIntent() != null)
            visitorId = getIntent().getStringExtra("device_id");

        // The first one-minute countdown starts as soon as the screen opens.
        countDownTimer = new OtpCountDownTimer(this, 60000, 1000);
        countDownTimer.start();

        activationCodeEdt.requestFocus();
        // post runs the hint task on the UI thread after the view is attached; a null or empty
        // number falls back to the stored one.
        if (phoneNumber != null && !phoneNumber.isEmpty())
            phoneNumberHintTv.post(new PhoneNumberHintTask(this));
        else {
            phoneNumberHintTv.post(new DefaultHintTask(this));
        }


        // The SMS retriever is started only when Play services is available; otherwise the code
        // must be typed.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
            apiClientBuilder.addApi(Auth.CREDENTIALS_API);
            apiClientBuilder.build();

            // Starts the SMS retriever; a matching SMS is delivered as an SMS_RETRIEVED broadcast.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            // A failure only means the code is typed by hand.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> {
            });
        }


        // setStatusBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.login_toolbar));

        }

        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The listener is set before registration so the first broadcast already reaches it.
        smsReceiver.listener = smsListener;
        // The receiver is registered here but never unregistered in the shown lifecycle methods.
        // Play services sends the broadcast from its own app, so from Android 13 it is registered as exported.
        if (Build.VERSION.SDK_INT >= 33) this.registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        else this.registerReceiver(smsReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
        // Cancelling stops the timers from ticking into a destroyed screen; nulling marks them as
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public void onBackPressed() {

        // In a reset, the login and reset page is restarted with the same device id and number.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and clears anything above
        // it.
        if (isForResetPass) {
            Intent loginAndResetActivity = new Intent(this, LoginAndResetActivity.class);
            loginAndResetActivity.putExtra("device_id", visitorId);
            loginAndResetActivity.putExtra("LOGIN_PHONE_NUMBER", phoneNumber);
            loginAndResetActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginAndResetActivity);
        } else {
            // Outside a reset, the caller receives result code 1001 before super finishes this
            // screen.
            setResult(1001);
        }
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including text set by the SMS listener and the clearing in
        // onError.
        activationCode = s.toString();
        // Exactly four characters enable the button and verify; any other length disables it.
        if (activationCode.length() == 4) {
            activationBtn.setEnabled(true);
            verifyActivationCode();
        } else {
            activationBtn.setEnabled(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView(TAG);
        AnalyticsTracker.logScreenView("activation_code");
    }

    /** The hint names the number the login page handed over. */
    public static class PhoneNumberHintTask implements Runnable {
        public final ActivationCodeActivity activity;

        public PhoneNumberHintTask(ActivationCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Puts the handed-over number in place of "xxxx" in the hint string.
            activity.phoneNumberHintTv.setText(activity.getString(R.string.enter_sended_otp).replace("xxxx", activity.phoneNumber));
        }
    }

    /** Without a handed-over number the hint names the stored one. */
    public static class DefaultHintTask implements Runnable {
        public final ActivationCodeActivity activity;

        public DefaultHintTask(ActivationCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Same substitution, using the number from DeviceUtils.
            activity.phoneNumberHintTv.setText(activity.getString(R.string.enter_sended_otp).replace("xxxx", DeviceUtils.getCurrentMsisdn(activity)));
        }
    }

    /** A new code was sent; a failure is shown and the timer keeps running. */
    public static class ResendOtpObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final ActivationCodeActivity activity;

        public ResendOtpObserver(ActivationCodeActivity activity) {
            this.activity = activity;
        }

        /**
         * Nothing to do, since onClick already restarted the countdown.
         */
        @Override
        public void onSuccess(ResultWithOutData result) {
        }

        @Override
        public void onError(Throwable e) {
            activity.showErrorMessage(e);
        }
    }

    /** The new token works: the user's lines and the active one are kept. */
    public static class TokenInfoObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final ActivationCodeActivity activity;
        public final List<LoginData.Result.Data.Acl> acls;

        public TokenInfoObserver(ActivationCodeActivity activity, List<LoginData.Result.Data.Acl> acls) {
            this.activity = activity;
            this.acls = acls;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The access list from verification is stored first, then passed to saveActiveAclId.
            PreferenceStore.putList(activity, PreferenceStore.PreferenceKey.ACL, acls);
            activity.saveActiveAclId(acls);
        }

        @Override
        public void onError(Throwable e) {
            // Stops the loading state begun in verifyActivationCode.
            activity.activationBtn.stopLoading();
            activity.showErrorMessage(e);
        }
    }

    /**
     * With the config in hand the session is stored and the user goes on: to the new password
     * after a forgotten one, to the referrer page after a sign-up, else home.
     */
    public static class SettingsObserver extends DisposableSingleObserver<ConfigResult> {
        public final ActivationCodeActivity activity;
        public final String authToken;

        public SettingsObserver(ActivationCodeActivity activity, String authToken) {
            this.activity = activity;
            this.authToken = authToken;
        }

        @Override
        public void onSuccess(ConfigResult configResult) {
            // The config is set on the application instance as well as saved to storage.
            MciApp.instance.configResult = configResult;
            DeviceUtils.saveConfig(activity, configResult);
            DeviceUtils.saveAuthToken(activity, authToken);
            // The refresh token comes from the verification response kept in loginData.
            DeviceUtils.saveRefreshToken(activity, activity.loginData.getResult().getData().getRefreshToken());
            PreferenceStore.putString(activity, PreferenceStore.PreferenceKey.SESSION_ID, activity.sessionId);
            PreferenceStore.putString(activity, PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, activity.sessionKey);
            PreferenceStore.putString(activity, PreferenceStore.PreferenceKey.LOGIN_NUMBER, DeviceUtils.getCurrentMsisdn(activity));
            // The referral prompt flag mirrors whether this login was a sign-up.
            PreferenceStore.putBoolean(activity, PreferenceStore.PreferenceKey.SHOW_REFERRAL, activity.isSignup);
            activity.activationBtn.stopLoading();
            // During a reset, the new-password fragment replaces the full-page container inside
            // this activity, which stays open.
            if (activity.isForResetPass) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_full_page_reset_pass_activity, new ResetPassFragment())
                        .commit();
            } else if (activity.isSignup) {
                // A sign-up closes this screen at once; the home path closes the screen later,
                // inside startHome, after the profile is fetched.
                activity.startActivity(new Intent(activity, EnterReferralUserActivity.class));
                activity.finish();
            } else {
                EnterReferralUserActivity.openHome(activity);
            }
        }

        @Override
        public void onError(Throwable e) {
            activity.activationBtn.stopLoading();
            activity.showErrorMessage(e);
        }
    }
}
