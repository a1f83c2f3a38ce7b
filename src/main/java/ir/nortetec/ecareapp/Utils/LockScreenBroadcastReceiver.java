package ir.nortetec.ecareapp.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.nortetec.ecareapp.App.Application;

/**
 * Fires when the lock timeout set by the older Application (alarm "app_go_to_background") has run
 * out in the background: from then on the app lock is due (flag "iwtuout959", cleared on login).
 */
public class LockScreenBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. Nothing happens when the preferences are not ready or the
        // lock is off, so an alarm still pending after the lock is turned off has no effect.
        if ("app_go_to_background".equals(intent.getAction()) && Application.getPreferences() != null
                && Application.getPreferences().isAppLockEnabled()) {
            Application.getPreferences().putBoolean("iwtuout959", Boolean.TRUE);
        }
    }
}
