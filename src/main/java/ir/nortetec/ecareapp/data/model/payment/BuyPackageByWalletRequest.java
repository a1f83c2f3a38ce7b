/*
 * Wallet package purchase request whose three fields map one-to-one to the JSON keys named in
 * their Gson @SerializedName annotations.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyPackageByWalletRequest implements Serializable {
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("packageId")
    private String packageId;
    /**
     * Starts at a fixed default, so a caller that only sets msisdn and packageId still carries a
     * value here; setMno replaces it.
     */
    @SerializedName("mno")
    private String mno = "MCI";

    public String getMno() {
        return mno;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
