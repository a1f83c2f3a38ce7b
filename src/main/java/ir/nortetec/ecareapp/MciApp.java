package ir.nortetec.ecareapp;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.nortetec.ecareapp.data.constants.AppStates;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

/**
 * The application: one instance for the whole process, holding the remote config that the launcher
 * fetched and whether the app is in the foreground. The process lifecycle reaches it through the
 * generated {@link MciApp_LifecycleAdapter}.
 */
public class MciApp extends Application implements LifecycleObserver {

    /**
     * Set in onCreate; null before the process's Application.onCreate has run.
     */
    public static MciApp instance;

    /**
     * Public and assigned from outside this class; null until then.
     */
    public ConfigResult configResult;
    /**
     * Stays ON_CREATE until the process first resumes.
     */
    public AppStates appState = AppStates.ON_CREATE;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public ConfigResult getConfigResult() {
        return configResult;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        appState = AppStates.ON_RESUME;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        appState = AppStates.ON_PAUSE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stop also maps to ON_PAUSE, so appState has no separate stopped value.
        appState = AppStates.ON_PAUSE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // ProcessLifecycleOwner never sends ON_DESTROY, so this state is not reached through it.
        appState = AppStates.ON_DESTROY;
    }
}
