// Stands in for io.adtrace.sdk.AdTrace (the AdTrace attribution SDK, served by no registry): a plain
// stand-in that keeps the last push token it was given, the configuration it was started with,
// whether the app is in front, and the events tracked (nothing is sent anywhere).
package io.adtrace.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdTrace {

    private static volatile String pushToken;
    private static volatile AdTraceConfig config;
    private static volatile boolean resumed;
    private static final List<String> trackedEvents = new ArrayList<>();

    private AdTrace() {
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static String getPushToken() {
        return pushToken;
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdTraceEvent event) {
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
