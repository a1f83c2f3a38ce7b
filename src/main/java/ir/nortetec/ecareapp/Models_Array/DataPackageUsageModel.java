/*
 * Holds one data usage record: package name, activation date and time, usage date, time and
 * duration, used traffic and ratingGroupStr, all as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DataPackageUsageModel {

    @SerializedName("packageName")
    private String packageName;
    /**
     * Activation date and time and usage date and time come from four separate keys, so each pair
     * must be joined before parsing.
     */
    @SerializedName("activationDate")
    private String activationDate;
    @SerializedName("activationTime")
    private String activationTime;
    @SerializedName("usageDuration")
    private String usageDuration;
    @SerializedName("usedTraffic")
    private String usedTraffic;
    @SerializedName("usageDate")
    private String usageDate;
    @SerializedName("usageTime")
    private String usageTime;
    /**
     * ratingGroupStr is a string, so a numeric JSON value arrives as text.
     */
    @SerializedName("ratingGroupStr")
    private String ratingGroupStr;

    public String getActivationDate() {
        return activationDate;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRatingGroupStr() {
        return ratingGroupStr;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public String getUsageDuration() {
        return usageDuration;
    }

    public String getUsageTime() {
        return usageTime;
    }

    public String getUsedTraffic() {
        return usedTraffic;
    }
}
