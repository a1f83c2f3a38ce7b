package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Password login: the number, its password and the answer to the captcha of the given id.
 */
public class PasswordBody {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("password")
    private String password;
    @SerializedName("captchaId")
    private String captchaId;
    @SerializedName("captchaValue")
    private String captchaValue;

    /**
     * All four values are stored as given, with no check or trimming. The captcha answer only
     * counts for the captcha named by captchaId.
     */
    public PasswordBody(String msisdn, String password, String captchaId, String captchaValue) {
        this.msisdn = msisdn;
        this.password = password;
        this.captchaId = captchaId;
        this.captchaValue = captchaValue;
    }
}
