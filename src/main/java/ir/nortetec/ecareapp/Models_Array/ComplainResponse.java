/*
 * Holds one complaint reply: serial number, status, latin status, creation time and reason, plus
 * work group and comment fields.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ComplainResponse {

    @SerializedName("workGroup")
    private String workGroup;
    /**
     * latinStatus and status come from separate keys, and each has its own getter.
     */
    @SerializedName("latinStatus")
    private String latinStatus;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("status")
    private String status;
    @SerializedName("creationTime")
    private String creationTime;
    /**
     * workGroup, comment and commentDate are parsed by Gson, but no getter exposes them.
     */
    @SerializedName("comment")
    private String comment;
    @SerializedName("commentDate")
    private String commentDate;
    @SerializedName("reason")
    private String reason;

    public String getCreationTime() {
        return creationTime;
    }

    public String getLatinStatus() {
        return latinStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }
}
