package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The duration filters of a package catalogue (result.data), each with its label and package type.
 */
public class FiltersResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Null when the JSON has no data array. An empty array gives an empty list.
         */
        @SerializedName("data")
        private List<Filters> data;

        public List<Filters> getData() {
            return data;
        }
    }
}
