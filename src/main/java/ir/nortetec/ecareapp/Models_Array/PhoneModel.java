/*
 * Gson target for one phone line with a number, status, type and cut status, all Strings with no
 * getters here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PhoneModel {

    @SerializedName("telNumber")
    private String telNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    @SerializedName("cutStatus")
    private String cutStatus;

}
