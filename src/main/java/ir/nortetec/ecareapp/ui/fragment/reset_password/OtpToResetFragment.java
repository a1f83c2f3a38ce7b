/*
 * Second step of a password reset, where the user types a four-character code sent to their
 * number. When a fourth character is typed, the keyboard hides, submit is enabled and the code is
 * checked with the auth service at once; on success the full page container is replaced with
 * ResetPassFragment. The resend link requests a new code and restarts a 60 s countdown with 1 s
 * ticks. Requests live in disposables, and onDestroyView unbinds the views, cancels the timers and
 * clears the disposables.
 */
package ir.nortetec.ecareapp.ui.fragment.reset_password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.PasswordManagerActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.common.OtpCountDownTimer;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ir.nortetec.ecareapp.ui.fragment.ResetPassFragment;

/**
 * The fragment is its own click listener and the text watcher of otpEt.
 */
public class OtpToResetFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    public static final String TAG = OtpToResetFragment.class.getSimpleName();

    @BindView(R.id.enter_otp_hint_tv)
    public TextView hintTv;

    @BindView(R.id.resend_otp_tv_code_activation_code_activity)
    public TextView resendHintTv;

    @BindView(R.id.minute_timer_tv_activation_code_activity)
    public TextView minutesTv;

    @BindView(R.id.seconds_timer_tv_activation_code_activity)
    public TextView secondsTv;

    @BindView(R.id.time_separator_tv_activation_code_activity)
    public TextView timeSeparatorTv;

    @BindView(R.id.submit_otp_btn)
    public LoadingButton submitBtn;

    @BindView(R.id.verify_et_activation_code_activity)
    public PinEntryEditText otpEt;

    /**
     * Cancelled and nulled in onDestroyView when non-null.
     */
    public CountDownTimer pendingTimer;
    /**
     * Running countdown, kept so onDestroyView can cancel it; each resend assigns a new one.
     */
    public CountDownTimer resendTimer;
    /**
     * Created in onViewCreated, so any request made before that point would find it null.
     */
    public CompositeDisposable disposables;
    /**
     * Latest text in otpEt; it starts empty, so the length check fails until something is typed.
     */
    public String otpText = "";
    /**
     * Binding returned by ButterKnife.bind, used in onDestroyView to unbind the views.
     */
    public Unbinder ui;

    @Override
    public void onViewCreated(View target, Bundle savedInstanceState) {
        // Every edit now runs afterTextChanged, which drives automatic verification.
        otpEt.addTextChangedListener(this);

        disposables = new CompositeDisposable();

        otpEt.requestFocus();

        // The "xxxx" placeholder in the hint string is replaced with the number the code was sent
        // to.
        hintTv.setText(getString(R.string.enter_sended_otp).replace("xxxx", DeviceUtils.getCurrentMsisdn(getContext())));

        // start() returns the timer itself, so the stored reference is the running timer that can
        // later be cancelled.
        resendTimer = new OtpCountDownTimer(this, 60000L, 1000L).start();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only an exact length of 4 triggers verification: "123" disables submit, "1234" verifies,
        // and a longer text disables it again.
        otpText = editable.toString();
        if (otpText.length() == 4) {
            ((BaseActivity) getActivity()).hideKeyboardFrom(getView());
            submitBtn.setEnabled(true);

            // Verification starts without a tap; the submit button only repeats it.
            verifyOtp();
        } else {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Shows loading on submit and calls verifyOtp with an empty first argument, the current number
     * and otpText, wrapped by retryWithDelay with 2 and 2000. The work runs on the io scheduler,
     * and the result arrives on the main thread, so the button and the fragment transaction are
     * touched on the UI thread.
     */
    public final void verifyOtp() {
        submitBtn.startLoading();
        disposables.add(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().verifyOtp(
                "",
                DeviceUtils.getCurrentMsisdn(getActivity().getApplicationContext()),
                otpText
        )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                // Both outcomes stop the loading state first, so the button never stays busy.
                submitBtn.stopLoading();
                handleError(e);
            }

            @Override
            public void onSuccess(LoginData loginData) {
                submitBtn.stopLoading();
                // The returned LoginData is not read; success alone moves the flow on.
                openResetFragment();
            }
        }));
    }

    /**
     * replace removes what the container holds, and with no addToBackStack, Back does not return
     * to the code screen.
     */
    private void openResetFragment() {
        ResetPassFragment fragment = new ResetPassFragment();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container_full_page, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reset_otp, container, false);
        ui = ButterKnife.bind(this, root);
        ((PasswordManagerActivity) getActivity()).onFragmentShown();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ui stays null if the view was never created, so unbind is only called after a bind.
        if (ui != null) {
            ui.unbind();
        }

        // Cancelling stops further ticks from touching views that have just been unbound.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        if (pendingTimer != null) {
            pendingTimer.cancel();
            pendingTimer = null;
        }

        // Runs last, after the timers, so no request result arrives for views that are gone.
        clearDisposables(disposables);
    }

    @OnClick({R.id.resend_otp_tv_code_activation_code_activity, R.id.submit_otp_btn})
    @Override
    public void onClick(View v) {
        v.getId();
        // Clicks the activity does not allow are dropped before any id is checked.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (v.getId()) {
                case R.id.resend_otp_tv_code_activation_code_activity:
                    OtpRequestBody body = new OtpRequestBody();
                    // The resend request reads the stored MOBILE_NUMBER preference (an empty
                    // string if unset), while the hint and the verify call use
                    // DeviceUtils.getCurrentMsisdn.
                    body.setPhoneNumber(PreferenceStore.getString(getContext(), PreferenceKey.MOBILE_NUMBER, ""));
                    body.setAppCode("APP_CODE_PLACEHOLDER");

                    disposables.add(CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                            DataManager.getInstance().getAuthService().requestOtp(body)).subscribeOn(Schedulers.io()), Schedulers.io())
                            .subscribeWith(new ResendOtpObserver(this)));
                    // The countdown view is reset at once, without waiting for the resend result.
                    resendHintTv.setVisibility(View.GONE);
                    // "01" is the minutes part that matches the 60000 ms countdown started below.
                    minutesTv.setText("01");
                    minutesTv.setVisibility(View.VISIBLE);
                    timeSeparatorTv.setVisibility(View.VISIBLE);
                    secondsTv.setVisibility(View.VISIBLE);
                    resendTimer = new OtpCountDownTimer(this, 60000L, 1000L).start();
                    break;

                case R.id.submit_otp_btn:
                    // A tap with fewer or more than four characters does nothing.
                    if (otpText.length() == 4) {
                        verifyOtp();
                    }
            }
        }
    }

    /** A new code was sent; a failure is shown and the timer keeps running. */
    public static class ResendOtpObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * The fragment whose handleError reports a failed resend.
         */
        public final OtpToResetFragment fragment;

        public ResendOtpObserver(OtpToResetFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Nothing to do on success, because the countdown was already restarted when the tap
         * happened.
         */
        @Override
        public void onSuccess(ResultWithOutData result) {
        }

        @Override
        public void onError(Throwable e) {
            fragment.handleError(e);
        }
    }
}
