/*
 * Gson request body for a user suggestion: callers fill phone number, subject, text and time
 * through setters, and each field is written under its @SerializedName key together with a fixed
 * type.
 */
package ir.nortetec.ecareapp.data.model.survey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuggestionRequestBody implements Serializable {
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("type")
    private final String type = "suggestion";
    @SerializedName("subject")
    private String subject;
    /**
     * The text is held as body in Java but is written under the JSON key "suggestion".
     */
    @SerializedName("suggestion")
    private String body;
    @SerializedName("time")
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
