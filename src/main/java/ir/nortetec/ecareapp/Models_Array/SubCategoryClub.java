/*
 * Wraps the entertainment list of club subcategory items from JSON.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryClub {
    @SerializedName("entertainment")
    private List<SubCategoryClubItem> entertainment = null;

    public List<SubCategoryClubItem> getEntertainment () {
        return entertainment;
    }
}
