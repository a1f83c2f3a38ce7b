/*
 * Drives a staged sign-up screen that swaps between three layouts: phone number entry,
 * verification code entry and password confirmation. Each server call goes through Application's
 * rest client with a RetrofitCancelCallBack kept in the shared static currentCallBack. Each result
 * handler branches on the return code string to advance, show a toast or captcha, log out, or
 * finish. The chain runs getVerificationCode, checkVerificationCode, changePasswordForOtherNumbers
 * and the login service, then goes either straight to the main screen or through getSimType and
 * getGeneralInfo first. Views, preferences, dialog and encryptor are static fields set in
 * onCreate, so they always refer to the latest instance.
 */
package ir.nortetec.ecareapp.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CaptchaDialog;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.SimTypeResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Storage.Model.Notification2Db;
import ir.nortetec.ecareapp.Storage.Model.NotificationDb;
import ir.nortetec.ecareapp.Utils.BusEvent;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.Convertor;
import ir.nortetec.ecareapp.Utils.DeviceInfo;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.Widget.MCIWidgetProvider;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;
import ir.nortetec.ecareapp.calendar.ArabicShaping;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit.RetrofitError;
import retrofit.client.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignUpActivity extends AppCompatActivity {
    /**
     * This is held apart from activity so get_verify_code can pass it to the permission check;
     * both are overwritten by every onCreate.
     */
    private static Activity currentActivity;
    static Context context;
    static Activity activity;
    private TextWatcher confirmPasswordWatcher;
    private TextWatcher phoneNumberWatcher;
    static ProgressDialog progressDialog;
    static MyPreferencesManager preferences;

    static EditText phoneNumberEdit;
    static EditText verificationCodeEdit;
    static EditText passwordEdit;
    static EditText confirmPasswordEdit;
    static Button verificationButton;

    static TextView phoneNumberText;

    /**
     * Only the latest request's callback is kept. Each request method overwrites it, and onPause
     * marks just this one as cancelled, so an earlier request still in flight is not reached.
     */
    static RetrofitCancelCallBack currentCallBack;

    static RelativeLayout phoneNumberLayout;
    static RelativeLayout verificationLayout;
    static RelativeLayout confirmationLayout;

    CheckBox savePasswordCheckBox;

    Toolbar toolbar;

    CheckBox showPasswordCheckBox;

    static Enc encryption;
    private TextWatcher passwordWatcher;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @TargetApi(17)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter and exit animations for the transition that opens this screen.
        applyTransition();
        currentActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Runs SignUpActivity$$ViewInjector, which needs the content view already set so its
        // required buttons can be found.
        ButterKnife.inject(this);
        context = this;
        this.activity = this;
        preferences = Application.getPreferences();
        encryption = new Enc(this);
        // Created with this activity's context and reused by every showProgress and hideProgress
        // call, including those made from the static steps.
        progressDialog = new ProgressDialog(context);
        phoneNumberEdit = findViewById(R.id.editText_signup_phone_number);
        Button btnSubmitPhoneNumber = findViewById(R.id.button_signup_send_phone_number);
        phoneNumberLayout = findViewById(R.id.r_layout_signup_phoneNumber);
        phoneNumberText = (TextView) findViewById(R.id.text_signup_phone_number);

        verificationCodeEdit = findViewById(R.id.editText_signup_verification);
        verificationButton = findViewById(R.id.button_signup_send_verification);
        verificationLayout = findViewById(R.id.r_layout_signup_verificationCode);

        passwordEdit = findViewById(R.id.editText_signup_password);
        confirmPasswordEdit = findViewById(R.id.editText_signup_confirmation);
        Button btnConfirmation = findViewById(R.id.button_login);
        confirmationLayout = findViewById(R.id.r_layout_signup_confirmation);

        RelativeLayout footer = findViewById(R.id.footer);

        passwordWatcher = new TextWatcherClass.FilterTextWatcher(this, passwordEdit);
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordWatcher = new TextWatcherClass.FilterTextWatcher(this, confirmPasswordEdit);
        confirmPasswordEdit.addTextChangedListener(confirmPasswordWatcher);

        phoneNumberWatcher = new TextWatcherClass.FilterTextWatcher(this, phoneNumberEdit);
        phoneNumberEdit.addTextChangedListener(phoneNumberWatcher);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.checkbox_signup_showPassword);
        savePasswordCheckBox = (CheckBox) findViewById(R.id.checkbox_signup_savePassword);
        toolbar = findViewById(R.id.toolbar_signup);
        // The toolbar is forced right-to-left, and the right-pointing arrow set below serves as
        // its navigation icon.
        toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_right_white, null));

        footer.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebviewActivity.class);
            startActivity(intent);
        });

        // Checking the box shows both password fields as plain text through a null transformation,
        // and unchecking masks them again. The confirmation field always follows the password
        // field.
        showPasswordCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (showPasswordCheckBox.isChecked()) {
                passwordEdit.setTransformationMethod(null);
                confirmPasswordEdit.setTransformationMethod(null);
            } else {
                passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
                confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
            }
        });


        Application.trackScreen("SignUpActivity");
    }

    /**
     * Sends the code to checkVerificationCode along with Application.getUserType(); the caller has
     * already passed the code through Convertor.convertDigits. The progress dialog is hidden as
     * soon as any result or failure arrives, and only return code 0 moves on to
     * onVerificationSuccess.
     */
    static void sendActivationCode(String code) {
        showProgress(Application.getAppContext().getResources().getString(R.string.general_progress_wait));
        currentCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                hideProgress();

                switch (data.getReturnCode()) {
                    case "0":
                        onVerificationSuccess();
                        break;
                    // Return code -614 hands its message to Application.logoutAndRedirect instead
                    // of showing a toast here.
                    case "-614":
                        Application.logoutAndRedirect(data.getMessage());
                        break;
                    case "-606":
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        // For -606, -612 and -615 a captcha dialog follows the toast. For -611 and
                        // -612 the typed code is also cleared, so a fresh one must be entered.
                        CaptchaDialog.showCaptchaWithBaseAction(context, "nothing");
                        break;
                    case "-611":
                        verificationCodeEdit.setText("");
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case "-612":
                        verificationCodeEdit.setText("");
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        CaptchaDialog.showCaptchaWithBaseAction(context, "nothing");
                        break;
                    case "-613":
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case "-615":
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        CaptchaDialog.showCaptchaWithBaseAction(context, "nothing");
                        break;
                    case "-643":
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        // -643 uses a short toast and then closes this screen.
                        finishActivity();
                        break;
                    default:
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getLoginService().checkVerificationCode(Application.getUserType(), code, currentCallBack);
    }

    /**
     * Runs only from registerUser when its response carries no sim type. The progress dialog stays
     * up on success because login, called next, hides it; every other result and every failure
     * hide it here.
     */
    private void checkSimType(String mobileNumber, String version) {
        currentCallBack = new RetrofitCancelCallBack<SimTypeResultModel>() {
            @Override
            protected void handleResult(SimTypeResultModel data, Response response) {
                switch (data.getReturnCode()) {
                    case "0":
                        // The sim type is stored both in Application as the operator name and in
                        // preferences, then passed to login as its third argument.
                        Application.setOperatorName(data.getData().getSimType());
                        preferences.setSimType(data.getData().getSimType());
                        login(mobileNumber, Application.getVersionName(), data.getData().getSimType());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutWithToast(data.getMessage());
                        break;
                    default:
                        hideProgress();
                        if (!data.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        // Any unhandled return code ends the sign-up screen after an optional
                        // toast. The toast is skipped when the message equals
                        // Constants.NO_MESSAGE.
                        finishActivity();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };

        // The second argument is whatever registerUser last stored with
        // Application.setPhoneNumber, which is the token from its response.
        Application.getRestClient().getLoginService().getSimType(mobileNumber, Application.getPhoneNumber(), currentCallBack);
    }

    /**
     * Posts the account details and permission flags to the login service; the progress dialog
     * shown by submitVerificationCode stays up through this call and any follow-up. On return code
     * 0 it stores session data, then picks the next step by what the response holds. With general
     * info present it goes straight to openMainScreen. With a sim type but no general info it
     * calls login. With no sim type it calls checkSimType.
     */
    private void registerUser(String phoneNumber, String password, String platform, int versionCode, boolean areaNetwork, boolean simCardPermission, boolean contactsPermission, boolean sensitivePermission, boolean callPermission, boolean locationPermission) {
        currentCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {

                switch (data.getReturnCode()) {
                    case "0":
                        // The subscriber list is taken from the response only when the location
                        // flag was sent as true; submitVerificationCode always passes true.
                        if (locationPermission)
                            Application.setSubscriberList(data.getData().getPhoneNumbers());

                        DataModel dataModel = data.getData();

                        // The timeout is given in seconds and is applied only when present and
                        // non-zero. For example, 30 becomes 30000 for both the read and connect
                        // timeouts.
                        if (data.getData() != null && data.getData().getTimeout() != 0) {
                            Application.setReadTimeout(data.getData().getTimeout() * 1000);
                            Application.setConnectTimeout(data.getData().getTimeout() * 1000);
                        }
                        Application.setLastLocation(dataModel.getLoginResponse().getLastLoginTime());
                        preferences.setLoginStatus(dataModel.getLoginResponse().getPasswordType());
                        // The response token is stored both through Application.setPhoneNumber and
                        // as the auth token. Later getSimType and getGeneralInfo calls read it
                        // back through Application.getPhoneNumber.
                        Application.setPhoneNumber(data.getData().getToken());
                        preferences.setAuthToken(data.getData().getToken());
                        preferences.setCache(dataModel.isCache());
                        preferences.setFetch(dataModel.isFetch());
                        // Credentials are stored only in save-password mode "1" with the check box
                        // ticked. The password is saved encrypted with the ArabicShaping key
                        // bytes, and the typed digits are saved with a leading 9, so 12345 is
                        // stored as 912345.
                        switch (Application.getSavePasswordMode()) {
                            case "1":
                                if (savePasswordCheckBox.isChecked()) {
                                    preferences.setEncryptedPassword(encryption.encrypt(password, ArabicShaping.getKey().getBytes()));
                                    preferences.setSavedPhone("9" + phoneNumberEdit.getText().toString());
                                }
                                break;
                        }

                        if (data.getData().getSimType() != null) {
                            Application.setOperatorName(dataModel.getSimType().getSimType());
                            preferences.setSimType(dataModel.getSimType().getSimType());
                            Application.setFooterText(String.valueOf(data.getData().getUsedPin()));
                            if (data.getData().getGeneralInfo() != null) {


                                // When the response holds both sim type and general info, the same
                                // fields login would fetch are copied here and the main screen
                                // opens without a further request.
                                Application.setForceLogout(true);
                                preferences.setRated(data.getData().getGeneralInfo().isRated());
                                preferences.setImsi(data.getData().getGeneralInfo().getImsi());
                                preferences.setIccid(data.getData().getGeneralInfo().getIccid());
                                Application.setServiceCode(dataModel.getGeneralInfo().getFirstName());
                                Application.setTariffName(dataModel.getGeneralInfo().getLastName());
                                Application.setBillingCycle(dataModel.getGeneralInfo().getSimStatus());
                                Application.setPushRegistered(!dataModel.getGeneralInfo().isDisconnected());
                                Application.setAccountId(dataModel.getGeneralInfo().getBirthDate());
                                Application.clearCacheFlag(dataModel.getGeneralInfo().isBirthday());
                                openMainScreen();
                                hideProgress();
                            } else {
                                // Sim type is present but general info is not, so it is fetched
                                // through login using the operator name just set above.
                                login(phoneNumber, Application.getVersionName(), Application.getOperatorName());
                            }
                        } else {
                            // No sim type in the response: checkSimType fetches it first and then
                            // calls login itself.
                            checkSimType(phoneNumber, Application.getVersionName());
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;
                    case "-620":
                        hideProgress();
                        if (!data.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        // -620 and -606 behave like the default branch, but also set the reboot
                        // flag before closing the screen.
                        Application.setRebootFlag(true);
                        finishActivity();
                        break;
                    case "-606":
                        hideProgress();
                        if (!data.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        Application.setRebootFlag(true);
                        finishActivity();
                        break;
                    default:
                        hideProgress();
                        if (!data.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        finishActivity();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };

        // Device details are read at call time and sent with every registration attempt, alongside
        // the stored device information string.
        String deviceBrand = DeviceInfo.getBrand();
        String deviceModel = DeviceInfo.getDeviceModel();
        String macAddressData = DeviceInfo.getMacAddress(this);
        String informationData = Application.getPreferences().getDeviceInformation();
        String androidData = DeviceInfo.getAndroidId(this);
        Application.getRestClient().getLoginService().login(phoneNumber, password, platform, String.valueOf(versionCode), areaNetwork, simCardPermission, contactsPermission, sensitivePermission, callPermission, deviceBrand, deviceModel, macAddressData, informationData, androidData, locationPermission, currentCallBack);
    }

    /**
     * Requests a verification code for the given number and, on return code 0, swaps the phone
     * layout for the verification layout. It is static so retryVerification and
     * onRequestPermissionsResult can start it, and it relies on the static views set in onCreate.
     */
    static void showVerificationStep(String phoneNumber) {
        showProgress(Application.getAppContext().getResources().getString(R.string.general_progress_wait));
        currentCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                hideProgress();
                switch (data.getReturnCode()) {
                    case "0":
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        phoneNumberLayout.setVisibility(View.GONE);
                        verificationLayout.setVisibility(View.VISIBLE);
                        phoneNumberText.setText(Application.getUserType());
                        // The listener is attached here rather than by the view injector, so the
                        // verification button does nothing until a code has been requested
                        // successfully. Each later success replaces the previous listener.
                        verificationButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An invalid code is ignored and no request is sent. A valid one
                                // is passed through Convertor.convertDigits before
                                // sendActivationCode receives it.
                                if (Validation.isValidVerificationCode(verificationCodeEdit.getText().toString())) {
                                    Application.logEvent("Registration_ActivationCode_Stp3", null);
                                    sendActivationCode(Convertor.convertDigits(verificationCodeEdit.getText().toString()));
                                }
                            }
                        });
                        break;
                    default:
                        // Non-zero codes keep the current layout, and the toast is skipped only
                        // when the message is null.
                        if (data.getMessage() != null)
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
                // On failure the phone number layout is shown again so the number can be
                // resubmitted.
                phoneNumberLayout.setVisibility(View.VISIBLE);
                verificationLayout.setVisibility(View.GONE);
            }
        };

        Application.getRestClient().getLoginService().getVerificationCode(phoneNumber, currentCallBack);
    }


    /**
     * Not cancelable, so the back key cannot close the dialog; it stays until hideProgress runs.
     */
    private static void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Deletes every row of both favourite tables through ActiveAndroid; submitPhoneNumber calls
     * this so a new sign-up starts without earlier data.
     */
    private void clearFaveData() {
        new Delete().from(FaveDb.class).execute();
        new Delete().from(Fave2Db.class).execute();
    }

    private void clearNotificationData() {
        new Delete().from(NotificationDb.class).execute();
        new Delete().from(Notification2Db.class).execute();
    }

    /**
     * Clears the payment token on every call, even when no dialog is showing. Any exception from
     * dismissing is swallowed, so result handlers can call this at any time.
     */
    private static void hideProgress() {
        Application.setPaymentToken("");
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Public entry point that repeats the verification code request with the current Application
     * user type.
     */
    public static void retryVerification() {
        showVerificationStep(Application.getUserType());
    }

    /**
     * Finishes whichever instance was last stored in the static activity field.
     */
    static void finishActivity() {
        activity.finish();
    }

    /**
     * Runs after checkVerificationCode returns 0. It stores the typed code encrypted with the
     * ArabicShaping key bytes and sets the session password from the stored encrypted password, or
     * "" when decryption yields null. It clears the sim number and stores the encoded user type
     * and version joined by #, so user type x and version 3.1 give x#3.1 before encoding. Finally
     * it shows the password confirmation layout.
     */
    static void onVerificationSuccess() {
        preferences.setActivationCode(encryption.encrypt(Convertor.convertDigits(verificationCodeEdit.getText().toString()), ArabicShaping.getKey().getBytes()));
        String password = LoginActivity.decrypt(preferences.getEncryptedPassword());
        Application.setPassword(password == null ? "" : password);
        Application.setSimNumber("");
        Application.setMobileNumber(encryption.encode((Application.getUserType() + "#" + Application.getVersionName())));
        verificationLayout.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);

    }

    //checks user to hide keyboard by press outside edit text
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is dispatched first so the touched view handles it, and that result is
        // returned unchanged; the keyboard check below only adds a side effect.
        boolean boo = super.dispatchTouchEvent(event);

        View v = getCurrentFocus();

        int x = (int) event.getX();
        int y = (int) event.getY();

        if (v instanceof EditText) {
            View w = getCurrentFocus();

            // The keyboard is hidden only when the finger lifts outside the focused field's screen
            // rectangle, so taps inside the field keep it open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && !getViewRect(w).contains(x, y)) {

                InputMethodManager input = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (input != null)
                    input.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }


        return boo;

    }


    // method to help checking user touch position
    protected Rect getViewRect(View view) {
        // Builds the view's rectangle in screen coordinates. A view at screen position (40, 100)
        // that is 200 by 50 gives left 40, top 100, right 240 and bottom 150.
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();
        return rect;
    }

    //http request
    void login(String mobileNumber, String version, String data) {
        // Calls getGeneralInfo with the number, the token stored via Application.setPhoneNumber,
        // and the sim type given as data; inside the callback, data names the response instead. No
        // progress is shown here, so it relies on the dialog from the earlier step. Return code 0
        // copies the account fields and opens the main screen.
        currentCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                switch (data.getReturnCode()) {
                    case "0":
                        DataModel model = data.getData();
                        preferences.setRated(model.isRated());
                        preferences.setIccid(model.getIccid());
                        preferences.setImsi(model.getImsi());
                        Application.setForceLogout(true);
                        Application.setServiceCode(model.getFirstName());
                        Application.setTariffName(model.getLastName());
                        Application.setBillingCycle(model.getSimStatus());
                        // The disconnected value is parsed with Boolean.valueOf, so anything other
                        // than "true" (ignoring case) counts as connected and turns push
                        // registration on.
                        Application.setPushRegistered(!Boolean.valueOf(model.getDisconnected()));
                        Application.setAccountId(model.getBirthDate());
                        Application.clearCacheFlag(model.getBirthday());
                        openMainScreen();
                        hideProgress();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;
                    default:
                        hideProgress();
                        Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getLoginService().getGeneralInfo(mobileNumber, Application.getPhoneNumber(), data, currentCallBack);
    }

    /**
     * Sends the new password as the code argument of changePasswordForOtherNumbers, together with
     * the device and version strings. The server message is shown as a toast for every result,
     * including success, and return code 0 goes on to registerUser with the same password.
     */
    void submitVerificationCode(String phoneNumber, String code, String device, String version) {
        showProgress(context.getResources().getString(R.string.general_progress_wait));
        currentCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                switch (data.getReturnCode()) {
                    case "0":
                        // Flags in order are area network, sim card, contacts, sensitive, call and
                        // location; all are sent as true except contacts.
                        registerUser(Application.getUserType(), passwordEdit.getText().toString(), "android", Application.getVersionCode(), true, true, false, true, true, true);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;
                    default:
                        // Other codes only hide the progress dialog, leaving the confirmation
                        // layout open for another attempt.
                        hideProgress();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);

            }
        };
        Application.getRestClient().getLoginService().changePasswordForOtherNumbers(phoneNumber, code, device, version, currentCallBack);
    }

    /**
     * Receives events through EventBus only between onStart and onStop. A "verifyCode" event fills
     * the code field when RECEIVE_SMS is granted, but does not submit it.
     */
    @Subscribe
    public void get_verify_code(BusEvent<String> smsModel) {
        if (smsModel.getTag().equals("verifyCode") && ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.RECEIVE_SMS)
                == PackageManager.PERMISSION_GRANTED) {
            verificationCodeEdit.setText(smsModel.getValue());
        }
    }

    /**
     * Bound to the login button by the view injector. Validation.isValidPassword receives both
     * fields, and nothing is sent when it returns false.
     */
    void submitPassword() {
        if (Validation.isValidPassword(passwordEdit.getText().toString(), confirmPasswordEdit.getText().toString())) {
            Application.logEvent("Registration_DefinePassword_Stp4", null);
            submitVerificationCode(Application.getUserType(), passwordEdit.getText().toString(), "androidApp", Application.getVersionName());
        }
    }

    /**
     * Bound to the send-phone-number button. After validation it stores the number with a leading
     * 9 and clears the saved password, auth token, session password, sim number, notifications and
     * favourites. It then sets the activation code preference to "1" and shows the captcha dialog;
     * the verification request itself is not sent from here.
     */
    public void submitPhoneNumber() {

        if (Validation.validatePhoneNumber(phoneNumberEdit.getText().toString())) {
            Application.logEvent("Registration_InsertNumber_Stp1", null);
            preferences.setPhoneNumber("9" + phoneNumberEdit.getText().toString());
            String userType = preferences.getUserType();
            preferences.setEncryptedPassword("");
            // A null stored user type becomes "", so Application holds an empty string rather than
            // null.
            Application.setUserType(userType == null ? "" : userType);

            Application.setPhoneNumber("");
            Application.getPreferences().setAuthToken("");

            CaptchaDialog.show2(this);

            preferences.setActivationCode("1");
            Application.setPassword("");
            clearNotificationData();
            clearFaveData();
            Application.setSimNumber("");
        }
    }


    void returnToLoginPage() {
        finishActivity();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 6:
                if (permissions[0].equals(Manifest.permission.RECEIVE_SMS)) {
                    int receiveSMS = grantResults[0];
                }
                break;
        }
        // Runs for every request code, whether or not the permission was granted, so any
        // permission answer starts the verification code request.
        showVerificationStep(Application.getUserType());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Marks the latest request cancelled and closes the dialog when the screen pauses; nothing
        // restarts the request in onResume.
        if (currentCallBack != null) {
            currentCallBack.setCancelled(true);
            if (progressDialog.isShowing())
                hideProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracked under Application.rbtSelection here, while onCreate tracks the name
        // "SignUpActivity".
        Application.trackScreen(Application.rbtSelection);

    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    protected void applyTransition() {
        this.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }

    /**
     * Called on final success from registerUser or login. It registers push for the current user
     * type, broadcasts REFRESH_GO_TO_MAIN to every MCIWidgetProvider widget, records the register
     * event and starts MainActivity in a fresh task.
     */
    void openMainScreen() {

        Application.registerPush(this, Application.getUserType());
        Intent refreshIntent = new Intent(Application.getAppContext(), MCIWidgetProvider.class);
        refreshIntent.setAction("REFRESH_GO_TO_MAIN");
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(Application.getAppContext()).getAppWidgetIds(new ComponentName(Application.getAppContext(), MCIWidgetProvider.class)));
        Application.getAppContext().sendBroadcast(refreshIntent);
        AdTrace.trackEvent(EnumAdtraceEventItem.register.getEvent());

        Intent intent = new Intent(Application.getAppContext(), MainActivity.class);
        // The activity is started from the application context, which requires NEW_TASK;
        // CLEAR_TASK removes this and any earlier screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Application.getAppContext().startActivity(intent);
        // Finishes the stored static activity, which is the most recently created instance.
        activity.finish();
    }
}
