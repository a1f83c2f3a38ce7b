/*
 * Describes one shared data package on offer from JSON: ids, name, duration, price, size as both a
 * raw value and a text, display text and maximum user count, all strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SharedDataPackageInfoModel {
    @SerializedName("id")
    private String id;
    @SerializedName("packageDuration")
    private String packageDuration;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packagePrice")
    private String packagePrice;
    @SerializedName("packageSize")
    private String packageSize;
    @SerializedName("packageSizeText")
    private String packageSizeText;
    @SerializedName("packageDisplayText")
    private String packageDisplayText;
    /**
     * maxUser is a string, so comparing it with a member count needs parsing first.
     */
    @SerializedName("maxUser")
    private String maxUser;
}
