/*
 * One page of club package activation records as Gson reads it: the items list plus paging values
 * and a source string.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Array.ClubPackageActivation;

import java.util.ArrayList;
import java.util.List;

public class ClubPackageActivationHistoryModel {

    /**
     * Starts as an empty list, so when the key is missing callers can iterate without a null
     * check; an explicit JSON null still replaces it with null.
     */
    @SerializedName("items")
    private List<ClubPackageActivation> items = new ArrayList<>();
    @SerializedName("itemsCount")
    private String itemsCount;
    @SerializedName("page")
    private String page;
    @SerializedName("perPage")
    private String perPage;
    @SerializedName("source")
    private String source;
    /**
     * totalPages is an int, while page, perPage and itemsCount stay strings.
     */
    @SerializedName("totalPages")
    private int totalPages;

    public List<ClubPackageActivation> getItems() {
        return items;
    }

    public String getSource() {
        return source;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
