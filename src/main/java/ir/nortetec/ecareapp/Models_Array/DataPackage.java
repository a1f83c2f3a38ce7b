/*
 * Holds remain, start date and expire date texts, but only remainText has a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DataPackage {

    @SerializedName("remainText")
    private String remainText;
    @SerializedName("startDateText")
    private String startDateText;
    @SerializedName("expireDateText")
    private String expireDateText;

    public String getRemainText() {
        return remainText;
    }
}
