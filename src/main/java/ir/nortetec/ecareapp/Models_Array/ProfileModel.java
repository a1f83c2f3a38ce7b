package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** The profile (id and name) the login answer names. */
public class ProfileModel {
    /**
     * Kept as text from the JSON; null when the login answer omits it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
