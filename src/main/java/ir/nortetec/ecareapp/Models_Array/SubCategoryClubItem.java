/*
 * Describes one club subcategory item from JSON: image URL, description, name and parent category,
 * with getters for the description and image URL.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class SubCategoryClubItem {
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("parentCategory")
    private String parentCategory;

    public String getDescription () {
        return description;
    }

    public String getImageUrl () {
        return imageUrl;
    }
}
