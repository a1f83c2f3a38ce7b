/*
 * Holds one activation record for a club package: title, unique identifier, points, paid price,
 * activation time, status, action, category and subcategory, all as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubPackageActivation {

    @SerializedName("packageTitle")
    private String packageTitle;
    @SerializedName("uniqueIdentifier")
    private String uniqueIdentifier;
    /**
     * points and paidPrice are strings, so a JSON number such as 250 arrives as "250" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("points")
    private String points;
    @SerializedName("paidPrice")
    private String paidPrice;
    /**
     * activationTime is kept exactly as received; no date parsing or time zone handling happens
     * here.
     */
    @SerializedName("activationTime")
    private String activationTime;
    @SerializedName("status")
    private String status;
    @SerializedName("action")
    private String action;
    @SerializedName("category")
    private String category;
    @SerializedName("subCategory")
    private String subCategory;

    public String getAction() {
        return action;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public String getCategory() {
        return category;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public String getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }
}
