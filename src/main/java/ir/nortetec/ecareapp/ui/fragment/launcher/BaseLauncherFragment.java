/*
 * Runs the launch sequence: the remote config is fetched, the build's version is checked against
 * it, and the user is then sent to the intro, login or home screen. Each network step is an RxJava
 * single whose nested observer class calls the next step, so control passes from config to version
 * check, token login, profile, number list, device registration and home. Every observer goes into
 * the shared CompositeDisposable that onViewCreated creates and onDestroyView disposes. A config
 * failure swaps in the helper fragment instead, and failures later in the chain mostly fall
 * through to login or home.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.fcm.DeviceInfoFcmBody;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.AclRepository;
import ir.nortetec.ecareapp.data.api.AclSourceCallable;
import ir.nortetec.ecareapp.data.repository.AuthRepository;
import ir.nortetec.ecareapp.utils.AppConfig;
import ir.nortetec.ecareapp.data.repository.DeviceInfoRepository;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.helper.UpdateDialog;
import ir.nortetec.ecareapp.helper.ForceUpdateDialog;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

public class BaseLauncherFragment extends BaseRoutingFragment implements ForceUpdateDialog.Listener{

    public static final String TAG = BaseLauncherFragment.class.getName();
    /**
     * Created in onViewCreated before the first request; each observer of the launch chain is
     * added here so onDestroyView can stop them all.
     */
    public CompositeDisposable disposables;
    public Activity activity;
    /**
     * Launch action read from the arguments and set on the home intent; stays "empty_action" when
     * no argument is given.
     */
    public String action = "empty_action";
    /**
     * Passed to the home page; stays empty when the argument is absent.
     */
    public String extraInfo = "";

    /**
     * Set only when the build is not below the config's minimum version but is below its current
     * version.
     */
    public UpdateDialog updateDialog;
    @BindView(R.id.hint_tv_launcher_activity)
    public TextView hintTv;
    @BindView(R.id.loading_sv_launcher_activity)
    public SpinKitView loading;
    /**
     * Set only when the build is below the config's minimum version; dialNumber dismisses it.
     */
    public ForceUpdateDialog forceUpdateDialog;


    /**
     * Set true when the config request fails, and copied with secondaryExtra onto the helper
     * fragment that replaces this one.
     */
    public boolean fromHelper = false ;
    public String secondaryExtra = "" ;
    /**
     * Compares the build version "5.11.1" first with the config's minimum version, then with its
     * current version. Below the minimum, a non-cancelable force-update dialog with this fragment
     * as listener is shown. Otherwise, below the current version, a non-cancelable optional dialog
     * is shown whose Later goes on to navigateAfterConfig. Otherwise navigation goes on at once.
     * Example: minimum 5.10.0 and current 5.12.0 give no forced update, then 11 < 12 shows the
     * optional dialog.
     */
    public static void checkAppVersion(BaseLauncherFragment fragment, ConfigResult configResult) {
        String androidVersion = "5.11.1";
        String mandoryVersion = configResult.getResult().getData().getVersion().getAndroid().getMinVersion();
        String forcedVersion = configResult.getResult().getData().getVersion().getAndroid().getCurrentVersion();
        // Versions are split on dots; each must give at least three integer parts for
        // isVersionLower.
        String[] androidVersionCode = androidVersion.split("\\.");
        String[] mandoryVersionCode = mandoryVersion.split("\\.");
        String[] forcedVersionCode = forcedVersion.split("\\.");
        boolean forcedUpdate = fragment.isVersionLower(androidVersionCode, mandoryVersionCode);

        if (forcedUpdate) {
            AnalyticsTracker.logEvent("force_update");
            fragment.forceUpdateDialog = new ForceUpdateDialog(fragment.getContext(), fragment, configResult.getResult().getData().getVersion().getAndroid().getDownloadUrl(), configResult.getResult().getData().getVersion().getAndroid().getShouldDownloadFromLink());
            fragment.forceUpdateDialog.releaseNote = configResult.getResult().getData().getVersion().getAndroid().getReleaseNote();
            fragment.forceUpdateDialog.setCancelable(false);
            fragment.forceUpdateDialog.show();
        } else if (fragment.isVersionLower(androidVersionCode, forcedVersionCode)) {
            fragment.updateDialog = new UpdateDialog(fragment.getContext(),
                new UpdateDialogListener(fragment, configResult),
                configResult.getResult().getData().getVersion().getAndroid().getDownloadUrl(),
                configResult.getResult().getData().getVersion().getAndroid().getShouldDownloadFromLink());
            fragment.updateDialog.releaseNote = configResult.getResult().getData().getVersion().getAndroid().getReleaseNote();
            fragment.updateDialog.setCancelable(false);

            fragment.updateDialog.show();
        } else {
            /* No mandatory update, user ok, go to app */
            fragment.navigateAfterConfig(configResult);
        }
    }


    /**
     * Asks for a new verification code for the session through CommonUtils.retryWithDelay with
     * arguments 2 and 2000. Success and failure both leave for the login screen through
     * SmsCodeObserver.
     */
    public static void requestVerificationCode(BaseLauncherFragment fragment, String sessionId) {
        SmsCodeObserver observer = new SmsCodeObserver(fragment);
        CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthRepository().requestVerificationCode(sessionId)).subscribeOn(Schedulers.io()), Schedulers.io()).subscribe(observer);
        fragment.disposables.add(observer);
    }

    /**
     * Fetches the profile with the stored auth token and session id, using an empty id when none
     * is stored. Errors go to onErrorResumeNext with a ProfileMapper over the auth repository, and
     * the whole request is wrapped in retryWithDelayOn with 2 and 2000. UserDataObserver then
     * stores the profile and moves on to fetchAcls either way.
     */
    public static void fetchUserData(BaseLauncherFragment fragment) {
        AuthRepository authRepository = DataManager.getInstance().getAuthRepository();
        Single<UserProfile> request = authRepository.apiService.fetchUserData(authRepository.getToken(),
                PreferenceStore.getString(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.SESSION_ID, ""));
        UserDataObserver observer = new UserDataObserver(fragment);
        CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(request.subscribeOn(Schedulers.io()), Schedulers.io()).onErrorResumeNext(new ProfileMapper(authRepository)), Schedulers.io()), Schedulers.io()).subscribe(observer);
        fragment.disposables.add(observer);
    }

    /**
     * Loads the number list by running AclSourceCallable on the io scheduler, with errors handed
     * to a ProfileMapper over the ACL repository and the retry helper around it. AclObserver
     * registers the device and opens home on success, or only opens home on failure.
     */
    public static void fetchAcls(BaseLauncherFragment fragment) {
        AclRepository aclRepository = DataManager.getInstance().getAclRepository();
        AclObserver observer = new AclObserver(fragment);
        CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(Single.fromCallable(new AclSourceCallable(aclRepository)).subscribeOn(Schedulers.io()), Schedulers.io()).onErrorResumeNext(new ProfileMapper(aclRepository))).subscribe(observer);
        fragment.disposables.add(observer);
    }

    /**
     * Replaces this fragment in the launcher container with a HelperLauncherFragment carrying
     * fromHelper and secondaryExtra. The null check on activity, which onAttach sets and onDetach
     * clears, makes a late config failure after detach do nothing.
     */
    public static void showHelperFragment(BaseLauncherFragment fragment){
        if(fragment.activity != null) {
            final HelperLauncherFragment helperFragment = new HelperLauncherFragment();
            helperFragment.fromHelper = fragment.fromHelper;
            helperFragment.secondaryExtra = fragment.secondaryExtra;

            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added to the back stack, so Back brings this launcher fragment back.
            transaction.addToBackStack(null);
            transaction.replace(R.id.layout_container_launcher_activity, helperFragment);
            transaction.commit();
        }
    }

    /**
     * Reads the launch arguments and fetches the remote config; the config result
     * drives the app version check.
     *
     * @param view               current view
     * @param savedInstanceState saved state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, action and extraInfo keep their defaults.
        if (getArguments() != null) {
            this.action = getArguments().getString("action", "empty_action");
            this.extraInfo = getArguments().getString("extraInfo", "");
        }

          /* init app starter state */
        this.disposables = new CompositeDisposable();


        AnalyticsTracker.logEvent("app_version_5.11.1");
        // Start time for the latency event that ConfigObserver logs.
        final Long latencyStart = System.currentTimeMillis();
        /* Check for updates */

        ConfigObserver observer = new ConfigObserver(this,  latencyStart);
        // ConfigObserver logs the latency and runs checkAppVersion, or shows the helper page on
        // error. The disposables created above must exist before this observer is added.
        CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getConfigRepository().getConfig(false)).subscribeOn(Schedulers.io()), Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }


    /**
     * Stores the config's base URL and the config itself, then routes. A first launch, with
     * INTRO_WAS_SHOWN unset, marks the intro as shown and opens IntroActivity. A stored auth token
     * shorter than 15 characters sends the user to login and registers the device. Otherwise the
     * refresh token logs in again through LoginObserver, which drives the rest of the chain.
     */
    public final void navigateAfterConfig(ConfigResult configResult) {



        String baseUrl = configResult.getResult().getData().getConfigurations().getBaseUrl();
        String apiGetway = AppConfig.apiGateway;

        // Ensures a trailing slash: "api/v1" becomes "api/v1/", while "api/v1/" is kept. The base
        // URL must be non-empty, since substring(length - 1) on an empty string throws.
        if (!baseUrl.substring(baseUrl.length() - 1).equals("/"))
            baseUrl += "/";
        PreferenceStore.putString(MciApp.instance, PreferenceStore.PreferenceKey.BASE_URL, baseUrl);

        DeviceUtils.saveConfig(MciApp.instance, configResult);
        MciApp.instance.configResult = configResult;

        if (!PreferenceStore.getBoolean(
                MciApp.instance.getApplicationContext(),
                PreferenceStore.PreferenceKey.INTRO_WAS_SHOWN, false)) {

            // Set before the intro starts, so later launches take the other branch however the
            // intro ends.
            PreferenceStore.putBoolean(
                    MciApp.instance.getApplicationContext(),
                    PreferenceStore.PreferenceKey.INTRO_WAS_SHOWN, true);

            Intent intent = new Intent(getActivity(), IntroActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing the launcher activity keeps Back from returning to it.
            getActivity().finish();

        } else {
            DeviceUtils.getAuthToken(MciApp.instance.getApplicationContext());
            // An auth token under 15 characters, such as a 10-character one, counts as no session.
            if (DeviceUtils.getAuthToken(MciApp.instance.getApplicationContext()).length() < 15) {
                goToLogin();
                registerDeviceInfo();
            } else {

                // REFRESH_PER_EIGHT is stamped with the current time only while it is still 0, so
                // an earlier stamp is kept.
                if (PreferenceStore.getLong(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.REFRESH_PER_EIGHT, 0L) == 0L)
                    PreferenceStore.putLong(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.REFRESH_PER_EIGHT, System.currentTimeMillis());

                // Added to disposables, so the login callback is dropped once the view is
                // destroyed.
                LoginObserver loginObserver = new LoginObserver(this);
                DataManager.getInstance().getAuthRepository().loginWithToken(DeviceUtils.getRefreshToken(MciApp.instance.getApplicationContext()))
                    .subscribe(loginObserver);
                this.disposables.add(loginObserver);
                AppUtils.syncDevice(MciApp.instance.getApplicationContext());
            }
        }
    }

    /**
     * Stores as ACTIVE_ACL_ID the id of the first entry whose msisdn equals the current msisdn.
     * With no match nothing is written and any earlier id stays. Each entry's msisdn must be
     * non-null, because equals is called on it.
     */
    public void saveActiveAclId(List<LoginData.Result.Data.Acl> acl) {

        final String mobileNumber;

        mobileNumber = DeviceUtils.getCurrentMsisdn(MciApp.instance.getApplicationContext());

        for (LoginData.Result.Data.Acl item : acl) {

            if (item.getMsisdn().equals(mobileNumber)) {
                String activeAclId = item.getId();
                PreferenceStore.putString(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, activeAclId);
                break;
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the context is an Activity; showHelperFragment relies on it
        // being non-null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_base_launcher and binds hintTv and loading through ButterKnife.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_base_launcher, container, false);
        ButterKnife.bind(this, view);

        // The result of getActivity() must be a BaseActivity, or the cast throws ClassCastException.
        if (AppUtils.isVpnActive(MciApp.instance.getApplicationContext())) {
            ((BaseActivity) this.getActivity()).showErrorSnackbar(getString(R.string.vpn_alert));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onViewCreated never ran. After dispose, any observer later added to this
        // composite is disposed at once, so a chain still running stops at its next step.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so showHelperFragment skips a detached fragment.
        this.activity = null;
    }

    /**
     * checkAppVersion creates forceUpdateDialog with this fragment as listener before the dialog
     * can call back, so the field is set here. Opens the dialer prefilled with the number in the
     * literal, then closes the dialog and the launcher activity.
     */
    @Override
    public void dialNumber() {

        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:9990"));
        this.startActivity(i);
        forceUpdateDialog.dismiss();
        getActivity().finish();

    }

    /**
     * Walks the ContextWrapper base contexts down to the first Activity; a null context, or a
     * chain that ends in a non-wrapper, returns null.
     */
    public Activity unwrapActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof ContextWrapper)
            if (context instanceof Activity)
                return (Activity) context;
            else
                return unwrapActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    /**
     * Check if x is before y
     *
     * @param x current version
     * @param y required version
     * @return x < y
     */
    public final boolean isVersionLower(String[] x, String[] y) {

        // Each array needs at least three entries or indexing throws, and each entry must parse as
        // an int.
        String a1 = x[0];
        String a2 = x[1];
        String a3 = x[2];

        String b1 = y[0];
        String b2 = y[1];
        String b3 = y[2];

        // Compares major, then minor, then patch. Example: 5.11.1 against 5.12.0 is true at the
        // minor part, while 5.11.1 against 5.11.1 falls through to false, so equal versions are
        // not lower.
        if (Integer.parseInt(a1) < Integer.parseInt(b1))
            return true;
        else if (Integer.parseInt(a1) == Integer.parseInt(b1)) {
            if (Integer.parseInt(a2) < Integer.parseInt(b2))
                return true;
            else if (Integer.parseInt(a2) == Integer.parseInt(b2)) {
                if (Integer.parseInt(a3) < Integer.parseInt(b3))
                    return true;
            }
        }

        return false;
    }

    /**
     * Registers the device info together with the FCM token when the stored app version
     * is older than this build.
     */
    public final void registerDeviceInfo() {
        Context context = requireContext();
        PreferenceStore.getInt(context, PreferenceStore.PreferenceKey.APP_VERSION, 51110);

        // The test passes only when the stored APP_VERSION is below 51110. With nothing stored,
        // the default 51110 makes it false and nothing is sent.
        if (51110 > PreferenceStore.getInt(requireContext(), PreferenceStore.PreferenceKey.APP_VERSION, 51110)) {
            final DeviceInfoFcmBody deviceInfoFcmBody = new DeviceInfoFcmBody();
            DeviceInfoFcmBody.DeviceInfo deviceInfo = new DeviceInfoFcmBody.DeviceInfo();
            deviceInfo.getAppVersion();
            // Reads ANDROID_ID through the activity's content resolver, so the fragment must still
            // be attached.
            String udid = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
            deviceInfo.setUdid(udid);
            deviceInfo.setDeviceType("ANDROID");
            String manufacturer = Build.MANUFACTURER;
            deviceInfo.setManufacturer(manufacturer);
            String model = Build.MODEL;
            deviceInfo.setModel(model);
            deviceInfo.setDeviceEmail("null");
            deviceInfo.setLat(0L);
            deviceInfo.setLon(0L);
            deviceInfo.setNetwork("0");
            deviceInfo.setOs("google");
            deviceInfo.setOsVersion(Build.VERSION.CODENAME);
            deviceInfo.setAppVersion("5.11.1");

            // Screen size in pixels, taken from the activity's default display.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            deviceInfo.setScreenWidth(String.valueOf(metrics.widthPixels));
            deviceInfo.setScreenHeight(String.valueOf(metrics.heightPixels));

            deviceInfoFcmBody.setDeviceInfo(deviceInfo);
            deviceInfoFcmBody.setFcmToken(DeviceUtils.getFcmToken(requireContext()));
            String newToken = DeviceUtils.getFcmToken(getContext());

            // The repository is created on first use and kept in the static field on DataManager.
            DataManager.getInstance();
            if (DataManager.deviceInfoRepository == null) {
                DataManager.deviceInfoRepository = new DeviceInfoRepository();
            }
            // On success DeviceInfoObserver stores 51110 as APP_VERSION, so the test above fails
            // on later runs. On failure nothing is stored and the next call tries again.
            DeviceInfoObserver observer = new DeviceInfoObserver(this);
            CommonUtils.retryWithDelay(2, 2000, DataManager.deviceInfoRepository.registerDevice(deviceInfoFcmBody)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            this.disposables.add(observer);
        }
    }

    /** Opens the simple home on the first launch after login, else the full home, with the launch action. */
    @Override
    public void navigateHome() {
        // APP_SIMPLE_VIEW set to true opens SimpleHomeActivity, otherwise MainActivity opens; an
        // unset value counts as false.
        boolean simple = PreferenceStore.getBoolean(requireContext(), PreferenceStore.PreferenceKey.APP_SIMPLE_VIEW, false);
        Intent intent = new Intent(requireContext(), simple
                ? ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.class : ir.nortetec.ecareapp.ui.activity.MainActivity.class);
        intent.setAction(action);
        // the home pages read the page's extra under this name
        intent.putExtra("Page_Extra_Info", extraInfo);
        // Finishing the launcher activity keeps Back from home from returning to it;
        // requireActivity throws if the fragment is detached.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        requireActivity().finish();
    }

    public final void goToLogin() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the activity is finished.
        this.startActivity(new Intent(this.getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.requireActivity().finish();
    }

    /**
     * Merges the server list into the stored ACL list by msisdn. Each local entry takes simType
     * and id from every server entry with the same msisdn, so with duplicates the last server
     * match wins. Local entries without a match keep their values, and server entries missing
     * locally are not added. Example: local [A, B] and server [B'] give [A, B carrying the simType
     * and id of B'].
     */
    public final void updateAclList(List<LoginData.Result.Data.Acl> serverAcls) {
        List<LoginData.Result.Data.Acl> localAcls = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(requireContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        for (int serverAclPointer = 0; serverAclPointer <serverAcls.size() ; serverAclPointer++) {
            for (int localAclPointer = 0; localAclPointer < localAcls.size(); localAclPointer++) {
                if(serverAcls.get(serverAclPointer).getMsisdn().equals(localAcls.get(localAclPointer).getMsisdn())) {
                    localAcls.get(localAclPointer).setSimType(serverAcls.get(serverAclPointer).getSimType());
                    localAcls.get(localAclPointer).setId(serverAcls.get(serverAclPointer).getId());
                }
            }
        }

        // Written back through the activity that unwrapActivity finds behind the fragment's
        // context.
        PreferenceStore.putList(this.unwrapActivity(this.getContext()), PreferenceStore.PreferenceKey.ACL, localAcls);

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView(BaseLauncherFragment.class.getSimpleName());


    }
    
    @Override
    public void closeApp() {
        // Called as the force-update listener's close action; finishes the launcher activity.
        getActivity().finish();
    }

    /** The config decides the version check; without a config the offline helper page shows. */
    public static class ConfigObserver extends DisposableSingleObserver<ConfigResult> {
        public final BaseLauncherFragment fragment;
        public final Long latencyStart;

        public ConfigObserver(BaseLauncherFragment fragment, Long latencyStart) {
            this.fragment = fragment;
            this.latencyStart = latencyStart;
        }

        @Override
        public void onSuccess(ConfigResult configResult) {
            // Latency in whole seconds by integer division, so 2500 ms logs config_latency_2.
            AnalyticsTracker.logEvent("config_latency_" + (System.currentTimeMillis() - latencyStart) / 1000);
            checkAppVersion(fragment, configResult);
        }

        @Override
        public void onError(Throwable e) {
            // fromHelper is set before showHelperFragment copies it onto the helper.
            fragment.fromHelper = true;
            showHelperFragment(fragment);
        }
    }

    /** "Later" on the update dialog: the start goes on with the config. */
    public static class UpdateDialogListener implements UpdateDialog.Listener {
        public final BaseLauncherFragment fragment;
        public final ConfigResult configResult;

        public UpdateDialogListener(BaseLauncherFragment fragment, ConfigResult configResult) {
            this.fragment = fragment;
            this.configResult = configResult;
        }

        @Override
        public void onLater() {
            // Continues exactly as when no update is offered.
            fragment.navigateAfterConfig(configResult);
        }
    }

    /** A returning user: the stored refresh token gives a new session, else the user logs in again. */
    public static class LoginObserver extends DisposableSingleObserver<LoginData> {
        public final BaseLauncherFragment fragment;

        public LoginObserver(BaseLauncherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(LoginData loginData) {
            Context context = MciApp.instance.getApplicationContext();
            LoginData.Result.Data data = loginData.getResult().getData();
            // The token is stored with the "Bearer " prefix, while the refresh token is stored as
            // received.
            DeviceUtils.saveAuthToken(context, "Bearer " + data.getToken());
            DeviceUtils.saveRefreshToken(context, data.getRefreshToken());
            // fetchUserData reads SESSION_ID next, so it is stored before that call.
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SESSION_ID, data.getSession().getId());
            PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, data.getSession().getKey());
            // The number list is merged first, then the active id is picked from the same server
            // list.
            fragment.updateAclList(data.getAcl());
            fragment.saveActiveAclId(data.getAcl());
            fetchUserData(fragment);
        }

        @Override
        public void onError(Throwable e) {
            fragment.goToLogin();
        }
    }

    /** The user's data (the profile the home pages read) is stored, then the own numbers are refreshed. */
    public static class UserDataObserver extends DisposableSingleObserver<UserProfile> {
        public final BaseLauncherFragment fragment;

        public UserDataObserver(BaseLauncherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(UserProfile result) {
            // Only the data part of the result is stored as USER_PROFILE.
            PreferenceStore.putObject(MciApp.instance, PreferenceStore.PreferenceKey.USER_PROFILE, result.getResult().getData());
            fetchAcls(fragment);
        }

        @Override
        public void onError(Throwable e) {
            // A failed profile fetch does not stop the chain; the number list is still loaded.
            fetchAcls(fragment);
        }
    }

    /** The own numbers are refreshed from the server before home opens. */
    public static class AclObserver extends DisposableSingleObserver<Object> {
        public final BaseLauncherFragment fragment;

        public AclObserver(BaseLauncherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            // Registers the device, then opens home.
            fragment.registerDeviceInfo();
            fragment.navigateHome();
        }

        @Override
        public void onError(Throwable e) {
            // On failure home opens without device registration.
            fragment.navigateHome();
        }
    }

    /** The verification code was sent; the login screen takes it from here. */
    public static class SmsCodeObserver extends DisposableSingleObserver<Object> {
        public final BaseLauncherFragment fragment;

        public SmsCodeObserver(BaseLauncherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            // Success and failure both open login.
            fragment.goToLogin();
        }

        @Override
        public void onError(Throwable e) {
            fragment.goToLogin();
        }
    }

    /** Once the server has the device, the stored app version is brought up to this build. */
    public static class DeviceInfoObserver extends DisposableSingleObserver<Object> {
        public final BaseLauncherFragment fragment;

        public DeviceInfoObserver(BaseLauncherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            PreferenceStore.putInt(MciApp.instance, PreferenceStore.PreferenceKey.APP_VERSION, 51110);
        }

        /**
         * Failure leaves APP_VERSION unchanged, so a later call tries the registration again.
         */
        @Override
        public void onError(Throwable e) {
        }
    }
}
