/*
 * Gson target for a login response carrying a password type and the last login time, both Strings
 * that are null when absent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {

    @SerializedName("passwordType")
    private String passwordType;

    @SerializedName("lastLoginTime")
    private String lastLoginTime;


    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPasswordType() {
        return passwordType;
    }
}
