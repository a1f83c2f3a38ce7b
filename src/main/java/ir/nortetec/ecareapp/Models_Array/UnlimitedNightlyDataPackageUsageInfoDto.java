/*
 * Carries usage info for an unlimited nightly data package from JSON: number, name, start and end
 * dates and times, used and remaining days, and usage percent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class UnlimitedNightlyDataPackageUsageInfoDto {
    @SerializedName("packageNumber")
    private String packageNumber;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("endTime")
    private String endTime;
    /**
     * The day counts are Integer and null when absent, while usagePercent stays a string.
     */
    @SerializedName("usedDays")
    private Integer usedDays;
    @SerializedName("remainingDays")
    private Integer remainingDays;
    @SerializedName("usagePercent")
    private String usagePercent;
}
