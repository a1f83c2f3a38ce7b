/*
 * Collects device and app facts as strings: build fields, the Android id, the wlan0 hardware
 * address, the version name, a per-install UUID and a hash of the signing certificate. Several of
 * these fall back to a fixed value instead of throwing.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.Collections;

/** Facts about the device and the app that the sign-in calls send. */
public final class DeviceInfo {
    /**
     * Returned whenever no wlan0 address can be read.
     */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private DeviceInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, so null is turned into "" and callers get a string.
        return id == null ? "" : id;
    }

    /** The Wi-Fi interface's address where the system shows it, else the placeholder Android reports. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is used. The first match ends the loop whether or
                // not it has an address.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return UNKNOWN_MAC;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    // Writes two uppercase hex digits per byte, separated by colons. For example,
                    // bytes 0x0A and 0xFF give "0A:FF", and a six-byte address gives 17
                    // characters.
                    text.append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
            // no interface list: fall through
        }
        return UNKNOWN_MAC;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** An id made once for this installation and kept in the preferences. */
    public static String getObjectId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MyPreferencesManager.FILE_NAME, Context.MODE_PRIVATE);
        // The id is created on the first call and reused afterwards. Clearing the app's data
        // produces a new one.
        String id = preferences.getString("object_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a following call reads the same id.
            preferences.edit().putString("object_id", id).apply();
        }
        return id;
    }

    /** SHA-256 (hex) of the certificate the app is signed with; "" when it cannot be read. */
    @SuppressWarnings("deprecation")
    public static String getSecurityKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first certificate in the array is hashed.
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x turns each digest byte into two lowercase hex digits, negative bytes
                // included (byte -1 gives "ff"). The 32-byte SHA-256 result therefore becomes 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a missing SHA-256 provider, yields "", the same as the
            // no-signature case.
            return "";
        }
    }
}
