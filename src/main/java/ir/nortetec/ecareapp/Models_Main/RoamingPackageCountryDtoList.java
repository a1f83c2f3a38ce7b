/*
 * One roaming package offer as Gson reads it from JSON. It holds identifiers and an activation
 * message, category, country, description, operator, duration, SMS and call allowances, data,
 * cost, a display order and the country ids it covers. Most measures come twice, once as a number
 * for logic and once as ready-made text for display. Getters expose both forms, except for id,
 * packageCategory, packageCountry, packageSystem and order, which are filled but have no getter.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoamingPackageCountryDtoList {
    @SerializedName("id")
    private int id;
    @SerializedName("packageOfferId")
    private String packageOfferId;
    @SerializedName("packageActivationMessage")
    private String packageActivationMessage;

    public String getPackageActivationMessage() {
        return packageActivationMessage;
    }

    @SerializedName("packageCategory")
    private String packageCategory;
    @SerializedName("packageCountry")
    private String packageCountry;
    @SerializedName("packageDescription")
    private String packageDescription;
    @SerializedName("packageDuration")
    private int packageDuration;
    @SerializedName("packageDurationText")
    private String packageDurationText;
    @SerializedName("packageSystem")
    private String packageSystem;
    /**
     * Counts are held as int, so they read 0 both when absent and when the package grants none;
     * the two cases look alike.
     */
    @SerializedName("packageSmsNumber")
    private int packageSmsNumber;
    @SerializedName("packageSmsNumberText")
    private String packageSmsNumberText;
    @SerializedName("packageCallDomestic")
    private int packageCallDomestic;
    @SerializedName("packageCallDomesticText")
    private String packageCallDomesticText;
    @SerializedName("packageCallInternational")
    private int packageCallInternational;
    @SerializedName("packageCallInternationalText")
    private String packageCallInternationalText;
    /**
     * A long, so data sizes beyond the int range parse without overflow; a missing key reads 0.
     */
    @SerializedName("packageDataMegabytes")
    private long packageDataMegabytes;
    @SerializedName("packageDataMegabytesText")
    private String packageDataMegabytesText;
    /**
     * Also a long. The number and packageCostText arrive separately, and nothing here keeps them
     * in step.
     */
    @SerializedName("packageCost")
    private long packageCost;
    @SerializedName("packageCostText")
    private String packageCostText;
    @SerializedName("order")
    private int order;

    /**
     * Returns null when the JSON omits countryIdList. The field's own list is returned, so changes
     * made through it affect this object.
     */
    public List<Integer> getCountryIdList() {
        return countryIdList;
    }

    @SerializedName("operator")
    private String operator;
    @SerializedName("countryIdList")
    private List<Integer> countryIdList;

    public String getOperator() {
        return operator;
    }

    public int getPackageCallDomestic() {
        return packageCallDomestic;
    }

    public String getPackageCallDomesticText() {
        return packageCallDomesticText;
    }

    public int getPackageCallInternational() {
        return packageCallInternational;
    }

    public String getPackageCallInternationalText() {
        return packageCallInternationalText;
    }

    public long getPackageCost() {
        return packageCost;
    }

    public String getPackageCostText() {
        return packageCostText;
    }

    public long getPackageDataMegabytes() {
        return packageDataMegabytes;
    }

    public String getPackageDataMegabytesText() {
        return packageDataMegabytesText;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public int getPackageDuration() {
        return packageDuration;
    }

    public String getPackageDurationText() {
        return packageDurationText;
    }

    public String getPackageOfferId() {
        return packageOfferId;
    }

    public int getPackageSmsNumber() {
        return packageSmsNumber;
    }

    public String getPackageSmsNumberText() {
        return packageSmsNumberText;
    }
}
