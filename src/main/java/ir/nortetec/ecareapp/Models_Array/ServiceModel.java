/*
 * Describes one service from JSON, with a name, code, cost, description and the id and name of its
 * category, all strings read through getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ServiceModel {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    /**
     * cost stays the server's string, so any numeric comparison or sorting needs parsing first.
     */
    @SerializedName("cost")
    private String cost;
    @SerializedName("description")
    private String description;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;

    public String getCategoryId () {
        return categoryId;
    }

    public String getCategoryName () {
        return categoryName;
    }

    public String getCode () {
        return code;
    }

    public String getCost () {
        return cost;
    }

    public String getDescription () {
        return description;
    }

    public String getName () {
        return name;
    }
}
