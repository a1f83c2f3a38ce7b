/*
 * Request body with four setter-only fields: msisdn, otpCode, password and bominoProfileId. There
 * are no getters, and any field whose setter is not called stays null.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class DeleteProfileBody {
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

    public void setPassword(String password) {
        this.password = password;
    }


    private String otpCode;

    private String password;
    private String bominoProfileId;
}
