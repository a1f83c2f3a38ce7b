/*
 * Holds the usage state of one voice offer from JSON. Its start and end are kept as separate date
 * and time strings, along with day counts, and the amounts appear twice: as raw ints and as
 * ready-made text. Getters expose the text forms and the integer usage percent, so display code
 * reads strings without formatting numbers itself.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VoiceUsageInfo {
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
    /**
     * These primitive ints default to 0 when absent, and Gson rejects a non-numeric value for them
     * with a parse error.
     */
    @SerializedName("usedDays")
    private int usedDays;
    @SerializedName("remainingDays")
    private int remainingDays;
    @SerializedName("usagePercent")
    private int usagePercent;
    @SerializedName("type")
    private String type;
    @SerializedName("initialAmount")
    private int initialAmount;
    @SerializedName("usedAmount")
    private int usedAmount;
    @SerializedName("unusedAmount")
    private int unusedAmount;
    /**
     * Pre-formatted counterpart of usagePercent; the server sends the two separately, and neither
     * is derived from the other here.
     */
    @SerializedName("usagePercentText")
    private String usagePercentText;
    @SerializedName("initialAmountText")
    private String initialAmountText;
    @SerializedName("unusedAmountText")
    private String unusedAmountText;

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInitialAmountText() {
        return initialAmountText;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUnusedAmountText() {
        return unusedAmountText;
    }

    public int getUsagePercent() {
        return usagePercent;
    }

    public String getUsagePercentText() {
        return usagePercentText;
    }
}
