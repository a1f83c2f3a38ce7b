/*
 * Holds one user's survey answers as string-to-string maps, one for the rated questions and one
 * each for two written questions, plus the phone number. It implements Serializable, so the maps
 * it holds must be serializable too for it to be written.
 */
package ir.nortetec.ecareapp.data.model.survey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Object which holds the information of a survey.
 */
public class SurveyObject implements Serializable {
    /**
     * Declared as HashMap while its getter returns Map; the setter accepts only a HashMap, so a
     * caller holding another Map type must copy into one.
     */
    private HashMap<String, String> surveyQuestions;
    private Map<String, String> firstWrittenQuestion;
    private Map<String, String> secondWrittenQuestion;
    private String phoneNumber;

    public Map<String, String> getFirstWrittenQuestion() {
        return firstWrittenQuestion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Map<String, String> getSecondWrittenQuestion() {
        return secondWrittenQuestion;
    }

    public Map<String, String> getSurveyQuestions() {
        return surveyQuestions;
    }

    public void setFirstWrittenQuestion(Map<String, String> firstWrittenQuestion) {
        this.firstWrittenQuestion = firstWrittenQuestion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecondWrittenQuestion(Map<String, String> secondWrittenQuestion) {
        this.secondWrittenQuestion = secondWrittenQuestion;
    }

    public void setSurveyQuestions(HashMap<String, String> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }
}
