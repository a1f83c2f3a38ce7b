package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** A bank offered for a payment: its name, logo address and code (the gateway it is sent as). */
public class BankModel {
    /**
     * Gson fills the fields by these JSON names; a key missing from the answer leaves its field
     * null.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCode() {
        return code;
    }
}
