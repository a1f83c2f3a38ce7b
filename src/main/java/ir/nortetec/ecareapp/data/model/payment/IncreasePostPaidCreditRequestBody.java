/*
 * Request body with payId, billId and a nested TransactionInfo. Callers build a TransactionInfo,
 * set its billUniqueId and attach it with setTransactionInfo; no getter reads it back.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class IncreasePostPaidCreditRequestBody {

    @SerializedName("payId")
    public String payId;

    @SerializedName("billId")
    public String billId;

    @SerializedName("transactionInfo")
    private TransactionInfo transactionInfo;

    /**
     * Only billUniqueId has a setter. msisdn, plate and title keep their empty-string initial
     * values, not null.
     */
    public static class TransactionInfo {
        private String billUniqueId;
        private String msisdn = "";
        private String plate = "";
        private String title = "";

        public void setBillUniqueId(String billUniqueId) {
            this.billUniqueId = billUniqueId;
        }
    }

    public String getBillId() {
        return billId;
    }

    public String getPayId() {
        return payId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }
}
