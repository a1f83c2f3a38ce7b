/*
 * Holds one line of a roaming package report from JSON, every field a string: offer id, request
 * date, description, status, cost, letter number and letter date, and expiration date.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class RoamingPackageReportItem {
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("requestDate")
    private String requestDate;
    @SerializedName("packageDescription")
    private String packageDescription;
    @SerializedName("packageStatus")
    private String packageStatus;
    @SerializedName("packageCost")
    private String packageCost;
    @SerializedName("letterNumber")
    private String letterNumber;
    @SerializedName("letterDate")
    private String letterDate;
    @SerializedName("expirationDate")
    private String expirationDate;
}
