/*
 * Top-level reply for data packages: a status code, a description, total size and unused size
 * texts, an overall usage percent, and the list of DataPackageResponse entries.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPackageHolder {

    /**
     * statusCode is an int, so a reply without it reads as 0, which looks the same as a real 0
     * code.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("description")
    private String description;
    @SerializedName("totalSizeText")
    private String totalSizeText;
    @SerializedName("totalUnusedSizeText")
    private String totalUnusedSizeText;
    /**
     * totalUsagePercent is an int. A whole number such as 45 parses, but 45.5 makes Gson reject
     * the reply.
     */
    @SerializedName("totalUsagePercent")
    private int totalUsagePercent;
    /**
     * dataPackages is null when the key is missing and an empty list for an empty array.
     */
    @SerializedName("dataPackages")
    private List<DataPackageResponse> dataPackages;

    public List<DataPackageResponse> getDataPackages() {
        return dataPackages;
    }

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTotalSizeText() {
        return totalSizeText;
    }

    public String getTotalUnusedSizeText() {
        return totalUnusedSizeText;
    }

    public int getTotalUsagePercent() {
        return totalUsagePercent;
    }

}
