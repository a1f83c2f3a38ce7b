/*
 * Gson maps this request body to JSON with the phone number under "msisdn" and the app code under
 * "appcode"; each stays null until its setter runs.
 */
package ir.nortetec.ecareapp.data.model.login;

import com.google.gson.annotations.SerializedName;

public class OtpRequestBody {
    @SerializedName("msisdn")
    private String phoneNumber;
    @SerializedName("appcode")
    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
