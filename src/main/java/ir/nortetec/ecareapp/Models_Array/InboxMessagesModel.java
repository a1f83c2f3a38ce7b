/*
 * Gson target for one inbox message. Times, read state and visibility are all kept as Strings, and
 * six fields have getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class InboxMessagesModel {
    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("subject")
    private String subject;

    @SerializedName("summary")
    private String summary;

    @SerializedName("creationTime")
    private String creationTime;

    @SerializedName("modificationTime")
    private String modificationTime;

    @SerializedName("publishTime")
    private String publishTime;

    @SerializedName("expirationDate")
    private String expirationDate;

    /**
     * A JSON true or false arrives as the string "true" or "false". getRead and getIsPublic
     * therefore return text that must be compared, not a boolean.
     */
    @SerializedName("read")
    private String read;

    @SerializedName("isPublic")
    private String isPublic;

    /**
     * Declared as Object, so Gson builds a Map for a JSON object, a String for text, or a Double
     * for a number.
     */
    @SerializedName("link")
    private Object link;

    public String getId() {
        return id;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRead() {
        return read;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}
