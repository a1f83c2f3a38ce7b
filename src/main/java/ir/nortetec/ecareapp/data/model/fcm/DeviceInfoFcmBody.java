/*
 * Built by the app and serialized by Gson as the registration request. The caller fills a
 * DeviceInfo through its setters, passes it to setDeviceInfo and adds the token with setFcmToken.
 * The class itself requires nothing. With Gson's default settings, any String left null is omitted
 * from the JSON.
 */
package ir.nortetec.ecareapp.data.model.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device registration: the device's description and its FCM token.
 */
public class DeviceInfoFcmBody {
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;
    @SerializedName("fcmToken")
    private String fcmToken;

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    /**
     * Every field is filled through a setter; no constructor sets any of them.
     */
    public static class DeviceInfo {
        /**
         * udid and deviceType are sent exactly as set; this class does not generate or check them.
         */
        @SerializedName("udid")
        private String udid;
        @SerializedName("deviceType")
        private String deviceType;
        @SerializedName("manufacturer")
        private String manufacturer;
        @SerializedName("model")
        private String model;
        @SerializedName("deviceEmail")
        private String deviceEmail;
        /**
         * lat and lon are longs, so they are sent as whole numbers. They are sent as 0 when never
         * set, because primitives are always serialized.
         */
        @SerializedName("lat")
        private long lat;
        @SerializedName("lon")
        private long lon;
        @SerializedName("network")
        private String network;
        @SerializedName("os")
        private String os;
        @SerializedName("osVersion")
        private String osVersion;
        @SerializedName("appVersion")
        private String appVersion;
        /**
         * Screen width and height are strings, so the caller converts the numbers before setting
         * them.
         */
        @SerializedName("screenWidth")
        private String screenWidth;
        @SerializedName("screenHeight")
        private String screenHeight;

        /**
         * This is the only getter in the class; the other fields can be set but not read back.
         */
        public String getAppVersion() {
            return appVersion;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setDeviceEmail(String deviceEmail) {
            this.deviceEmail = deviceEmail;
        }

        public void setLat(long lat) {
            this.lat = lat;
        }

        public void setLon(long lon) {
            this.lon = lon;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setScreenWidth(String screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setScreenHeight(String screenHeight) {
            this.screenHeight = screenHeight;
        }
    }
}
