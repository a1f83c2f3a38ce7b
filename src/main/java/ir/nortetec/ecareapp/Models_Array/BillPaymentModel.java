/*
 * Holds one bill payment record as Gson reads it. Every value, including amount, the dates and the
 * bank, branch and channel fields, is kept as a String.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class BillPaymentModel {

    @SerializedName("settlementDate")
    private String settlementDate;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("periodCode")
    private String periodCode;
    /**
     * amount is text, so any sum or comparison must parse it first. A JSON number such as 150000
     * is stored as "150000", and a missing key leaves the field null.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("branchCode")
    private String branchCode;
    @SerializedName("billType")
    private String billType;
    @SerializedName("channelType")
    private String channelType;
    /**
     * paymentDate and settlementDate are separate keys, and neither is converted to a date type
     * here.
     */
    @SerializedName("paymentDate")
    private String paymentDate;

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBillType() {
        return billType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    /**
     * billId, paymentId and referenceNumber are declared after the first getters. Field position
     * does not affect Gson's mapping.
     */
    @SerializedName("billId")
    private String billId;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
