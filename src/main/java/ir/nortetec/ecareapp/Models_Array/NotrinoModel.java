/*
 * Gson target for one package entry with eight fields. Seven are Strings exposed by getters, and
 * packageMMSCount is kept as an Object with no getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class NotrinoModel {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageType")
    private String packageType;

    @SerializedName("packageTraffic")
    private String packageTraffic;

    /**
     * As an Object, a JSON number here becomes a Double, so 10 reads back as 10.0, while a null
     * value or an absent key leaves null.
     */
    @SerializedName("packageMMSCount")
    private Object packageMMSCount;

    @SerializedName("packageDuration")
    private String packageDuration;

    @SerializedName("packagePrice")
    private String packagePrice;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageCategory")
    private String packageCategory;

    public String getPackageCategory() {
        return packageCategory;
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

    public String getPackageTraffic() {
        return packageTraffic;
    }

    public String getPackageType() {
        return packageType;
    }
}
