// Stands in for com.adjust.sdk.Adjust (attribution SDK, not served here): a plain stand-in that
// keeps the tracked event tokens in memory; nothing is sent.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<String> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (trackedEvents) {
            trackedEvents.add(event.getEventToken());
        }
    }

    public static List<String> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }
}
