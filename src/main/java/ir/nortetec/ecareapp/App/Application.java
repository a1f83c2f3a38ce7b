/*
 * Serves as the process's Application object and as a static store of session and profile state
 * for the app's screens. onCreate wires up preferences, Crashlytics, Firebase, AdTrace, lifecycle
 * callbacks, the ActiveAndroid database, push registration, the REST client and the analytics
 * trackers, and later steps rely on earlier ones having run. Screens then read and write plain
 * static fields through getters and setters, and resetState with the three logout methods returns
 * much of that data to its defaults. When the app goes to the background, the lifecycle delegate
 * callbacks schedule a lock-screen broadcast through AlarmManager, and they cancel it when the app
 * comes back. logEvent, trackScreen, trackEvent and handleLauncherModel report usage to Firebase
 * Analytics and Google Analytics.
 */
package ir.nortetec.ecareapp.App;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;
import io.fabric.sdk.android.Fabric;

import ir.hami.hamipush_core.Callback;
import ir.hami.hamipush_unified_push.PushRegistrar;
import ir.hami.hamipush_unified_push.RegistrarManager;
import ir.hami.hamipush_unified_push.fcm.HamiFCMPushJsonConfiguration;
import ir.nortetec.ecareapp.Activity.BaseActivity;
import ir.nortetec.ecareapp.Activity.SplashActivity;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.AppLifecycleHandler;
import ir.nortetec.ecareapp.Models_Main.LauncherModel;
import ir.nortetec.ecareapp.Rest.Rest;
import ir.nortetec.ecareapp.Rest.RetrofitRestClient;
import ir.nortetec.ecareapp.Storage.Model.AttemptSurveyDb;
import ir.nortetec.ecareapp.Storage.Model.ExtraDb;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Storage.Model.IntroDb;
import ir.nortetec.ecareapp.Storage.Model.Notification2Db;
import ir.nortetec.ecareapp.Storage.Model.NotificationDb;
import ir.nortetec.ecareapp.Storage.Model.PostPaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.PrePaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.SubMenuPostPaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.SubMenuPrePaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.SurveyDb;
import ir.nortetec.ecareapp.Storage.Model.UssdDb;
import ir.nortetec.ecareapp.Utils.AnalyticsTrackers;
import ir.nortetec.ecareapp.Utils.DeviceNetworkUtils;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.LockScreenBroadcastReceiver;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member that depends on instance, preferences, firebaseAnalytics, restClient or rbtArray
 * expects onCreate to have run, because those fields are assigned only there. Until then they hold
 * null, and calls such as resetState, setRbtSelection or getInstance().startActivity would fail.
 */
