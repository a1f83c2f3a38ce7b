/*
 * Wraps a voice-package response: a status code and description, overall totals already formatted
 * as display text, and a list of per-package VoicePackageResponse entries that Gson builds from
 * the voicePackages array.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoicePackageHolder {
    /**
     * Stays null when the JSON has no voicePackages key, so callers should check before iterating.
     */
    @SerializedName("voicePackages")
    private List<VoicePackageResponse> voicePackages;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("description")
    private String description;
    @SerializedName("totalSizeText")
    private String totalSizeText;
    /**
     * Whole-number percent; a missing key gives 0.
     */
    @SerializedName("totalUsagePercent")
    private int totalUsagePercent;
    @SerializedName("totalUnusedSizeText")
    private String totalUnusedSizeText;

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTotalSizeText() {
        return totalSizeText;
    }


    public String getTotalUnusedSizeText() {
        return totalUnusedSizeText;
    }

    public int getTotalUsagePercent() {
        return totalUsagePercent;
    }

    public List<VoicePackageResponse> getVoicePackages() {
        return voicePackages;
    }
}
