/*
 * Groups a DataPackage, a ClubStatus and three strings (betweenDureBill, credit and
 * dataPackageMessage) from one JSON object.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The nested objects are null when their key is absent, so check them before calling their
     * getters.
     */
    @SerializedName("dataPackage")
    private DataPackage dataPackage;
    @SerializedName("clubStatus")
    private ClubStatus clubStatus;
    @SerializedName("betweenDureBill")
    private String betweenDureBill;
    @SerializedName("credit")
    private String credit;
    @SerializedName("dataPackageMessage")
    private String dataPackageMessage;

    public String getBetweenDureBill() {
        return betweenDureBill;
    }

    public ClubStatus getClubStatus() {
        return clubStatus;
    }

    /**
     * Returns the credit string typed as Object, so callers must cast it or call toString to treat
     * it as text.
     */
    public Object getCredit() {
        return credit;
    }

    public DataPackage getDataPackage() {
        return dataPackage;
    }

    public String getDataPackageMessage() {
        return dataPackageMessage;
    }
}
