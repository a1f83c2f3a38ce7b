/*
 * Gson target for a category with an int index, which is 0 when absent, plus title and
 * persianTitle strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PackagesCategory {

    @SerializedName("index")
    private int index;

    @SerializedName("title")
    private String title;

    @SerializedName("persianTitle")
    private String persianTitle;

}
