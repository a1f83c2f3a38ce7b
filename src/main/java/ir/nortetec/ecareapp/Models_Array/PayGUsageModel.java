/*
 * Gson target for one usage row with a date, time, duration, cost, used traffic and rating group
 * string, all kept as text and each exposed by a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PayGUsageModel {

    @SerializedName("usageDate")
    private String usageDate;

    @SerializedName("usageTime")
    private String usageTime;

    @SerializedName("usageDuration")
    private String usageDuration;

    /**
     * Cost and traffic keep the response's text form, so a JSON number like 1200 arrives as "1200"
     * and any totals require parsing.
     */
    @SerializedName("cost")
    private String cost;

    @SerializedName("usedTraffic")
    private String usedTraffic;

    @SerializedName("ratingGroupStr")
    private String ratingGroupStr;

    public String getCost() {
        return cost;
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
