// Stands in for io.adtrace.sdk.AdTraceConfig (the AdTrace attribution SDK, served by no registry):
// holds the start settings the app gives AdTrace.onCreate.
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    final Context context;
    final String appToken;
    final String environment;
    long[] appSecret;
    boolean sendInstalledApps;
    LogLevel logLevel = LogLevel.INFO;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[]{secretId, info1, info2, info3, info4};
    }

    public void enableSendInstalledApps(boolean enabled) {
        sendInstalledApps = enabled;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
