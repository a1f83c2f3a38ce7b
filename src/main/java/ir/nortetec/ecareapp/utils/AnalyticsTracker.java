package ir.nortetec.ecareapp.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.data.ClickTracker;

/**
 * The app's analytics: named events, screen views and clicks, all sent to Firebase Analytics.
 */
public final class AnalyticsTracker {

    /** Event name of a click; its parameters are the view, the screen and the time, under ClickTracker's keys. */
    private static final String CLICK = "click";

    private AnalyticsTracker() {
    }

    /** Logs an event by name. */
    public static void logEvent(String name) {
        MciApp.instance.getAnalytics().logEvent(name, null);
    }

    /** Logs a screen view; the name serves as the screen class too. */
    public static void logScreenView(String screenName) {
        logScreenView(screenName, screenName);
    }

    /** Logs a screen view under its name and class. */
    public static void logScreenView(String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        MciApp.instance.getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /** Logs a click on a named element, where no screen is given. */
    public static void logClick(String viewName) {
        logClick(new ClickTracker(viewName, null));
    }

    /** Logs a click: the view, the screen it is on and the time. */
    public static void logClick(ClickTracker click) {
        Bundle bundle = new Bundle();
        bundle.putString(ClickTracker.VIEW_NAME, click.getViewName());
        bundle.putString(ClickTracker.ACTIVITY_FRAGMENT, click.getActivityFragmentName());
        bundle.putLong(ClickTracker.CLICK_DATE, System.currentTimeMillis());
        MciApp.instance.getAnalytics().logEvent(CLICK, bundle);
    }
}
