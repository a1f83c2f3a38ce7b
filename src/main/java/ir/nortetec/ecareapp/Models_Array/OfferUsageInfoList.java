/*
 * Gson target for one offer's usage record. Ids, names, dates and day counts have concrete types.
 * Amounts, percentages, their texts and the nightly figures are declared Object and take whatever
 * JSON type the response sends. Getters expose the dates, times and remaining days, plus a few
 * Object values that callers must inspect before use.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferUsageInfoList {

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("offerName")
    private String offerName;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("usedDays")
    private Integer usedDays;

    /**
     * Integer, so a missing count stays null rather than 0, and unboxing getRemainingDays without
     * a check throws NullPointerException.
     */
    @SerializedName("remainingDays")
    private Integer remainingDays;

    /**
     * Gson maps Object fields by JSON type. A number becomes a Double, so 42 reads back as 42.0
     * through toString; a string stays a String, and an object becomes a Map.
     */
    @SerializedName("usagePercent")
    private Object usagePercent;

    @SerializedName("type")
    private String type;

    @SerializedName("initialAmount")
    private Object initialAmount;

    @SerializedName("usedAmount")
    private Object usedAmount;

    @SerializedName("unusedAmount")
    private Object unusedAmount;

    @SerializedName("usedAmountText")
    private Object usedAmountText;

    @SerializedName("usagePercentText")
    private Object usagePercentText;

    @SerializedName("unusedAmountText")
    private Object unusedAmountText;

    @SerializedName("unusedAmountText2")
    private Object unusedAmountText2;

    @SerializedName("initialAmountText")
    private Object initialAmountText;

    @SerializedName("typeText")
    private Object typeText;

    @SerializedName("initialNightlyAmount")
    private Object initialNightlyAmount;

    @SerializedName("usedNightlyAmount")
    private Object usedNightlyAmount;

    @SerializedName("unusedNightlyAmount")
    private Object unusedNightlyAmount;

    @SerializedName("nightlyUsagePercent")
    private Object nightlyUsagePercent;

    @SerializedName("dataType")
    private Object dataType;

    /**
     * Each element is mapped the same way as the Object fields, so member entries arrive as Maps,
     * and the null initializer remains when the key is absent.
     */
    @SerializedName("memberUsages")
    private List<Object> memberUsages = null;


    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Object getInitialAmountText() {
        return initialAmountText;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public Object getTypeText() {
        return typeText;
    }

    public Object getUnusedAmountText() {
        return unusedAmountText;
    }

    public Object getUsagePercent() {
        return usagePercent;
    }

    public Object getUsagePercentText() {
        return usagePercentText;
    }
}
