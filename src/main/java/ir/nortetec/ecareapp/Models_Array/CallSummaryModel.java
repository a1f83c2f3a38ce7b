/*
 * Holds one call record as strings: date, time, duration, dialog type description, total amount
 * and contact number.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CallSummaryModel {

    /**
     * Date, time and duration arrive as separate strings, and nothing here combines or parses
     * them. Ordering calls chronologically means parsing both callDate and callTime.
     */
    @SerializedName("callDate")
    private String callDate;
    @SerializedName("callTime")
    private String callTime;
    @SerializedName("callDuration")
    private String callDuration;
    @SerializedName("dialogTypeDescription")
    private String dialogTypeDescription;
    /**
     * totalAmount stays text, so a numeric JSON value such as 350 is stored as "350".
     */
    @SerializedName("totalAmount")
    private String totalAmount;
    @SerializedName("contactNumber")
    private String contactNumber;

    public String getCallDate() {
        return callDate;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDialogTypeDescription() {
        return dialogTypeDescription;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
