/*
 * Request body built only through setters for msisdn, otpCode, password and bominoProfileId. It
 * has no getters, and any field not set stays null.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class CreateBominoPassBody {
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
