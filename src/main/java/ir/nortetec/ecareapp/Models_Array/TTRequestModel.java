/*
 * Holds one ticket from JSON: its status, number and creation time, each a string read through a
 * getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class TTRequestModel {
    @SerializedName("ticketStatus")
    private String ticketStatus;
    @SerializedName("ticketNumber")
    private String ticketNumber;
    @SerializedName("creationTime")
    private String creationTime;

    public String getCreationTime () {
        return creationTime;
    }

    public String getTicketNumber () {
        return ticketNumber;
    }

    public String getTicketStatus () {
        return ticketStatus;
    }
}
