package ir.nortetec.ecareapp.data.model.payment;

import c.i.c.y.b;

import java.io.Serializable;

/**
 * mno starts as "MCI" and keeps that value unless setMno replaces it.
 */
public class BuyPackageByWalletRequest implements Serializable {
    @b("msisdn")
    private String msisdn;
    @b("packageId")
    private String packageId;
    @b("mno")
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

    /**
     * A null passed here replaces the "MCI" default, so the field ends up null.
     */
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
