/*
 * Holds score and member strings, but only score has a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubStatus {

    @SerializedName("score")
    private String score;
    @SerializedName("member")
    private String member;

    public String getScore() {
        return score;
    }
}
