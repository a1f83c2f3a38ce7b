/*
 * Carries one tone entry deserialized from JSON, with its name, code, singer, price, download URL
 * and count, all as strings readable through getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class RBTModel {
    @SerializedName("toneName")
    private String toneName;
    @SerializedName("rbtCode")
    private String rbtCode;
    @SerializedName("singer")
    private String singer;
    @SerializedName("price")
    private String price;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * count and price arrive as strings, so any arithmetic on them needs the caller to parse them
     * first.
     */
    @SerializedName("count")
    private String count;

    public String getCount () {
        return count;
    }

    public String getDownloadUrl () {
        return downloadUrl;
    }

    public String getPrice () {
        return price;
    }

    public String getRbtCode () {
        return rbtCode;
    }

    public String getSinger () {
        return singer;
    }

    public String getToneName () {
        return toneName;
    }
}
