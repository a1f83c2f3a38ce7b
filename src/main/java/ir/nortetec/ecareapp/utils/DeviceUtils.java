package ir.nortetec.ecareapp.utils;

import android.content.Context;
import android.provider.Settings;

import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;

/**
 * The signed-in session and this device, as kept in PreferenceStore.
 */
public class DeviceUtils {

    /**
     * The active line, stored without its leading 0 ("9121234567"), or "" when none is stored.
     */
    public static String getCurrentMsisdn(Context context) {
        // Gives "" rather than null, so callers test isEmpty().
        return PreferenceStore.getString(context, PreferenceKey.MOBILE_NUMBER, "");
    }

    public static void saveMsisdn(Context context, String msisdn) {
        // Stored as given. Callers pass the number without its leading 0, as getCurrentMsisdn
        // documents.
        PreferenceStore.putString(context, PreferenceKey.MOBILE_NUMBER, msisdn);
    }

    /**
     * The access token with its scheme ("Bearer ..."), or "" when signed out.
     */
    public static String getAuthToken(Context context) {
        return PreferenceStore.getString(context, PreferenceKey.AUTH_TOKEN, "");
    }

    public static void saveAuthToken(Context context, String authToken) {
        // Stored as given, so the caller must include the "Bearer" scheme.
        PreferenceStore.putString(context, PreferenceKey.AUTH_TOKEN, authToken);
    }

    public static String getRefreshToken(Context context) {
        return PreferenceStore.getString(context, PreferenceKey.REFRESH_TOKEN, "");
    }

    public static void saveRefreshToken(Context context, String refreshToken) {
        PreferenceStore.putString(context, PreferenceKey.REFRESH_TOKEN, refreshToken);
    }

    /**
     * The passcode PinActivity stored, or "" when none is set.
     */
    public static String getSavedPasscode(Context context) {
        return PreferenceStore.getString(context, PreferenceKey.PASSWORD, "");
    }

    public static String getFcmToken(Context context) {
        return PreferenceStore.getString(context, PreferenceKey.FCM_TOKEN, "");
    }

    public static void saveImei(Context context, String imei) {
        PreferenceStore.putString(context, PreferenceKey.IMEI, imei);
    }

    /**
     * The Android id of this device (per app signing key and user).
     */
    public static String getUniqueId(Context context) {
        // Nothing is stored; the system is asked on every call.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void saveConfig(Context context, ConfigResult configResult) {
        // Kept as Gson JSON; read it back with PreferenceStore.getObject(context,
        // PreferenceKey.CONFIG, ConfigResult.class).
        PreferenceStore.putObject(context, PreferenceKey.CONFIG, configResult);
    }

    /**
     * Forgets the signed-in user: tokens, session, lines, profile and passcode. App settings such
     * as the base URL, dark mode and the intro flag stay.
     */
    public static void clearSession(Context context) {
        // FCM_TOKEN, IMEI and CONFIG are not in this list, so they survive sign-out.
        PreferenceKey[] sessionKeys = {PreferenceKey.AUTH_TOKEN, PreferenceKey.REFRESH_TOKEN,
                PreferenceKey.SESSION_ID, PreferenceKey.MOBILE_NUMBER, PreferenceKey.LOGIN_NUMBER,
                PreferenceKey.ACL, PreferenceKey.ACTIVE_ACL_ID, PreferenceKey.USER_PROFILE,
                PreferenceKey.PASSWORD, PreferenceKey.BIOMETRIC_AUTHENTICATION};
        for (PreferenceKey key : sessionKeys) {
            // Each remove is applied on its own. It is visible to readers at once, but written to
            // disk later.
            PreferenceStore.remove(context, key);
        }
    }
}
