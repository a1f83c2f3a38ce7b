/*
 * Wraps an SMS package list response from JSON: the packages themselves, a status code and
 * description, and totals for size, usage percent and unused size.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsPackageHolder {
    /**
     * smsPackages stays null when the key is absent.
     */
    @SerializedName("smsPackages")
    private List<SmsPackageResponse> smsPackages;
    /**
     * statusCode and totalUsagePercent are primitives, so an absent key reads as 0, which cannot
     * be told apart from a real 0.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("description")
    private String description;
    @SerializedName("totalSizeText")
    private String totalSizeText;
    @SerializedName("totalUsagePercent")
    private int totalUsagePercent;
    @SerializedName("totalUnusedSizeText")
    private String totalUnusedSizeText;

    public String getDescription () {
        return description;
    }

    public List<SmsPackageResponse> getSmsPackages () {
        return smsPackages;
    }

    public int getStatusCode () {
        return statusCode;
    }

    public String getTotalSizeText () {
        return totalSizeText;
    }

    public String getTotalUnusedSizeText () {
        return totalUnusedSizeText;
    }

    public int getTotalUsagePercent () {
        return totalUsagePercent;
    }
}
