/*
 * Gson target holding several titled credit amounts and two Boolean limit flags; with no getters
 * shown, the parsed values stay private to this class.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class IncreaseCreditAmount {

    @SerializedName("maxCreditTitle")
    private String maxCreditTitle;

    /**
     * Integer amounts stay null when absent. A quoted number such as "500" still parses to 500,
     * but non-numeric text makes Gson throw JsonSyntaxException.
     */
    @SerializedName("maxCreditAmount")
    private Integer maxCreditAmount;

    @SerializedName("currentCreditLimitTitle")
    private String currentCreditLimitTitle;

    @SerializedName("currentCreditLimitAmount")
    private Integer currentCreditLimitAmount;

    @SerializedName("baseAmountTitle")
    private String baseAmountTitle;

    @SerializedName("baseAmount")
    private Integer baseAmount;

    @SerializedName("totalPointsTitle")
    private String totalPointsTitle;

    @SerializedName("totalPointsAmount")
    private Integer totalPointsAmount;

    @SerializedName("decreaseAmountLimit")
    private Boolean decreaseAmountLimit;

    @SerializedName("increaseAmountLimit")
    private Boolean increaseAmountLimit;

}
