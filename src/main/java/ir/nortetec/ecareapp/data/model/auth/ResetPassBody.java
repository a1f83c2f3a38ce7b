package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The new password of the signed-in number, after it was proven with a one-time code.
 */
public class ResetPassBody {

    @SerializedName("password")
    private String password;

    /**
     * The body's only field. Until this is called it is null.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
