// Stands in for ir.hami.hamipush_unified_push.PushRegistrar (Hami push client, not served here).
package ir.hami.hamipush_unified_push;

import android.content.Context;

import ir.hami.hamipush_core.Callback;

public interface PushRegistrar {
    void register(Context context, Callback<String> callback);

    void unregister(Context context, Callback<String> callback);
}
