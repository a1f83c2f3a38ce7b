package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The number prefixes SIM cards are sold under, each with the digits a number may start with after it. */
public class PrefixResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {

            @SerializedName("prefix")
            private String prefix;
            @SerializedName("startNumbers")
            private List<String> startNumbers;

            public String getPrefix() {
                return prefix;
            }

            public List<String> getStartNumbers() {
                return startNumbers;
            }
        }
    }
}
