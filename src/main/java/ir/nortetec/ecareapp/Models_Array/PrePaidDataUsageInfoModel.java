/*
 * Receives one prepaid data usage entry from JSON: a date, the traffic used and a usage type, all
 * kept as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PrePaidDataUsageInfoModel {
    @SerializedName("date")
    private String date;
    @SerializedName("usedTraffic")
    private String usedTraffic;
    @SerializedName("usageType")
    private String usageType;
}
