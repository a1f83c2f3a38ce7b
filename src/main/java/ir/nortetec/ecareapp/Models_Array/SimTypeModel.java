/*
 * Wraps a single sim type string read from JSON.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SimTypeModel {
    @SerializedName("simType")
    private String simType;

    public String getSimType() {
        return simType;
    }
}
