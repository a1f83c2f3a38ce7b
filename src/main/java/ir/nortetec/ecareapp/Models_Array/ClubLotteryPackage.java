/*
 * Holds one lottery package with title, description, score, total score, progress, a selectable
 * flag and a list of prize strings.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubLotteryPackage {

    @SerializedName("packageTitle")
    private String packageTitle;
    @SerializedName("description")
    private String description;
    /**
     * score, totalScore and progress are ints. A missing key gives 0, and a fractional JSON number
     * such as 2.5 makes Gson fail the whole parse.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("totalScore")
    private int totalScore;
    @SerializedName("selectable")
    private boolean selectable;
    @SerializedName("progress")
    private int progress;
    /**
     * prizes is null when the key is absent and an empty list when the JSON array is empty.
     */
    @SerializedName("prizes")
    private List<String> prizes;

    public String getPackageTitle() {
        return packageTitle;
    }

    public List<String> getPrizes() {
        return prizes;
    }

    public int getProgress() {
        return progress;
    }

    public int getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean getSelectable() {
        return selectable;
    }
}
