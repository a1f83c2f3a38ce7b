/*
 * Holds the current session as Gson reads it, using the same keys as ActiveSessionList. Getters
 * exist only for the app version, device model, OS, OS version and last access time.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CurrentSession {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("creationTime")
    private String creationTime;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("deviceOs")
    private String deviceOs;
    /**
     * This key uses underscores, unlike the others here, so the annotation must match the server.
     * A mismatched key leaves the field null silently.
     */
    @SerializedName("device_os_version")
    private String deviceOsVersion;
    @SerializedName("deviceUuid")
    private String deviceUuid;
    @SerializedName("lastAccessTime")
    private String lastAccessTime;
    @SerializedName("token")
    private String token;
    @SerializedName("deviceResolution")
    private String deviceResolution;
    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;
    @SerializedName("mobile")
    private String mobile;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }
}
