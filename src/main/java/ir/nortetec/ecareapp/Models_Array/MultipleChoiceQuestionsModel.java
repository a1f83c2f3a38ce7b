/*
 * Gson target for one question with an id, text and a nested list of ChoicesModel entries;
 * getChoices returns null when the choices key is absent.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleChoiceQuestionsModel {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("choices")
    private List<ChoicesModel> choices;


    public List<ChoicesModel> getChoices() {
        return choices;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

}
