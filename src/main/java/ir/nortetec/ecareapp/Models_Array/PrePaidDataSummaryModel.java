/*
 * Holds one row of a prepaid data usage summary as Gson maps it from JSON, and exposes each field
 * read-only through a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PrePaidDataSummaryModel {
    @SerializedName("usingDate")
    private String usingDate;
    @SerializedName("usingTime")
    private String usingTime;
    @SerializedName("usingDuration")
    private String usingDuration;
    @SerializedName("usedVolume")
    private String usedVolume;
    @SerializedName("amount")
    private String amount;
    /**
     * The JSON key is ratingGroupStr while the field and getter are named ratingGroup, so only the
     * annotation value decides which key is read.
     */
    @SerializedName("ratingGroupStr")
    private String ratingGroup;

    public String getAmount () {
        return amount;
    }

    public String getRatingGroup () {
        return ratingGroup;
    }

    public String getUsingDate () {
        return usingDate;
    }

    public String getUsingDuration () {
        return usingDuration;
    }

    public String getUsingTime () {
        return usingTime;
    }

    public String getUsedVolume () {
        return usedVolume;
    }
}
