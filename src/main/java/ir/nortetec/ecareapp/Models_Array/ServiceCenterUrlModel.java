/*
 * Maps an id and value pair from JSON, and only the value has a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ServiceCenterUrlModel {
    @SerializedName("id")
    private String id;
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
