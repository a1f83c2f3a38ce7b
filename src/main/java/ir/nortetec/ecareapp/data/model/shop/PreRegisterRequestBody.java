package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

/** A SIM card number's pre-registration: the number's product, how it is delivered, and whose details it takes. */
public class PreRegisterRequestBody {

    /**
     * Public fields with no setters, filled in directly. useProfile stays false when left unset.
     */
    @SerializedName("productId")
    public String productId;
    /** HOME or SHOP */
    @SerializedName("deliveryType")
    public String deliveryType;
    /** The subscriber's profile on the operator gives the buyer's details. */
    @SerializedName("useProfile")
    public boolean useProfile;
}
