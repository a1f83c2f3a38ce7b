/*
 * Holds one data package entry as Gson reads it: names, type fields, amounts with their unit,
 * start and end dates and times, used and remaining days, the next package name, a usage percent
 * and an in-use flag. Almost every value is a string; only usagePercent and inUsed are primitives.
 * dataType, offerId, packagePrice and type are parsed but have no getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DataPackageResponse {

    /**
     * offerName and nextPackageName are separate keys. The next package name is null when the
     * reply has no such key.
     */
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("unit")
    private String unit;
    /**
     * initialAmount, usedAmount and unusedAmount are strings without a unit. The unit comes
     * separately from unit, so showing "500 MB" means joining unusedAmount and unit.
     */
    @SerializedName("initialAmount")
    private String initialAmount;
    @SerializedName("usedAmount")
    private String usedAmount;
    @SerializedName("unusedAmount")
    private String unusedAmount;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("packagePrice")
    private String packagePrice;
    /**
     * startTime, endTime, startDate and endDate are four separate strings. Nothing here combines a
     * date with its time.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * usedDays and remainingDays are strings, so comparing or adding them needs parsing first.
     */
    @SerializedName("usedDays")
    private String usedDays;
    @SerializedName("remainingDays")
    private String remainingDays;
    @SerializedName("nextPackageName")
    private String nextPackageName;
    /**
     * usagePercent is an int. A missing key gives 0, and a fractional value fails the parse.
     */
    @SerializedName("usagePercent")
    private int usagePercent;
    @SerializedName("type")
    private String type;
    /**
     * inUsed is a primitive boolean, so it reads false when missing. Its getter is getInUsed
     * rather than isInUsed.
     */
    @SerializedName("inUsed")
    private boolean inUsed;

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    public String getNextPackageName() {
        return nextPackageName;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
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

    public String getUsedAmount() {
        return usedAmount;
    }

    public String getUsedDays() {
        return usedDays;
    }

    public boolean getInUsed() {
        return inUsed;
    }
}
