/*
 * Response envelope for club package activation: returnCode and message, result and failureReason,
 * and a nested ClubPackageActivationHistoryModel page under data.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

public class ClubPackageActivationResultModel {

    @SerializedName("returnCode")
    String returnCode;
    @SerializedName("message")
    String message;
    /**
     * Null when the response carries no data object, so check it before reading items or paging
     * values.
     */
    @SerializedName("data")
    ClubPackageActivationHistoryModel data;
    @SerializedName("result")
    private String result;
    @SerializedName("failureReason")
    private String failureReason;

    public ClubPackageActivationHistoryModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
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
