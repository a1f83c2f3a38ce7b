/*
 * An id and text pair read from JSON. Both are strings and stay null when their key is missing.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ChoicesModel {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
