/*
 * Gson target for one entry with a phone number and an expiry date, of which only the phone number
 * has a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class FriendModel {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("expiryDate")
    private String expiryDate;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
