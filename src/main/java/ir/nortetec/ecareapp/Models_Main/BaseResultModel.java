/*
 * Gson maps the common returnCode, message and data envelope onto these fields; no getters are
 * defined.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

public class BaseResultModel {

    @SerializedName("returnCode") String returnCode;
    @SerializedName("message") String message;
    @SerializedName("data") private String data;
}
