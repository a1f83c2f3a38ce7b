/*
 * Holds one gift package entry: package id, package count, needed score and a selectable flag.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubGiftPackageId {

    /**
     * packageCount, packageId and selectable are boxed types, so a missing key gives null instead
     * of 0 or false. Check for null before unboxing.
     */
    @SerializedName("packageCount")
    private Integer packageCount;
    @SerializedName("packageId")
    private Integer packageId;
    /**
     * neededScore is a string, so it must be parsed before it can be compared with a numeric
     * score.
     */
    @SerializedName("neededScore")
    private String neededScore;
    @SerializedName("selectable")
    private Boolean selectable;

    public String getNeededScore() {
        return neededScore;
    }

    public Integer getPackageCount() {
        return packageCount;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public Boolean getSelectable() {
        return selectable;
    }
}
