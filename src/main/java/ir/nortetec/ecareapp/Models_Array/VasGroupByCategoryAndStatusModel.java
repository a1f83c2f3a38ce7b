/*
 * Holds one service entry as Gson reads it from JSON, keyed by the serialized names. Every field
 * is a String and is exposed only through a getter, so instances are read-only after parsing.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VasGroupByCategoryAndStatusModel {
    @SerializedName("serviceId")
    private String serviceId;
    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("moMessage")
    private String moMessage;
    @SerializedName("type")
    private String type;
    /**
     * Price stays text, not a number, so any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("shortCode")
    private String shortCode;
    @SerializedName("description")
    private String description;
    /**
     * Status arrives as a plain string with no mapping to fixed values here, so callers compare
     * the raw text.
     */
    @SerializedName("subscriberStatus")
    private String subscriberStatus;

    public String getDescription() {
        return description;
    }

    public String getMoMessage() {
        return moMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getSubscriberStatus() {
        return subscriberStatus;
    }

    public String getType() {
        return type;
    }
}
