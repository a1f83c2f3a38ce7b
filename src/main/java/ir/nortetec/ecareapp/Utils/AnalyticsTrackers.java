/*
 * Process-wide holder of analytics trackers. initialize must run once before getInstance, which
 * throws otherwise. get creates a target's tracker on the first request and returns that same
 * tracker afterwards.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/** One analytics tracker per target, made on first use (the app has one target, APP). */
public final class AnalyticsTrackers {
    public enum Target {
        APP
    }

    private static AnalyticsTrackers instance;
    private final Map<Target, Tracker> trackers = new HashMap<>();
    private final Context context;

    private AnalyticsTrackers(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AnalyticsTrackers(context);
        }
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AnalyticsTrackers.initialize(context) was not called");
        }
        return instance;
    }

    /**
     * Synchronized so two threads asking for the same target at once cannot create two trackers.
     */
    public synchronized Tracker get(Target target) {
        Tracker tracker = trackers.get(target);
        if (tracker == null) {
            // no tracking id: the analytics stand-in keeps hits locally
            tracker = GoogleAnalytics.getInstance(context).newTracker("");
            trackers.put(target, tracker);
        }
        return tracker;
    }
}
