/*
 * Maps a link with its description, plus a newPage value with its own description, all as strings
 * read from JSON.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ServiceServerLinkModel {
    @SerializedName("link")
    private String link;
    @SerializedName("description")
    private String description;
    @SerializedName("newPage")
    private String newPage;
    @SerializedName("newPageDescription")
    private String newPageDescription;
}
