/*
 * Response envelope with returnCode, message and a SimTypeModel payload under data, which Gson
 * fills through package-private fields.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Array.SimTypeModel;

public class SimTypeResultModel {
    @SerializedName("returnCode") String returnCode;
    @SerializedName("message") String message;
    @SerializedName("data") SimTypeModel data;

    /**
     * Null when the response has no data object.
     */
    public SimTypeModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
