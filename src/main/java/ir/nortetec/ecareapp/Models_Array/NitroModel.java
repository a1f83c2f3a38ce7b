/*
 * Gson target for one package offer whose id, traffic, price and duration are each kept as a
 * String from the key of the same name and exposed by a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class NitroModel {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageTraffic")
    private String packageTraffic;

    /**
     * A numeric JSON price is turned into its string form, for example 9000 into "9000".
     */
    @SerializedName("packagePrice")
    private String packagePrice;

    @SerializedName("packageDuration")
    private String packageDuration;

    public String getPackageDuration() {
        return packageDuration;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPackageTraffic() {
        return packageTraffic;
    }
}
