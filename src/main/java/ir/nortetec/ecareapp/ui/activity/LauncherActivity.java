/*
 * Decides where a launch lands and what guards it. It reads deep-link data, notification extras
 * and home-screen shortcut extras to fill the shared pageName and pageExtraInfo fields, or it
 * hands off to another screen and finishes. When nothing hands off, the user passes the biometric
 * prompt or the PIN screen, or neither, before showLauncherFragment passes those two fields to
 * BaseLauncherFragment. Both gates end in showLauncherFragment, so the fields must be settled in
 * onCreate first. Request code 3000 links the PinActivity launches to onActivityResult.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.notification.model.MessageType;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.fragment.launcher.BaseLauncherFragment;
import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class LauncherActivity extends BaseActivity {

    public static final String TAG = LauncherActivity.class.getName();
    /**
     * "empty_action" marks that no page was chosen; showLauncherFragment swaps it for the intent
     * action.
     */
    public String pageName = "empty_action", pageExtraInfo = "";
    public CompositeDisposable compositeDisposable;
    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this, getWindow().getDecorView());
        compositeDisposable = new CompositeDisposable();

        // The token arrives asynchronously and is saved whenever the task succeeds, independent of
        // the routing below.
        FirebaseMessaging.getInstance().
                getToken()
                .addOnSuccessListener(token -> PreferenceStore.putString(getApplicationContext(), PreferenceStore.PreferenceKey.FCM_TOKEN, token));


        // set when the notification opened another screen
        boolean flag = false;

        // The null check on the action comes before equals, so intents without an action skip this
        // block.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            if (getIntent().getData() != null) {
                // For example, data carrying ?page=BILL&extra=42 with no Page_Name extra gives
                // pageName "BILL" and pageExtraInfo "42".
                Uri data = getIntent().getData();
                // the bank gateway's return address (mymci://app/<token>)
                if ("mymci".equals(data.getScheme()))
                    getIntent().putExtra("ipg_callback", data.toString());
                if (data.getQueryParameter("page") != null)
                    pageName = data.getQueryParameter("page");
                if (data.getQueryParameter("extra") != null)
                    pageExtraInfo = data.getQueryParameter("extra");
            }
            // A Page_Name extra overrides any page query parameter read above.
            if (getIntent().getStringExtra("Page_Name") != null) {
                pageName = String.valueOf(getIntent().getStringExtra("Page_Name"));
            }
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("Category") != null) {
                // Category selects how a notification tap is handled; only the handoff cases set
                // flag.
                switch (MessageType.valueOf(bundle.getString("Category"))) {
                    case PUSH_NOTIF:
                    case IN_APP_MESSAGE:
                        flag = true;
                        Intent intent = new Intent(LauncherActivity.this, LandingActivity.class);
                        // All incoming extras are forwarded so LandingActivity sees the
                        // notification payload.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        finish();
                        break;
                    case WEBURL:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().getString("Action_URL"))));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorSnackbar(getString(R.string.no_browser_found));
                        } finally {
                            finish();
                        }
                        break;
                    case DEEPLINK:
                        // getString returns null for a missing key, so either field can become
                        // null here; showLauncherFragment then skips its action fallback for a
                        // null pageName.
                        pageName = bundle.getString("Page_Name");
                        pageExtraInfo = bundle.getString("Page_Extra_Info");
                        break;
                    case IN_APP_WEBVIEW:
                        flag = true;
                        Intent intent2 = new Intent(this, GenericWebViewActivity.class);
                        // The URL is forwarded together with a title and a flag marking the launch
                        // as coming from a notification.
                        intent2.putExtra("web_url", getIntent().getExtras().getString("Action_URL"));
                        intent2.putExtra("web_title", getString(R.string.message2));
                        intent2.putExtra("isFromFcmService", true);
                        startActivity(intent2);
                        finish();
                        break;
                    default:
                }
            } else if (bundle.getString("ipg_callback") == null) {
                if (getIntent().getAction().equals("open_shortcut")) {
                    String shortcutName = getIntent().getStringExtra("shortcut_name");
                    // Matching ignores case, so "bill" sets pageName to "BILL"; CLUB and
                    // BUY_CHARGE leave pageExtraInfo as it was.
                    if (shortcutName.equalsIgnoreCase(ServiceType.BUY_NET_PACKAGE.name())) {
                        pageName = ServiceType.BUY_NET_PACKAGE.name();
                        pageExtraInfo = "";
                    } else if (shortcutName.equalsIgnoreCase(ServiceType.BILL.name())) {
                        pageName = ServiceType.BILL.name();
                        pageExtraInfo = "";
                    } else if (shortcutName.equalsIgnoreCase(ServiceType.CLUB.name())) {
                        pageName = ServiceType.CLUB.name();
                    } else if (shortcutName.equalsIgnoreCase(ServiceType.BUY_CHARGE.name())) {
                        pageName = ServiceType.BUY_CHARGE.name();
                    } else if (shortcutName.equalsIgnoreCase(ServiceType.BUY_ROAMING_PACKAGE.name())) {
                        pageName = ServiceType.BUY_ROAMING_PACKAGE.name();
                        pageExtraInfo = "";
                    }

                }
            } else {
                // back from the bank gateway: the checkout under this activity makes the purchase
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ipg_callback").putExtras(bundle));
                // The early return skips the authentication and launcher steps for the gateway
                // return.
                finish();
                return;
            }
        }

        if (flag) {
            // flag is true only after another screen was started and finish() called. The
            // PendingIntent wraps an empty Intent, and FLAG_IMMUTABLE is only passed from API 23,
            // where it exists.
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        } else if (PreferenceStore.getBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.BIOMETRIC_AUTHENTICATION, false)) {
            authenticateUserAndGoOn(findViewById(android.R.id.content).getRootView());
        } else if (DeviceUtils.getSavedPasscode(getApplicationContext()).length() > 2) {
            startActivityForResult(new Intent(LauncherActivity.this, PinActivity.class), 3000);
        } else {
            showLauncherFragment();
        }


    }

    /**
     * Kept as fields so the error callback can reach the prompt it belongs to.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    public void authenticateUserAndGoOn(View view) {
        // The main executor runs the callbacks on the UI thread, where snackbars and fragment
        // transactions are made.
        Executor executor = ContextCompat.getMainExecutor(this);

        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == 5) { // canceled: dismiss the prompt
                    biometricPrompt.cancelAuthentication();
                } else {
                    // Any other error, including the negative button, which BiometricPrompt
                    // reports as an error, falls back to the PIN screen with the same request
                    // code, so onActivityResult handles both paths.
                    startActivityForResult(new Intent(LauncherActivity.this, PinActivity.class), 3000);
                }

            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching attempt leaves the prompt open for another try; only a snackbar
                // is shown.
                showErrorSnackbar(getString(R.string.authentication_failed));
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                showSuccessSnackbar(getString(R.string.authentication_succeed));
                showLauncherFragment();
            }
        };

        biometricPrompt = new BiometricPrompt(this, executor, authenticationCallback);

        CharSequence negativeButton = getString(R.string.enter_with_passcode);
        CharSequence title = getString(R.string.enter_with_biometric);
        CharSequence subtitle = getString(R.string.put_down_your_finger);
        CharSequence description = getString(R.string.enter_with_biometric_guide);

        // A negative button text is needed here because the builder is not told to allow a device
        // credential.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButtonText(negativeButton)
                .build();

        biometricPrompt.authenticate(promptInfo);

    }


    public final void showLauncherFragment() {
        // A null pageName skips this fallback. A plain home-icon launch leaves "empty_action" in
        // place, so pageName becomes "android.intent.action.MAIN".
        if (pageName != null && (pageName.equals("empty_action") || pageName.isEmpty())) {
            if (getIntent() != null && getIntent().getAction() != null) {
                pageName = getIntent().getAction();
            }
        }


        String action = pageName;
        String extraInfo = pageExtraInfo;

        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("extraInfo", extraInfo);
        Fragment launcherFragment = new BaseLauncherFragment();
        launcherFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, keeps a single launcher fragment in the container.
        transaction.replace(R.id.layout_container_launcher_activity, launcherFragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PinActivity logs the screen again.
        AnalyticsTracker.logScreenView("launch", LauncherActivity.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000) {
            // The launcher fragment appears only on RESULT_OK; any other result, such as backing
            // out of the PIN screen, closes the activity.
            if (resultCode == RESULT_OK) {
                showLauncherFragment();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second call from touching a disposed container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }
}
