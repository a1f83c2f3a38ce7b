/*
 * Profile status request filled by setters for msisdn, otpCode, password, status, bominoProfileId
 * and packageCode, with no getters.
 */
package ir.nortetec.ecareapp.data.model.bomino;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileStatusBody {
    private String msisdn;

    public void setBominoProfileId(String bominoProfileId) {
        this.bominoProfileId = bominoProfileId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String otpCode;
    /**
     * The annotation repeats the field name, which keeps the JSON key as "packageCode" even if the
     * field is renamed.
     */
    @SerializedName("packageCode")
    private String packageCode;
    private String password;
    private String status;
    private String bominoProfileId;

}
