/*
 * Describes one SMS package on offer from JSON, with an id, name, price, duration and a definition
 * text, all strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SmsPackageModel {
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageName")
    private String packageName;
    /**
     * Price and duration stay as the server's strings, and this class does no parsing or
     * formatting.
     */
    @SerializedName("packagePrice")
    private String packagePrice;
    @SerializedName("packageDuration")
    private String packageDuration;
    @SerializedName("packageDefinition")
    private String packageDefinition;

    public String getPackageDuration () {
        return packageDuration;
    }

    public String getPackageId () {
        return packageId;
    }

    public String getPackageName () {
        return packageName;
    }

    public String getPackagePrice () {
        return packagePrice;
    }
}
