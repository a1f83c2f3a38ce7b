/*
 * Models a roaming package order as JSON, covering the order and bank ids, the mobile number, the
 * package and paid amounts, payment and purchase response codes, the client ip and a processed
 * flag.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class RoamingOrder {
    /**
     * Boxed numeric types stay null when their keys are absent, where primitives would fall back
     * to zero.
     */
    @SerializedName("orderId")
    private Long orderId;
    @SerializedName("bankId")
    private Integer bankId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("packageAmount")
    private Integer packageAmount;
    @SerializedName("paidAmount")
    private Integer paidAmount;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("paymentRequestToken")
    private String paymentRequestToken;
    /**
     * These fields are declared as Object, so with Gson's default settings they hold whatever JSON
     * type arrives: a String, a Double for a number, a map or a list.
     */
    @SerializedName("paymentResponseCode")
    private Object paymentResponseCode;
    @SerializedName("paymentVerifyResponseCode")
    private Object paymentVerifyResponseCode;
    @SerializedName("paymentReferenceNumber")
    private Object paymentReferenceNumber;
    @SerializedName("paymentAdditionalInfo")
    private Object paymentAdditionalInfo;
    @SerializedName("purchaseCapabilityResponseCode")
    private Object purchaseCapabilityResponseCode;
    @SerializedName("purchaseResponseCode")
    private Object purchaseResponseCode;
    @SerializedName("purchaseVerifyResponseCode")
    private Object purchaseVerifyResponseCode;
    @SerializedName("ip")
    private String ip;
    @SerializedName("processed")
    private Boolean processed;
}
