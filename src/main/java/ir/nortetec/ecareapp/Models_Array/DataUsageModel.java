package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** Internet used on one date (traffic as the server sends it, a number in text) and its kind. */
public class DataUsageModel {
    @SerializedName("date")
    private String date;

    /**
     * A number carried as text; parse it before adding up, and expect null when the key is
     * missing.
     */
    @SerializedName("usedTraffic")
    private String usedTraffic;

    /**
     * dataUsageType and usageType come from two separate keys; nothing here ties one to the other.
     */
    @SerializedName("dataUsageType")
    private String dataUsageType;

    @SerializedName("usageType")
    private String usageType;

    public String getDate() {
        return date;
    }

    public String getUsedTraffic() {
        return usedTraffic;
    }

    public String getDataUsageType() {
        return dataUsageType;
    }

    public String getUsageType() {
        return usageType;
    }
}
