package ir.nortetec.ecareapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ir.nortetec.ecareapp.backend.BackendServer;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does what the Android host does for the app: starts the backend replacement and points the config
 * address at it (and hands in its key of the bank gateway's tokens), starts the manifest's providers that the app relies on, launches activities and
 * follows the ones they start (the one left is paused and stopped, and destroyed once it finishes), ends them
 * all when the run ends (so the process lifecycle that MciApp observes goes to the background, as on a device,
 * and the next run's activities bring it back to RESUMED), and draws what they show into PNG files under target/.
 */
public final class Host {

    public final BackendServer backend;
    /** The activities launched and not yet destroyed. */
    private final List<ActivityController<?>> live = new ArrayList<>();

    public Host() throws Exception {
        backend = new BackendServer().start();
        AppConfig.apiGateway = backend.baseUrl();
        AppConfig.ipgSigningKey = backend.state().money.ipgSigningKey;
        DataManager.deviceInfoRepository = null;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // the user has allowed notifications: the main pages' permission request asks nothing
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        live.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked for last, as Android would; null when it asked for none. */
    public Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> left = live.stream().filter(c -> c.get() == from).findFirst().orElse(null);
        if (left != null && ((LifecycleOwner) from).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) left.pause();
        Activity started = launch(type, next);
        if (left != null) end(left, from.isFinishing());
        return started;
    }

    /** Pauses and stops the activity where it still runs, and destroys it when asked to. */
    private void end(ActivityController<?> controller, boolean destroy) {
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        if (destroy && state != Lifecycle.State.DESTROYED) {
            controller.destroy();
            live.remove(controller);
        }
    }

    /** Back on an activity that one it started covered (that one was closed): where it was stopped, it starts and resumes again. */
    public void back(Activity activity) {
        for (ActivityController<?> controller : live) {
            boolean stopped = !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (controller.get() == activity && stopped) controller.restart().resume();
        }
        idle();
    }

    /** The activity as Android rebuilds it after a rotation: its state saved, the old one destroyed and a new one restored from that state. */
    public Activity recreate(Activity activity) {
        for (ActivityController<?> controller : live) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return controller.get();
            }
        }
        return null;
    }

    /** A tap a second after the last one (the pages guard double taps). */
    public void tap(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** A tap on a bottom tab of the main screen. */
    public void tab(Activity activity, int itemId) {
        tap(activity.findViewById(itemId));
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads), at most 30 s. */
    public boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public File screenshot(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    public android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * A signed-in subscriber, as after the OTP login: the backend opens a session for its first line, the
     * app stores the tokens, number, lines, base URL, card key and profile, and holds the config. Returns the session.
     */
    public SubscriberState.Session signIn() {
        SubscriberState.Line line = backend.state().lines.get(0);
        SubscriberState.Session session = backend.state().openSession(line.msisdn, "test-device");
        android.content.Context context = context();
        PreferenceStore.putString(context, PreferenceStore.PreferenceKey.BASE_URL, backend.baseUrl());
        DeviceUtils.saveAuthToken(context, "Bearer " + session.token);
        DeviceUtils.saveRefreshToken(context, session.refreshToken);
        PreferenceStore.putString(context, PreferenceStore.PreferenceKey.MOBILE_NUMBER, line.msisdn);
        PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SESSION_ID, session.id);
        PreferenceStore.putString(context, PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, line.id);
        java.util.List<LoginData.Result.Data.Acl> acls = new java.util.ArrayList<>();
        for (SubscriberState.Line l : backend.state().lines) acls.add(new LoginData.Result.Data.Acl(l.id, l.msisdn, l.simType));
        PreferenceStore.putList(context, PreferenceStore.PreferenceKey.ACL, acls);
        MciApp.instance.configResult = DataManager.getInstance().getConfigRepository().getConfig(false).blockingGet();
        DeviceUtils.saveConfig(context, MciApp.instance.configResult);
        PreferenceStore.putString(context, PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, session.key);
        PreferenceStore.putObject(context, PreferenceStore.PreferenceKey.USER_PROFILE,
                DataManager.getInstance().getAuthService().fetchUserData("Bearer " + session.token, session.id).blockingGet().getResult().getData());
        return session;
    }

    /** Lets queued work run first, so that no click debounce or delayed post spills into the next test, then ends the activities. */
    public void stop() {
        // delayed posts (a 50 ms item transition, say) are due before the pages go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ActivityController<?> controller : new ArrayList<>(live)) end(controller, true);
        // the process lifecycle sends its pause and stop this long after the last activity paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        backend.stop();
    }
}
