/*
 * Gson target whose fields are read from capitalized JSON keys such as "PayInfo" and "DataSign"
 * through @SerializedName.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PayDataObject {

    @SerializedName("PayInfo")
    String payInfo;

    @SerializedName("PayData")
    String payData;

    @SerializedName("BillInfo")
    String billInfo;

    @SerializedName("DataSign")
    String dataSign;

    /**
     * Package-private with no getter, so code in the same package reads it directly; it stays null
     * when the key is absent.
     */
    @SerializedName("AutoConfirm")
    Boolean autoConfirm;

    public String getBillInfo() {
        return billInfo;
    }

    public String getDataSign() {
        return dataSign;
    }

    public String getPayData() {
        return payData;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
