/*
 * Three-field request body: a pan string, an int amount and a card identifier.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class CardOtpRequestBody {
    @SerializedName("pan")
    private String pan;
    @SerializedName("amount")
    public int amount;
    /**
     * The Java field is cardId but the JSON key is "id", so the setter name and the wire name
     * differ.
     */
    @SerializedName("id")
    private String cardId;

    public int getAmount() {
        return amount;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPan() {
        return pan;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }
}
