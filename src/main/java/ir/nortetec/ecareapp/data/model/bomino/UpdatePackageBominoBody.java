/*
 * Package change request filled by setters for msisdn, otpCode, password, bominoProfileId and the
 * package code.
 */
package ir.nortetec.ecareapp.data.model.bomino;

import com.google.gson.annotations.SerializedName;

public class UpdatePackageBominoBody {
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

    public void setPackageBomino(String packageBomino) {
        this.packageBomino = packageBomino;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    private String otpCode;
    /**
     * Gson writes this field under the key "packageCode", so the setter name setPackageBomino does
     * not match the key that is sent.
     */
    @SerializedName("packageCode")
    private String packageBomino;
    private String password;
    private String bominoProfileId;
}
