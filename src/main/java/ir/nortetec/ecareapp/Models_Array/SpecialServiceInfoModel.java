/*
 * Maps a service code and its description from JSON as two strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SpecialServiceInfoModel {
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("serviceDesc")
    private String serviceDesc;
}
