/*
 * Gson maps the get_ads_sms_status key onto adsSmsStatus, which reads 0 when absent.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

public class Configs {
    @SerializedName("get_ads_sms_status")
    private int adsSmsStatus;

    public int getAdsSmsStatus() {
        return adsSmsStatus;
    }
}
