/*
 * Gson fills the three fields from the keys "title", "icon" and "code"; a key missing from the
 * answer leaves its field null.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** A club gift category: its title and icon address. */
public class CategoryDetailModel {
    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
