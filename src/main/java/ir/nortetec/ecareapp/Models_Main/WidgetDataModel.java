/*
 * Widget response envelope: returnCode, message and a Data payload, plus methodCallInfo kept as an
 * untyped Object with no getter.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Array.Data;

public class WidgetDataModel {
    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;
    /**
     * Declared as Object, so Gson stores whatever shape arrives, such as a map, list, number or
     * string.
     */
    @SerializedName("methodCallInfo")
    private Object methodCallInfo;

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
