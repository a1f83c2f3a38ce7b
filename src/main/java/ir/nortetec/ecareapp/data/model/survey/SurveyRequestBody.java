/*
 * Gson request body for a finished survey: the caller sets phone number and time and two lists of
 * question-and-answer pairs built from the nested SurveyQuestions class. The body is serialized
 * with a fixed type, and each list holds one SurveyQuestions per answered question.
 */
package ir.nortetec.ecareapp.data.model.survey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SurveyRequestBody implements Serializable {
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("time")
    private String time;
    /**
     * Constant discriminator with no setter, so every body of this class carries the type
     * "survey".
     */
    @SerializedName("type")
    private final String type = "survey";
    /**
     * The Java name is plural but the JSON key is the singular "surveyQuestion".
     */
    @SerializedName("surveyQuestion")
    private List<SurveyQuestions> surveyQuestions;
    @SerializedName("writtenQuestion")
    private List<SurveyQuestions> writtenQuestion;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<SurveyQuestions> getSurveyQuestions() {
        return surveyQuestions;
    }

    public String getTime() {
        return time;
    }

    public List<SurveyQuestions> getWrittenQuestion() {
        return writtenQuestion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSurveyQuestions(List<SurveyQuestions> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWrittenQuestion(List<SurveyQuestions> writtenQuestion) {
        this.writtenQuestion = writtenQuestion;
    }

    /**
     * Only for make new list of answer and questions of surveys
     */
    public static class SurveyQuestions {
        private String question;
        private String answer;

        /**
         * Method which prepare object to send with {@link SurveyRequestBody}
         * @param question question which user gave answer
         * @param answer answer which user select for question
         */
        public SurveyQuestions(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        /**
         * The no-argument form leaves both values null until the setters fill them.
         */
        public SurveyQuestions() {
        }

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
