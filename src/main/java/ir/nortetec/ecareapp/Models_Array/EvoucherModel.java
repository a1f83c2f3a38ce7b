/*
 * Gson target for one voucher entry; only name and rechargeAmount have getters here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class EvoucherModel {

    @SerializedName("name")
    private String name;

    /**
     * The int fields default to 0 when their key is missing, so a zero recharge amount cannot be
     * told apart from an absent one.
     */
    @SerializedName("rechargeAmount")
    private int rechargeAmount;

    @SerializedName("discountPercent")
    private int discountPercent;

    @SerializedName("clubScore")
    private int clubScore;

    @SerializedName("packageId")
    private int packageId;

    @SerializedName("clubText")
    private String clubText;

    @SerializedName("selectable")
    private boolean selectable;

    public String getName() {
        return name;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }
}
