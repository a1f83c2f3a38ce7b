/*
 * Pairs a question id with free text as a value built through the constructor. With Gson it
 * serializes to {"questionId": ..., "text": ...}, and a null field is left out.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class DescriptiveQuestionAnswerModel {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("text")
    private String text;

    public DescriptiveQuestionAnswerModel(String questionId, String text) {
        this.questionId = questionId;
        this.text = text;
    }

}
