/*
 * Entry of the response's methodCallInfo list; it has no getters, so Gson is the only thing that
 * fills its fields.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

public class MethodCallInfoItem {

    @SerializedName("methodName")
    private String methodName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("time")
    private long time;

    @SerializedName("status")
    private int status;
}
