/*
 * Holds a JSON response that Gson fills: a return code, a message and a DataModel payload, each
 * read only through getters.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

public class NormalResultModel {
    @SerializedName("returnCode")
    String returnCode;
    @SerializedName("message")
    String message;
    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    DataModel data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public DataModel getData() {
        return data;
    }
}
