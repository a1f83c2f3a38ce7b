package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the bank gateway (IPG) for a payment page: the amount, an order id and the address the
 * bank returns to with the purchase's signed token.
 */
public class IPGRequestBody {

    @SerializedName("amount")
    private long amount;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("callbackUrl")
    private String callbackUrl;

    /**
     * A long, so sums beyond Integer.MAX_VALUE (2,147,483,647), such as 3,000,000,000, fit without
     * overflow.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
