/*
 * Every read and write goes through one private SharedPreferences file. Each PreferenceKey's
 * name() is the stored key. Primitives and strings map directly to the matching SharedPreferences
 * calls. Lists and objects are turned into JSON strings with one shared Gson instance and parsed
 * back on read, so each key must be read with the type it was written with. Writes use apply().
 */
package ir.nortetec.ecareapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SharedPreferences file. Values are kept under the name of their key; lists and
 * objects are kept as Gson JSON.
 */
public class PreferenceStore {

    /**
     * The file's name: changing it makes all earlier stored values unreachable.
     */
    private static final String PREFERENCES_NAME = "ecare_preferences";
    private static final Gson gson = new Gson();

    /**
     * Everything the app keeps between runs.
     */
    public enum PreferenceKey {
        /**
         * Values are stored under name(), so renaming or removing a constant leaves its old value
         * unreachable. Reordering is harmless because ordinals are not used.
         */
        ACL,
        ACTIVE_ACL_ID,
        ALL_PACKAGES,
        APP_SIMPLE_VIEW,
        APP_VERSION,
        AUTH_TOKEN,
        BASE_URL,
        BIOMETRIC_AUTHENTICATION,
        BIRTHDAY,
        CACHED_PACKAGES_TIME,
        CONFIG,
        CURRENT_DATE,
        DARK_MODE,
        FCM_TOKEN,
        FIRST_TIME_LAUNCH,
        IMEI,
        INTRO_VIDEO_WAS_SHOWED,
        INTRO_WAS_SHOWN,
        LOGIN_BY_PASS,
        LOGIN_NUMBER,
        MOBILE_NUMBER,
        NEED_TO_UPDATE_FCM,
        PASSWORD,
        REFRESH_PER_EIGHT,
        REFRESH_TOKEN,
        SESSION_ID,
        SET_PASSWORD_SHOWN,
        SHARED_SECRET_KEY,
        SHOW_DEEP_LINK,
        SHOW_REFERRAL,
        SUBMIT_FREE_TARIFF,
        SUBMIT_MCA_TIME,
        SUBMIT_NON_OPERATOR_TIME,
        SUBMIT_OPERATOR_TIME,
        SUBMIT_ROAMING_TIME,
        SUBMIT_VOICE_RESTRICTION,
        SUBMIT_VOICE_TIME,
        TOMORROW_OF_BIRTH,
        USER_PROFILE
    }

    /**
     * Looked up on every call. Android returns the same cached instance for a given name within a
     * process.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, PreferenceKey key, String defaultValue) {
        return preferences(context).getString(key.name(), defaultValue);
    }

    public static void putString(Context context, PreferenceKey key, String value) {
        // apply() writes to disk in the background, but the new value is visible to reads at once.
        preferences(context).edit().putString(key.name(), value).apply();
    }

    public static boolean getBoolean(Context context, PreferenceKey key, boolean defaultValue) {
        // Reading a key that holds another type, such as a string, throws ClassCastException
        // rather than returning the default.
        return preferences(context).getBoolean(key.name(), defaultValue);
    }

    public static void putBoolean(Context context, PreferenceKey key, boolean value) {
        preferences(context).edit().putBoolean(key.name(), value).apply();
    }

    public static long getLong(Context context, PreferenceKey key, long defaultValue) {
        return preferences(context).getLong(key.name(), defaultValue);
    }

    public static void putLong(Context context, PreferenceKey key, long value) {
        preferences(context).edit().putLong(key.name(), value).apply();
    }

    public static int getInt(Context context, PreferenceKey key, int defaultValue) {
        return preferences(context).getInt(key.name(), defaultValue);
    }

    public static void putInt(Context context, PreferenceKey key, int value) {
        preferences(context).edit().putInt(key.name(), value).apply();
    }

    /**
     * The stored list, or null when nothing is stored under the key.
     */
    public static <T> ArrayList<T> getList(Context context, PreferenceKey key, Class<T> itemClass) {
        String json = preferences(context).getString(key.name(), null);
        // Null means absent. A stored empty list comes back as an empty list, because it was
        // written as "[]".
        if (json == null) {
            return null;
        }
        // The parameterized type makes Gson build items of itemClass rather than generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
    }

    public static void putList(Context context, PreferenceKey key, List<?> list) {
        // Stored as a plain string, so getString on this key returns the raw JSON.
        putString(context, key, gson.toJson(list));
    }

    /**
     * The stored object, or null when nothing is stored under the key.
     */
    public static <T> T getObject(Context context, PreferenceKey key, Class<T> objectClass) {
        String json = preferences(context).getString(key.name(), null);
        if (json == null) {
            return null;
        }
        // Parses into objectClass. A key holding JSON of another shape gives a partly filled
        // object or a parse exception.
        return gson.fromJson(json, objectClass);
    }

    public static void putObject(Context context, PreferenceKey key, Object object) {
        putString(context, key, gson.toJson(object));
    }

    public static void remove(Context context, PreferenceKey key) {
        // Afterwards the primitive getters return their defaults, and getList and getObject return
        // null.
        preferences(context).edit().remove(key.name()).apply();
    }
}
