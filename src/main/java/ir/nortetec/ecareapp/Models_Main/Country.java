/*
 * Gson fills id, name and description from JSON; getters expose only id and name, and id reads 0
 * if missing.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @SerializedName("description")
    private String description;
}
