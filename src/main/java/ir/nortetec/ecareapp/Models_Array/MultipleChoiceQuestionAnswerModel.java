/*
 * Answer built through the constructor that pairs a question id with a chosen choice id. With Gson
 * it serializes to {"questionId": ..., "choiceId": ...} and leaves out null fields.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class MultipleChoiceQuestionAnswerModel {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("choiceId")
    private String choiceId;

    public MultipleChoiceQuestionAnswerModel(String questionId, String choiceId) {
        this.questionId = questionId;
        this.choiceId = choiceId;
    }


}
