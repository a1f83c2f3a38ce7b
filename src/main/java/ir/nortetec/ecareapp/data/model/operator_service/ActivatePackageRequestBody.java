package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * A package activation: the package's name and whether it renews itself.
 */
public class ActivatePackageRequestBody {

    @SerializedName("packageName")
    private String packageName;
    /**
     * A primitive, so the body always carries renewal, and it is false when setRenewal was never
     * called.
     */
    @SerializedName("renewal")
    private boolean renewal;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRenewal(boolean renewal) {
        this.renewal = renewal;
    }
}
