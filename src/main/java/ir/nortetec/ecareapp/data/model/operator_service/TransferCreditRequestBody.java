/*
 * Request body for a credit transfer, holding an amount and a target phone number; it implements
 * Serializable so instances can pass through Java serialization.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferCreditRequestBody implements Serializable {
    /**
     * A boxed Integer, so it is null until set, and Gson leaves null fields out by default.
     */
    private Integer amount;

    /**
     * Sent and read under the JSON key "to" rather than phoneNumber.
     */
    @SerializedName("to")
    private String phoneNumber;

    public Integer getAmount() {
        return amount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
