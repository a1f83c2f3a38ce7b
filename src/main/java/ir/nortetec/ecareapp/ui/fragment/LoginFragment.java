/*
 * Shows the phone-number login screen and starts either the one-time-code login or the password
 * login. The phone field reports through onValidated, which stores phoneNumber and enables the
 * login button. A click then runs sendDeviceInfo, which describes and registers the device. On
 * success, the code path calls getID, whose OtpResponseCallback opens the code page; the password
 * path opens LoginByPasswordActivity with the returned device id. Both requests are held in
 * disposables, which onViewCreated creates and onDestroyView disposes, and a layout listener hides
 * the more-services card while the keyboard is up.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.data.model.fcm.DeviceInfoFcmBody;
import ir.nortetec.ecareapp.data.model.fcm.FcmResult;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginByPasswordActivity;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.util.UUID;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.DeviceInfoRepository;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class LoginFragment extends BaseFragment implements View.OnClickListener, PhoneNumberEditText.PhoneNumberListener {


    public static final int DEFAULT_ID = 0;

    @BindView(R.id.login_btn_login_fragment)
    public LoadingButton loginButton;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEdt;
    @BindView(R.id.select_from_contacts_iv)
    public ImageView contactsIv;

    @BindView(R.id.more_services_before_login_cv_login_fragment)
    public CardView moreServicesBeforeLoginCV;
    @BindView(R.id.loading_login)
    public SpinKitView loading;


    /**
     * Last input the field reported as valid, or empty while it is invalid; it is sent in the code
     * request and passed on as LOGIN_PHONE_NUMBER.
     */
    public String phoneNumber = "";
    /**
     * Must be non-null whenever sendDeviceInfo or getID run, since both add to it without a check.
     * onDestroyView nulls it.
     */
    public CompositeDisposable disposables;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created here, before any click can reach sendDeviceInfo, because that method and getID
        // add to it without a null check; a view rebuilt after onDestroyView gets a fresh
        // container.
        disposables = new CompositeDisposable();

        contactsIv.setVisibility(View.GONE);
        // Registers this fragment so onValidated keeps phoneNumber and the button state in step
        // with what is typed.
        phoneNumberEdt.setPhoneNumberListener(this);
        // A LOGIN_PHONE_NUMBER extra on the host activity's intent refills the field.
        if (getActivity().getIntent() != null)
            if (getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER") != null) {
                phoneNumberEdt.setText(getActivity().getIntent().getStringExtra("LOGIN_PHONE_NUMBER"));
            }


        // Runs on every layout pass of this view tree, so the card follows the keyboard as it
        // opens and closes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, view));

        ((BaseActivity) getActivity()).hideKeyboardFrom(view);

        // Sets the intro-video flag back to false each time this login view is built.
        PreferenceStore.putBoolean(getContext().getApplicationContext(), PreferenceStore.PreferenceKey.INTRO_VIDEO_WAS_SHOWED, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Must run before any bound field is read; onViewCreated uses these fields right after
        // this method returns.
        ButterKnife.bind(this, view);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.login_toolbar));
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 1203, the code OtpResponseCallback starts the
        // code page with, shows the wrong-code message; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1203) {
                showError(getString(R.string.wrong_validaton_code));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("login_fragment", "LoginFragment");
        AnalyticsTracker.logScreenView("login_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the field is null before onViewCreated and after an earlier teardown;
        // clearing cancels in-flight requests so their callbacks do not run against a destroyed
        // view.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
    }


    @Override
    @OnClick({R.id.login_btn_login_fragment, R.id.text_view_login_activity, R.id.helper_codes_cv_login_activity, R.id.app_help_cv_login_activity, R.id.shop_cv_login_activity, R.id.login_by_pass_tv})
    public void onClick(View v) {
        // When the host activity refuses the click, it is dropped before any logging or request.
        if (!((BaseActivity) getActivity()).isClickAllowed()) {
            return;
        }

        switch (v.getId()) {
            case R.id.login_btn_login_fragment:
                AnalyticsTracker.logEvent("get_login_otp");
                // phoneNumber is empty unless the field validated, so this also ignores clicks
                // while the input is invalid; fewer than 10 characters never starts a request.
                if (phoneNumber.length() >= 10) {
                    loginButton.startLoading();
                    // true makes the registration callback go on to request a code instead of
                    // opening the password page.
                    sendDeviceInfo(true);
                }
                break;
            case R.id.login_by_pass_tv:
                // The password path shows the spinner rather than the button's loading state, and
                // false makes a successful registration open LoginByPasswordActivity directly.
                loading.setVisibility(View.VISIBLE);
                sendDeviceInfo(false);
                break;
            case R.id.shop_cv_login_activity:
                AnalyticsTracker.logEvent("shop_from_login");
                // A SecurityException and any other failure to start the viewer both end in the
                // same no-browser toast.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/"));
                    getContext().startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            case R.id.helper_codes_cv_login_activity:
                AnalyticsTracker.logEvent("helper_code_from_login");
                ((BaseActivity) getActivity()).hideKeyboardFrom(v);
                AnalyticsTracker.logScreenView("helper_codes_login");

                // Replaces the activity's full-page container and adds to the back stack, so Back
                // returns to this screen.
                HelperServiceCodesFragment fragment = HelperServiceCodesFragment.newInstance(true);
                androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_full_page_login_activity, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.app_help_cv_login_activity:
                AnalyticsTracker.logEvent("help_from_login");
                RulesDialog rulesDialog = new RulesDialog(getActivity(), RulesSource.RulesType.ABOUT_APP);
                AnalyticsTracker.logScreenView("about_app");
                if (!rulesDialog.isShowing())
                    rulesDialog.showDialog();
                break;
        }
    }


    @Override
    public void onValidated(boolean isValidY, String input) {
        // A valid input becomes phoneNumber and enables login, and an invalid one clears it and
        // disables login, so a click never reuses an earlier valid number after the field turns
        // invalid.
        if (isValidY) {
            phoneNumber = input;
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
            phoneNumber = "";
        }
    }


    /**
     * Registers this device, then branches on isNecessary: true continues to getID with the
     * returned id, false opens the password page. It reads the activity window and context
     * synchronously, so the fragment must be attached and disposables set.
     */
    public final void sendDeviceInfo(boolean isNecessary) {
        DeviceInfoFcmBody deviceInfoFcmBody = new DeviceInfoFcmBody();
        DeviceInfoFcmBody.DeviceInfo deviceInfo = new DeviceInfoFcmBody.DeviceInfo();
        String uuidDevice;
        // Each Build field adds the last digit of its length; e.g. a BRAND of "google" (6
        // characters) adds '6', and a MODEL of 12 characters adds '2'.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10);
        // SERIAL is read by reflection; if that throws for any reason, a fixed second half is
        // used, so the UUID's low bits then no longer vary by device.
        try {
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // Each int hashCode is widened to a long for the UUID halves, so a negative hash fills
            // the upper 32 bits with ones.
            uuidDevice = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();

        } catch (Exception e) {
            uuidDevice = new UUID(m_szDevIDShort.hashCode(), -905839116).toString();

        }
        // The udid ends up as the UUID text, a dash, then the ANDROID_ID.
        uuidDevice = uuidDevice + "-" + Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.setUdid(uuidDevice);
        deviceInfo.setDeviceType("ANDROID");
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setDeviceEmail("null");
        deviceInfo.setLat(0L);
        deviceInfo.setLon(0L);
        deviceInfo.setNetwork("0");
        deviceInfo.setOs("google");
        deviceInfo.setOsVersion(Build.VERSION.CODENAME);
        deviceInfo.setAppVersion("5.11.1");
        // Screen size comes from the activity's default display in pixels.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        deviceInfo.setScreenWidth(String.valueOf(displaymetrics.widthPixels));
        deviceInfo.setScreenHeight(String.valueOf(displaymetrics.heightPixels));
        deviceInfoFcmBody.setDeviceInfo(deviceInfo);

        // The token read from DeviceUtils travels in the body beside the device info.
        String token = DeviceUtils.getFcmToken(requireContext());
        deviceInfoFcmBody.setFcmToken(token);

        DeviceUtils.getFcmToken(getContext());


        // Lazily creates the shared FCM service
        DataManager.getInstance();
        // The repository is created on first use and kept on DataManager, so later calls reuse the
        // same one.
        if (DataManager.deviceInfoRepository == null) {
            DataManager.deviceInfoRepository = new DeviceInfoRepository();
        }
        // Wrapped in retryWithDelay with 2 and 2000; work runs on io and results come back on the
        // main thread, where both callbacks touch views.
        Single<FcmResult> single = CommonUtils.retryWithDelay(2, 2000, DataManager.deviceInfoRepository.registerDevice(deviceInfoFcmBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver<FcmResult> observer = new DisposableSingleObserver<FcmResult>() {

            @Override
            public void onError(Throwable t) {
                t.toString();
                // Clears whichever indicator started the request and re-enables login, since
                // either path can end here.
                loading.setVisibility(View.INVISIBLE);
                handleError(t);
                loginButton.stopLoading();
                loginButton.setEnabled(true);
                t.printStackTrace();
            }

            @Override
            public void onSuccess(FcmResult response) {
                // The id from the registration response is the device id handed to the next page
                // on both paths.
                String id = response.getResult().getData().getId();
                if (isNecessary) {
                    // The code path leaves the button loading; OtpResponseCallback stops it when
                    // the code request ends.
                    getID(id);
                    return;
                }

                response.getResult().getData().getId();
                loading.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(getActivity(), LoginByPasswordActivity.class);
                // phoneNumber is read at success time, so it is whatever the field last validated
                // while the request ran.
                intent.putExtra("LOGIN_PHONE_NUMBER", phoneNumber);
                intent.putExtra("device_id", response.getResult().getData().getId());
                getContext().startActivity(intent);
            }
        };
        single.subscribe(observer);
        // Kept in disposables so onDestroyView can cancel it if the view goes away.
        disposables.add(observer);
    }


    /**
     * Asks the auth service to send a one-time code to phoneNumber and hands the outcome, with the
     * registration device id, to OtpResponseCallback.
     */
    private void getID(String id) {

        OtpRequestBody otpRequestBody = new OtpRequestBody();
        otpRequestBody.setPhoneNumber(phoneNumber);
        otpRequestBody.setAppCode("YOUR_APP_CODE");
        // Uses the same retry settings as registration.
        Single<ResultWithOutData> single = CommonUtils.applySchedulers(CommonUtils
                .retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().requestOtp(otpRequestBody))
                .subscribeOn(Schedulers.io()), Schedulers.io());
        OtpResponseCallback callback = new OtpResponseCallback(LoginFragment.this, id);
        single.subscribe(callback);
        // Added so onDestroyView cancels the code request as well.
        disposables.add(callback);
    }

    /** The more-services card makes room while the soft keyboard hides more than a quarter of the screen. */
    public static class KeyboardLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
        public final LoginFragment fragment;
        public final View view;

        public KeyboardLayoutListener(LoginFragment fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // The field is nulled when the bindings are cleared, so layout passes after that do
            // nothing.
            if (fragment.moreServicesBeforeLoginCV == null) return;
            Rect visibleFrame = new Rect();
            view.getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = view.getRootView().getHeight();
            // Example: a 2000-pixel root with a 1200-pixel visible frame hides 800, more than 500,
            // so the card is GONE; with 1900 visible only 100 is hidden and the card shows.
            fragment.moreServicesBeforeLoginCV.setVisibility(screenHeight - visibleFrame.height() > screenHeight / 4 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The code was sent: the number is kept as the login number and the code page opens with it
     * and the device id. The code page answers 1203 with RESULT_OK when it was closed on a wrong code.
     */
    public static class OtpResponseCallback extends DisposableSingleObserver<ResultWithOutData> {
        public final LoginFragment fragment;
        public final String deviceId;

        public OtpResponseCallback(LoginFragment fragment, String deviceId) {
            this.fragment = fragment;
            this.deviceId = deviceId;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            fragment.loginButton.stopLoading();
            // The number is saved under MOBILE_NUMBER only after the server accepted the code
            // request.
            PreferenceStore.putString(fragment.requireContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, fragment.phoneNumber);
            Intent intent = new Intent(fragment.getActivity(), ActivationCodeActivity.class);
            intent.putExtra("LOGIN_PHONE_NUMBER", fragment.phoneNumber);
            intent.putExtra("device_id", deviceId);
            // Started from the fragment, not the context, so this fragment's onActivityResult
            // receives the 1203 answer.
            fragment.startActivityForResult(intent, 1203);
        }

        @Override
        public void onError(Throwable e) {
            fragment.loginButton.stopLoading();
            // Only the loading state is undone here; the fragment's handleError reports the
            // failure.
            fragment.handleError(e);
        }
    }
}