public class Application extends android.app.Application  implements AppLifecycleHandler.LifeCycleDelegate {
    /**
     * Registered by initAdTrace. Only the pause and resume callbacks act: they forward each
     * activity leaving or entering the foreground to AdTrace.onPause and AdTrace.onResume. The
     * remaining callbacks have empty bodies.
     */
    private static final class AdTraceCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
            AdTrace.onPause();
        }

        public void onActivityResumed(Activity activity) {
            AdTrace.onResume();
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * Delegate callback of AppLifecycleHandler.LifeCycleDelegate; onCreate passes this object to
     * the AppLifecycleHandler it registers. Nothing happens unless app lock is enabled in
     * preferences. After that, the stored lock-timeout text picks the case: "1" sets a preference
     * flag at once, an empty string does nothing, and any other value is read as a number of
     * seconds before a lock broadcast.
     */
    @Override
    public void onAppBackgrounded() {
        if (Application.preferences.isAppLockEnabled()) {
            // The "1" case schedules no alarm at all; it only stores the boolean preference, so
            // the value is never used as a one-second delay.
            if (Application.preferences.getLockTimeout().equals("1")) {
                Application.preferences.putBoolean("iwtuout959", Boolean.valueOf(true));
            } else if (!Application.preferences.getLockTimeout().equals("")) {
                // schedule the lock screen after the configured number of seconds
                Intent intent = new Intent(this, LockScreenBroadcastReceiver.class);
                // The action here and the request code 248 on the next line must stay identical to
                // the ones in onAppForegrounded. PendingIntent matching compares action, component
                // and request code, so a mismatch would leave this alarm impossible to cancel when
                // the app returns.
                intent.setAction("app_go_to_background");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 248, intent, 0);
                AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The alarm API is chosen by platform level. From Marshmallow, setAlarmClock is
                // used because it still fires during Doze. From KitKat, setExact is used because
                // plain set became inexact there. Below KitKat, set is already exact.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.M) {
                    // Trigger time is now plus seconds times 1000. For example, a timeout of "30"
                    // fires 30000 ms after backgrounding. parseInt throws on non-numeric text. The
                    // int product overflows for values above 2147483 seconds, which yields a
                    // trigger time in the past.
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis()
                            + Integer.parseInt(Application.preferences.getLockTimeout()) * 1000, pendingIntent), pendingIntent);
                } else if (sdk >= Build.VERSION_CODES.KITKAT) {
                    alarm.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                            + Integer.parseInt(Application.preferences.getLockTimeout()) * 1000, pendingIntent);
                } else {
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                            + Integer.parseInt(Application.preferences.getLockTimeout()) * 1000, pendingIntent);
                }
            }
        }
    }

    /**
     * Delegate callback for returning to the foreground. It first logs an "Open_app" event
     * carrying the current network type and operator, then cancels any lock alarm scheduled by
     * onAppBackgrounded. If no alarm is pending, AlarmManager.cancel simply finds nothing to
     * remove.
     */
    @Override
    public void onAppForegrounded() {
        logEvent("Open_app",new HashMap<String,String>(){{
            put("network-type",DeviceNetworkUtils.getNetworkType(getInstance()));
            put("network-operator",DeviceNetworkUtils.getNetworkOperator(getInstance()));
        }});

        // This Intent and the PendingIntent below are rebuilt with the same class, action and
        // request code as in onAppBackgrounded, so that they match the scheduled alarm.
        Intent intent = new Intent(this, LockScreenBroadcastReceiver.class);
        intent.setAction("app_go_to_background");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 248, intent, 0);
        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarm.cancel(pendingIntent);

    }

    /**
     * Public, so it can also be assigned directly. Only setRbtSelection also clears the payment
     * token and the adapter's selection.
     */
    public static String rbtSelection;
    /**
     * Filled from the rbt_array resource in onCreate and null before that; setRbtSelection
     * iterates over it.
     */
    private static String[] rbtArray;
    /**
     * Created first in onCreate because initCrashlytics, the version check and push registration
     * read it immediately afterwards.
     */
    public static MyPreferencesManager preferences;
    /**
     * Holds an empty JSONObject during onCreate until the stored configuration replaces it.
     */
    public static JSONObject jsonConfig;
    /**
     * Cached by loadVersionCode and 0 until that method first runs.
     */
    private static int versionCode;
    private static String lastValue;
    private static String mainKey;
    /**
     * Assigned in onCreate before the lifecycle handler is registered, so the "Open_app" event in
     * onAppForegrounded has a target. logEvent catches any failure from it.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    private static Boolean trackingEnabled = false;
    private static boolean debugMode = false;
    /**
     * Default connect and read timeouts, both 20000. They are changed through the setters or
     * directly, since both fields are public.
     */
    public static int connectTimeout = 20000;
    public static int readTimeout = 20000;
    private static Boolean pushRegistered = false;
    private static Boolean dataReady = false;
    private static Boolean timerActive = false;
    private static Boolean lockEnabled = false;
    private static Boolean silentMode = false;
    private static Boolean notificationsOn = false;
    private static Boolean vibrateOn = false;
    private static Boolean soundOn = false;
    private static Boolean nightMode = false;
    private static Boolean wifiOnly = false;

    /**
     * Built once in onCreate; getRestClient returns null before that.
     */
    private static RetrofitRestClient restClient;
    /**
     * Set in onCreate after preferences, Crashlytics, Firebase and AdTrace are set up. getInstance
     * and getAppContext return it.
     */
    private static Application instance;
    static {
        // Runs once when the class loads, before any activity, so that AppCompat can inflate
        // vector drawables from resources on older platform levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static Boolean roamingAllowed = false;
    private static Boolean adsEnabled = false;
    private static Boolean premiumUser = false;
    private static Boolean simActive = false;
    private static Boolean cardBlocked = false;
    private static Boolean dataSaver = false;

    public static Boolean getCallForwarding() {
        return callForwarding;
    }

    public static void setCallForwarding(Boolean callForwarding) {
        Application.callForwarding = callForwarding;
    }

    private static Boolean callForwarding = false;
    private static Boolean surveyShown = false;
    private static Boolean rebootFlag = false;
    private static Boolean introShown = false;
    /**
     * The one Boolean flag that starts as true. resetState sets it back to true, while the other
     * flags it touches go back to false.
     */
    private static Boolean firstLaunch = true;
    private static Boolean updateAvailable = false;
    private static Boolean forceLogout = false;
    private static Boolean pinVerified = false;
    /**
     * resetState does not clear this value, so it survives logout.
     */
    private static String phoneNumber = "";

    public static void setUserType(String userType) {
        Application.userType = userType;
    }

    private static String simNumber = "";
    private static String lastLocation = "";
    private static String operatorName = "";
    private static String serviceCode = "";

    public static Boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static String getTimezoneName() {
        return timezoneName;
    }

    private static String tariffName = "";


    private static String billingCycle = "";
    private static String accountId = "";
    private static String sessionToken = "";
    private static String campaignId = "";
    private static String regionCode = "";
    private static String userName = "";

    private static String emailAddress = "";
    private static String activeMsisdn = "";
    private static String languageCode = "";
    private static String balanceText = "";
    private static String planName = "";
    private static String offerCode = "";
    private static String promoCode = "";
    private static String nationalId = "";
    private static String simSerial = "";
    private static String lastError = "";
    private static String mobileNumber = "";

    public static void setMobileNumber(String mobileNumber) {
        Application.mobileNumber = mobileNumber;
    }

    private static String bannerUrl = "";
    private static String userType = "";

    public static Boolean getCardBlocked() {
        return cardBlocked;
    }

    public static Boolean getRebootFlag() {
        return rebootFlag;
    }
    private static String loginHint = "";

    private static String pushToken = "";
    private static String contactNumber = "";

    public static void setBalanceText(String balanceText) {
        Application.balanceText = balanceText;
    }

    public static String getContactNumber() {
        return contactNumber;
    }

    public static void setUserName(String userName) {
        Application.userName = userName;
    }

    public static String getSessionTokenTrimmed() {
        if (sessionToken.contains("")) {
            return sessionToken.replace("", "");
        }
        return sessionToken;
    }

    public static String getFooterText() {
        return footerText;
    }
    private static String resultCode = "";
    private static String headerText = "";
    private static String footerText = "";


    public static void setOfferCode(String offerCode) {
        Application.offerCode = offerCode;
    }

    public static String getSimNumber() {
        return simNumber;
    }

    private static String iconUrl = "";
    private static String themeName = "";
    private static String fontSize = "";
    private static String deepLink = "";
    private static String statusText = "";
    private static String ussdCode = "";
    private static String serviceName = "";
    private static String traceId = "";
    private static String timezoneName = "";

    public static String getIconUrl() {
        return iconUrl;
    }

    public static void setEmailAddress(String emailAddress) {
        Application.emailAddress = emailAddress;
    }

    public static String getBillingCycle() {
        return billingCycle;
    }



    /**
     * Starts as null and is not cleared by resetState.
     */
    private static Uri avatarUri = null;
    private static String deviceToken = "";

    public static String getHeaderText() {
        return headerText;
    }

    private static String paymentToken = "";
    /**
     * May be null. getSubscriberList fills it on demand, getSubscriberListNullable returns it as
     * is, and addAccount replaces it with a new list.
     */
    private static List<String> subscriberList = null;

    public static void setRegionCode(String regionCode) {
        Application.regionCode = regionCode;
    }

    public static String getOperatorName() {
        return operatorName;
    }

    public static String getThemeName() {
        return themeName;
    }

    public static void setThemeName(String themeName) {
        Application.themeName = themeName;
    }

    public static void setLanguageCode(String languageCode) {
        Application.languageCode = languageCode;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getFontSize() {
        return fontSize;
    }

    /**
     * Package-visible rather than private; resetState does not reset it.
     */
    static int groupIndex = 0;

    public static void setNationalId(String nationalId) {
        Application.nationalId = nationalId;
    }

    public static String getBannerUrl() {
        return bannerUrl;
    }

    public static String getDeepLink() {
        return deepLink;
    }

    public static void setActiveMsisdn(String activeMsisdn) {
        Application.activeMsisdn = activeMsisdn;
    }

    public static JSONObject getJsonConfig() {
        return jsonConfig;
    }

    public static String getStatusText() {
        return statusText;
    }

    public static void setPlanName(String planName) {
        Application.planName = planName;
    }

    private static Boolean cacheReady = false;
    public static int getVersionCode() {
        return versionCode;
    }

    public static String getUssdCode() {
        return ussdCode;
    }

    /**
     * Default is Integer.MAX_VALUE; resetState leaves it unchanged.
     */
    private static int maxCount = Integer.MAX_VALUE;

    public static void setPromoCode(String promoCode) {
        Application.promoCode = promoCode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String getServiceName() {
        return serviceName;
    }

    public static void setSessionToken(String sessionToken) {
        Application.sessionToken = sessionToken;
    }

    /**
     * Returns most session flags and strings to their starting values and marks the user as logged
     * out in preferences. It does not touch phoneNumber, lastError, deviceToken, avatarUri,
     * rebootFlag, forceLogout, cacheReady, trackingEnabled, rbtSelection, groupIndex, maxCount,
     * jsonConfig or any field declared after getPushRegistrar. Requires preferences, which is set
     * in onCreate.
     */
    public static void resetState() {
        firstLaunch = true;
        introShown = false;
        pushRegistered = false;
        dataReady = false;
        timerActive = false;
        lockEnabled = false;
        silentMode = false;
        notificationsOn = false;
        vibrateOn = false;
        soundOn = false;
        nightMode = false;
        wifiOnly = false;
        roamingAllowed = false;
        adsEnabled = false;
        premiumUser = false;
        simActive = false;
        cardBlocked = false;
        dataSaver = false;
        callForwarding = false;
        surveyShown = false;
        updateAvailable = false;
        pinVerified = false;
        simNumber = "";
        lastLocation = "";
        operatorName = "";
        serviceCode = "";
        tariffName = "";
        billingCycle = "";
        accountId = "";
        sessionToken = "";
        campaignId = "";
        regionCode = "";
        userName = "";
        emailAddress = "";
        activeMsisdn = "";
        languageCode = "";
        balanceText = "";
        planName = "";
        offerCode = "";
        promoCode = "";
        nationalId = "";
        simSerial = "";
        mobileNumber = "";
        bannerUrl = "";
        userType = "";
        contactNumber = "";
        resultCode = "";
        footerText = "";
        iconUrl = "";
        themeName = "";
        fontSize = "";
        deepLink = "";
        statusText = "";
        ussdCode = "";
        serviceName = "";
        headerText = "";
        loginHint = "";
        pushToken = "";
        traceId = "";
        paymentToken = "";
        timezoneName = "";
        // Setting this to null makes the next getSubscriberList call rebuild the list from
        // userType, which was just set to "", so it returns a one-item list holding "".
        subscriberList = null;
        // Only the persisted login state is cleared; the static loggedIn field set by setLoggedIn
        // keeps its value.
        preferences.setLoggedIn(false);
    }

    public static String getResultCode() {
        return resultCode;
    }

    public static void setSimNumber(String simNumber) {
        Application.simNumber = simNumber;
    }

    /**
     * Reads the installed package's version code through the PackageManager of the running
     * instance, stores it in the static versionCode and returns it. It therefore needs instance to
     * be set, which onCreate does before it calls registerPush.
     */
    private static int loadVersionCode() {
        PackageManager manager = Application.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    Application.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = info.versionCode;
        return versionCode;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static void setBillingCycle(String billingCycle) {
        Application.billingCycle = billingCycle;
    }

    /**
     * Builds the AdTrace configuration for the production environment with installed-app reporting
     * and verbose logging, starts the SDK, and then hooks AdTraceCallbacks so that later activity
     * pauses and resumes reach it.
     */
    private void initAdTrace() {
        AdTraceConfig adTraceConfig = new AdTraceConfig(this, "", "production");
        // placeholder secret values
        adTraceConfig.setAppSecret(1L, 0L, 0L, 0L, 0L);
        adTraceConfig.enableSendInstalledApps(true);
        adTraceConfig.setLogLevel(LogLevel.VERBOSE);

        AdTrace.onCreate(adTraceConfig);
        // AdTrace.onCreate runs first so that the SDK is started before the first resume callback
        // forwards to it.
        registerActivityLifecycleCallbacks(new Application.AdTraceCallbacks());
    }

    public static Boolean getPushRegistered() {
        return pushRegistered;
    }

    public static void setPushRegistered(Boolean pushRegistered) {
        Application.pushRegistered = pushRegistered;
    }

    public static void setOperatorName(String operatorName) {
        Application.operatorName = operatorName;
    }

    public static Uri getAvatarUri() {
        return avatarUri;
    }

    public static void setPhoneNumber(String phoneNumber) {
        Application.phoneNumber = phoneNumber;
    }

    public static String getLoginHint() {
        return loginHint;
    }

    public static void setBannerUrl(String bannerUrl) {
        Application.bannerUrl = bannerUrl;
    }

    public static String getPushToken() {
        return pushToken;
    }

    /**
     * Sends one screen-view hit under the given name through the app tracker. dispatchLocalHits
     * then pushes queued hits right away instead of waiting for the next scheduled dispatch. Any
     * exception, for example from an uninitialised tracker, is caught and only logged.
     */
    public static void trackScreen(String screenName) {
        try {
            Tracker mTracker = getTracker();
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            GoogleAnalytics.getInstance(instance).dispatchLocalHits();
        } catch (Exception e) {
            Log.d("GOOGLE-ANALYTICS", e.getMessage());
        }
    }

    public static String getCampaignId() {
        return campaignId;
    }

    /**
     * Full logout with navigation. It resets state, sets both the login and logout flags to "1",
     * shows the message as a long toast and opens SplashActivity. Needs instance and preferences
     * from onCreate.
     */
    public static void logoutAndRedirect(String message) {

        resetState();
        preferences.setLoginFlag("1");
        preferences.setLogoutFlag("1");
        setBannerUrl("");
        Toast.makeText(getInstance(), message, Toast.LENGTH_LONG).show();
        Intent i = new Intent(getInstance(), SplashActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the existing activities, so Back cannot return to a logged-in screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getInstance().startActivity(i);
    }

    /**
     * No setter for lastError exists, and resetState does not assign it, so this returns its
     * initial "".
     */
    public static String getLastError() {
        return lastError;
    }

    /**
     * Like logoutAndRedirect, but it leaves the logout flag unset and does not navigate. The
     * caller stays on its current screen after the toast.
     */
    public static void logoutWithToast(String message) {
        resetState();
        preferences.setLoginFlag("1");
        setBannerUrl("");
        Toast.makeText(getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static String getServiceCode() {
        return serviceCode;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static String getTariffName() {
        return tariffName;
    }

    public static String getSimSerial() {
        return simSerial;
    }

    public static String getLastLocation() {
        return lastLocation;
    }

    /**
     * Stores the new connect timeout and logs it under the "timeoutS" tag.
     */
    public static void setConnectTimeout(int connectTimeout) {
        Application.connectTimeout = connectTimeout;
        Log.d("timeoutS", String.valueOf(Application.connectTimeout));

    }

    /**
     * Configures the push registrar named "register" from the bundled JSON config, using
     * userHistoryId as the alias and device details as categories, and then starts registration.
     * The result is not reported back. The callbacks below do nothing, and pushRegistered is not
     * changed here.
     */
    public static void registerPush(Context context, String userHistoryId) {
        String model = Build.MODEL;
        model = model.replaceAll("", "_");

        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer.replaceAll("", "_");

        String version = Build.VERSION.RELEASE;
        version = version.replaceAll("", "_");

        // This local String shadows the static int field versionCode. loadVersionCode still
        // updates the static field, while the string copy is used only for the categories.
        String versionCode = String.valueOf(loadVersionCode());
        versionCode = versionCode.replaceAll("", "_");

        // Only the exact text "undefined" selects this branch, which leaves the stored push alias
        // out of the categories. onCreate passes either "" or a stored history id, so on startup
        // the other branch runs; for example, with "" the alias is "" and the categories start
        // with preferences.getPushAlias().
        if (userHistoryId.equals("undefined")) {

            HamiFCMPushJsonConfiguration configuration = RegistrarManager.config("register", HamiFCMPushJsonConfiguration.class)
                    .loadConfigJson(context)
                    .setAlias(userHistoryId)
                    .setCategories(versionCode, version, manufacturer, model);
            configuration.asRegistrar();
        } else {

            // Same setup as the branch above, except that the stored push alias from preferences
            // is the first category.
            HamiFCMPushJsonConfiguration configuration = RegistrarManager.config("register", HamiFCMPushJsonConfiguration.class)
                    .loadConfigJson(context)
                    .setAlias(userHistoryId)
                    .setCategories(preferences.getPushAlias(), versionCode, version, manufacturer, model);
            configuration.asRegistrar();
        }

        // The name "register" must match the name used in config above and in getPushRegistrar,
        // since the registrar is looked up by that name.
        RegistrarManager.getRegistrar("register")
                .register(context, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    public static void setAvatarUri(Uri avatarUri) {
        Application.avatarUri = avatarUri;
    }


    /**
     * One handler object receives both activity lifecycle callbacks and component callbacks, such
     * as configuration and memory events.
     */
    private final void registerLifecycleCallbacks(AppLifecycleHandler lifecycleHandler) {
        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);
    }

    /**
     * Maps a launcher key to an analytics event name and logs it with no extra parameters. Keys
     * not listed reach the default case and return without logging anything.
     */
    public static void handleLauncherModel(LauncherModel launcherModel){
        String eventName="";
        // Switching on a String throws NullPointerException when launcherModel.key is null, so
        // callers must pass a model with a key.
        switch (launcherModel.key){
            case "EndDure":
                eventName="";
                break;
            case "BetweenDure":
                eventName="";
                break;
            case "PayHistory":
                eventName="";
                break;
            case "Report":
                eventName="";
                break;
            case "PostFullReport":
                eventName="";
                break;
            case "PostSummaryReport":
                eventName="";
                break;
            case "PaymentGift":
                eventName="";
                break;
            case "Installment":
                eventName="";
                break;
            case "RegisterInstallment":
                eventName="";
                break;
            case "InstallmentList":
                eventName="";
                break;
            case "AddCredit":
                eventName="";
                break;
            case "PrintBill":
                eventName="";
                break;
            case "TransferCredit":
                eventName="";
                break;
            case "Charge":
                eventName="";
                break;
            case "BuyCharge":
                eventName="";
                break;
            case "Jiring":
                eventName="";
                break;
            case "UserCredit":
                eventName="";
                break;
            case "HistoryCharge":
                eventName="";
                break;
            case "SpoiledCardCharge":
                eventName="";
                break;
            case "ExitBlackList":
                eventName="";
                break;
            case "notrino":
                eventName="";
                break;
            case "notrino_activation":
                eventName="";
                break;
            case "notrino_data_package":
                eventName="";
                break;
            case "notrino_map":
                eventName="";
                break;
            case "notrino_test_speed":
                eventName="";
                break;
            case "notrino_support_3g_4g":
                eventName="";
                break;
            case "rbt":
                eventName="";
                break;
            case "suggested_internet_package":
                eventName="";
                break;
            case "suggested_discount_package":
                eventName="";
                break;
            case "discount_package":
                eventName="";
                break;
            case "birthday_gift":
                eventName="";
                break;
            case "my_friend":
                eventName="";
                break;
            case "service_mixed_package":
                eventName="";
                break;
            case "history":
                eventName="";
                break;
            case "advertising":
                eventName="";
                break;
            case "content_base":
                eventName="";
                break;
            case "ntegrated_sms":
                eventName="";
                break;
            case "help":
                eventName="";
                break;
            case "ussd":
                eventName="";
                break;
            case "voice_message":
                eventName="";
                break;
            case "talk_restrication":
                eventName="";
                break;
            case "connect_disconnect_sim":
                eventName="";
                break;
            case "change_sim":
                eventName="";
                break;
            case "dts":
                eventName="";
                break;
            case "roaming":
                eventName="";
                break;
            case "activate_roaming":
                eventName="";
                break;
            case "buy_roaming":
                eventName="";
                break;
            case "report_roaming":
                eventName="";
                break;
            case "support_9990":
                eventName="";
                break;
            case "support_online_chat":
                eventName="";
                break;
            case "support_callback":
                eventName="";
                break;
            case "support_service_center":
                eventName="";
                break;
            case "support_survey":
                eventName="";
                break;
            case "support_comment_suggestion":
                eventName="";
                break;
            case "support_resend_intro_gift":
                eventName="";
                break;
            case "support_faq":
                eventName="";
                break;
            case "shared_data_package":
                eventName="";
                break;
            case "usage":
                eventName="";
                break;

            case "report_internet":
                eventName="";
                break;
            case "monthly_call_packages":
                eventName="";
                break;
            case "conversation_discount_packages":
                eventName="";
                break;
            case "support_follow_up_complaints":
                eventName="";
                break;
            case "buy_shared_data_package":
                eventName="";
                break;
            case "report_shared_data_package":
                eventName="";
                break;
            case "buy_desired_mixed_package":
                eventName="";
                break;
            case "notrino_data_package_usage":
                eventName="";
                break;
            case "post_notrino_usage_summary":
            // These two keys fall through to the same case, so prepaid and postpaid usage
            // summaries are logged under one shared event name.
            case "pre_notrino_usage_summary":
                eventName="Services_Usages_Internet_SummarizedReport";
                break;
            case "report_call":
                eventName="";
                break;
            case "report_sms":
                eventName="";
                break;
            case "mixed_package_report":
                eventName="";
                break;
            default:
                return;
        }
        // Passing null parameters is allowed, because logEvent skips the loop when eventParam is
        // null.
        logEvent(eventName,null);
    }
    public static void setTrackingEnabled(Boolean trackingEnabled) {
        Application.trackingEnabled = trackingEnabled;
    }

    public static void setTraceId(String traceId) {
        Application.traceId = traceId;
    }

    /**
     * Unlike trackScreen, this has no try block, so an exception from getTracker or send reaches
     * the caller.
     */
    public static void trackEvent(String category, String action, String label) {
        Tracker mTracker = getTracker();
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

    }

    /**
     * Builds a Bundle with "simType" set to the current operator name, copies in every caller
     * parameter, and logs it to Firebase under eventName. Exceptions are caught and written to the
     * debug log, so a missing firebaseAnalytics never reaches the caller.
     */
    public static void logEvent(String eventName, HashMap<String, String> eventParam) {

            try {
                final String ITEM_NAME = "simType";
                Bundle bundle = new Bundle();
                // "simType" goes in first, so a caller parameter with the same key overwrites it.
                // For example, passing simType=X sends X instead of the operator name.
                bundle.putString(ITEM_NAME, getOperatorName());
                if (eventParam != null) {
                    for (String key : eventParam.keySet()) {
                        bundle.putString(key, eventParam.get(key));
                    }
                }
                Log.d("MY_MCI_EVENTS", eventName);
                firebaseAnalytics.logEvent(eventName, bundle); }catch (Exception e) {
                Log.d("GOOGLE-ANALYTICS", e.getMessage());
            }
        }

    /**
     * Returns the APP tracker from AnalyticsTrackers, which onCreate initialises. It is static
     * synchronized, so it shares the class lock with getInstance.
     */
    public static synchronized Tracker getTracker() {

        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }

    public static void setSubscriberList(List<String> subscriberList) {
        Application.subscriberList = subscriberList;
    }

    public static void setJsonConfig(JSONObject jsonConfig) {
        Application.jsonConfig = jsonConfig;
    }

    public static void setDebugMode(boolean debugMode) {
        Application.debugMode = debugMode;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setGroupIndex(int groupIndex) {
        Application.groupIndex = groupIndex;
    }

    public static void clearCacheFlag(Boolean flag) {
    }

    public static void setLastValue(String lastValue) {
        Application.lastValue = lastValue;
    }

    @Nullable
    public static List<String> getSubscriberListNullable() {
        return subscriberList;
    }

    /**
     * Never returns an empty list. When the field is null or empty, it becomes a new one-item list
     * holding getUserType(), and that same list is stored and returned on later calls. For
     * example, after resetState the result is [""].
     */
    public static List<String> getSubscriberList() {
        if (Application.subscriberList == null || Application.subscriberList.size() == 0) {
            List<String> subscribers = new ArrayList<String>();
            subscribers.add(getUserType());
            subscriberList = subscribers;
        }
        return subscriberList;
    }

    public static void setMaxCount(int maxCount) {
        Application.maxCount = maxCount;
    }

    public static void setUpdateAvailable(Boolean updateAvailable) {
        Application.updateAvailable = updateAvailable;
    }

    public static Boolean getUpdateAvailable() {
        return updateAvailable;
    }

    public static void setPaymentToken(String paymentToken) {
        Application.paymentToken = paymentToken;
    }

    public static String getMobileNumber() {
        return mobileNumber;
    }

    public static void setPinVerified(Boolean pinVerified) {
        Application.pinVerified = pinVerified;
    }

    /**
     * Clears the payment token, stores the new selection, and then walks rbtArray. rbtArray must
     * already be loaded by onCreate; iterating over null throws NullPointerException.
     */
    public static void setRbtSelection(String rbtSelection) {
        Application.setPaymentToken("");
        Application.rbtSelection = rbtSelection;
        // The != test compares object references, not text. clearRbtSelection is called once for
        // each array entry that is not the same String object as the new selection.
        for (String item : rbtArray) {
            if (item != Application.rbtSelection) {
                RecyclerCustomAdapter.clearRbtSelection();
            }
        }
    }

    public static void setReadTimeout(int readTimeout) {
        Log.d("timeoutS", String.valueOf(Application.connectTimeout));
        Application.readTimeout = readTimeout;

    }

    public static Boolean getPremiumUser() {
        return premiumUser;
    }

    /**
     * Starts Crashlytics with its core enabled and tags reports with the stored user id. It must
     * run after preferences is created, which is why onCreate builds preferences first.
     */
    private void initCrashlytics() {
        final CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
        core.setUserIdentifier(Application.getPreferences().getUserId());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void setFirstLaunch(Boolean firstLaunch) {
        Application.firstLaunch = firstLaunch;
    }

    public static void setMainKey(String mainKey) {
        Application.mainKey = mainKey;
    }

    public static String getBalanceText() {
        return balanceText;
    }

    public static Boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public static void setCacheReady(Boolean cacheReady) {
        Application.cacheReady = cacheReady;
    }

    public static void setTimezoneName(String timezoneName) {
        Application.timezoneName = timezoneName;
    }

    public static Boolean getDataSaver() {
        return dataSaver;
    }

    public static void setForceLogout(Boolean forceLogout) {
        Application.forceLogout = forceLogout;
    }

    public static void setContactNumber(String contactNumber) {
        Application.contactNumber = contactNumber;
    }

    public static String getUserName() {
        return userName;
    }

    public static Boolean getPinVerified() {
        return pinVerified;
    }

    public static void setIntroShown(Boolean introShown) {
        Application.introShown = introShown;
    }

    public static void setFooterText(String footerText) {
        Application.footerText = footerText;
    }

    public static String getOfferCode() {
        return offerCode;
    }

    public static String getTraceId() {
        return traceId;
    }

    public static void setSurveyShown(Boolean surveyShown) {
        Application.surveyShown = surveyShown;
    }

    public static void setIconUrl(String iconUrl) {
        Application.iconUrl = iconUrl;
    }

    public static Boolean getTimerActive() {
        return timerActive;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static void setRebootFlag(Boolean flag) {
        rebootFlag = flag;
    }

    public static void setHeaderText(String headerText) {
        Application.headerText = headerText;
    }

    public static Boolean getNotificationsOn() {
        return notificationsOn;
    }

    /**
     * Startup order matters here. Preferences comes first for Crashlytics. Firebase Analytics is
     * ready before the lifecycle handler that logs "Open_app". Instance is set before initDatabase
     * and before registerPush, which calls loadVersionCode through getInstance. Later steps load
     * the stored config, create the REST client, read the rbt array and start the analytics
     * trackers.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Every later step that reads stored settings depends on this assignment.
        Application.preferences = new MyPreferencesManager(getApplicationContext());
        initCrashlytics();
        BaseActivity.limitFontScale(this, getResources().getConfiguration());
        FirebaseApp.initializeApp(this);
        // Firebase is initialised explicitly before its analytics instance is fetched, and
        // logEvent uses that instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initAdTrace();
        // From here on, activity and component events reach the handler, which calls back into
        // onAppBackgrounded and onAppForegrounded through the delegate interface.
        registerLifecycleCallbacks(new AppLifecycleHandler(this));

        new Enc(this);
        // Placeholder for the stored configuration, which replaces it further down.
        jsonConfig = new JSONObject();
        // Set before initDatabase and registerPush, both of which use this object through
        // getInstance or this.
        instance = this;
        initDatabase();

        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            // The saved version code must be numeric text. parseInt throws NumberFormatException
            // otherwise, and only NameNotFoundException is caught here.
            if (versionCode != Integer.parseInt(Application.preferences.getSavedVersionCode())) {
                // When the installed version differs from the saved one, fetch flags are first
                // persisted and then cleared, in that order.
                Rest.persistFetchFlags();
                Rest.clearFetchFlags();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String id = "";
        // Registers push with an empty alias when no user history id is stored. When a history id
        // exists, it registers under that id only if an auth token is also stored. With a history
        // id but no token, no registration happens at startup.
        if (Application.preferences.getUserHistoryId().equals("")) {
            registerPush(this, id);
        } else if (!Application.preferences.getAuthToken().equals("")) {
            id = getPreferences().getUserHistoryId();
            registerPush(this, id);
        }

        // Replaces the empty placeholder with the configuration kept in preferences.
        jsonConfig = Application.preferences.getJsonConfig();
        restClient = new RetrofitRestClient();
        // Required by setRbtSelection, which iterates this array.
        rbtArray = getResources().getStringArray(ir.nortetec.ecareapp.R.array.rbt_array);
        // initialize must come before getInstance; the get call creates the APP tracker now, so
        // getTracker later finds it ready.
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        // Caches versionCode. registerPush may already have done so, but this call also covers the
        // path where no push registration ran.
        loadVersionCode();
    }

    /**
     * Registers every table model with ActiveAndroid before initialising it. A model class missing
     * from this list is not part of the database configuration.
     */
    protected void initDatabase() {
        Configuration.Builder builder = new Configuration.Builder(this);
        builder.addModelClasses(UssdDb.class);
        builder.addModelClasses(FaveDb.class);
        builder.addModelClasses(Fave2Db.class);
        builder.addModelClasses(PostPaidSearchDb.class);
        builder.addModelClasses(PrePaidSearchDb.class);
        builder.addModelClasses(SubMenuPostPaidSearchDb.class);
        builder.addModelClasses(SubMenuPrePaidSearchDb.class);
        builder.addModelClasses(NotificationDb.class);
        builder.addModelClasses(Notification2Db.class);
        builder.addModelClasses(SurveyDb.class);
        builder.addModelClasses(ExtraDb.class);
        builder.addModelClasses(IntroDb.class);
        builder.addModelClasses(AttemptSurveyDb.class);

        ActiveAndroid.initialize(builder.create());
    }

    public static Boolean getForceLogout() {
        return forceLogout;
    }

    public static void setNotificationsOn(Boolean notificationsOn) {
        Application.notificationsOn = notificationsOn;
    }

    public static void setUssdCode(String ussdCode) {
        Application.ussdCode = ussdCode;
    }

    public static String getRegionCode() {
        return regionCode;
    }

    public static Boolean getIntroShown() {
        return introShown;
    }

    public static void setRoamingAllowed(Boolean roamingAllowed) {
        Application.roamingAllowed = roamingAllowed;
    }

    public static void setServiceName(String serviceName) {
        Application.serviceName = serviceName;
    }

    public static Boolean getNightMode() {
        return nightMode;
    }

    public static String getLastValue() {
        return lastValue;
    }

    public static void setWifiOnly(Boolean wifiOnly) {
        Application.wifiOnly = wifiOnly;
    }

    public static void setResultCode(String resultCode) {
        Application.resultCode = resultCode;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static String getPaymentToken() {
        return paymentToken;
    }

    public static void setSimActive(Boolean simActive) {
        Application.simActive = simActive;
    }

    public static void setAccountId(String accountId) {
        Application.accountId = accountId;
    }

    public static String getNationalId() {
        return nationalId;
    }

    public static Boolean getSurveyShown() {
        return surveyShown;
    }

    public static void setNightMode(Boolean nightMode) {
        Application.nightMode = nightMode;
    }

    public static void setLoginHint(String loginHint) {
        Application.loginHint = loginHint;
    }

    public static String getActiveMsisdn() {
        return activeMsisdn;
    }

    public static int getGroupIndex() {
        return groupIndex;
    }

    public static void setVibrateOn(Boolean vibrateOn) {
        Application.vibrateOn = vibrateOn;
    }

    public static void setPushToken(String pushToken) {
        Application.pushToken = pushToken;
    }

    public static Boolean getVibrateOn() {
        return vibrateOn;
    }

    public static String getRbtSelection() {
        return rbtSelection;
    }

    public static void setDataReady(Boolean dataReady) {
        Application.dataReady = dataReady;
    }

    public static void setCampaignId(String campaignId) {
        Application.campaignId = campaignId;
    }

    public static String getPlanName() {
        return planName;
    }

    public static String getMainKey() {
        return mainKey;
    }

    public static void setSoundOn(Boolean soundOn) {
        Application.soundOn = soundOn;
    }

    public static void setServiceCode(String serviceCode) {
        Application.serviceCode = serviceCode;
    }

    public static Boolean getDataReady() {
        return dataReady;
    }

    /**
     * Returns null before onCreate has run.
     */
    public static MyPreferencesManager getPreferences() {
        return preferences;
    }

    public static void setLockEnabled(Boolean lockEnabled) {
        Application.lockEnabled = lockEnabled;
    }

    public static void setDeviceToken(String deviceToken) {
        Application.deviceToken = deviceToken;
    }

    public static Boolean getSoundOn() {
        return soundOn;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setSilentMode(Boolean silentMode) {
        Application.silentMode = silentMode;
    }

    public static void setTariffName(String tariffName) {
        Application.tariffName = tariffName;
    }

    public static String getPromoCode() {
        return promoCode;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static void setAdsEnabled(Boolean adsEnabled) {
        Application.adsEnabled = adsEnabled;
    }

    public static void setSimSerial(String simSerial) {
        Application.simSerial = simSerial;
    }

    public static Boolean getLockEnabled() {
        return lockEnabled;
    }

    /**
     * Returns the client created in onCreate, or null before that.
     */
    public static RetrofitRestClient getRestClient() {
        return restClient;
    }

    public static void setCardBlocked(Boolean cardBlocked) {
        Application.cardBlocked = cardBlocked;
    }

    public static void setLastLocation(String lastLocation) {
        Application.lastLocation = lastLocation;
    }

    public static Boolean getSilentMode() {
        return silentMode;
    }

    /**
     * Shares the class lock with getTracker. Returns null until onCreate has set instance.
     */
    public static synchronized Application getInstance() {
        return instance;
    }

    public static Boolean getRoamingAllowed() {
        return roamingAllowed;
    }

    public static Boolean getFirstLaunch() {
        return firstLaunch;
    }

    public static void setPremiumUser(Boolean premiumUser) {
        Application.premiumUser = premiumUser;
    }

    public static void setFontSize(String fontSize) {
        Application.fontSize = fontSize;
    }

    public static Boolean getWifiOnly() {
        return wifiOnly;
    }

    public static Boolean getCacheReady() {
        return cacheReady;
    }

    public static void setDataSaver(Boolean dataSaver) {
        Application.dataSaver = dataSaver;
    }

    public static void setDeepLink(String deepLink) {
        Application.deepLink = deepLink;
    }

    public static Boolean getSimActive() {
        return simActive;
    }

    public static void setTimerActive(Boolean timerActive) {
        Application.timerActive = timerActive;
    }

    public static void setStatusText(String statusText) {
        Application.statusText = statusText;
    }

    public static String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Looks up the same registrar name that registerPush configures.
     */
    public PushRegistrar getPushRegistrar() {
        return RegistrarManager.getRegistrar("register");
    }

    // Session values of the older screens (stored here, read back by the screens).
    private static String password = "";
    private static String secondPassword = "";
    private static String customerId = "";
    private static String customerType = "";
    private static String serviceType = "";
    private static String userLevel = "";
    private static String userStatus = "";
    /**
     * These booleans start as false, the int fields as 0 and the Object fields as null. resetState
     * touches none of the fields declared from here on, so they keep their values across logout
     * unless a setter changes them.
     */
    private static boolean unverified;
    private static boolean vip;
    private static boolean loggedIn;
    private static Object accountData;
    private static Object securitySettings;
    private static String invitationCode = "";
    private static String deepLinkPath = "";
    private static String deepLinkData = "";
    private static int retryCount;
    private static boolean captchaRequired;
    private static boolean clubRefreshPending;
    private static boolean decryptionDone;
    private static boolean emailVerified;
    private static boolean emailVerificationPending;
    private static boolean newFeatureEmail;
    private static boolean newFeatureSms;
    private static boolean paperCommunication;
    private static boolean emailCommunication;
    private static boolean smsCommunication;
    private static boolean communicationRegistered;
    private static boolean profileFetched;
    private static boolean profileRegistered;
    private static boolean profileCompleted;
    private static boolean profileIncomplete;
    private static boolean profileSaved;
    private static boolean userInfoCompleted;
    private static boolean contactInfoCompleted;
    private static boolean jobInfoCompleted;
    private static boolean otherStepsCompleted;
    private static boolean emailStepEnabled;
    private static boolean emailStepDisabled;
    private static boolean emailStepForced;
    private static boolean stepNavigationEnabled;
    private static boolean pinEntryPending;
    private static boolean clubMember;
    private static String profileEmail = "";
    private static String lockedEmail = "";
    private static String newsLetter = "";
    private static String encryptedCredential = "";
    private static String pendingOrderId = "";
    private static String pendingOrderStatus = "";
    private static String address = "";
    private static String birthDate = "";
    private static String birthPlace = "";
    private static String city = "";
    private static String education = "";
    private static String email = "";
    private static String fatherName = "";
    private static String firstName = "";
    private static String lastName = "";
    private static String gender = "";
    private static String idNumber = "";
    private static String job = "";
    private static String maritalStatus = "";
    private static String nationalCode = "";
    private static String phone = "";
    private static String postalCode = "";
    private static String province = "";
    private static String profileCode = "";
    private static String profileId = "";
    private static String haveVor = "";
    private static String campaignNumber = "";
    private static String regionId = "";
    private static String fullName = "";
    private static String remainingCredit = "";
    private static String lang = "";
    private static String loginType = "";
    private static String passwordMode = "";
    private static String savePasswordMode = "";
    private static String userKey = "";
    private static String deviceKey = "";
    private static String appKey = "";
    private static String serviceId = "";
    private static String installId = "";
    private static String sessionKey = "";
    private static String loadingMessage = "";
    private static int inactivityTimeout;
    private static int sessionTimeout;

    /**
     * Kept in a plain static String for the life of the process; resetState and the logout methods
     * do not clear it.
     */
    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        Application.password = password;
    }

    public static String getSecondPassword() {
        return secondPassword;
    }

    public static void setSecondPassword(String secondPassword) {
        Application.secondPassword = secondPassword;
    }

    public static String getCustomerId() {
        return customerId;
    }

    public static void setCustomerId(String customerId) {
        Application.customerId = customerId;
    }

    public static void setCustomerType(String customerType) {
        Application.customerType = customerType;
    }

    public static void setServiceType(String serviceType) {
        Application.serviceType = serviceType;
    }

    public static void setUserLevel(String userLevel) {
        Application.userLevel = userLevel;
    }

    public static void setUserStatus(String userStatus) {
        Application.userStatus = userStatus;
    }

    public static void setUnverified(boolean unverified) {
        Application.unverified = unverified;
    }

    public static void setVip(boolean vip) {
        Application.vip = vip;
    }

    public static void setLoggedIn(boolean loggedIn) {
        Application.loggedIn = loggedIn;
    }

    public static void setAccountData(Object accountData) {
        Application.accountData = accountData;
    }

    public static void setSecuritySettings(Object securitySettings) {
        Application.securitySettings = securitySettings;
    }

    public static String getInvitationCode() {
        return invitationCode;
    }

    public static void setInvitationCode(String invitationCode) {
        Application.invitationCode = invitationCode;
    }

    public static String getDeepLinkPath() {
        return deepLinkPath;
    }

    public static void setDeepLinkPath(String deepLinkPath) {
        Application.deepLinkPath = deepLinkPath;
    }

    public static String getDeepLinkData() {
        return deepLinkData;
    }

    public static void setDeepLinkData(String deepLinkData) {
        Application.deepLinkData = deepLinkData;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int retryCount) {
        Application.retryCount = retryCount;
    }

    public static boolean isCaptchaRequired() {
        return captchaRequired;
    }

    public static void setCaptchaRequired(boolean captchaRequired) {
        Application.captchaRequired = captchaRequired;
    }

    public static boolean isClubRefreshPending() {
        return clubRefreshPending;
    }

    public static void setClubRefreshPending(boolean clubRefreshPending) {
        Application.clubRefreshPending = clubRefreshPending;
    }

    public static boolean isDecryptionDone() {
        return decryptionDone;
    }

    public static void setDecryptionDone(boolean decryptionDone) {
        Application.decryptionDone = decryptionDone;
    }

    public static boolean getEmailVerified() {
        return emailVerified;
    }

    public static void setEmailVerified(boolean emailVerified) {
        Application.emailVerified = emailVerified;
    }

    public static void setEmailVerificationPending(boolean emailVerificationPending) {
        Application.emailVerificationPending = emailVerificationPending;
    }

    public static boolean isNewFeatureEmail() {
        return newFeatureEmail;
    }

    public static void setNewFeatureEmail(boolean newFeatureEmail) {
        Application.newFeatureEmail = newFeatureEmail;
    }

    public static boolean isNewFeatureSms() {
        return newFeatureSms;
    }

    public static void setNewFeatureSms(boolean newFeatureSms) {
        Application.newFeatureSms = newFeatureSms;
    }

    public static boolean isPaperCommunication() {
        return paperCommunication;
    }

    public static void setPaperCommunication(boolean paperCommunication) {
        Application.paperCommunication = paperCommunication;
    }

    public static boolean isEmailCommunication() {
        return emailCommunication;
    }

    public static void setEmailCommunication(boolean emailCommunication) {
        Application.emailCommunication = emailCommunication;
    }

    public static boolean isSmsCommunication() {
        return smsCommunication;
    }

    public static void setSmsCommunication(boolean smsCommunication) {
        Application.smsCommunication = smsCommunication;
    }

    public static void setCommunicationRegistered(boolean communicationRegistered) {
        Application.communicationRegistered = communicationRegistered;
    }

    public static boolean isProfileFetched() {
        return profileFetched;
    }

    public static void setProfileFetched(boolean profileFetched) {
        Application.profileFetched = profileFetched;
    }

    public static boolean isProfileRegistered() {
        return profileRegistered;
    }

    public static void setProfileRegistered(boolean profileRegistered) {
        Application.profileRegistered = profileRegistered;
    }

    public static void setProfileCompleted(boolean profileCompleted) {
        Application.profileCompleted = profileCompleted;
    }

    /**
     * No setter exists for profileIncomplete, profileSaved, otherStepsCompleted or the four step
     * fields below it. Being private, nothing outside this class can assign them, so their getters
     * return false.
     */
    public static boolean isProfileIncomplete() {
        return profileIncomplete;
    }

    public static boolean isProfileSaved() {
        return profileSaved;
    }

    public static void setUserInfoCompleted(boolean userInfoCompleted) {
        Application.userInfoCompleted = userInfoCompleted;
    }

    public static void setContactInfoCompleted(boolean contactInfoCompleted) {
        Application.contactInfoCompleted = contactInfoCompleted;
    }

    public static void setJobInfoCompleted(boolean jobInfoCompleted) {
        Application.jobInfoCompleted = jobInfoCompleted;
    }

    public static boolean areOtherStepsCompleted() {
        return otherStepsCompleted;
    }

    public static boolean isEmailStepEnabled() {
        return emailStepEnabled;
    }

    public static boolean isEmailStepDisabled() {
        return emailStepDisabled;
    }

    public static boolean isEmailStepForced() {
        return emailStepForced;
    }

    public static boolean isStepNavigationEnabled() {
        return stepNavigationEnabled;
    }

    public static boolean isPinEntryPending() {
        return pinEntryPending;
    }

    public static void setPinEntryPending(boolean pinEntryPending) {
        Application.pinEntryPending = pinEntryPending;
    }

    public static void setClubMember(boolean clubMember) {
        Application.clubMember = clubMember;
    }

    public static String getProfileEmail() {
        return profileEmail;
    }

    public static void setProfileEmail(String profileEmail) {
        Application.profileEmail = profileEmail;
    }

    /**
     * No setter exists for lockedEmail, so this returns its initial "".
     */
    public static String getLockedEmail() {
        return lockedEmail;
    }

    public static String getNewsLetter() {
        return newsLetter;
    }

    public static void setNewsLetter(String newsLetter) {
        Application.newsLetter = newsLetter;
    }



    public static void setEncryptedCredential(String encryptedCredential) {
        Application.encryptedCredential = encryptedCredential;
    }

    public static String getPendingOrderId() {
        return pendingOrderId;
    }

    public static void setPendingOrderId(String pendingOrderId) {
        Application.pendingOrderId = pendingOrderId;
    }

    public static void setPendingOrderStatus(String pendingOrderStatus) {
        Application.pendingOrderStatus = pendingOrderStatus;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        Application.address = address;
    }

    public static void setBirthDate(String birthDate) {
        Application.birthDate = birthDate;
    }

    public static void setBirthPlace(String birthPlace) {
        Application.birthPlace = birthPlace;
    }

    public static void setCity(String city) {
        Application.city = city;
    }

    public static void setEducation(String education) {
        Application.education = education;
    }

    public static void setEmail(String email) {
        Application.email = email;
    }

    public static void setFatherName(String fatherName) {
        Application.fatherName = fatherName;
    }

    public static void setFirstName(String firstName) {
        Application.firstName = firstName;
    }

    public static void setLastName(String lastName) {
        Application.lastName = lastName;
    }

    public static void setGender(String gender) {
        Application.gender = gender;
    }

    public static void setIdNumber(String idNumber) {
        Application.idNumber = idNumber;
    }

    public static void setJob(String job) {
        Application.job = job;
    }

    public static void setMaritalStatus(String maritalStatus) {
        Application.maritalStatus = maritalStatus;
    }

    public static void setNationalCode(String nationalCode) {
        Application.nationalCode = nationalCode;
    }

    public static void setPhone(String phone) {
        Application.phone = phone;
    }

    public static void setPostalCode(String postalCode) {
        Application.postalCode = postalCode;
    }

    public static void setProvince(String province) {
        Application.province = province;
    }

    public static void setProfileCode(String profileCode) {
        Application.profileCode = profileCode;
    }

    public static void setProfileId(String profileId) {
        Application.profileId = profileId;
    }

    public static void setHaveVor(String haveVor) {
        Application.haveVor = haveVor;
    }

    /**
     * No setter is declared for campaignNumber or for any of the string getters that follow it up
     * to getSessionKey, so each of them returns its initial "".
     */
    public static String getCampaignNumber() {
        return campaignNumber;
    }

    public static String getRegionId() {
        return regionId;
    }

    public static String getFullName() {
        return fullName;
    }

    public static String getRemainingCredit() {
        return remainingCredit;
    }

    public static String getLang() {
        return lang;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPasswordMode() {
        return passwordMode;
    }

    public static String getSavePasswordMode() {
        return savePasswordMode;
    }


    public static String getUserKey() {
        return userKey;
    }

    public static String getDeviceKey() {
        return deviceKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getServiceId() {
        return serviceId;
    }

    public static String getInstallId() {
        return installId;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setLoadingMessage(String loadingMessage) {
        Application.loadingMessage = loadingMessage;
    }

    public static void setInactivityTimeout(int inactivityTimeout) {
        Application.inactivityTimeout = inactivityTimeout;
    }

    public static void setSessionTimeout(int sessionTimeout) {
        Application.sessionTimeout = sessionTimeout;
    }

    /**
     * True only for the exact, case-sensitive text "Post-Paid". Calling equals on the literal
     * means a null operatorName returns false. After resetState the name is "", so the result is
     * false.
     */
    public static boolean isPostPaid() {
        return "Post-Paid".equals(operatorName);
    }

    /** The context of the running app (this class is compiled but not the manifest's application). */
    public static Context getAppContext() {
        // instance is assigned only in this class's onCreate. When that never ran, the method
        // falls back to MciApp.instance.
        return instance != null ? instance : ir.nortetec.ecareapp.MciApp.instance;
    }

    /**
     * Reads the version name of the package that getAppContext belongs to. Returns "" when the
     * package lookup fails.
     */
    public static String getVersionName() {
        try {
            Context context = getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Ends the session without a message: state reset, login required again. */
    public static void logout() {
        // Same steps as logoutAndRedirect without the toast or the navigation, so the caller must
        // move the user to the login flow itself.
        resetState();
        preferences.setLoginFlag("1");
        preferences.setLogoutFlag("1");
        setBannerUrl("");
    }

    /**
     * No setters are declared for accountKey, sign, time, refCode or ptCode, so within this class
     * they keep their initial values: "" for the strings and 0 for ptCode.
     */
    private static String accountKey = "";
    private static String sign = "";
    private static String time = "";
    private static String refCode = "";
    private static int ptCode;
    private static boolean survey1;
    private static boolean survey2;
    private static boolean survey3;
    private static boolean survey4;

    public static String getAccountKey() {
        return accountKey;
    }

    public static String getSign() {
        return sign;
    }

    public static String getTime() {
        return time;
    }

    public static String getRefCode() {
        return refCode;
    }

    public static int getPtCode() {
        return ptCode;
    }

    public static void setSurvey1(boolean survey1) {
        Application.survey1 = survey1;
    }

    public static void setSurvey2(boolean survey2) {
        Application.survey2 = survey2;
    }

    public static void setSurvey3(boolean survey3) {
        Application.survey3 = survey3;
    }

    public static void setSurvey4(boolean survey4) {
        Application.survey4 = survey4;
    }

    /** Adds a signed-in number to the list of the user's lines (once). */
    public static void addAccount(Context context, String number) {
        // Works on a copy, so lists handed out earlier by the getters are not modified. A null,
        // empty or already present number leaves the contents unchanged. For example, [A] plus A
        // stays [A], and [A] plus B becomes [A, B]. The copy then replaces the field.
        List<String> list = subscriberList == null ? new ArrayList<String>() : new ArrayList<>(subscriberList);
        if (number != null && !number.isEmpty() && !list.contains(number)) {
            list.add(number);
        }
        subscriberList = list;
    }

    /**
     * Set only through the setters below. resetState does not clear any of them.
     */
    private static ir.nortetec.ecareapp.Models_Array.ProfileModel profile;
    private static String billingType = "";
    private static String chargeType = "";
    private static boolean prepaid;
    private static String accountType = "";
    private static String loyaltyLevel = "";
    private static List<String> menuItems;

    public static boolean isSurvey1() {
        return survey1;
    }

    public static boolean isSurvey2() {
        return survey2;
    }

    public static boolean isSurvey3() {
        return survey3;
    }

    public static boolean isSurvey4() {
        return survey4;
    }

    public static void setProfile(ir.nortetec.ecareapp.Models_Array.ProfileModel profile) {
        Application.profile = profile;
    }

    public static void setBillingType(String billingType) {
        Application.billingType = billingType;
    }

    public static void setChargeType(String chargeType) {
        Application.chargeType = chargeType;
    }

    public static void setPrepaid(boolean prepaid) {
        Application.prepaid = prepaid;
    }

    public static void setAccountType(String accountType) {
        Application.accountType = accountType;
    }

    public static void setLoyaltyLevel(String loyaltyLevel) {
        Application.loyaltyLevel = loyaltyLevel;
    }

    /**
     * Stores the caller's list reference, unlike addAccount, which builds a new list.
     */
    public static void setMenuItems(List<String> menuItems) {
        Application.menuItems = menuItems;
    }
}
