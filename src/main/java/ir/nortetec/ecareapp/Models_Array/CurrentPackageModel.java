package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** The package the line has now (its title). */
public class CurrentPackageModel {
    /**
     * Text as sent; null when the answer has no "title" key.
     */
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
