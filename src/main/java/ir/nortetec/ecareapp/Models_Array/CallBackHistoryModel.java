/*
 * Holds one callback history row with date, reason, serial number and status, all as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CallBackHistoryModel {

    @SerializedName("date")
    private String date;
    @SerializedName("reason")
    private String reason;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("status")
    private String status;

    public String getDate() {
        return date;
    }

    /**
     * A null reason is replaced by "-" and written back to the field, so later calls also return
     * "-". An empty string is returned unchanged.
     */
    public String getReason() {
        if(reason == null){
            reason = "-";
        }
        return reason;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }
}
