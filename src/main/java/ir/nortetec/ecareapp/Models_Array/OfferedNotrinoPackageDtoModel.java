/*
 * Gson target for one offered package entry: an Integer id, the base packageId, and a group of
 * offeredNotrinoPackage fields that includes two Integer values for size and index. Getters cover
 * six of the offered String fields. The id, packageId, description, imageUrl and category fields,
 * and the two Integers, have no getters here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class OfferedNotrinoPackageDtoModel {

    /**
     * Integer fields stay null when absent, and a quoted number such as "7" still parses to 7.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("packageId")
    private String packageId;

    /**
     * Distinct from packageId; getOfferedNotrinoPackageId returns this field, not packageId.
     */
    @SerializedName("offeredNotrinoPackageId")
    private String offeredNotrinoPackageId;

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("offeredNotrinoPackageName")
    private String offeredNotrinoPackageName;

    @SerializedName("offeredNotrinoPackageType")
    private String offeredNotrinoPackageType;

    @SerializedName("offeredNotrinoPackageTraffic")
    private String offeredNotrinoPackageTraffic;

    @SerializedName("offeredNotrinoPackageTrafficSize")
    private Integer offeredNotrinoPackageTrafficSize;

    @SerializedName("offeredNotrinoPackagePrice")
    private String offeredNotrinoPackagePrice;

    @SerializedName("offeredNotrinoPackageDuration")
    private String offeredNotrinoPackageDuration;

    @SerializedName("offeredNotrinoPackageCategory")
    private String offeredNotrinoPackageCategory;

    @SerializedName("offeredNotrinoPackageCategoryIndex")
    private Integer offeredNotrinoPackageCategoryIndex;

    public String getOfferedNotrinoPackageDuration() {
        return offeredNotrinoPackageDuration;
    }

    public String getOfferedNotrinoPackageId() {
        return offeredNotrinoPackageId;
    }

    public String getOfferedNotrinoPackageName() {
        return offeredNotrinoPackageName;
    }

    public String getOfferedNotrinoPackagePrice() {
        return offeredNotrinoPackagePrice;
    }

    public String getOfferedNotrinoPackageTraffic() {
        return offeredNotrinoPackageTraffic;
    }

    public String getOfferedNotrinoPackageType() {
        return offeredNotrinoPackageType;
    }
}
