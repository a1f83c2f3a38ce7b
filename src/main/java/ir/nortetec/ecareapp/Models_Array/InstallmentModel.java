package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

/** One row of the installment table (three columns as the server sends them). */
public class InstallmentModel {
    /**
     * Gson fills these fields from the JSON keys; a key the answer lacks leaves its getter
     * returning null.
     */
    @SerializedName("firstColumn")
    private String firstColumn;

    @SerializedName("secondColumn")
    private String secondColumn;

    @SerializedName("thirdColumn")
    private String thirdColumn;

    public String getFirstColumn() {
        return firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }
}
