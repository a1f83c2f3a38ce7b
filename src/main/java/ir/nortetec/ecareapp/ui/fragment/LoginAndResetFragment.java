/*
 * Runs the phone-number step of a reset flow. The number comes from the launching intent, or from
 * PhoneNumberEditText through onValidated, which also enables the OTP button. Tapping that button
 * sends an OTP request on a background scheduler. OtpRequestObserver then stores the number and
 * opens ActivationCodeActivity in reset mode, or hands the failure to handleError. Other cards
 * open the about dialog, the helper codes page, or the shop page in a browser. onDestroyView
 * unbinds the views and clears the disposables so a pending request does not reach a destroyed
 * view.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class LoginAndResetFragment extends BaseFragment
        implements PhoneNumberEditText.PhoneNumberListener ,View.OnClickListener{
    public static final String TAG = LoginAndResetFragment.class.getSimpleName();

    /**
     * Both start empty rather than null, so the isEmpty check in onViewCreated works before any
     * number arrives.
     */
    public String phoneNumber = "", deviceId="";
    public CompositeDisposable disposables;
    public Unbinder unbinder;

    @BindView(R.id.otp_btn_login_reset_fragment)
    public LoadingButton otpBtn;
    @BindView(R.id.phone_number_edt_login_reset_fragment)
    public PhoneNumberEditText phoneNumberEdt;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        phoneNumberEdt.setPhoneNumberListener(this);
        // A fresh container each time the view is created, cleared in onDestroyView along with the bindings.
        disposables = new CompositeDisposable();
        // Extras read here use the same keys the observer writes, so a number and device id passed
        // in the launching intent prefill this screen.
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER") != null) {
                phoneNumber = getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER");
                phoneNumberEdt.setText(phoneNumber);
            }
            if (getActivity().getIntent().getStringExtra("device_id") != null)
                deviceId = getActivity().getIntent().getStringExtra("device_id");
        }
        // A prefilled number enables the button without validation; after that, onValidated alone
        // switches it.
        otpBtn.setEnabled(!phoneNumber.isEmpty());
    }

    @Override
    public void onValidated(boolean isValidPhoneNumber, String phoneNumber) {
        // An invalid number only disables the button. phoneNumber keeps the last valid value, but
        // the disabled button stops it from being sent.
        if (isValidPhoneNumber) {
            this.phoneNumber = phoneNumber;
            otpBtn.setEnabled(true);
        } else {
            otpBtn.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_reset,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        // setStatusBarColor exists only from API 21 (LOLLIPOP), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getActivity().getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.login_toolbar));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so the check guards against a view that was never
        // bound.
        if (unbinder != null)
            unbinder.unbind();
        clearDisposables(disposables);
    }



    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_help_cv_login_reset_fragment:
                RulesDialog rulesDialog = new RulesDialog(getContext(), RulesType.ABOUT_APP);
                AnalyticsTracker.logEvent("about_app");
                if (!rulesDialog.isShowing()) {
                    rulesDialog.showDialog();
                }
                break;
            case R.id.helper_codes_cv_login_reset_fragment:
                // The keyboard is hidden before the helper codes page replaces the whole
                // container; addToBackStack lets Back return to this screen.
                BaseFragment.hideKeyboard(getContext(), view);
                AnalyticsTracker.logEvent("helper_codes_login");
                HelperServiceCodesFragment fragment = HelperServiceCodesFragment.newInstance(Boolean.TRUE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_full_page_login_reset_activity, fragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.shop_cv_login_reset_fragment:
                // Both handlers show the same no-browser toast; the general catch also covers
                // ActivityNotFoundException when nothing can open the link.
                try {
                    startActivity
                            (new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/")));
                } catch (SecurityException se) {
                    Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    se.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            case R.id.otp_btn_login_reset_fragment:
                // Loading starts here and is stopped in both observer callbacks, so every finished
                // request restores the button.
                otpBtn.startLoading();
                OtpRequestBody body = new OtpRequestBody();
                body.setPhoneNumber(phoneNumber);
                body.setAppCode("YOUR_APP_CODE");
                // The retry helper wraps the raw request with the values 2 and 2000 before
                // schedulers are applied, so retries happen within the single subscription made
                // below.
                Single<ResultWithOutData> retriedRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().requestOtp(body));
                Single<ResultWithOutData> request = CommonUtils.applySchedulers(retriedRequest.subscribeOn(Schedulers.io()), Schedulers.io());
                OtpRequestObserver observer = new OtpRequestObserver(this);
                // The observer is added to disposables so a pending request is cancelled when the
                // view is destroyed in onDestroyView.
                request.subscribe(observer);
                disposables.add(observer);
                break;
        }
    }

    /** The code was sent: the code page opens in reset mode with the number and the device id. */
    public static class OtpRequestObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * Holds the fragment strongly. Being added to disposables lets onDestroyView dispose it,
         * so no callback reaches the fragment after its view is gone.
         */
        public final LoginAndResetFragment fragment;

        public OtpRequestObserver(LoginAndResetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            fragment.otpBtn.stopLoading();
            // Reads fragment.phoneNumber at success time, not at request time, so a number
            // validated while loading is what gets stored and passed on.
            PreferenceStore.putString(fragment.requireContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, fragment.phoneNumber);
            Intent intent = new Intent(fragment.getActivity(), ActivationCodeActivity.class);
            intent.putExtra("is_for_reset_pass", true);
            intent.putExtra("LOGIN_PHONE_NUMBER", fragment.phoneNumber);
            intent.putExtra("device_id", fragment.deviceId);
            fragment.startActivity(intent);
        }

        @Override
        public void onError(Throwable e) {
            fragment.otpBtn.stopLoading();
            fragment.handleError(e);
        }
    }
}
