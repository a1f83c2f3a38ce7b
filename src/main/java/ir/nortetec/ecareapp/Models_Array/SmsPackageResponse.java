/*
 * Holds the state of one subscriber package mapped from JSON. It covers the offer name and id,
 * start and end dates and times, used and remaining days, the used, unused and initial amounts
 * with their nightly counterparts, usage percents, unit, price and types. Getters expose the
 * initial and unused amounts, offer name, price, start date, unit and usage percent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SmsPackageResponse {
    /**
     * inUsed is a primitive boolean, so an absent key reads as false.
     */
    @SerializedName("inUsed")
    private boolean inUsed;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("endDate")
    private String endDate;
    /**
     * usedDays and remainingDays are kept as strings, so day arithmetic needs parsing first.
     */
    @SerializedName("usedDays")
    private String usedDays;
    /**
     * usagePercent is an int that defaults to 0, while nightlyUsagePercent is a String, so the two
     * need different handling when shown side by side.
     */
    @SerializedName("usagePercent")
    private int usagePercent;
    @SerializedName("usedAmount")
    private String usedAmount;
    @SerializedName("unusedAmount")
    private String unusedAmount;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("remainingDays")
    private String remainingDays;
    @SerializedName("packagePrice")
    private String packagePrice;
    @SerializedName("type")
    private String type;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("usedNightlyAmount")
    private String usedNightlyAmount;
    @SerializedName("unit")
    private String unit;
    @SerializedName("nightlyUsagePercent")
    private String nightlyUsagePercent;
    @SerializedName("initialAmount")
    private String initialAmount;
    @SerializedName("unusedNightlyAmount")
    private String unusedNightlyAmount;
    @SerializedName("nextPackageName")
    private String nextPackageName;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("initialNightlyAmount")
    private String initialNightlyAmount;
    @SerializedName("startDate")
    private String startDate;

    public String getInitialAmount () {
        return initialAmount;
    }

    public String getOfferName () {
        return offerName;
    }

    public String getPackagePrice () {
        return packagePrice;
    }

    public String getStartDate () {
        return startDate;
    }

    public String getUnit () {
        return unit;
    }

    public String getUnusedAmount () {
        return unusedAmount;
    }

    public int getUsagePercent () {
        return usagePercent;
    }
}
