package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** How many sweepstakes entries the subscriber has. */
public class SweepStakesCount {
    /**
     * Stays 0 when the answer has no count key.
     */
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
