/*
 * Carries one name, description and value triple, all as strings. A numeric JSON value still
 * arrives as text, so 1200 becomes "1200".
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class BillInfoModel {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("value")
    private String value;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
