/*
 * Collects a user's answers to one survey for sending as JSON: the survey id plus lists of
 * multiple-choice and descriptive answers, filled in through setters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SurveyAnswer {
    @SerializedName("surveyId")
    private String surveyId;
    @SerializedName("multipleChoiceQuestionAnswers")
    private List<MultipleChoiceQuestionAnswerModel> multipleChoiceQuestionAnswers = new ArrayList<>();
    @SerializedName("descriptiveQuestionAnswers")
    private List<DescriptiveQuestionAnswerModel> descriptiveQuestionAnswers = new ArrayList<>();

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * Stores the given list itself, and passing null replaces the empty default.
     */
    public void setDescriptiveQuestionAnswers(List<DescriptiveQuestionAnswerModel> descriptiveQuestionAnswers) {
        this.descriptiveQuestionAnswers = descriptiveQuestionAnswers;
    }

    public void setMultipleChoiceQuestionAnswers(List<MultipleChoiceQuestionAnswerModel> multipleChoiceQuestionAnswers) {
        this.multipleChoiceQuestionAnswers = multipleChoiceQuestionAnswers;
    }
}
