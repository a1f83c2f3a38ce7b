/*
 * Pairs a method name with a time read from JSON. time is a boxed Long, so it is null when absent,
 * and unboxing it to a long would then throw.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CacheModel {

    @SerializedName("methodName")
    private String methodName;
    @SerializedName("time")
    private Long time;

    public String getMethodName() {
        return methodName;
    }

    public Long getTime() {
        return time;
    }
}
