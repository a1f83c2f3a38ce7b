/*
 * Maps a user's vip status and segment from JSON as two strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class UserSegmentInfoModel {
    @SerializedName("vipStatus")
    private String vipStatus;
    @SerializedName("segment")
    private String segment;
}
