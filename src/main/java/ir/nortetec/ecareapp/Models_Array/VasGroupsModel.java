/*
 * Gson fills the id, name and internationalName fields from JSON; only id and name have getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VasGroupsModel  {
    /**
     * Boxed Integer, so a missing id reads back as null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("internationalName")
    private String internationalName;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
