/*
 * Represents a main request type from JSON with an id, a name and its sub-request types.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TTMainRequestModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The list is empty by default, so a response without this key still gives a non-null list.
     */
    @SerializedName("subRequestTypes")
    private List<TTSubRequestModel> subRequestTypes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TTSubRequestModel> getSubRequestTypes() {
        return subRequestTypes;
    }

    @Override
    public boolean equals(Object object){
        boolean sameSame = false;

        if (object instanceof TTMainRequestModel) {
            if (((TTMainRequestModel) object).getName().equals(name) &&
                    ((TTMainRequestModel) object).getId().equals(id)) {
                sameSame = true;
            }
        }
        return sameSame;
    }

    @Override
    public String toString() {
        return name;
    }
}
