package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** One line of a bill's details: its name, value and an optional link. */
public class BillItemInfoModel {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    /**
     * Optional: null when the answer has no "link" key, so check before opening it.
     */
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getLink() {
        return link;
    }
}
