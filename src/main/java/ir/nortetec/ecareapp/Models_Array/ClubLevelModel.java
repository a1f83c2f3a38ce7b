/*
 * Gson fills level from the key "level"; it stays null when the key is missing.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** The subscriber's club membership level. */
public class ClubLevelModel {
    @SerializedName("level")
    private String level;

    public String getLevel() {
        return level;
    }
}
