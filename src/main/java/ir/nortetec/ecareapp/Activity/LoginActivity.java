/*
 * Runs the phone-and-password sign-in screen. attemptLogin reads the form and wipes local data
 * when the number changes. login then either replays a prefetched response from the app's JSON
 * config or calls the login service, and handleLoginResult turns the return code into stored
 * session data, a follow-up request (requestSimType, then loginWithToken) or an error toast,
 * captcha or update dialog. Views, the progress dialog, the encryptor and currentActivity are
 * static fields assigned in onCreate, so the static helpers only work after onCreate has run. The
 * secondary screens go through a version check that loginItemShown lets them skip until onPause
 * clears it.
 */
package ir.nortetec.ecareapp.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CaptchaDialog;
import ir.nortetec.ecareapp.Dialog.PopupNotifDialog;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.SimTypeResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.Fetch;
import ir.nortetec.ecareapp.Rest.Rest;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Storage.Model.Notification2Db;
import ir.nortetec.ecareapp.Storage.Model.NotificationDb;
import ir.nortetec.ecareapp.Utils.BusEvent;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.DeviceInfo;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.Widget.MCIWidgetProvider;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;
import ir.nortetec.ecareapp.calendar.ArabicShaping;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity {
    /**
     * These views are static so that static helpers such as resetLoginForm, showHint and hideHint
     * can reach them; onCreate assigns them, and they refer to the most recently created instance.
     */
    protected static EditText verificationCodeField, phoneField;
    protected static TextView phoneHint, passwordHint;
    protected static RelativeLayout verificationLayout;
    /**
     * Holds the callback of the latest request made by checkVersion, login, requestSimType or
     * loginWithToken; each new request replaces it.
     */
    static RetrofitCancelCallBack pendingCallback;
    /**
     * Set in onCreate and used as the context for the progress dialog, toasts, captcha dialogs and
     * the whole of goToMain.
     */
    static Activity currentActivity;
    /**
     * Shared by every dialog this screen builds. The dismiss listeners read this field when they
     * are clicked, so they act on whichever dialog was created last.
     */
    static Dialog resultDialog;
    /**
     * True once a version check has passed or answered 607, and openLoginOption sets it before
     * dispatching. While it is true, the open* methods skip the check and start their screen
     * directly; onPause sets it back to false.
     */
    public static boolean loginItemShown;
    /**
     * Replaced by every showProgress call, and hideProgress dismisses only the instance stored
     * here.
     */
    private static ProgressDialog progressDialog;
    private static EditText passwordField;
    protected static NestedScrollView scrollView;
    /**
     * Created in onCreate; every use is guarded by a null check, so calls made before then skip
     * encryption and decrypt returns an empty string.
     */
    private static Enc encryptor;
    CheckBox showPasswordCheckBox;
    /**
     * phoneNumber carries the added leading "9". password is the raw field text, which the
     * "607retry" update dialog reuses when it resends the login.
     */
    String phoneNumber, password;
    /**
     * Set just before an update dialog is shown and read by openStore when the user chooses to
     * update.
     */
    public String redirectUrl;
    protected CoordinatorLayout coordinatorLayout;
    public CheckBox savePasswordCheckBox;
    private MyPreferencesManager preferences;
    private PopupNotifDialog popupDialog;
    private BroadcastReceiver notificationReceiver;
    /**
     * Blocks a second login request while one is pending. login sets it, and handleLoginResult or
     * a network failure clears it.
     */
    boolean loginInProgress = false;

    /**
     * Puts the screen back to the phone/password form with the verification section hidden,
     * empties both inputs and clears Application's phone value and the stored auth token.
     */
    public static void resetLoginForm() {
        scrollView.setVisibility(View.VISIBLE);
        verificationLayout.setVisibility(View.GONE);
        passwordField.setText("");
        verificationCodeField.setText("");
        Application.setPhoneNumber("");
        Application.getPreferences().setAuthToken("");
    }

    //////////////////////////////////////check version//////////////////////
    private void checkVersion(int versionCode, final String action) {
        // Checks with the server whether this app version may continue before opening one of the
        // secondary options named by action. When the cache says a fresh check is not needed, the
        // option opens at once with no request.
        String url = "/checkVersion";
        String version = "version=" + String.valueOf(versionCode);
        String clientOS = "clientOS=" + "android";
        // The two query strings are joined without a separator. For version code 52 the key is
        // built from "version=52clientOS=android".
        final String cacheKey = Cache.buildCacheKey(url, version.concat(clientOS));
        if (Cache.shouldRefresh(cacheKey)) {
            showProgress(getResources().getString(R.string.general_progress_wait));
            pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(final DecryptionResultModel decryptionResultModel, Response response) {
                    hideProgress();
                    switch (decryptionResultModel.getReturnCode()) {
                        // openLoginOption sets loginItemShown first, so the method it calls starts
                        // its screen instead of checking again. Storing the response afterwards
                        // lets later checks take the cached branch.
                        case "0": {
                            openLoginOption(action);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        }
                        // Marks the item as shown so the next tap goes straight through, then
                        // offers the update. The positive button of a "607" dialog only dismisses
                        // it.
                        case "607":
                            LoginActivity.loginItemShown = true;
                            redirectUrl = decryptionResultModel.getData().getUrl();
                            showUpdateDialog(LoginActivity.this, decryptionResultModel.getMessage(), "607");
                            break;
                        // The store button only has something to open when the server sent a
                        // non-empty URL; without one the plain result dialog is shown.
                        case "-607":
                            if (decryptionResultModel.getData() != null && decryptionResultModel.getData().getUrl() != null
                                    && !decryptionResultModel.getData().getUrl().equals("")) {
                                redirectUrl = decryptionResultModel.getData().getUrl();
                                showUpdateDialog(LoginActivity.this, decryptionResultModel.getMessage(), "-607");
                            } else {
                                showResultDialog(LoginActivity.this, decryptionResultModel.getMessage());
                            }
                            break;
                        // Same as -607, but the dialog is given the "close" action.
                        case "-608":
                            if (decryptionResultModel.getData() != null && decryptionResultModel.getData().getUrl() != null
                                    && !decryptionResultModel.getData().getUrl().equals("")) {
                                redirectUrl = decryptionResultModel.getData().getUrl();
                                showUpdateDialog(LoginActivity.this, decryptionResultModel.getMessage(), "close");
                            } else {
                                showResultDialog(LoginActivity.this, decryptionResultModel.getMessage());
                            }
                            break;
                        default:
                            Toast.makeText(currentActivity, decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                    hideProgress();
                }
            };
            Application.getRestClient().getVersionService().checkVersion(
                    String.valueOf(versionCode),
                    "android",
                    pendingCallback);

        } else {
            openLoginOption(action);
        }
    }


    /**
     * Copies the user profile from a successful login into preferences and Application, then moves
     * on to MainActivity. Callers must ensure data.getUserInfo() is non-null, which
     * handleLoginResult checks before calling.
     */
    private void saveUserData(DataModel data) {
        preferences.setPrepaid(data.getUserInfo().isPrepaid());
        preferences.setFirstName(data.getUserInfo().getFirstName());
        preferences.setLastName(data.getUserInfo().getLastName());
        Application.setLoggedIn(true);
        Application.setAccountData(data.getAccountData());
        Application.setCustomerType(data.getUserInfo().getCustomerType());
        Application.setCustomerId(data.getUserInfo().getCustomerId());
        Application.setServiceType(data.getUserInfo().getServiceType());
        Application.setUnverified(!data.getUserInfo().isVerified());
        Application.setUserLevel(data.getUserInfo().getUserLevel());
        Application.setVip(data.getUserInfo().isVip());
        Application.setVip(data.getUserInfo().isVip());

        // The lock-owner value is matched with contains, so this is a substring test. When it does
        // not contain Application's current phone value, the app lock, fingerprint unlock and PIN
        // are turned off and cleared rather than carried over.
        if (!Application.getPreferences().getLockOwnerNumber().contains(Application.getPhoneNumber())) {
            Application.getPreferences().setAppLockEnabled(false);
            Application.getPreferences().setFingerprintEnabled(false);
            Application.getPreferences().setAppLockPin("");
            Application.getPreferences().setLockOwnerNumber("");
        }

        // The first-login flag is set to "0" only when the encryptor exists.
        if (encryptor != null) {
            preferences.setFirstLogin("0");
        }
        Application.setUserStatus("0");
        if (encryptor != null) {
            // Encodes "phone#installId". For phone value "9121234567" and install id "abc", the
            // string "9121234567#abc" is encoded.
            Application.setEncryptedCredential(encryptor.encode(Application.getPhoneNumber() + "#" + Application.getInstallId()));
        }
        goToMain();
    }

    /**
     * Validates the form, resets local state according to whether the number differs from the last
     * one saved, and then starts login. It returns silently, with no message, when the number or
     * password fails validation or a login is already in flight.
     */
    private void attemptLogin() {

        // The field holds the digits after the leading 9. Field text "121234567" becomes
        // "9121234567", while validation checks the raw field text.
        phoneNumber = "9" + phoneField.getText().toString();
        password = passwordField.getText().toString();

        if (Validation.validatePhoneNumber(phoneField.getText().toString())) {
            // get previous pass and phone
            String prevPhone = preferences.getPhoneNumber();
            // Same non-empty number as last time. The session is dropped only when the saved
            // password decrypts to something other than what was typed, or to nothing, and
            // resetting the REST adapter keeps the old token from being reused.
            if (prevPhone.equals(phoneNumber) && !prevPhone.equals("")) {
                if (!decrypt(preferences.getEncryptedPassword()).equals(password)
                        || decrypt(preferences.getEncryptedPassword()).equals("")) {
                    preferences.setAuthToken("");
                    Application.setPhoneNumber("");
                    Application.getPreferences().setAuthToken("");
                    Rest.resetAdapter();
                    Rest.resetAdapter();
                }
            } else {
                preferences.setAuthToken("");
                Application.setPhoneNumber("");
                Application.getPreferences().setAuthToken("");
                preferences.setFirstLogin("1");
                preferences.setEncryptedPassword("");
                Application.setUserStatus("");
                clearNotifications();
                clearFaves();
                Rest.resetAdapter();
                Rest.resetAdapter();
            }
            preferences.setPhoneNumber(phoneNumber);
            Application.setPhoneNumber(phoneNumber);
            // The user status is taken from the decrypted saved phone, which is an empty string
            // when nothing was saved.
            Application.setUserStatus(decrypt(preferences.getSavedPhone()));
            if (Validation.isValidPassword(password)) {
                if (!loginInProgress) {
                    Application.logEvent("Login_InsertNumber/Password", null);
                    showProgress(getResources().getString(R.string.general_progress_wait));
                    if (encryptor != null) {
                        Application.setEncryptedCredential(encryptor.encode(Application.getPhoneNumber() + "#" + Application.getInstallId()));
                    }
                    // This first attempt asks the server to check the version, captcha and both
                    // password rules and allows rooted devices, but skips the app-lock check. The
                    // "607retry" path resends with app-lock checking on and captcha checking off.
                    login(Application.getPhoneNumber(), password, "android", Application.getVersionCode(), true, false, true, true, true, true);
                }
            }

        }
    }

    /**
     * Returns an empty string for the stored values "1" and "", and for any value while the
     * encryptor has not been created yet. Otherwise it decrypts with the bytes of
     * ArabicShaping.getKey().
     */
    static String decrypt(String message) {
        if (message.equals("1") || (message.equals(null)) || (message.equals(""))) {
            return "";
        }
        if (encryptor != null)
            return encryptor.decrypt(message, ArabicShaping.getKey().getBytes());
        else return "";
    }


    /**
     * Shows dialogs for error codes handed in through the launching intent's extras. A non-empty
     * source becomes the update link, and codes not listed here are ignored.
     */
    private void handleErrorCode(String errorCode, String source, String description) {
        switch (errorCode) {
            case "-607":
                if (source != null && !source.equals("")) {
                    redirectUrl = source;
                    showUpdateDialog(this, description, "-607");
                } else {
                    showResultDialog(this, description);
                }
                break;
            case "-608":
                if (source != null && !source.equals("")) {
                    redirectUrl = source;
                    showUpdateDialog(this, description, "close");
                } else {
                    showResultDialog(this, description);
                }
                break;
            case "-680":
            case "-681":
                showResultDialog(this, description);
                break;
        }
    }

    /**
     * Sets loginItemShown before dispatching so the open* method called below starts its screen
     * instead of re-running the version check and calling back here. An unrecognised target opens
     * nothing but still sets the flag.
     */
    private void openLoginOption(String targetSection) {
        loginItemShown = true;
        if (targetSection.equals(Constants.OPEN_LOGIN_ITEM_0)) {
            onLoginClick();
        } else if (targetSection.equals(Constants.OPEN_LOGIN_ITEM_1)) {
            openSignUpAndClear();
        } else if (targetSection.equals(Constants.OPEN_LOGIN_ITEM_2)) {
            openPhoneItem();
        } else if (targetSection.equals(Constants.OPEN_LOGIN_ITEM_3)) {
            openSignUp();
        }
    }

    /**
     * 1 selects the phone hint and 2 the password hint; any other value does nothing.
     */
    public static void hideHint(int editText) {
        switch (editText) {
            case 1:
                phoneHint.setVisibility(View.GONE);
                break;
            case 2:
                passwordHint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a new non-cancelable dialog on currentActivity at each call. An earlier one still
     * showing is no longer referenced, so hideProgress cannot dismiss it.
     */
    private static void showProgress(String message) {
        progressDialog = new ProgressDialog(currentActivity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Besides showing the hint, the matching field is aligned left; values other than 1 and 2 do
     * nothing.
     */
    public static void showHint(int editText) {
        switch (editText) {
            case 1:
                phoneHint.setVisibility(View.VISIBLE);
                phoneField.setGravity(Gravity.LEFT);
                break;
            case 2:
                passwordHint.setVisibility(View.VISIBLE);
                passwordField.setGravity(Gravity.LEFT);

                break;
        }
    }


    /**
     * Registers a receiver for the GET_NOTIFICATION action that shows a popup dialog when the
     * "data" bundle extra has Type "popup"; other types are ignored. onDestroy unregisters it.
     */
    private void registerNotificationReceiver() {
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle data = intent.getBundleExtra("data");

                if (data.get("Type") != null) {
                    if (data.get("Type").equals("popup")) {
                        // Any popup already showing is closed first, so only the newest
                        // notification is visible.
                        if (popupDialog != null && popupDialog.isShowing())
                            popupDialog.dismiss();
                        popupDialog = new PopupNotifDialog(LoginActivity.this, data);
                        popupDialog.show();

                    }
                }
            }
        };

        // Listen for incoming notification broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GET_NOTIFICATION");
        // Not exported where the system allows it (API 33+), so only this app can send GET_NOTIFICATION to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }
    }

    /**
     * Deletes every row from both favourites tables through ActiveAndroid.
     */
    private void clearFaves() {
        (new Delete()).from(FaveDb.class).execute();
        (new Delete()).from(Fave2Db.class).execute();
    }

    /**
     * Deletes every row from both notification tables.
     */
    private void clearNotifications() {
        (new Delete()).from(NotificationDb.class).execute();
        (new Delete()).from(Notification2Db.class).execute();
    }

    /**
     * Sends the user to wherever redirectUrl points: for the technical-site value, the store
     * listing of this package, otherwise the URL itself through OpenUrl.
     */
    private void openStore() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The store intent is bound to the store app's package. If that app is missing,
        // ActivityNotFoundException sends the user to the direct download URL instead.
        if (redirectUrl.equals(Constants.MCI_TECHNICAL_SITE)) {
            final Uri uri = Uri.parse(Constants.BAZAR_URL + packageInfo.packageName);
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
            rateIntent.setPackage(Constants.BAZAR_PACKAGE_NAME);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e1) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DIRECT_URL));
                startActivity(intent);
            }

        } else {
            OpenUrl.open(this, redirectUrl);
        }
    }

    /**
     * Returns the view's bounds in screen coordinates. A view at (40, 300) that is 200 by 50 gives
     * left 40, top 300, right 240, bottom 350.
     */
    protected Rect getViewRect(View view) {

        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();

        return rect;
    }

    /**
     * Shows a cancelable dialog with the message. The close button plays a 450 ms RotateIn
     * animation once the dialog is on screen.
     */
    public void showResultDialog(Context context, String message) {
        resultDialog = new Dialog(context);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(true);
        resultDialog.setContentView(R.layout.dialog_result);

        final RelativeLayout closeButton = (RelativeLayout) resultDialog.findViewById(R.id.r_layout_dialog_result_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        TextView messageText = (TextView) resultDialog.findViewById(R.id.text_dialog_result);
        messageText.setText(message);

        resultDialog.show();
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeButton);
    }

    /**
     * Builds a non-cancelable update dialog, so only its buttons close it. The positive button
     * runs the action, the negative one opens the update link, and the corner button just
     * dismisses.
     */
    public void showUpdateDialog(Context context, String message, final String action) {
        resultDialog = new Dialog(context);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(false);
        resultDialog.setContentView(R.layout.dialog_update_old);

        resultDialog.findViewById(R.id.button_update_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
                switch (action) {
                    // Resends the login with the stored phone value and typed password, turning
                    // the app-lock check on and the captcha check off.
                    case "607retry":
                        showProgress(getResources().getString(R.string.general_progress_wait));
                        login(Application.getPhoneNumber(), password, "android", Application.getVersionCode(), true, true, false, true, true, true);
                        break;
                    case "607":
                    case "-607":
                    case "close":
                        resultDialog.dismiss();
                        break;
                }
            }
        });
        resultDialog.findViewById(R.id.button_update_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads redirectUrl when clicked, so it must have been set before this dialog was
                // shown.
                openStore();
            }
        });

        final RelativeLayout closeButton = (RelativeLayout) resultDialog.findViewById(R.id.r_layout_dialog_update_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        TextView messageText = (TextView) resultDialog.findViewById(R.id.text_dialog_update_result);
        messageText.setText(message);

        resultDialog.show();
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeButton);
    }

    /**
     * Starts a login, answering from a prefetched response when one is present and otherwise
     * through the login service, which also receives device model, OS version, Android id, push
     * token and version name. Either way the result is handed to handleLoginResult.
     */
    public void login(final String phoneNumber,
                      final String pass,
                      String clientOs,
                      final int versionCode,
                      final boolean checkVersion,
                      final boolean checkAppLock,
                      final boolean checkCaptcha,
                      final boolean checkPass1_2,
                      final boolean checkPass1_3,
                      final boolean allowedRooted) {
        loginInProgress = true;
        JSONObject responses = Application.getJsonConfig();

        try {

            // A "loginFetch" entry in the app's JSON config holds a response fetched in advance;
            // it is used only while Fetch reports it as available.
            if (responses.has("loginFetch") &&
                    Fetch.isAvailable("loginFetch")) {

                String oldResponse = (String) responses.getJSONObject("loginFetch").get("response");
                DecryptionResultModel resultData = Rest.parseDecryptionResult(oldResponse);
                // Removing the entry means the prefetched response is used once; the next login
                // goes to the network.
                responses.remove("loginFetch");
                handleLoginResult(resultData, phoneNumber, pass, clientOs, versionCode, checkVersion, checkAppLock, checkCaptcha, checkPass1_2, checkPass1_3, allowedRooted);
                return;
            } else {
                pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                    @Override
                    protected void handleResult(DecryptionResultModel data, Response response) {
                        handleLoginResult(data, phoneNumber, pass, clientOs, versionCode, checkVersion, checkAppLock, checkCaptcha, checkPass1_2, checkPass1_3, allowedRooted);
                        // A stored boolean flag is cleared after every network result, whatever
                        // its return code.
                        Application.getPreferences().putBoolean("iwtuout959", false);
                    }

                    @Override
                    protected void handleFailure(RetrofitError error) {
                        // Clearing the flag lets the user tap login again after a network error.
                        loginInProgress = false;
                        hideProgress();
                        ErrorHandle errorHandle = new ErrorHandle();
                        errorHandle.handleError(error);
                    }
                };
                Application.getRestClient().getLoginService().login(
                        phoneNumber,
                        pass,
                        clientOs,
                        String.valueOf(versionCode),
                        checkVersion,
                        checkAppLock,
                        checkCaptcha,
                        checkPass1_2,
                        checkPass1_3,
                        DeviceInfo.getDeviceModel(),
                        DeviceInfo.getOsVersion(),
                        DeviceInfo.getAndroidId(this),
                        Application.getPreferences().getPushToken(),
                        DeviceInfo.getAppVersionName(this),
                        allowedRooted,
                        pendingCallback);
                // Both branches return, so the hideProgress below only runs when an exception is
                // thrown, for example a JSONException while reading the stored response.
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        hideProgress();

    }

    /**
     * Acts on the login return code. On "0" it stores the session and then takes one of three
     * paths: saveUserData when the response has both SIM type and user info, loginWithToken when
     * it has only the SIM type, or requestSimType when the SIM type is missing.
     */
    private void handleLoginResult(DecryptionResultModel data, String phoneNumber, String pass, String clientOs
            , int versionCode, boolean checkVersion, boolean checkAppLock, boolean checkCaptcha
            , boolean checkPass1_2, boolean checkPass1_3, boolean allowedRooted) {

        switch (data.getReturnCode()) {
            case "0": {
                DataModel resultData = data.getData();
                // A timeout of 0 leaves the current values in place. Seconds become milliseconds,
                // so 300 becomes 300000.
                if (data.getData() != null && data.getData().getSessionTimeout() != 0) {
                    Application.setSessionTimeout(data.getData().getSessionTimeout() * 1000);
                    Application.setInactivityTimeout(data.getData().getSessionTimeout() * 1000);
                }
                // Security settings are stored only when the request allowed rooted devices.
                if (allowedRooted) {
                    Application.setSecuritySettings(resultData.getSecuritySettings());
                }
                Application.setProfileId(resultData.getProfile().getId());
                preferences.setProfileName(resultData.getProfile().getName());
                // From here on Application's phone value holds the session token, and it is what
                // the follow-up requests pass as apiToken.
                Application.setPhoneNumber(data.getData().getToken());
                preferences.setAuthToken(data.getData().getToken());
                try {
                    PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                    preferences.setSavedVersionCode(String.valueOf(packageInfo.versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();

                }
                preferences.setAvatar(resultData.getAvatar());
                preferences.setNickname(resultData.getNickname());
                // Mode "2" never keeps the password. Mode "1" keeps it encrypted only when the
                // save box is ticked, and any other mode leaves the saved values unchanged.
                switch (Application.getPasswordMode()) {
                    case "2":
                        preferences.setEncryptedPassword("");
                        break;
                    case "1":
                        if (savePasswordCheckBox.isChecked()) {
                            if (encryptor != null) {
                                preferences.setEncryptedPassword(encryptor.encrypt(pass, ArabicShaping.getKey().getBytes()));
                            }
                            // This saves the field set by attemptLogin, with its leading "9", and
                            // not the method parameter.
                            preferences.setSavedPhone(this.phoneNumber);
                        } else {
                            preferences.setEncryptedPassword("");
                            preferences.setSavedPhone("");
                        }
                        break;
                }
                if (data.getData().getSimType() != null) {
                    Application.setOperatorName(resultData.getSimType().getSimType());
                    preferences.setSimType(resultData.getSimType().getSimType());
                    if (data.getData().getUserInfo() != null) {
                        saveUserData(data.getData());
                    } else {
                        loginWithToken(phoneNumber, Application.getPhoneNumber(), Application.getDeviceToken());
                    }
                } else {
                    requestSimType(phoneNumber, Application.getPhoneNumber());
                }
            }
            break;
            // Captcha required: the form is kept and the captcha dialog is shown.
            case "-606": {
                hideProgress();
                CaptchaDialog.showCaptcha(currentActivity);
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
            }
            break;
            // For -611 and -616 the password is cleared and the form reset; -617 also shows the
            // captcha.
            case "-611": {
                hideProgress();
                passwordField.setText("");
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                resetLoginForm();
            }
            break;
            case "-616": {
                hideProgress();
                passwordField.setText("");
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                resetLoginForm();
            }
            break;
            case "-617": {
                hideProgress();
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                passwordField.setText("");
                CaptchaDialog.showCaptcha(currentActivity);
                resetLoginForm();
            }
            break;
            // A captcha is needed but the form and typed password are kept.
            case "-620": {
                hideProgress();
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                CaptchaDialog.showCaptcha(currentActivity);
            }
            break;
            // A "607retry" dialog lets the positive button resend the login; the update link comes
            // from versionInfo.
            case "607":
                hideProgress();
                loginItemShown = true;
                redirectUrl = data.getData().getVersionInfo().getSource();
                showUpdateDialog(this, data.getMessage(), "607retry");
                break;
            case "-607":
                hideProgress();
                if (data.getData() != null && data.getData().getVersionInfo().getSource() != null && !data.getData().getVersionInfo().getSource().equals("")) {
                    redirectUrl = data.getData().getVersionInfo().getSource();
                    showUpdateDialog(this, data.getMessage(), "-607");
                } else {
                    showResultDialog(this, data.getMessage());
                }
                break;
            case "-608":
                hideProgress();
                if (data.getData() != null && data.getData().getVersionInfo().getSource() != null && !data.getData().getVersionInfo().getSource().equals("")) {
                    redirectUrl = data.getData().getVersionInfo().getSource();
                    showUpdateDialog(this, data.getMessage(), "close");
                } else {
                    showResultDialog(this, data.getMessage());
                }
                break;
            // These codes end the session through Application.logoutAndRedirect before the form is
            // reset.
            case "-641":
            case "-614":
                Application.logoutAndRedirect(data.getMessage());
                resetLoginForm();
                hideProgress();
                break;
            // Only a toast; the form and typed values stay as they are.
            case "-601":
                hideProgress();
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                break;
            default: {
                hideProgress();
                Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                resetLoginForm();
            }
            break;
        }
        // Cleared for every code, including "0", whose follow-up requests may still be running.
        loginInProgress = false;
    }

    /**
     * Fetches the SIM type when the login response lacked it. On success it stores the operator
     * name and SIM type and continues to loginWithToken with the progress dialog still up; -614
     * and -641 log out, and any other code resets the form.
     */
    public void requestSimType(final String phoneNumber, String apiToken) {
        pendingCallback = new RetrofitCancelCallBack<SimTypeResultModel>() {
            @Override
            protected void handleResult(SimTypeResultModel data, Response response) {
                if (data.getReturnCode().equals("0")) {
                    Application.setOperatorName(data.getData().getSimType());
                    preferences.setSimType(data.getData().getSimType());
                    loginWithToken(phoneNumber, Application.getPhoneNumber(), Application.getDeviceToken());

                } else if (data.getReturnCode().equals("-614") || data.getReturnCode().equals("-641")) {
                    Application.logoutAndRedirect(data.getMessage());
                    hideProgress();
                } else {
                    resetLoginForm();
                    hideProgress();
                    Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();


                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        Application.getRestClient().getLoginService().getSimType(
                phoneNumber,
                apiToken,
                pendingCallback);
    }


    /**
     * Completes login with the session token. On "0" it fills the profile from DataModel's own
     * fields, not from nested user info as saveUserData does, and goes to MainActivity without the
     * lock reset or credential encoding that saveUserData performs.
     */
    public void loginWithToken(final String phoneNumber, String apiToken, String deviceToken) {

        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                if (data.getReturnCode().equals("0")) {
                    DataModel dataModel = data.getData();
                    preferences.setPrepaid(dataModel.isPrepaid());
                    preferences.setFirstName(dataModel.getFirstName());
                    preferences.setLastName(dataModel.getLastName());
                    Application.setLoggedIn(true);
                    Application.setAccountData(data.getData().getAccountData());
                    Application.setCustomerType(dataModel.getCustomerType());
                    Application.setCustomerId(dataModel.getCustomerId());
                    Application.setServiceType(dataModel.getServiceType());
                    Application.setUnverified(!dataModel.isVerified());
                    Application.setUserLevel(dataModel.getUserLevel());
                    Application.setVip(dataModel.isVip());
                    goToMain();
                } else if (data.getReturnCode().equals("-614") || data.getReturnCode().equals("-641")) {
                    Application.logoutAndRedirect(data.getMessage());
                } else {
                    // The application context is used so the toast does not depend on this screen.
                    Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                    hideProgress();

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getLoginService().loginWithToken(
                phoneNumber,
                apiToken,
                deviceToken,
                pendingCallback);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = super.dispatchTouchEvent(event);
        View view = getCurrentFocus();

        int x = (int) event.getX();
        int y = (int) event.getY();

        if (view instanceof EditText) {
            View innerView = getCurrentFocus();

            if (event.getAction() == MotionEvent.ACTION_UP &&
                    !getViewRect(innerView).contains(x, y)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Subscribe
    public void get_verify_code(BusEvent<String> msg){
        if (msg.getTag().equals("verifyCode")) {
            if(ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.RECEIVE_SMS) ==  PackageManager.PERMISSION_GRANTED) {
                verificationCodeField.setText(msg.getValue());
            }
        }
    }

    /**
     * The first call runs the version check, which on success calls back here through
     * openLoginOption with loginItemShown already true, so the item screen opens with ItemNumber
     * 2.
     */
    void openPhoneItem() {
        if (!loginItemShown) {
            checkVersion(Application.getVersionCode(), Constants.OPEN_LOGIN_ITEM_2);
        } else {
            Intent intent = new Intent(this, LoginItemActivity.class);
            intent.putExtra("ItemNumber", 2);
            startActivity(intent);
        }
    }

    /**
     * Same two-step flow as openPhoneItem, ending in SignUpActivity.
     */
    void openSignUp() {
        if (!loginItemShown) {
            checkVersion(Application.getVersionCode(), Constants.OPEN_LOGIN_ITEM_3);
        } else {
            startActivity(new Intent(this, SignUpActivity.class));
        }
    }

    void onLoginClick() {
        attemptLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // currentActivity, preferences and encryptor are set up here before any static helper or
        // decrypt call can need them. Push registration starts with "undefined", and goToMain
        // registers again with the phone value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_old);
        ButterKnife.inject(this);
        applyTransition();

        Application.registerPush(this, "undefined");
        verificationCodeField = findViewById(R.id.edittext_login_verificationCode);
        currentActivity = this;
        preferences = Application.getPreferences();
        encryptor = new Enc(this);

        passwordField = findViewById(R.id.edittext_login_password);
        phoneHint = findViewById(R.id.text_phone_hint);
        passwordHint = findViewById(R.id.text_password_hint);
        TextView forgot_pass_txt1 =findViewById(R.id.text_login_showPassword);
        phoneField = findViewById(R.id.edittext_login_phoneNumber);
        TextWatcherClass.FilterTextWatcher watcherPassword = new TextWatcherClass.FilterTextWatcher(this, passwordField);
        passwordField.addTextChangedListener(watcherPassword);
        scrollView = findViewById(R.id.n_scroll_login);
        verificationLayout = findViewById(R.id.r_layout_login_verificationCode);
        ImageView backFromVerification = findViewById(R.id.img_back_vc);
        Button sendVerificationCode = findViewById(R.id.button_verification_code);
        TextWatcherClass.FilterTextWatcher watcherPhone = new TextWatcherClass.FilterTextWatcher(this, phoneField);
        phoneField.addTextChangedListener(watcherPhone);
        showPasswordCheckBox = findViewById(R.id.checkbox_login_showPassword);
        savePasswordCheckBox = findViewById(R.id.checkbox_login_savePassword);
        // The first character, the "9" that attemptLogin adds, is dropped, so "9121234567" fills
        // the field as "121234567".
        if (!Application.getPhoneNumber().equals("")) {
            phoneField.setText(Application.getPhoneNumber().substring(1));
            phoneHint.setVisibility(View.GONE);
            passwordField.requestFocus();
        }
        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout footerLayout = findViewById(R.id.footer);
        footerLayout.setOnClickListener(view ->
                startActivity(new Intent(LoginActivity.this, WebviewActivity.class))
        );

        // Ticking the box removes the password mask, and unticking restores it.
        showPasswordCheckBox.setOnCheckedChangeListener((compoundButton, b) ->
                passwordField.setTransformationMethod(showPasswordCheckBox.isChecked() ?
                        null : new PasswordTransformationMethod())
        );

        // With no deep-link data, the path and data are reset to empty strings.
        if (Application.getDeepLinkData() == null) {
            Application.setDeepLinkPath("");
            Application.setDeepLinkData("");
        }

        Application.trackScreen("LoginActivity");
        // A screen that opens this one with an error code gets it turned into a dialog here.
        String errorCode = getIntent().getStringExtra("errorCode");
        String source = getIntent().getStringExtra("source");
        String description = getIntent().getStringExtra("description");
        if (errorCode != null)
            handleErrorCode(errorCode, source, description);

        registerNotificationReceiver();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed and the receiver unregistered before the activity is
        // destroyed.
        hideProgress();
        if (notificationReceiver != null)
            unregisterReceiver(notificationReceiver);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Resetting loginItemShown makes the next open* call run the version check again.
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) hideProgress();
        loginItemShown = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        attemptLogin();
    }

    @Override
    public void onResume() {
        // Refills the phone and saved password from preferences each time the screen returns. A
        // pending captcha is shown once, and a "payment/buycharge" deep link opens the phone item
        // and is then cleared so it runs only once.
        super.onResume();
        Application.setLanguageCode(Application.getLanguageCode());
        if (!preferences.getPhoneNumber().equals("")) {
            phoneField.setText(preferences.getPhoneNumber().substring(1));
            phoneHint.setVisibility(View.GONE);
            passwordField.requestFocus();
        }
        if(Application.isCaptchaRequired()){
            CaptchaDialog.showCaptcha(currentActivity);
            Application.setCaptchaRequired(false);
        }
        // A saved password is put back in the field, with the save box ticked.
        if (!decrypt(preferences.getEncryptedPassword()).isEmpty()) {
            savePasswordCheckBox.setChecked(true);
            passwordField.setText(decrypt(preferences.getEncryptedPassword()));

        }
        if (Validation.isTextNotEmpty(Application.getDeepLinkPath())) {
            switch (Application.getDeepLinkPath()) {
                case "payment/buycharge":
                    openPhoneItem();
                    Application.setDeepLinkPath("");
                    Application.setDeepLinkData("");
                    break;
            }
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Registration is paired with the unregister in onStop, so the verify-code subscriber is
        // only active while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(){
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Works like openSignUp, but after SignUpActivity starts it also deletes the stored
     * notifications and favourites.
     */
    void openSignUpAndClear() {
        if (!loginItemShown) {
            checkVersion(Application.getVersionCode(), Constants.OPEN_LOGIN_ITEM_1);
        } else {
            startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            clearNotifications();
            clearFaves();
        }

    }

    /**
     * Opens the item screen with ItemNumber 1.
     */
    void openLoginItemOne() {
        Intent intent = new Intent(this, LoginItemActivity.class);
        intent.putExtra("ItemNumber", 1);
        startActivity(intent);
    }

    /**
     * Clears the loading message every time; the dialog is dismissed only if one was ever created.
     */
    public void hideProgress() {
        Application.setLoadingMessage("");
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Opens the item screen with ItemNumber 0.
     */
    void openLoginItemZero() {
        Intent intent = new Intent(this, LoginItemActivity.class);
        intent.putExtra("ItemNumber", 0);
        startActivity(intent);
    }

    /**
     * Shows the login information dialog, which reuses resultDialog and the same close-button
     * animation as the other dialogs.
     */
    void showLoginInfo() {
        resultDialog = new Dialog(this);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(true);
        resultDialog.setContentView(R.layout.dialog_login_info);

        final RelativeLayout closeButton = resultDialog.findViewById(R.id.r_layout_dialog_info_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        resultDialog.show();
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeButton);
    }
    protected void applyTransition() {
        // Screen entry plays the push-right-in and push-left-out animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * Finishes login: hides progress, registers push with the current phone value, tells any
     * home-screen widgets to refresh, records the login event, then replaces this screen with
     * MainActivity.
     */
    public void goToMain() {
        hideProgress();
        Application.registerPush(this, Application.getPhoneNumber());

        int[] allWidgetIds = AppWidgetManager.getInstance(LoginActivity.currentActivity)
                .getAppWidgetIds(new ComponentName(LoginActivity.currentActivity, MCIWidgetProvider.class));

        // The refresh broadcast is sent only when at least one widget of this provider exists, and
        // it carries all of their ids.
        if (allWidgetIds.length > 0) {
            Intent intent = new Intent(LoginActivity.currentActivity, MCIWidgetProvider.class);
            intent.setAction("REFRESH_GO_TO_MAIN");
            int[] ids = AppWidgetManager.getInstance(LoginActivity.currentActivity)
                    .getAppWidgetIds(new ComponentName(LoginActivity.currentActivity, MCIWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            LoginActivity.currentActivity.sendBroadcast(intent);
        }


        AdTrace.trackEvent(EnumAdtraceEventItem.login.getEvent());
        Intent intent = new Intent(LoginActivity.currentActivity, MainActivity.class);
        // NEW_TASK with CLEAR_TOP starts MainActivity on top of a cleared stack, and finish
        // removes the login screen so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LoginActivity.currentActivity.startActivity(intent);
        LoginActivity.currentActivity.finish();
    }
}
