/*
 * Gson target for one installment whose number, amount, due date, payment id and bill id are all
 * Strings, each exposed by a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class InstallmentDetailModel {

    @SerializedName("number")
    private String number;

    /**
     * A JSON number like 250000 is kept as "250000", so any arithmetic needs parsing first.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("billId")
    private String billId;

    public String getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getNumber() {
        return number;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
