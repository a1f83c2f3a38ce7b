/*
 * Gson target for one package activation record whose eight fields are all Strings. Six have
 * getters, while offerId and letterNumber are only filled from JSON here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PackageActivationModel {

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("requestDate")
    private String requestDate;

    @SerializedName("packageDescription")
    private String packageDescription;

    @SerializedName("packageStatus")
    private String packageStatus;

    /**
     * Cost and dates are kept as text in the form the response gives, with numbers converted to
     * strings, so sorting or arithmetic needs parsing first.
     */
    @SerializedName("packageCost")
    private String packageCost;

    @SerializedName("letterNumber")
    private String letterNumber;

    @SerializedName("letterDate")
    private String letterDate;

    @SerializedName("expirationDate")
    private String expirationDate;

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getLetterDate() {
        return letterDate;
    }

    public String getPackageCost() {
        return packageCost;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public String getRequestDate() {
        return requestDate;
    }
}
