/*
 * Carries a card id, pin, cvv2 and amount as strings under JSON keys of the same names. Each field
 * is only read and written through its accessor, and amount is kept as text rather than as a
 * number.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class CardInfoEncrypted {
    @SerializedName("id")
    private String id;
    @SerializedName("pin")
    private String pin;
    @SerializedName("cvv2")
    private String cvv2;
    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getId() {
        return id;
    }

    public String getPin() {
        return pin;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
