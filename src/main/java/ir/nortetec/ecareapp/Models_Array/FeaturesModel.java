/*
 * Gson fills each field from the key of the same name, and the getters only read them. A boolean
 * key that is absent leaves false, and a text key that is absent leaves null.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** What the signed-in line is and may use, as the OTP login answer lists it. */
public class FeaturesModel {
    @SerializedName("notificationEnabled")
    private boolean notificationEnabled;

    @SerializedName("simType")
    private String simType;

    @SerializedName("operatorType")
    private String operatorType;

    @SerializedName("billingType")
    private String billingType;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("chargeType")
    private String chargeType;

    /**
     * postpaid is read on its own; nothing here ties it to billingType or chargeType.
     */
    @SerializedName("postpaid")
    private boolean postpaid;

    @SerializedName("accountType")
    private String accountType;

    /**
     * vip is false unless the answer sends true.
     */
    @SerializedName("vip")
    private boolean vip;

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public String getSimType() {
        return simType;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public boolean isPostpaid() {
        return postpaid;
    }

    public String getAccountType() {
        return accountType;
    }

    public boolean isVip() {
        return vip;
    }
}
