/*
 * Holds one smart bundle package from JSON with its ids, category, duration, name, price, size
 * text, type, sim type and display text. The getters expose the id, display text, size text and
 * type.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SmartBundlePackagesInfo {
    /**
     * id is a primitive int, so a missing key leaves it 0 rather than null. The string packageId
     * is a separate value.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("packageCategory")
    private String packageCategory;
    @SerializedName("packageDuration")
    private String packageDuration;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packagePrice")
    private String packagePrice;
    @SerializedName("packageSizeText")
    private String packageSizeText;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("packageSimType")
    private String packageSimType;
    @SerializedName("packageDisplayText")
    private String packageDisplayText;

    public int getId () {
        return id;
    }

    public String getPackageDisplayText () {
        return packageDisplayText;
    }

    public String getPackageSizeText () {
        return packageSizeText;
    }

    public String getPackageType () {
        return packageType;
    }
}
