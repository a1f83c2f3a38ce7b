// Stands in for com.google.android.gms.analytics (Google Analytics for Android, not served here):
// a plain stand-in that hands out trackers and keeps their hits in memory; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Hits are kept in memory by the trackers; there is nothing to dispatch. */
    public void dispatchLocalHits() {
    }
}
