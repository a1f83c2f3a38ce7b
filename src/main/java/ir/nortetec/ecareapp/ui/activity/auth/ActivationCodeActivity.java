package ir.nortetec.ecareapp.ui.activity.auth;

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

import c.i.a.e.f.d;
import c.i.a.e.p.f0;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.List;

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.DefaultHintTask;
import ir.nortetec.ecareapp.ui.common.OtpCountDownTimer;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.PhoneNumberHintTask;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.ResendOtpObserver;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.SettingsObserver;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.SmsRetrieverFailureListener;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity.TokenInfoObserver;
import ir.nortetec.ecareapp.services.SmsReceiver;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Enters the four-digit OTP either by typing or from an SMS, verifies it, then fetches token info
 * and settings, and lets the user request a new code.
 */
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

    public String activationCode = "";
    public String visitorId = "";
    public String sessionKey = "";
    public String sessionPrime = "";
    public String authToken = "";
    public String sessionId = "";
    public LoginData loginData = new LoginData();
    public String phoneNumber = "";
    public boolean isSignup = false;
    public boolean isForResetPass = false;
    public k.b.t.a disposables;
    public CountDownTimer countDownTimer;
    public CountDownTimer resendTimer;
    public SmsReceiver smsReceiver;


    /**
     * A retrieved code fills the field, which also fires afterTextChanged; verification can
     * therefore run twice for one SMS.
     */
    public SmsReceiver.SMSListener smsListener = new SmsReceiver.SMSListener() {
        @Override
        public void onSMSRetrieved(String receivedCode) {
            if (receivedCode != null) {
                activationCode = String.valueOf(receivedCode);
                activationBtn.setVisibility(View.VISIBLE);
                activationCodeEdt.setText(activationCode);
                verifyActivationCode();
            }
        }

        @Override
        public void onSMSNotRetrieved(String errorMessage) {
        }

    };

    @Override
    @OnClick({R.id.login_btn_activation_code_activity, R.id.resend_otp_tv_code_activation_code_activity})
    public void onClick(View view) {
        // Guards against repeated taps.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.login_btn_activation_code_activity:
                AnalyticsTracker.logEvent("login");
                // Only a full four-character code is verified from the button.
                if (activationCode.length() == 4) {
                    verifyActivationCode();
                    break;
                }
                // An incomplete code falls through to resending the OTP.
            case R.id.resend_otp_tv_code_activation_code_activity:
                AnalyticsTracker.logEvent("resend_otp");
                OtpRequestBody otpRequestBody = new OtpRequestBody();
                String msisdn = PreferenceStore.getString(this, PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
                otpRequestBody.setPhoneNumber(msisdn);
                otpRequestBody.setAppCode("YOUR_APP_CODE");
                // The request is wrapped with the values 2 and 2000, the same pair used for every
                // request in this file.
                n_2 otpRequest = CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getAuthService().requestOtp(otpRequestBody));
                m_2 scheduler = k.b.y.a.b;
                n_2 scheduledOtpRequest = CommonUtils.applySchedulers(otpRequest.n(scheduler), scheduler);
                ResendOtpObserver resendOtpObserver = new ResendOtpObserver(this);
                scheduledOtpRequest.b(resendOtpObserver);
                disposables.c(resendOtpObserver);
                resendHintTv.setVisibility(View.GONE);
                // The display restarts at one minute to match the 60000 ms timer below.
                minutesTv.setText("01");
                minutesTv.setVisibility(View.VISIBLE);
                timeSeparatorTv.setVisibility(View.VISIBLE);
                secondsTv.setVisibility(View.VISIBLE);

                // Replaces the field without cancelling the previous timer, so an earlier timer
                // can keep ticking until it ends.
                countDownTimer = new OtpCountDownTimer(this, 60000, 1000);
                countDownTimer.start();
                break;
        }
    }

    /**
     * Must run on a code of four characters; sends it with the visitor id and a value derived from
     * the application context.
     */
    public final void verifyActivationCode() {
        activationBtn.startLoading();
        n_2 verifyRequest = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getAuthService().verifyOtp(visitorId,
                        DeviceUtils.getCurrentMsisdn(getApplicationContext()),
                        activationCode));
        k.b.w.c_2 verifyObserver = new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object o) {
                        LoginData loginData = (LoginData) o;
                        isSignup = loginData.getResult().getData().isSignup();
                        // The token is prefixed with "Bearer " and that exact string is passed to
                        // later requests.
                        authToken = "Bearer ".concat(loginData.getResult().getData().getToken());
                        List<LoginData.Result.Data.Acl> acls = loginData.getResult().getData().getAcl();
                        n_2 tokenRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().fetchTokenInfo(authToken));
                        m_2 scheduler = k.b.y.a.b;
                        n_2 scheduledTokenRequest = CommonUtils.applySchedulers(tokenRequest.n(scheduler), scheduler);
                        TokenInfoObserver tokenInfoObserver = new TokenInfoObserver(ActivationCodeActivity.this, acls);
                        scheduledTokenRequest.b(tokenInfoObserver);
                        disposables.c(tokenInfoObserver);
                        sessionId = loginData.getResult().getData().getSession().getId();
                        sessionKey = loginData.getResult().getData().getSession().getKey();
                        sessionPrime = loginData.getResult().getData().getSession().getPrime();
                        ActivationCodeActivity.this.loginData = loginData;
                        // An empty ACL list is treated as failure: loading stops, an error shows
                        // and all pending requests, including the token-info request just started,
                        // are disposed.
                        if (loginData.getResult().getData().getAcl().isEmpty()) {
                            if (activationBtn != null) {
                                activationBtn.stopLoading();
                                showErrorSnackbar(getString(R.string.general_error));
                                // After dispose the container rejects new subscriptions, so later
                                // requests on this screen are dropped.
                                disposables.dispose();
                            }


                        } else {
                            n_2 settingsRequest = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, DataManager.getInstance().getConfigRepository().getConfig(false), scheduler), scheduler);
                            SettingsObserver settingsObserver = new SettingsObserver(ActivationCodeActivity.this, authToken);
                            settingsRequest.b(settingsObserver);
                            disposables.c(settingsObserver);

                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        if (activationBtn != null)
                            activationBtn.stopLoading();
                        showError(e);
                        if (e instanceof MCIException) {
                            // Sub-code 1203 outside the reset-password flow finishes this screen
                            // with RESULT_OK; any other MCIException clears the entered code.
                            if (((MCIException) e).subCode == 1203 && !isForResetPass) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showError(e);
                                activationCodeEdt.setText("");
                            }
                        }
                    }
                };
        verifyRequest.b(verifyObserver);
        disposables.c(verifyObserver);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_code);
        ButterKnife.a(this, getWindow().getDecorView());
        // Created before anything that can add to it, including the SMS listener and the timer.
        disposables = new k.b.t.a();
        activationCodeEdt.addTextChangedListener(this);
        if (getIntent() != null) {
            isForResetPass = getIntent().getBooleanExtra("is_for_reset_pass", false);
            phoneNumber = getIntent().getStringExtra("LOGIN_PHONE_NUMBER");
        }
        // The visitor id may be null if the extra is absent; it is sent as-is on verify.
        if (getIntent() != null)
            visitorId = getIntent().getStringExtra("device_id");

        // The initial countdown lasts 60 seconds with one-second ticks.
        countDownTimer = new OtpCountDownTimer(this, 60000, 1000);
        countDownTimer.start();

        activationCodeEdt.requestFocus();
        if (phoneNumber != null && !phoneNumber.isEmpty())
            phoneNumberHintTv.post(new PhoneNumberHintTask(this));
        else {
            phoneNumberHintTv.post(new DefaultHintTask(this));
        }


        // The SMS retriever is started only when the availability check returns 0.
        if (d.d.c(this, c.i.a.e.f.e.a_4) == 0) {
            c.i.a.e.f.j.c_2.a apiClientBuilder = new c.i.a.e.f.j.c_2.a(this);
            apiClientBuilder.a(c.i.a.e.c.a.a.e);
            apiClientBuilder.b();

            // Starts the SMS retriever; a matching SMS is delivered as an SMS_RETRIEVED broadcast.
            c.i.a.e.p.g_2 task = new c.i.a.e.i.c.g_2(this).c(1, new c.i.a.e.i.c.i_2());

            f0 taskImpl = (f0) task;
            taskImpl.e(c.i.a.e.p.i_2.a, SmsRetrieverFailureListener.INSTANCE);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.setStatusBarColor(g.i.c.a.b(this, R.color.login_toolbar));

        }

        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        smsReceiver.listener = smsListener;
        // The receiver is registered here but never unregistered in the shown lifecycle methods.
        this.registerReceiver(smsReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSafely(disposables);
        // Timers are cancelled so their callbacks cannot touch views after destroy.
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

        // In the reset flow the login-and-reset screen is reopened with the same device id and
        // number; otherwise the caller gets result code 1001.
        if (isForResetPass) {
            Intent loginAndResetActivity = new Intent(this, LoginAndResetActivity.class);
            loginAndResetActivity.putExtra("device_id", visitorId);
            loginAndResetActivity.putExtra("LOGIN_PHONE_NUMBER", phoneNumber);
            loginAndResetActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginAndResetActivity);
        } else {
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
        activationCode = s.toString();
        // Reaching four characters verifies at once; any other length disables the button.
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


}
