/*
 * Represents one score history entry from JSON and offers a search check over four of its fields,
 * alongside read-only getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ScoreHistory {
    @SerializedName("description")
    private String description;
    @SerializedName("score")
    private String score;
    @SerializedName("date")
    private String date;
    @SerializedName("type")
    private String type;
    @SerializedName("scoreTime")
    private String scoreTime;
    @SerializedName("scoreDate")
    private String scoreDate;
    @SerializedName("chargePrice")
    private String chargePrice;
    @SerializedName("dueDate")
    private String dueDate;

    /**
     * Score and date must match exactly, while type and description match on a substring. For
     * example, search "5" matches score "5" or type "T5", but score "50" alone does not match. The
     * tests short-circuit, so later fields are read only when earlier tests fail. Every field
     * reached, and search itself, must be non-null, or a NullPointerException can be thrown.
     */
    public Boolean matchesSearch(String search) {
        return score.equals(search) ||
                type.contains(search) ||
                date.equals(search) ||
                description.contains(search);
    }

    public String getChargePrice () {
        return chargePrice;
    }

    public String getDate () {
        return date;
    }

    public String getDescription () {
        return description;
    }

    public String getScore () {
        return score;
    }

    public String getScoreDate () {
        return scoreDate;
    }

    public String getScoreTime () {
        return scoreTime;
    }

    public String getType () {
        return type;
    }
}
