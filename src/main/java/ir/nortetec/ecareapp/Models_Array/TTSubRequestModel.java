/*
 * Describes a sub-request type from JSON with a name, comment, service type id and a title flag,
 * and it renders as its name.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class TTSubRequestModel {
    @SerializedName("name")
    private String name;
    @SerializedName("comment")
    private String comment;
    @SerializedName("serviceTypeId")
    private String serviceTypeId;
    /**
     * title is a boxed Boolean that is null when the key is absent, so unboxing it directly can
     * throw.
     */
    @SerializedName("title")
    private Boolean title;

    public String getName () {
        return name;
    }

    public String getServiceTypeId () {
        return serviceTypeId;
    }

    public Boolean getTitle () {
        return title;
    }

    @Override
    public String toString() {
        return name;
    }
}
