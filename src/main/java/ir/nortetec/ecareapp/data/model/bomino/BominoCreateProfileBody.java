/*
 * Collects the fields of a profile creation request. Name, birth date, msisdn and an optional
 * bominoProfileId come in through a constructor, while otpCode and password are set afterwards.
 * Any setter can overwrite a constructor value, and a field never assigned stays null.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class BominoCreateProfileBody {
    private String otpCode;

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
     * The bominoProfileId argument is stored with the rest, so callers need not call
     * setBominoProfileId afterwards.
     */
    public BominoCreateProfileBody(String name, String birthDate, String msisdn, String bominoProfileId) {
        this.name = name;
        this.birthDate = birthDate;
        this.msisdn = msisdn;
        this.bominoProfileId = bominoProfileId;
    }

    /**
     * Leaves bominoProfileId null, so call setBominoProfileId if the request needs one.
     */
    public BominoCreateProfileBody(String name, String birthDate, String msisdn){
        this.name = name;
        this.birthDate = birthDate;
        this.msisdn = msisdn;
    }
}
