/*
 * Longitude and latitude are kept as strings. Parse them, for example with Double.parseDouble,
 * before using them as numbers; a null value would make that call throw.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class CoordinatesModel {

    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
