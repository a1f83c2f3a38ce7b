/*
 * Wraps one private SharedPreferences file with typed getters and setters over fixed key names.
 * Every write goes through put or putFlag and is saved with apply(), so reads in this process see
 * the new value at once while the disk write happens later. Missing strings read back as "" and
 * missing flags as false, except the saved version code and the JSON config, which have their own
 * defaults. One value is created on its first read, and launch counts use keys built from a number
 * and a product code.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The older version's stored settings and sign-in data, in one private preferences file. */
public class MyPreferencesManager {
    /**
     * Any getSharedPreferences call with this name reaches the same data; renaming it leaves
     * values stored earlier behind in the old file.
     */
    public static final String FILE_NAME = "mci_old_preferences";

    /**
     * Key names are the stored format, so renaming one makes values saved under the old name
     * unreachable. A key must be read with the type it was written with, or SharedPreferences
     * throws ClassCastException.
     */
    private static final String ENCRYPTED_PASSWORD = "encrypted_password";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String SAVED_PHONE = "saved_phone";
    private static final String SIM_TYPE = "sim_type";
    private static final String PREPAID = "prepaid";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String FIRST_LOGIN = "first_login";
    private static final String RATED = "rated";
    private static final String IMSI = "imsi";
    private static final String ICCID = "iccid";
    private static final String ACTIVATION_CODE = "activation_code";
    private static final String CLUB_INVITATION_DATA = "club_invitation_data";
    private static final String USER_TYPE = "user_type";
    private static final String USER_HISTORY_ID = "user_history_id";
    private static final String USER_ID = "user_id";
    private static final String PUSH_TOKEN = "push_token";
    private static final String PUSH_ALIAS = "push_alias";
    private static final String DEVICE_INFORMATION = "device_information";
    private static final String JSON_CONFIG = "json_config";
    private static final String SAVED_VERSION_CODE = "saved_version_code";
    private static final String LOCK_TIMEOUT = "lock_timeout";
    private static final String APP_LOCK_ENABLED = "app_lock_enabled";
    private static final String FINGERPRINT_ENABLED = "fingerprint_enabled";
    private static final String APP_LOCK_PIN = "app_lock_pin";
    private static final String LOCK_OWNER_NUMBER = "lock_owner_number";
    private static final String LOGIN_FLAG = "login_flag";
    private static final String LOGOUT_FLAG = "logout_flag";
    private static final String LOGIN_STATUS = "login_status";
    private static final String LOGGED_IN = "logged_in";
    private static final String CACHE = "cache";
    private static final String FETCH = "fetch";
    private static final String PROFILE_NAME = "profile_name";
    private static final String AVATAR = "avatar";
    private static final String NICKNAME = "nickname";
    private static final String MAIN_NUMBER = "main_number";
    private static final String PACKAGE_TITLE = "package_title";
    private static final String NOTIFICATION_ENABLED = "notification_enabled";
    private static final String OPERATOR_TYPE = "operator_type";
    private static final String LOYALTY_LEVEL = "loyalty_level";
    private static final String CUSTOMER_NAME = "customer_name";
    private static final String CUSTOMER_TYPE = "customer_type";
    private static final String WEB_RANDOM_NUMBER = "web_random_number";
    /**
     * This is a prefix, not a whole key; getLaunchCount appends the number and product code to it.
     */
    private static final String LAUNCH_COUNT = "launch_count_";

    private final SharedPreferences preferences;

