/*
 * One data offer in UsageInfo.offerUsageInfoList, covering the offer's period, amounts and
 * per-member usage. Gson fills it from JSON, and the class exposes getters only for the dates,
 * name, amount texts, unused amount and member list. Numeric values come with parallel text
 * fields, such as usedAmount and usedAmountText, so screens can show the server's wording without
 * formatting the numbers themselves.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferUsageInfoListItem {

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("usagePercentText")
    private String usagePercentText;

    @SerializedName("usagePercent")
    private int usagePercent;

    @SerializedName("offerName")
    private String offerName;

    /**
     * The nightly fields are typed Object, so Gson keeps whatever JSON value arrives, whether a
     * number or null, without converting it; none of them has a getter.
     */
    @SerializedName("initialNightlyAmount")
    private Object initialNightlyAmount;

    @SerializedName("typeText")
    private String typeText;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("unusedAmountText")
    private String unusedAmountText;

    @SerializedName("usedDays")
    private int usedDays;

    @SerializedName("dataType")
    private String dataType;

    @SerializedName("memberUsages")
    private List<MemberUsagesItem> memberUsages;

    @SerializedName("initialAmountText")
    private String initialAmountText;

    @SerializedName("type")
    private String type;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("unusedAmount")
    private float unusedAmount;

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("remainingDays")
    private int remainingDays;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("nightlyUsagePercent")
    private Object nightlyUsagePercent;

    @SerializedName("initialAmount")
    private int initialAmount;

    @SerializedName("usedNightlyAmount")
    private Object usedNightlyAmount;

    @SerializedName("usedAmount")
    private double usedAmount;

    @SerializedName("unusedNightlyAmount")
    private Object unusedNightlyAmount;

    @SerializedName("usedAmountText")
    private String usedAmountText;

    @SerializedName("unusedAmountText2")
    private String unusedAmountText2;

    public String getEndDate() {
        return endDate;
    }

    public String getInitialAmountText() {
        return initialAmountText;
    }

    /**
     * Returns the list as parsed. It is null when the JSON has no memberUsages key, so callers
     * must check for null before iterating.
     */
    public List<MemberUsagesItem> getMemberUsages() {
        return memberUsages;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Float copy of the unused amount; it is 0 when the key is absent.
     */
    public float getUnusedAmount() {
        return unusedAmount;
    }

    public String getUnusedAmountText() {
        return unusedAmountText;
    }

    public String getUsagePercentText() {
        return usagePercentText;
    }

    public String getUsedAmountText() {
        return usedAmountText;
    }

    public String getUnusedAmountText2() {
        return unusedAmountText2;
    }
}
