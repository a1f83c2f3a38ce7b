package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * The number an emergency credit (umbrella) request is for.
 */
public class UmbrellaRequestBody {

    @SerializedName("msisdn")
    private String msisdn;

    /**
     * Leaving the number unset leaves msisdn null in the request body.
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
