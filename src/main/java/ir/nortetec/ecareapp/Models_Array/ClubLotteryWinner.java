/*
 * One winner row: mobile and prize as strings, and rate and planId as ints.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubLotteryWinner {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("prize")
    private String prize;
    /**
     * rate and planId are primitives, so absent keys read as 0, not null.
     */
    @SerializedName("rate")
    private int rate;
    @SerializedName("planId")
    private int planId;

    public String getMobile() {
        return mobile;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPrize() {
        return prize;
    }

    public int getRate() {
        return rate;
    }
}
