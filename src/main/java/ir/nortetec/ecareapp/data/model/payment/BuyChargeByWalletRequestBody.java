/*
 * Wallet charge request. Callers fill amount, msisdn and rechargeType through setters, while mno
 * stays at its initial value.
 */
package ir.nortetec.ecareapp.data.model.payment;

import java.io.Serializable;

public class BuyChargeByWalletRequestBody implements Serializable {
    /**
     * A long, so amounts beyond the int limit of 2,147,483,647 still fit.
     */
    private long amount;
    private String msisdn;
    private String rechargeType;
    /**
     * Has no getter or setter, so every instance keeps this initial string.
     */
    private String mno = "MCI";

    public long getAmount() {
        return amount;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
