/*
 * Request body that Gson writes with the same top-level "msisdn" and "appcode" keys, plus a nested
 * "values" object carrying a second "msisdn". The top-level number and the requested number are
 * kept apart, so the two can differ in one request.
 */
package ir.nortetec.ecareapp.data.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpRequestBodyForMciServices implements Serializable {

    @SerializedName("appcode")
    private String appcode;

    @SerializedName("msisdn")
    private String otpPhoneNumber;

    /**
     * With Gson's default settings a null Values leaves the "values" key out of the JSON.
     */
    @SerializedName("values")
    private Values values;

    public String getAppcode() {
        return appcode;
    }

    public String getOtpPhoneNumber() {
        return otpPhoneNumber;
    }

    public Values getValues() {
        return values;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setOtpPhoneNumber(String otpPhoneNumber) {
        this.otpPhoneNumber = otpPhoneNumber;
    }

    public void setValues(Values values) {
        this.values = values;
    }

    /**
     * Implements Serializable because Java serialization of the outer object also writes this
     * field, and would fail otherwise.
     */
    public static class Values implements Serializable {
        @SerializedName("msisdn")
        private String requestedPhoneNumber;

        public Values(String requestedPhoneNumber) {
            this.requestedPhoneNumber = requestedPhoneNumber;
        }

        public String getRequestedPhoneNumber() {
            return requestedPhoneNumber;
        }

        public void setRequestedPhoneNumber(String requestedPhoneNumber) {
            this.requestedPhoneNumber = requestedPhoneNumber;
        }

    }
}
