/*
 * Holds one data package activation: package name, activation and end dates, status, used traffic
 * and cost, all as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DataPackageActivationModel {

    @SerializedName("packageName")
    private String packageName;
    @SerializedName("activationDate")
    private String activationDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("status")
    private String status;
    /**
     * usedTraffic and cost are kept as text, so a JSON number such as 512 is stored as "512" and
     * must be parsed before calculation.
     */
    @SerializedName("usedTraffic")
    private String usedTraffic;
    @SerializedName("cost")
    private String cost;

    public String getActivationDate() {
        return activationDate;
    }

    public String getCost() {
        return cost;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedTraffic() {
        return usedTraffic;
    }
}
