/*
 * Maps one survey from JSON with its id, description, and the descriptive and multiple-choice
 * question lists, all readable through getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveysModel {
    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    /**
     * Neither list has a default, so each is null when its key is absent.
     */
    @SerializedName("descriptiveQuestions")
    private List<DescriptiveQuestionModel> descriptiveQuestions;
    @SerializedName("multipleChoiceQuestions")
    private List<MultipleChoiceQuestionsModel> multipleChoiceQuestions;

    public List<DescriptiveQuestionModel> getDescriptiveQuestions() {
        return descriptiveQuestions;
    }

    public String getId() {
        return id;
    }

    public List<MultipleChoiceQuestionsModel> getMultipleChoiceQuestions() {
        return multipleChoiceQuestions;
    }
}
