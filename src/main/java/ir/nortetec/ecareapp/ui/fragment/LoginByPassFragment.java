/*
 * Runs a login screen where the user enters a phone number, a password and the text shown in a
 * captcha image. onViewCreated attaches text watchers and the phone field's validation callback.
 * Together they turn the login button on only when the password and captcha are filled and the
 * number is non-empty and valid. onViewCreated then loads the first captcha. Login sends the
 * number, password, captcha id and typed captcha; on success, save stores the tokens and session
 * values and checks the new token through UserInfoObserver, which routes the user onward. Each
 * request's observer joins disposables, which onViewCreated creates and onDestroyView passes to
 * clearDisposables.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.DeviceUtils;

import com.github.ybq.android.spinkit.SpinKitView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.CaptchaData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.auth.PasswordBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginAndResetActivity;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.repository.AuthRepository;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.auth.EnterReferralUserActivity;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.DateHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginByPassFragment extends BaseFragment implements View.OnClickListener, PhoneNumberEditText.PhoneNumberListener {

    public static final String TAG = LoginByPassFragment.class.getSimpleName();
    @BindView(R.id.captcha_iv)
    public ImageView captchaIv;
    @BindView(R.id.login_btn)
    public LoadingButton loginBtn;
    @BindView(R.id.static_pass_et)
    public EditText staticPassEt;
    @BindView(R.id.captcha_et)
    public EditText captchaEt;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEt;
    /**
     * The last number the phone field reported as valid, or one prefilled from the intent; empty
     * until then, and reset to empty when the field reports an empty number.
     */
    public String mobileNumber = "";
    /**
     * Mirrors the password field's text; the watcher sets it to "" when the field is cleared.
     */
    public String staticPass = "";
    public String challenge = "";
    public String mainPass = "";
    public String tempPass = "";
    public String newPass = "";
    /**
     * Id of the captcha image currently shown, set by getCapt's success; login sends it with
     * captchValue so the two must come from the same captcha.
     */
    public String captchId = "";
    public String captchValue = "";
    /**
     * Read from the "device_id" extra and sent with the login request; null if the intent lacks
     * that extra.
     */
    public String fcmDeviceId = "";
    public CompositeDisposable disposables;
    @BindView(R.id.show_password_iv)
    public ImageView showPassIv;
    @BindView(R.id.select_from_contacts_iv)
    public ImageView contactsIv;
    @BindView(R.id.captcha_progress)
    public SpinKitView captchaProgress;
    public LoginData loginData = new LoginData();
    /**
     * True while the password field is non-empty; otpPass does the same for the captcha field, and
     * numberInvalid is true while the field holds a non-empty invalid number.
     */
    public boolean pass = false;
    public boolean otpPass = false;
    private boolean numberInvalid = false;

    public LoginByPassFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must be created before getCapt() subscribes at the end of this method. onDestroyView() clears
        // it.
        disposables = new CompositeDisposable();
        // The fragment receives the phone field's validation results through onValidated, which
        // keeps mobileNumber and numberInvalid current.
        phoneNumberEt.setPhoneNumberListener(this);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow()
                    .setStatusBarColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.login_toolbar));
        }
        contactsIv.setVisibility(View.GONE);
        // LoginActivity and LoginAndResetActivity are opened from onClick with this same extra, so
        // a number typed on one screen carries across; a prefilled number is also stored under
        // MOBILE_NUMBER at once.
        if (getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER") != null) {
            mobileNumber = getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER");
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                phoneNumberEt.setText(mobileNumber);
                PreferenceStore.putString(getContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, mobileNumber);
            }
        }
        staticPassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher can turn the button off, but turns it on only when all four
                // conditions below hold. Example: the password is typed first, so pass becomes
                // true, but otpPass is still false and the button stays off. Typing one captcha
                // character then enables it, provided the number is valid.
                if (s.length() > 0) {
                    staticPass = s.toString();
                    pass = true;
                } else {
                    pass = false;
                    staticPass = "";
                    loginBtn.setEnabled(false);
                }
                if (pass && otpPass && !numberInvalid && !mobileNumber.isEmpty()) {
                    loginBtn.setEnabled(true);
                }
            }
        });
        captchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    captchValue = s.toString();
                    otpPass = true;
                } else {
                    otpPass = false;
                    captchValue = "";
                    loginBtn.setEnabled(false);
                }
                if (pass && otpPass && !numberInvalid && !mobileNumber.isEmpty()) {
                    loginBtn.setEnabled(true);
                }
            }
        });
        // Holding the eye icon reveals the password; see ShowPasswordTouchListener.
        showPassIv.setOnTouchListener(new ShowPasswordTouchListener(this));
        if (getActivity().getIntent() != null) {
            fcmDeviceId = getActivity().getIntent().getStringExtra("device_id");
        }
        // Runs last because its observer is added to disposables, created at the top of this
        // method.
        getCapt();
    }

    /**
     * Hides the image behind the spinner while the request runs. On success it shows the decoded
     * image and stores its id; on failure it shows a grey image area and passes the error to
     * handleError. A call made while one is pending starts a second request, and each observer is
     * added to disposables.
     */
    public final void getCapt() {
        captchaProgress.setVisibility(View.VISIBLE);
        captchaIv.setVisibility(View.GONE);
        AuthRepository repository = DataManager.getInstance().getAuthRepository();
        DisposableSingleObserver<CaptchaData> observer = new DisposableSingleObserver<CaptchaData>() {
            @Override
            public void onError(Throwable e) {
                captchaIv.setVisibility(View.VISIBLE);
                captchaProgress.setVisibility(View.GONE);
                // The grey background gives the image area a visible box when no image could be
                // loaded, so the refresh control still has something beside it.
                captchaIv.setBackgroundColor(androidx.core.content.ContextCompat
                        .getColor(getActivity(), R.color.gray));
                handleError(e);
            }

            @Override
            public void onSuccess(final CaptchaData captchaData) {
                captchaProgress.setVisibility(View.GONE);
                captchaIv.setVisibility(View.VISIBLE);
                // The image arrives as a data URI, so only the part after the comma is Base64
                byte[] decodedString = Base64.decode(captchaData.getResult().getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                captchaIv.setImageBitmap(decodedByte);
                // Only the id is kept; the answer is typed by the user into captchaEt.
                captchId = captchaData.getResult().getData().getId();
            }
        };
        // Errors first go to ProfileMapper through onErrorResumeNext; any error it still emits
        // reaches retryWhen, so a resubscription sends the captcha request again, limited by
        // RetryWithDelay(2, 2000).
        repository.apiService
                .getCaptcha("200", "150", "50", "DIGITS")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(new ProfileMapper<>(repository))
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
        // Tracking the observer lets onDestroyView() cancel a captcha request that is still pending.
        disposables.add(observer);
    }

    /**
     * A valid number enables login only if the captcha and password are filled too. An invalid
     * non-empty number disables the button but keeps the previous number. An empty one (the field
     * reports every invalid number as empty) resets the number and disables the button too.
     */
    @Override
    public void onValidated(boolean result, String mobileNumber) {
        if (result) {
            this.mobileNumber = mobileNumber;
            numberInvalid = false;
            // Tests the text fields rather than the pass and otpPass flags; both are kept in step
            // by the watchers, so the result is the same.
            if (!captchValue.isEmpty() && !staticPass.isEmpty() && !mobileNumber.isEmpty()) {
                loginBtn.setEnabled(true);
            }
        } else {
            // Clearing the number clears numberInvalid as well, so the watchers again only need a
            // new valid number to re-enable login.
            if (mobileNumber.isEmpty()) {
                this.mobileNumber = "";
                numberInvalid = false;
                loginBtn.setEnabled(false);
            } else {
                numberInvalid = true;
                loginBtn.setEnabled(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_by_pass, container, false);
        // Fills every @BindView field from the inflated view, so the code in onViewCreated can use
        // them.
        ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow()
                    .setStatusBarColor(
                            androidx.core.content.ContextCompat.getColor(getContext(), R.color.login_toolbar));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending captcha, login and user-info observers are all held in this set, so their
        // callbacks are not left running against views that are gone.
        clearDisposables(disposables);
    }

    // Stores the tokens and session data of a successful login, then requests the user info
    public static void save(LoginByPassFragment fragment, LoginData loginData) {
        // The result is unused; if the ACL list is null this throws before anything is stored.
        loginData.getResult().getData().getAcl().size();
        // A detached fragment returns a null context, and then nothing is stored and no user-info
        // request is made.
        Context context = fragment.getContext();
        if (context != null) {
            // The access token is stored with its "Bearer " prefix, ready to be sent as an
            // authorization value.
            DeviceUtils.saveAuthToken(context, "Bearer " + loginData.getResult().getData().getToken());
            DeviceUtils.saveRefreshToken(context, loginData.getResult().getData().getRefreshToken());
            PreferenceStore.putList(context, PreferenceStore.PreferenceKey.ACL, loginData.getResult().getData().getAcl());
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SESSION_ID, loginData.getResult().getData().getSession().getId());
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, loginData.getResult().getData().getSession().getKey());
            // the settings page offers to change this password, not to set a first one
            PreferenceStore.putBoolean(context, PreferenceStore.PreferenceKey.LOGIN_BY_PASS, true);
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.CURRENT_DATE, new DateHelper().getCurrentDate());
            String loginNumber = DeviceUtils.getCurrentMsisdn(context);
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.LOGIN_NUMBER, loginNumber);
            // The number the phone field last reported as valid, which can differ from the number
            // read back from DeviceUtils just above.
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.MOBILE_NUMBER, fragment.mobileNumber);
            // UserInfoObserver reads this flag to choose between the referral screen and home.
            PreferenceStore.putBoolean(context, PreferenceStore.PreferenceKey.SHOW_REFERRAL, loginData.getResult().getData().isSignup());

            ArrayList<LoginData.Result.Data.Acl> aclArrayList = PreferenceStore.getList(context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
            for (LoginData.Result.Data.Acl acl : aclArrayList) {
                acl.getId();
            }
            List<LoginData.Result.Data.Acl> aclList = loginData.getResult().getData().getAcl();
            UserInfoObserver observer = new UserInfoObserver(fragment, aclList);
            // Runs only after the tokens are saved, because the token is read back through
            // DeviceUtils.getAuthToken rather than taken from loginData.
            DataManager.getInstance().getAuthRepository().apiService
                    .fetchTokenInfo(DeviceUtils.getAuthToken(fragment.requireContext()))
                    .retryWhen(new RetryWithDelay(2, 2000))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // Tracked so onDestroyView() also cancels the user-info request.
            fragment.disposables.add(observer);
        }
    }

    /**
     * The button spins until the request ends either way. Success goes on to save; failure goes to
     * handleError and leaves the fields as typed. The captcha id is the one from the last
     * successful getCapt, so the typed value must match the image on screen.
     */
    private void login() {
        loginBtn.startLoading();
        PasswordBody passwordBody = new PasswordBody(mobileNumber, staticPass, captchId, captchValue);
        AuthRepository repository = DataManager.getInstance().getAuthRepository();
        DisposableSingleObserver<LoginData> observer = new DisposableSingleObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                loginBtn.stopLoading();
                handleError(e);
            }

            @Override
            public void onSuccess(final LoginData loginData) {
                loginBtn.stopLoading();
                save(LoginByPassFragment.this, loginData);
            }
        };
        // Same error path as getCapt: ProfileMapper sees an error first and retryWhen may send the
        // whole login request again.
        repository.apiService
                .login("YOUR_CLIENT_ID", fcmDeviceId, "sampleapp",
                        "sampleappGroup", passwordBody, "true")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(new ProfileMapper<>(repository))
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    @OnClick
    public void onClick(View v) {

        // The host must be a BaseActivity, or this cast throws; when isClickAllowed is false the
        // click is ignored.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (v.getId()) {
                case R.id.login_btn:
                    login();
                    break;
                case R.id.forget_pass_tv:
                    // Passes on the device id and the current number, the same extras
                    // onViewCreated reads, so the reset screen can prefill them.
                    Intent intent2 = new Intent(getActivity(), LoginAndResetActivity.class);
                    intent2.putExtra("device_id", fcmDeviceId);
                    intent2.putExtra("LOGIN_PHONE_NUMBER", mobileNumber);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target activity
                    // in the task and removes the activities above it.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    break;
                case R.id.login_by_otp_tv:
                    // Only the number is passed here, not the device id.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("LOGIN_PHONE_NUMBER", mobileNumber);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case R.id.helper_codes_cv_login_by_pass_activity:
                    // The keyboard is hidden first so it does not cover the page that replaces the
                    // login container.
                    BaseFragment.hideKeyboard(getContext(), v);
                    AnalyticsTracker.logEvent("helper_codes_login");
                    HelperServiceCodesFragment f = HelperServiceCodesFragment.newInstance(true);
                    // addToBackStack lets Back return to this login form.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_full_page_login_activity, f)
                            .addToBackStack(null)
                            .commit();
                    break;
                case R.id.app_help_cv_login_by_pass_activity:
                    // A new dialog is made on each click, so isShowing is false unless showDialog
                    // ran inside its constructor.
                    RulesDialog dialog = new RulesDialog(getContext(), RulesSource.RulesType.ABOUT_APP);
                    AnalyticsTracker.logEvent("about_app");
                    if (!dialog.isShowing()) {
                        dialog.showDialog();
                    }
                    break;
                case R.id.shop_cv_login_by_pass_activity:
                    // Both catch branches show the same toast. An ActivityNotFoundException,
                    // raised when no app can open the link, falls into the general branch.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/")));
                    } catch (SecurityException e) {
                        Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.refresh_captcha:
                    // Loads a new image and id; the captcha text already typed stays in captchaEt.
                    getCapt();
                    break;
            }
        }
    }

    /** The password shows while the eye is held down. */
    public static class ShowPasswordTouchListener implements View.OnTouchListener {
        public final LoginByPassFragment fragment;

        public ShowPasswordTouchListener(LoginByPassFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                fragment.staticPassEt.setTransformationMethod(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                fragment.staticPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            fragment.staticPassEt.setSelection(fragment.staticPassEt.length());
            // Returning true consumes every touch on the icon.
            return true;
        }
    }

    /**
     * The new token works: the active line is taken from the login's lines, then a new user names
     * a referrer and a known one goes home.
     */
    public static class UserInfoObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * The fragment is held so the callbacks can reach its activity and its error handling.
         */
        public final LoginByPassFragment fragment;
        /**
         * The ACL list from the login response itself, not the copy read back from preferences in
         * save.
         */
        public final List<LoginData.Result.Data.Acl> aclList;

        public UserInfoObserver(LoginByPassFragment fragment, List<LoginData.Result.Data.Acl> aclList) {
            this.fragment = fragment;
            this.aclList = aclList;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // requireActivity throws if the fragment is no longer attached when the response
            // arrives.
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            activity.saveActiveAclId(aclList);
            // Reads the signup flag stored by save; false when it was never stored.
            if (PreferenceStore.getBoolean(activity, PreferenceStore.PreferenceKey.SHOW_REFERRAL, false)) {
                activity.startActivity(new Intent(activity, EnterReferralUserActivity.class));
                // Finishing the activity means Back from the referral screen does not return to
                // the login form.
                activity.finish();
            } else {
                EnterReferralUserActivity.openHome(activity);
            }
        }

        @Override
        public void onError(Throwable e) {
            fragment.handleError(e);
        }
    }
}
