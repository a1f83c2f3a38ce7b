/*
 * Represents one voice package offer read from JSON by Gson: id, name, size, duration, price,
 * category and confirmation text. Getters cover the text fields, while the numeric size and the
 * category index have none.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VoicePackagesInfo {

    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packageSizeText")
    private String packageSizeText;
    /**
     * Boxed Integer, so an absent size stays null instead of 0; packageSizeText carries the
     * formatted form.
     */
    @SerializedName("packageSize")
    private Integer packageSize;
    @SerializedName("packageDuration")
    private String packageDuration;
    @SerializedName("packagePrice")
    private String packagePrice;
    @SerializedName("packageCategory")
    private String packageCategory;
    /**
     * Also boxed, so it is null when the key is missing.
     */
    @SerializedName("packageCategoryIndex")
    private Integer packageCategoryIndex;
    @SerializedName("packageConfirmText")
    private String packageConfirmText;

    public String getPackageConfirmText() {
        return packageConfirmText;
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

    public String getPackageSizeText() {
        return packageSizeText;
    }
}
