/*
 * Holds one session entry as Gson reads it: app version, device model, OS and OS version, device
 * UUID, and creation and last access times. The token, resolution, fingerprint and mobile fields
 * are filled too but have no getter here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ActiveSessionList {

    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Both times are kept as the strings received; this class does no date parsing.
     */
    @SerializedName("creationTime")
    private String creationTime;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("deviceOs")
    private String deviceOs;
    /**
     * This JSON key uses underscores, unlike the others, so the annotation must match the server
     * exactly. With a mismatched key, Gson leaves the field null without any error.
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

    public String getCreationTime() {
        return creationTime;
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

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }
}
