package ir.nortetec.ecareapp.ui.fragment;

import android.app.Activity;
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

import g.m.b.b0;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.data.model.fcm.DeviceInfoFcmBody;
import ir.nortetec.ecareapp.data.model.fcm.FcmResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginByPasswordActivity;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.util.UUID;

import k.b.n_2;
import k.b.t.a;
import k.b.w.c_2;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.DeviceInfoRepository;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.LoginFragment.KeyboardLayoutListener;
import ir.nortetec.ecareapp.ui.fragment.LoginFragment.OtpResponseCallback;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Login screen. It collects a phone number and registers the device for push. It then either
 * requests an OTP or opens password login.
 */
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
     * Holds the last number the listener accepted. It is reset to empty on failed validation, so
     * the OTP branch never sees a rejected number.
     */
    public String phoneNumber = "";
    /**
     * Must be non-null whenever sendDeviceInfo or getID run, since both add to it without a check.
     * m0 nulls it.
     */
    public a disposables;


    @Override
    public void B0(View view, Bundle savedInstanceState) {
        // Created per view, so requests started from clicks are tied to this view's lifetime.
        disposables = new a();

        contactsIv.setVisibility(View.GONE);
        phoneNumberEdt.setPhoneNumberListener(this);
        // Prefills the number passed by the launching intent. With no such extra the field keeps
        // its layout default.
        if (z().getIntent() != null)
            if (z().getIntent().getStringExtra("LOGIN_PHONE_NUMBER") != null) {
                phoneNumberEdt.setText(z().getIntent().getStringExtra("LOGIN_PHONE_NUMBER"));
            }


        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, view));

        ((BaseActivity) z()).hideKeyboardFrom(view);

        // Resets the intro-video flag each time this view is set up.
        PreferenceStore.putBoolean(C().getApplicationContext(), PreferenceStore.PreferenceKey.INTRO_VIDEO_WAS_SHOWED, false);
    }


    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }


    @Override
    public View k0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.a(this, view);
        // setStatusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            z().getWindow().setStatusBarColor(g.i.c.a.b(C(), R.color.login_toolbar));
        }
        return view;
    }

    @Override
    public void c0(int requestCode, int resultCode, Intent data) {

        super.c0(requestCode, resultCode, data);
        // Only a successful result with request code 1203 shows the wrong-code error. Other codes
        // and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1203) {
                showError(U(R.string.wrong_validaton_code));
            }
        }
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("login_fragment", "LoginFragment");
        AnalyticsTracker.logScreenView("login_fragment");
    }

    @Override
    public void m0() {
        super.m0();
        // Clears pending subscriptions, then disposes the container. Nulling it makes a repeated
        // call a no-op.
        if (disposables != null) {
            disposables.d();
            disposables.dispose();
            disposables = null;
        }
    }


    @Override
    @OnClick({R.id.login_btn_login_fragment, R.id.text_view_login_activity, R.id.helper_codes_cv_login_activity, R.id.app_help_cv_login_activity, R.id.shop_cv_login_activity, R.id.login_by_pass_tv})
    public void onClick(View v) {
        // The click is dropped entirely when the activity disallows clicks, before any branch
        // runs.
        if (!((BaseActivity) z()).isClickAllowed()) {
            return;
        }

        switch (v.getId()) {
            case R.id.login_btn_login_fragment:
                AnalyticsTracker.logEvent("get_login_otp");
                // Fewer than ten characters leaves the button idle, with no message.
                if (phoneNumber.length() >= 10) {
                    loginButton.startLoading();
                    sendDeviceInfo(true);
                }
                break;
            case R.id.login_by_pass_tv:
                // Password login has no length check. The number may be empty here and is passed
                // on as is.
                loading.setVisibility(View.VISIBLE);
                sendDeviceInfo(false);
                break;
            case R.id.shop_cv_login_activity:
                AnalyticsTracker.logEvent("shop_from_login");
                // Any failure to start the browser, a SecurityException or otherwise, shows the
                // same toast.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/"));
                    C().startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(C(), C().getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(C(), C().getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            case R.id.helper_codes_cv_login_activity:
                AnalyticsTracker.logEvent("helper_code_from_login");
                ((BaseActivity) z()).hideKeyboardFrom(v);
                AnalyticsTracker.logScreenView("helper_codes_login");

                HelperServiceCodesFragment fragment = HelperServiceCodesFragment.newInstance(true);
                b0 fragmentManager = z().D();
                g.m.b.a transaction = new g.m.b.a(fragmentManager);
                transaction.h(R.id.container_full_page_login_activity, fragment);
                // Added to the back stack without a name, so Back returns to this screen.
                transaction.d(null);
                transaction.e();
                break;
            case R.id.app_help_cv_login_activity:
                AnalyticsTracker.logEvent("help_from_login");
                RulesDialog rulesDialog = new RulesDialog(z(), RulesSource.RulesType.ABOUT_APP);
                AnalyticsTracker.logScreenView("about_app");
                // Keeps the dialog from being shown twice.
                if (!rulesDialog.isShowing())
                    rulesDialog.showDialog();
                break;
        }
    }


    /**
     * The button is enabled only for valid input, and phoneNumber always matches that state.
     */
    @Override
    public void onPhoneNumberValidated(boolean isValidY, String input) {
        if (isValidY) {
            phoneNumber = input;
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
            phoneNumber = "";
        }
    }


    /**
     * Registers this device. When isNecessary is true, it then requests an OTP with the returned
     * id. Otherwise it opens password login with that id.
     */
    public final void sendDeviceInfo(boolean isNecessary) {
        DeviceInfoFcmBody deviceInfoFcmBody = new DeviceInfoFcmBody();
        DeviceInfoFcmBody.DeviceInfo deviceInfo = new DeviceInfoFcmBody.DeviceInfo();
        String uuidDevice;
        // "35" plus one digit per build field, each the field's length modulo 10. For example, a
        // 7-letter model gives 7 and a 12-letter brand gives 2. The result is always 9 characters.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10);
        try {
            // Build.SERIAL is read by reflection. Any failure, including a null value, falls back
            // to the fixed low half below.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            uuidDevice = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();

        } catch (Exception e) {
            uuidDevice = new UUID(m_szDevIDShort.hashCode(), -905839116).toString();

        }
        // ANDROID_ID is appended after a "-". If it is null, string concatenation appends the text
        // "null".
        uuidDevice = uuidDevice + "-" + Settings.Secure.getString(K0().getContentResolver(), Settings.Secure.ANDROID_ID);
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
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Pixel size of the default display at call time, so it follows the current orientation.
        z().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        deviceInfo.setScreenWidth(String.valueOf(displaymetrics.widthPixels));
        deviceInfo.setScreenHeight(String.valueOf(displaymetrics.heightPixels));
        deviceInfoFcmBody.setDeviceInfo(deviceInfo);

        String token = DeviceUtils.getFcmToken(K0());
        deviceInfoFcmBody.setFcmToken(token);

        DeviceUtils.getFcmToken(C());


        a disposables2 = disposables;
        // Lazily creates the shared FCM service
        DataManager.getInstance();
        // Creates the shared service on first use; later calls reuse it.
        if (DataManager.deviceInfoRepository == null) {
            DataManager.deviceInfoRepository = new DeviceInfoRepository();
        }
        n_2 single = CommonUtils.retryWithDelay(2, 2000, DataManager.deviceInfoRepository.registerDevice(deviceInfoFcmBody))
                .o(k.b.y.a.b)
                .j(k.b.s.a.a.a());

        c_2 observer = new c_2() {

            // Resets both the spinner and the login button, so either flow can be retried after a
            // failure.
            @Override
            public void b(Throwable t) {
                t.toString();
                loading.setVisibility(View.INVISIBLE);
                handleError(t);
                loginButton.stopLoading();
                loginButton.setEnabled(true);
                t.printStackTrace();
            }

            @Override
            public void onSuccess(Object o) {
                FcmResult response = (FcmResult) o;
                // The registration id becomes the device id in both flows. A null result or data
                // throws here.
                String id = response.getResult().getData().getId();
                // The OTP flow ends here. The login button stays loading while getID continues.
                if (isNecessary) {
                    getID(id);
                    return;
                }

                response.getResult().getData().getId();
                loading.setVisibility(View.INVISIBLE);
                // Password flow: the next screen receives the number and the device id.
                Intent intent = new Intent(z(), LoginByPasswordActivity.class);
                intent.putExtra("LOGIN_PHONE_NUMBER", phoneNumber);
                intent.putExtra("device_id", response.getResult().getData().getId());
                C().startActivity(intent);
            }
        };
        single.b(observer);
        // Kept in disposables so m0 can cancel it if the view goes away.
        disposables2.c(observer);
    }


    /**
     * Requests an OTP for the current phoneNumber. The callback receives the device id from
     * registration.
     */
    private void getID(String id) {

        OtpRequestBody otpRequestBody = new OtpRequestBody();
        otpRequestBody.setPhoneNumber(phoneNumber);
        otpRequestBody.setAppCode("YOUR_APP_CODE");
        a disposables2 = disposables;
        n_2 single = c.e.a.a.a
                .d(2, 2000, DataManager.getInstance().getAuthService().requestOtp(otpRequestBody))
                .o(k.b.y.a.b)
                .s(k.b.y.a.b);
        OtpResponseCallback callback = new OtpResponseCallback(LoginFragment.this, id);
        single.b(callback);
        disposables2.c(callback);
    }


}
