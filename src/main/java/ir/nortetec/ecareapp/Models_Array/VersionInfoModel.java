/*
 * Gson reads source and released from JSON; only source is exposed through a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VersionInfoModel {
    @SerializedName("source")
    private String source;
    @SerializedName("released")
    private boolean released;

    public String getSource() {
        return source;
    }
}
