/*
 * Maps a province from JSON with its id, its name and a list of city names.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("cities")
    private List<String> cities;

    public List<String> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
