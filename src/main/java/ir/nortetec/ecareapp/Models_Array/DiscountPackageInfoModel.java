/*
 * Read-only Gson target describing one package offer as five Strings, each filled from the JSON
 * key of the same name and exposed by a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DiscountPackageInfoModel {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageDefinition")
    private String packageDefinition;

    /**
     * Price is kept as a String, so a JSON number such as 15000 arrives as "15000", and a missing
     * key leaves null.
     */
    @SerializedName("packagePrice")
    private String packagePrice;

    @SerializedName("packageDuration")
    private String packageDuration;

    public String getPackageDefinition() {
        return packageDefinition;
    }

    public String getPackageDuration() {
        return packageDuration;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }
}
