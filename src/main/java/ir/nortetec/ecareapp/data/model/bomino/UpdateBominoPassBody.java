/*
 * Password change request filled by setters for msisdn, otpCode, bominoProfileId, the current
 * password and newPassword. It has no constructor arguments or getters, and any setter not called
 * leaves its field null.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class UpdateBominoPassBody {


    public void setBominoProfileId(String bominoProfileId) {
        this.bominoProfileId = bominoProfileId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String msisdn;
    private String newPassword;
    private String otpCode;
    private String password;
    private String bominoProfileId;
}
