/*
 * Profile update request: the constructor takes name, birth date, msisdn and bominoProfileId, and
 * otpCode and password are added by setters. Setters can also replace constructor values. Only
 * otpCode and password have getters.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class UpdateProfileBominoBody {
    private String otpCode;

    public String getOtpCode() {
        return otpCode;
    }

    public String getPassword() {
        return password;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBominoProfileId(String bominoProfileId) {
        this.bominoProfileId = bominoProfileId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password;
    private String name;
    private String birthDate;
    private String msisdn;
    private String bominoProfileId;

    /**
     * There is no no-argument constructor, so each instance must be given these four values up
     * front, though any of them may be null.
     */
    public UpdateProfileBominoBody(String name, String birthDate, String msisdn, String bominoProfileId) {
        this.name = name;
        this.birthDate = birthDate;
        this.msisdn = msisdn;
        this.bominoProfileId = bominoProfileId;
    }


}
