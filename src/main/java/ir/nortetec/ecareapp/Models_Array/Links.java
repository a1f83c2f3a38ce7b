/*
 * Gson target for a text and url pair.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class Links {
    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;


    /**
     * Turns a null or absent text into "", while getUrl still returns null for a missing url.
     */
    public String getText() {
        if(text == null)
            return "";
        else
            return text;
    }

    public String getUrl() {
        return url;
    }
}
