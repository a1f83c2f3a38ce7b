/*
 * Carries one history row from JSON; the date, time, amount and service number all stay Strings
 * exactly as sent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VasHistoryModel {
    @SerializedName("vasDate")
    private String vasDate;
    @SerializedName("vasTime")
    private String vasTime;
    /**
     * Amount is text, so sorting or summing by it needs a parse by the caller.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("serviceNumber")
    private String serviceNumber;

    public String getAmount() {
        return amount;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getVasDate() {
        return vasDate;
    }

    public String getVasTime() {
        return vasTime;
    }
}
