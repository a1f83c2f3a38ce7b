package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Confirms a submitted card payment with the encrypted CVV2 and second password (PIN).
 */
public class ConfirmRequestBody {

    @SerializedName("cvv2")
    private String cvv2;
    @SerializedName("pin")
    private String pin;

    /**
     * Both values go in encrypted, using the IV from the same payment's random key.
     */
    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
