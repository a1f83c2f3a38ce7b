package ir.nortetec.ecareapp.calendar;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;

/**
 * Key source of the older version's Enc: a random key made once on this device and kept in the
 * app's preferences, so the stored password, activation code and invitation data can be read back
 * by this installation only.
 */
public final class ArabicShaping {
    /**
     * Renaming this preference name loses the stored key: a fresh one is made, and what was stored
     * under the old key can't be read back.
     */
    private static final String KEY_NAME = "local_data_key";
    private static Context appContext;
    private static String key;

    private ArabicShaping() {
    }

    /** Remembers the application context (Enc does this when it is made). */
    public static void init(Context context) {
        // Only the first non-null context is kept, and only its application context, so this
        // static field never holds an activity alive.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Synchronized so two first callers can't each make and store a different key; later calls
     * answer the cached value.
     */
    public static synchronized String getKey() {
        if (key == null) {
            Context context = appContext != null ? appContext : MciApp.instance;
            SharedPreferences preferences = context.getSharedPreferences(MyPreferencesManager.FILE_NAME, Context.MODE_PRIVATE);
            String stored = preferences.getString(KEY_NAME, null);
            // 16 random bytes become 32 lowercase hex characters, two per byte: 0x0a gives "0a",
            // the byte -1 gives "ff".
            if (stored == null) {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                StringBuilder hex = new StringBuilder();
                for (byte b : bytes) {
                    hex.append(String.format("%02x", b));
                }
                stored = hex.toString();
                // apply() writes in the background; this process uses the cached key at once
                // either way.
                preferences.edit().putString(KEY_NAME, stored).apply();
            }
            key = stored;
        }
        return key;
    }
}
