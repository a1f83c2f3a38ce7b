/*
 * A value and label pair read from the "value" and "label" keys, both as strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CodeModel {

    @SerializedName("value")
    private String value;
    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

}
