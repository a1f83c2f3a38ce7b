/*
 * Gson fills each field from its JSON key, and the getters only read them; a missing key leaves a
 * boolean false and a text field null.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** The signed-in subscriber as the login answer describes it. */
public class UserInfoModel {
    /**
     * prepaid comes straight from the answer; nothing here derives it from customerType or
     * serviceType.
     */
    @SerializedName("prepaid")
    private boolean prepaid;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("customerType")
    private String customerType;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("serviceType")
    private String serviceType;

    /**
     * verified and vip are false unless the answer sends true.
     */
    @SerializedName("verified")
    private boolean verified;

    /**
     * userLevel is kept as the text sent, with no parsing.
     */
    @SerializedName("userLevel")
    private String userLevel;

    @SerializedName("vip")
    private boolean vip;

    public boolean isPrepaid() {
        return prepaid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public boolean isVip() {
        return vip;
    }
}
