package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** A reason the user can pick when asking for a call back. */
public class CallBackReasonModel {
    /**
     * The id is kept as text as sent; compare it as a string, not a number.
     */
    @SerializedName("reasonId")
    private String reasonId;

    @SerializedName("reasonTitle")
    private String reasonTitle;

    public String getReasonId() {
        return reasonId;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }
}
