package ir.nortetec.ecareapp.data.model.profile;

import com.google.gson.annotations.SerializedName;

/** The new email address of the signed-in subscriber. */
public class ProfileEmail {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    /**
     * This is the only field of the body; an unset email stays null.
     */
    public void setEmail(String email) {
        this.email = email;
    }
}
