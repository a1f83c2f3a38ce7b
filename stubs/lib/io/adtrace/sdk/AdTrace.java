// Stands in for io.adtrace.sdk.AdTrace (the AdTrace attribution SDK, served by no registry): a plain
// stand-in that keeps the last push token it was given.
package io.adtrace.sdk;

import android.content.Context;

public final class AdTrace {

    private static volatile String pushToken;

    private AdTrace() {
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
