/*
 * Gson target pairing an int status, which is 0 when absent, with its text.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class NewInvoiceStatus {

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
