/*
 * Response envelope filled by Gson: a returnCode, message, result and failure reason, a DataModel
 * payload, method call records and a list of text objects.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Array.MethodCallInfoDTO;
import ir.nortetec.ecareapp.Models_Array.StringObject;

import java.util.List;

public class DecryptionResultModel {
    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataModel data;
    @SerializedName("methodCallInfo")
    private List<MethodCallInfoDTO> methodCallInfo;
    @SerializedName("text")
    private List<StringObject> text;
    @SerializedName("result")
    private String result;
    @SerializedName("failureReason")
    private String failureReason;

    /**
     * Never returns null. When the JSON had no data object, an empty DataModel is created, stored
     * and reused by later calls, so callers can chain getters safely; the other getters still
     * return null for absent keys.
     */
    public DataModel getData() {
        if (data == null){
            data = new DataModel();
        }
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<StringObject> getText() {
        return text;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
