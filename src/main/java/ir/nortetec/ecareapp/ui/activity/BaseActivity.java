/*
 * Base class for the app's screens that holds their shared helpers: status-bar colouring, locale
 * forcing, two lazily built loading dialogs, top-anchored snackbars, mapping of errors to text, a
 * network check, click throttling and lookups in the stored ACL list. The ACL lookups read the
 * list saved in PreferenceStore under the ACL key and match entries on a msisdn, usually the
 * current one from DeviceUtils. attachBaseContext swaps in an English-locale context before the
 * activity is set up, and onCreate sets the status-bar look for night mode before calling
 * super.onCreate. Back presses go first to a BackHandlingFragment in container_full_page when one
 * is there, and each onResume warns by snackbar when no network is active.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.network.core.MCIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.BackHandlingFragment;
import ir.nortetec.ecareapp.helper.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getName();

    /**
     * Elapsed-realtime timestamp, in milliseconds, of the latest isClickAllowed call; it starts at
     * 0, so the first call is allowed.
     */
    public long lastClickTime = 0;

    /**
     * Built on first use by showProgressDialog, with the flag true, and then reused for later
     * shows.
     */
    public LoadingDialog progressDialog;
    /**
     * Built on first use by showLoadingDialog, with the flag false; it is kept apart from
     * progressDialog so each can be shown and dismissed on its own.
     */
    public LoadingDialog loadingDialog;

    public boolean noConnectionShown = false;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the callback ignores whether the user granted the permission.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), bool -> {
    });

    /**
     * Notification permission is requested only on API 33 and up, and only while it is not yet
     * granted; on older devices the method does nothing.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
            }
        }
    }

    public void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        }
    }

    /**
     * A network that is still connecting counts as connected; with no active network the method
     * returns false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * A null container is ignored; dispose stops the subscriptions it holds, and clear then
     * empties it.
     */
    public void disposeSubscription(final CompositeDisposable subscription) {
        if (subscription != null) {
            subscription.dispose();
            subscription.clear();
        }
    }

    /**
     * Stores the ID of the first entry whose msisdn equals the current msisdn and stops there; if
     * no entry matches, the stored ACTIVE_ACL_ID is left as it was. Each entry must have a
     * non-null msisdn, since equals is called on it.
     */
    public void saveActiveAclId(List<LoginData.Result.Data.Acl> aclList) {
        String currentMsisdn = DeviceUtils.getCurrentMsisdn(getApplicationContext());
        for (LoginData.Result.Data.Acl acl : aclList) {
            if ((acl.getMsisdn()).equals(currentMsisdn)) {
                String id = acl.getId();
                PreferenceStore.putString(getApplicationContext(), PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, id);
                break;
            }
        }
    }

    /**
     * Does not read ACTIVE_ACL_ID; it rescans the saved ACL list for the current msisdn and
     * returns the first match's ID, or an empty string when no list is saved or nothing matches.
     * It uses the application instance as its context, not this activity.
     */
    public String getActiveAclId() {
        final ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String currentMsisdn = DeviceUtils.getCurrentMsisdn(MciApp.instance);
        if (acls == null) {
            return "";
        }
        for (LoginData.Result.Data.Acl acl : acls) {
            if ((acl.getMsisdn()).equals(currentMsisdn)) {
                String id = acl.getId();
                return acl.getId();
            }
        }
        return "";
    }

    /**
     * Appends a fixed version suffix to the localized version label.
     */
    public String getAppVersion() {
        return this.getString(R.string.version) + "5.11.1";
    }

    /**
     * A network-core exception is turned into text through AppUtils.errorMessageForCode using its
     * code; any other throwable, an exception thrown during that lookup, or a null or empty result
     * falls back to the payment_failed string, so the return is never empty.
     */
    public String getErrorMessage(Throwable throwable) {

        String errorMessage;
        try {
            if (throwable instanceof MCIException) {
                MCIException mciException = (MCIException) throwable;
                errorMessage = AppUtils.errorMessageForCode(mciException.code);
            } else {
                errorMessage = getString(R.string.payment_failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = getString(R.string.payment_failed);
        }
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getString(R.string.payment_failed);
        }
        return errorMessage;
    }

    /**
     * Works like getErrorMessage but checks three codes first: 408 gives many_requests_error, 0
     * gives check_net_connection_error and 503 gives too_many_requests_try_again. Other codes use
     * the per-code lookup, failures fall back to general_error, and the text is shown with
     * showErrorSnackbar. For example, an exception with code 0 shows the check-connection message.
     */
    public void showErrorMessage(Throwable throwable) {
        String errorMessage;
        try {
            if (throwable instanceof MCIException) {
                MCIException mciException = (MCIException) throwable;
                if (mciException.code == 408)
                    errorMessage = getString(R.string.many_requests_error);
                else if (mciException.code == 0)
                    errorMessage = getString(R.string.check_net_connection_error);
                else if (mciException.code == 503)
                    errorMessage = getString(R.string.too_many_requests_try_again);
                else
                    errorMessage = AppUtils.errorMessageForCode(mciException.code);
            } else {
                errorMessage = getString(R.string.general_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = getString(R.string.general_error);
        }
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getString(R.string.general_error);
        }
        showErrorSnackbar(errorMessage);
    }

    /**
     * The comparison calls equals on the current msisdn, so an entry with a null msisdn simply
     * fails to match. The stored sim type must name a SimType constant, or valueOf throws
     * IllegalArgumentException.
     */
    public SimType getCurrentSimType() {
        final ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                this, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String currentMsisdn = DeviceUtils.getCurrentMsisdn(this);
        if (acls == null || acls.isEmpty()) {
            return SimType.NOT_DEFINED;
        }
        for (LoginData.Result.Data.Acl acl : acls) {
            if (currentMsisdn.equals(acl.getMsisdn()))
                return SimType.valueOf(acl.getSimType());
        }
        return SimType.NOT_DEFINED;
    }

    /**
     * Strips a single leading zero before matching, so "09121234567" is compared as "9121234567";
     * a second leading zero would stay. The rest matches getCurrentSimType: the first matching
     * entry wins, and NOT_DEFINED is returned when there is no list or no match.
     */
    public SimType getSimTypeForMsisdn(String msisdn) {
        if (msisdn.startsWith("0")) {
            msisdn = msisdn.substring(1);
        }
        final ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                this, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (acls == null || acls.isEmpty()) {
            return SimType.NOT_DEFINED;
        }
        for (LoginData.Result.Data.Acl acl : acls) {
            if (msisdn.equals(acl.getMsisdn())) {
                return SimType.valueOf(acl.getSimType());
            }
        }
        return SimType.NOT_DEFINED;
    }

    /**
     * Returns false when called within 300 ms of the previous call. Every call, allowed or not,
     * resets lastClickTime, so rapid taps keep being refused. For example, calls at 1000, 1200,
     * 1400 and 1800 ms return true, false, false and true.
     */
    public boolean isClickAllowed() {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 300) {
            SystemClock.elapsedRealtime();
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        } else {
            SystemClock.elapsedRealtime();
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    /**
     * Any exception from cancelling is printed and swallowed so a late dismiss cannot crash the
     * caller.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any entry with exactly this msisdn has a subsType equal to SimType.ANARESTAN's
     * name; entries with a null subsType are skipped. It compares subsType, not simType, and
     * unlike getSimTypeForMsisdn it does not strip a leading zero.
     */
    public boolean isAnaRestanSubscription(String msisdn) {
        final ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                this, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (acls == null || acls.isEmpty()) {
            return false;
        }
        for (LoginData.Result.Data.Acl acl : acls) {
            if (msisdn.equals(acl.getMsisdn())) {
                if (acl.getSubsType() == null) continue;
                if (acl.getSubsType().equals(SimType.ANARESTAN.name()))
                    return true;
            }
        }
        return false;
    }

    /**
     * The base context is wrapped before super so the activity's resources resolve with the
     * English locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(setLocaleContext(newBase));
    }

    public void logScreenView(String name) {
        AnalyticsTracker.logScreenView(name);
    }

    /**
     * Creating the dialog on first call and reusing it means repeated calls show the same
     * instance; show failures are printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null) progressDialog = new LoadingDialog(this, true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingDialog() {
        try {
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this, false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The snackbar is attached to the decor view, and its layout params are cast to
     * FrameLayout.LayoutParams and moved to the top with a 32 dp margin. It allows unlimited text
     * lines, uses a bold font loaded from assets on each call, white text and the error
     * background, and tapping it dismisses it.
     */
    public void showErrorSnackbar(String message) {
        message.length();
        Snackbar snackBar = Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBar.getView().getLayoutParams();
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.topMargin = AppUtils.dpToPx(this, 32);
        params.gravity = Gravity.TOP;
        snackBar.getView().setLayoutParams(params);
        final TextView tv = snackBar.getView().findViewById(ir.nortetec.ecareapp.R.id.snackbar_text);
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setTypeface(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/iran_sans.ttf"), Typeface.BOLD);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackBar.getView().setBackground(ContextCompat.getDrawable(this, R.drawable.snack_bar_bg));
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        snackBar.show();
        snackBar.getView().setOnClickListener(v -> snackBar.dismiss());
    }

    /**
     * Identical to showErrorSnackbar except that it uses the success background drawable.
     */
    public void showSuccessSnackbar(String message) {
        message.length();
        Snackbar snackBar = Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBar.getView().getLayoutParams();
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.topMargin = AppUtils.dpToPx(this, 32);
        params.gravity = Gravity.TOP;
        snackBar.getView().setLayoutParams(params);
        final TextView tv = snackBar.getView().findViewById(ir.nortetec.ecareapp.R.id.snackbar_text);
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setTypeface(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/iran_sans.ttf"), Typeface.BOLD);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackBar.getView().setBackground(ContextCompat.getDrawable(this, R.drawable.snack_bar_success));
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        snackBar.show();
        snackBar.getView().setOnClickListener(v -> snackBar.dismiss());
    }

    /**
     * Sets the JVM default locale to English and returns a context that uses it. Above API 24 a
     * copied configuration feeds createConfigurationContext and a new context is returned; on API
     * 24 and below, because the test is strictly greater than N, the existing resources'
     * configuration is changed in place and the same context is returned.
     */
    public Context setLocaleContext(Context context) {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        } else {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }
    }

    /**
     * Same as applyStatusBarColor but uses the home screen's status-bar colour.
     */
    public void applyHomeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.home_status_bar_color));
        }
    }


    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only the fragment in container_full_page is checked; when it is a BackHandlingFragment it
     * owns the back press entirely, and the default popping or finishing does not run.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        if (currentFragment instanceof BackHandlingFragment) ((BackHandlingFragment) currentFragment).handleBackPressed();
        else
            super.onBackPressed();

    }

    /**
     * System UI is set before super.onCreate. In night mode SYSTEM_UI_FLAG_VISIBLE clears the
     * light-status-bar flag so icons draw light. In day mode SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes
     * them dark. Both set status_bar_color, and an undefined mode leaves the window untouched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    Window window = this.getWindow();
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
                    break;
                case Configuration.UI_MODE_NIGHT_NO:

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    getWindow().setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the connection warning returns each time the screen comes back
        // while offline.
        if (!isNetworkConnected()) {
            noConnectionShown = true;
            showErrorSnackbar(getString(R.string.make_sure_about_connection2));
        }
        noConnectionShown = false;
    }

}
