/*
 * Top-level response envelope Gson fills from JSON, with the return code and message next to the
 * Data payload. Only data, message and returnCode have getters; methodCallInfo and text are parsed
 * but this class exposes no accessor for them.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DecryptionResultModel {

    @SerializedName("returnCode")
    private String returnCode;

    @SerializedName("message")
    private String message;

    @SerializedName("methodCallInfo")
    private List<MethodCallInfoItem> methodCallInfo;

    @SerializedName("text")
    private Object text;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