    public MyPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that is absent and one saved from null both read as "". Callers can't tell unset from
     * cleared and should test isEmpty(), not null.
     */
    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // Null is stored as "". apply() queues the disk write without blocking, so a process that
        // dies right after may lose the change.
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    private void putFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String key, Boolean value) {
        // A null Boolean is saved as false rather than failing on unboxing.
        // LockScreenBroadcastReceiver sets its lock flag through this with its own key.
        putFlag(key, value != null && value);
    }

    public boolean getBoolean(String key) {
        // This is the public reader for caller-named keys; a key never written reads false.
        return preferences.getBoolean(key, false);
    }

    /**
     * No encryption happens here; the string is stored and returned exactly as passed in.
     */
    public String getEncryptedPassword() { return get(ENCRYPTED_PASSWORD); }
    public void setEncryptedPassword(String value) { put(ENCRYPTED_PASSWORD, value); }

    public String getAuthToken() { return get(AUTH_TOKEN); }
    public void setAuthToken(String value) { put(AUTH_TOKEN, value); }

    public String getPhoneNumber() { return get(PHONE_NUMBER); }
    public void setPhoneNumber(String value) { put(PHONE_NUMBER, value); }

    public String getSavedPhone() { return get(SAVED_PHONE); }
    public void setSavedPhone(String value) { put(SAVED_PHONE, value); }

    public void setSimType(String value) { put(SIM_TYPE, value); }

    public void setPrepaid(boolean value) { putFlag(PREPAID, value); }

    public void setFirstName(String value) { put(FIRST_NAME, value); }

    public void setLastName(String value) { put(LAST_NAME, value); }

    public void setFirstLogin(String value) { put(FIRST_LOGIN, value); }

    public boolean isRated() { return preferences.getBoolean(RATED, false); }
    public void setRated(boolean value) { putFlag(RATED, value); }

    public String getImsi() { return get(IMSI); }
    public void setImsi(String value) { put(IMSI, value); }

    public String getIccid() { return get(ICCID); }
    public void setIccid(String value) { put(ICCID, value); }

    public void setActivationCode(String value) { put(ACTIVATION_CODE, value); }

    public String getClubInvitationData() { return get(CLUB_INVITATION_DATA); }
    public void setClubInvitationData(String value) { put(CLUB_INVITATION_DATA, value); }

    public String getUserType() { return get(USER_TYPE); }
    public void setUserType(String value) { put(USER_TYPE, value); }

    public String getUserHistoryId() { return get(USER_HISTORY_ID); }

    public String getUserId() { return get(USER_ID); }

    public String getPushToken() { return get(PUSH_TOKEN); }

    public String getPushAlias() { return get(PUSH_ALIAS); }

    public String getDeviceInformation() { return get(DEVICE_INFORMATION); }

    /**
     * A missing key parses the default "{}". A stored "" (from setJsonConfig(null)) or broken JSON
     * throws JSONException and yields an empty object. Each call parses anew, so edits to the
     * returned object are lost unless written back through setJsonConfig.
     */
    public JSONObject getJsonConfig() {
        try {
            return new JSONObject(preferences.getString(JSON_CONFIG, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The text is stored unchecked; invalid JSON only shows up later, when getJsonConfig falls
     * back to an empty object.
     */
    public void setJsonConfig(String json) { put(JSON_CONFIG, json); }

    /** The version code the data was saved by; "0" before the first login. */
    public String getSavedVersionCode() { return preferences.getString(SAVED_VERSION_CODE, "0"); }
    /**
     * setSavedVersionCode(null) stores "", which the getter then returns instead of "0", because
     * that default applies only to an absent key.
     */
    public void setSavedVersionCode(String value) { put(SAVED_VERSION_CODE, value); }

    /** Seconds in the background before the lock shows; "1" locks at once, "" never. */
    public String getLockTimeout() { return get(LOCK_TIMEOUT); }
    /**
     * Because put maps null to "", setLockTimeout(null) stores the same value as an empty timeout.
     */
    public void setLockTimeout(String value) { put(LOCK_TIMEOUT, value); }

    public boolean isAppLockEnabled() { return preferences.getBoolean(APP_LOCK_ENABLED, false); }
    /**
     * LockScreenBroadcastReceiver sets its lock flag only while this reads true.
     */
    public void setAppLockEnabled(boolean value) { putFlag(APP_LOCK_ENABLED, value); }

    public boolean isFingerprintEnabled() { return preferences.getBoolean(FINGERPRINT_ENABLED, false); }
    public void setFingerprintEnabled(boolean value) { putFlag(FINGERPRINT_ENABLED, value); }

    public String getAppLockPin() { return get(APP_LOCK_PIN); }
    public void setAppLockPin(String value) { put(APP_LOCK_PIN, value); }

    public String getLockOwnerNumber() { return get(LOCK_OWNER_NUMBER); }
    public void setLockOwnerNumber(String value) { put(LOCK_OWNER_NUMBER, value); }

    public void setLoginFlag(String value) { put(LOGIN_FLAG, value); }

    public void setLogoutFlag(String value) { put(LOGOUT_FLAG, value); }

    public void setLoginStatus(String value) { put(LOGIN_STATUS, value); }

    public void setLoggedIn(boolean value) { putFlag(LOGGED_IN, value); }

    public void setCache(boolean value) { putFlag(CACHE, value); }

    public void setFetch(boolean value) { putFlag(FETCH, value); }

    /**
     * Reads the key written by setFetch and stays false until setFetch(true) is called.
     */
    public boolean shouldFetch() { return preferences.getBoolean(FETCH, false); }

    public void setProfileName(String value) { put(PROFILE_NAME, value); }

    public void setAvatar(String value) { put(AVATAR, value); }

    public void setNickname(String value) { put(NICKNAME, value); }

    /** The number the session was opened with (compared on exit with the current line). */
    public String getMainNumber() { return get(MAIN_NUMBER); }
    public void setMainNumber(String value) { put(MAIN_NUMBER, value); }

    public void setCustomerName(String value) { put(CUSTOMER_NAME, value); }

    public void setCustomerType(String value) { put(CUSTOMER_TYPE, value); }

    /** A random number made once for this installation and sent with the web sign-out. */
    public String getWebRandomNumber() {
        // On the first call, or after the value was stored as "", a value is made with
        // RandomNumberGenerator(10) and saved. Later calls then return that same value.
        String value = get(WEB_RANDOM_NUMBER);
        if (value.isEmpty()) {
            value = new RandomNumberGenerator(10).generate();
            put(WEB_RANDOM_NUMBER, value);
        }
        return value;
    }

    /** How often the app was opened on this number and product code. */
    public int getLaunchCount(String number, int productCode) {
        // The key joins the prefix, number and code with an underscore. For example, number "123"
        // with code 7 reads "launch_count_123_7", and a pair never written reads 0. A null number
        // becomes "null" inside the key.
        return preferences.getInt(LAUNCH_COUNT + number + "_" + productCode, 0);
    }

    public void setPackageTitle(String value) { put(PACKAGE_TITLE, value); }

    public void setNotificationEnabled(boolean value) { putFlag(NOTIFICATION_ENABLED, value); }

    public void setOperatorType(String value) { put(OPERATOR_TYPE, value); }

    public void setLoyaltyLevel(String value) { put(LOYALTY_LEVEL, value); }
}
