/*
 * Gson target for one package member with a code, join date, data limit, phone number and data
 * usage, all Strings with no getters here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PackageMembersInfoModel {

    @SerializedName("userCode")
    private String userCode;

    @SerializedName("userJoinDate")
    private String userJoinDate;

    @SerializedName("userDataLimitation")
    private String userDataLimitation;

    @SerializedName("userPhoneNumber")
    private String userPhoneNumber;

    @SerializedName("userDataUsage")
    private String userDataUsage;

}
