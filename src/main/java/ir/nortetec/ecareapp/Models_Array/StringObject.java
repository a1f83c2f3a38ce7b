/*
 * Maps an integer id and a string value from JSON, and only the value is readable.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class StringObject {
    @SerializedName("id")
    private int id;
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
