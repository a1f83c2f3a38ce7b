package ir.nortetec.ecareapp.data.model.survey;

import c.i.c.y.b;

import java.io.Serializable;

/**
 * No constructor sets the fields, so phoneNumber, subject, body and time stay null until their
 * setters run.
 */
public class SuggestionRequestBody implements Serializable {
    @b("phoneNumber")
    private String phoneNumber;
    /**
     * type is fixed to "suggestion" and has no setter. It is the one field that tells this body
     * apart from SurveyRequestBody, which fixes "survey".
     */
    @b("type")
    private final String type = "suggestion";
    @b("subject")
    private String subject;
    @b("suggestion")
    private String body;
    @b("time")
    private String time;

    public String getBody() {
        return body;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
