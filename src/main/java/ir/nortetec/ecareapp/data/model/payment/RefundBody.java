/*
 * Refund request with an order type, payment type, amount and card destination. The two type
 * fields are plain strings, so nothing ties them at compile time to the one-constant nested enums.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class RefundBody {
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("paymentType")
    private String paymentType;
    /**
     * A long amount, so values beyond the int range fit.
     */
    @SerializedName("amount")
    private long amount;
    /**
     * Stored as pan in Java but written under the JSON key "destination".
     */
    @SerializedName("destination")
    private String pan;

    public enum OrderType {
        CARD_REFUND
    }

    public enum PaymentType {
        REFUND
    }

    public long getAmount() {
        return amount;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPan() {
        return pan;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
