/*
 * Describes one voice package as parsed by Gson: offer identity, start and end date and time,
 * amounts, nightly amounts, price and day counts. Almost every value stays a String, so units and
 * formatting travel with the server's text; only usagePercent is an int and inUsed a boolean.
 * Seven fields have getters, and the rest are filled but not read anywhere in this class.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VoicePackageResponse {
    /**
     * Primitive boolean, so a missing inUsed key reads as false.
     */
    @SerializedName("inUsed")
    private boolean inUsed;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("endDate")
    private String endDate;
    /**
     * usedDays and remainingDays are Strings here, whereas VoiceUsageInfo holds the same keys as
     * ints.
     */
    @SerializedName("usedDays")
    private String usedDays;
    /**
     * Integer percentage that defaults to 0 when absent, unlike nightlyUsagePercent, which stays
     * text.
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

    public String getInitialAmount() {
        return initialAmount;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnusedAmount() {
        return unusedAmount;
    }

    public int getUsagePercent() {
        return usagePercent;
    }
}
