/*
 * Gson binds one value-added service record from JSON into these fields by their serialized names,
 * and the getters only read them back; any key missing from the JSON leaves its field null.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ValueAddedServiceModel {
    @SerializedName("serviceId")
    private String serviceId;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("description")
    private String description;
    /**
     * Nothing here checks or formats the value, so callers get exactly the string the JSON held.
     */
    @SerializedName("moMessage")
    private String moMessage;
    @SerializedName("cpName")
    private String cpName;

    public String getCpName() {
        return cpName;
    }

    public String getDescription() {
        return description;
    }

    public String getMoMessage() {
        return moMessage;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getServiceId() {
        return serviceId;
    }
}
