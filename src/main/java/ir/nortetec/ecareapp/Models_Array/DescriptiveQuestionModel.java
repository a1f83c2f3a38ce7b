/*
 * Read-only Gson target for one question: id and text come from the JSON keys "id" and "text", and
 * stay null if those keys are absent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DescriptiveQuestionModel {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;


    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

}
