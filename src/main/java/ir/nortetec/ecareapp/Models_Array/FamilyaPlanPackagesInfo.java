/*
 * Gson target for one package entry. Scalar package fields come from the JSON keys of the same
 * name, and a nested array is parsed into a list of FamilyPlanMemberTrafficLimitList objects.
 * Getters expose six of the String fields; the Integer fields and the list have none here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyaPlanPackagesInfo {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageSimType")
    private String packageSimType;

    @SerializedName("packageTrafficText")
    private String packageTrafficText;

    /**
     * Integer rather than int, so an absent key yields null instead of 0, and unboxing it without
     * a check throws NullPointerException.
     */
    @SerializedName("packageTrafficSize")
    private Integer packageTrafficSize;

    @SerializedName("packagePrice")
    private String packagePrice;

    @SerializedName("packageDuration")
    private String packageDuration;

    @SerializedName("packageCategory")
    private String packageCategory;

    @SerializedName("packageMemberSize")
    private Integer packageMemberSize;

    @SerializedName("packageCategoryIndex")
    private Integer packageCategoryIndex;

    @SerializedName("packageMemberSizeText")
    private String packageMemberSizeText;

    /**
     * If the key is missing, the initializer's null remains, while an empty JSON array gives an
     * empty list, so null and empty are distinct cases.
     */
    @SerializedName("familyPlanMemberTrafficLimitList")
    private List<FamilyPlanMemberTrafficLimitList> familyPlanMemberTrafficLimitList = null;

    public String getPackageDuration() {
        return packageDuration;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageMemberSizeText() {
        return packageMemberSizeText;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPackageTrafficText() {
        return packageTrafficText;
    }
}
