/*
 * Gson fills result.data with two lists of tones, reusing RbtSearchResult's RbtInfo type, so a
 * field added there is parsed here as well.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The ring-back tone page's lists: the top tones and the suggested ones. */
public class RbtConfigResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }
    }

    /**
     * Declared beside Result rather than inside it, but still reached as getResult().getData().
     * Either list is null when its key is absent.
     */
    public static class Data {

        @SerializedName("top")
        private List<RbtSearchResult.Result.RbtInfo> top;
        @SerializedName("suggested")
        private List<RbtSearchResult.Result.RbtInfo> suggested;

        public List<RbtSearchResult.Result.RbtInfo> getTop() {
            return top;
        }

        public List<RbtSearchResult.Result.RbtInfo> getSuggested() {
            return suggested;
        }
    }
}
