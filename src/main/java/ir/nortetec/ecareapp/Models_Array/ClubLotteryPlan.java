/*
 * A lottery plan id and title. planId is an int, so a missing key reads as 0.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubLotteryPlan {

    @SerializedName("planId")
    private int planId;
    @SerializedName("title")
    private String title;


    public int getPlanId() {
        return planId;
    }

    public String getTitle() {
        return title;
    }
}
