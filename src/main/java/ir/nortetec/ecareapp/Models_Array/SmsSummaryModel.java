/*
 * Holds one SMS record from JSON: message date and time, a dialog type description, a total amount
 * and the contact number, each a string exposed through a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SmsSummaryModel {
    @SerializedName("messageDate")
    private String messageDate;
    @SerializedName("messageTime")
    private String messageTime;
    @SerializedName("dialogTypeDescription")
    private String dialogTypeDescription;
    @SerializedName("totalAmount")
    private String totalAmount;
    /**
     * The contact number is a string, so leading zeros and a plus sign are kept as sent.
     */
    @SerializedName("contactNumber")
    private String contactNumber;

    public String getContactNumber () {
        return contactNumber;
    }

    public String getDialogTypeDescription () {
        return dialogTypeDescription;
    }

    public String getMessageDate () {
        return messageDate;
    }

    public String getMessageTime () {
        return messageTime;
    }

    public String getTotalAmount () {
        return totalAmount;
    }
}
