/*
 * Turns the framework's activity and memory callbacks into two app-level events for a delegate. A
 * single flag remembers whether the app is in front: a resumed activity raises it and reports
 * foregrounding once, and a UI-hidden trim lowers it and reports backgrounding once. The object
 * must be registered both for activity lifecycle callbacks and for component callbacks to receive
 * both events.
 */
package ir.nortetec.ecareapp;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells the older Application when the app comes to the front (an activity resumes while the app
 * was in the background) and when it goes to the background (the UI is hidden).
 */
public class AppLifecycleHandler implements android.app.Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public interface LifeCycleDelegate {
        void onAppBackgrounded();

        void onAppForegrounded();
    }

    private final LifeCycleDelegate delegate;
    /**
     * Starts false, so the first activity resume reports foregrounding.
     */
    private boolean appInForeground;

    public AppLifecycleHandler(LifeCycleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Moving between activities resumes each one, but only the first resume after
        // backgrounding is reported.
        if (!appInForeground) {
            appInForeground = true;
            delegate.onAppForegrounded();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && appInForeground) {
            appInForeground = false;
            delegate.onAppBackgrounded();
        }
    }

    /**
     * The remaining callbacks have no effect on the flag.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
