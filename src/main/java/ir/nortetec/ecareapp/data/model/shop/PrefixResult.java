package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The number prefixes SIM cards are sold under, a row for each digit a number may start with after its prefix (prefix2). */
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
            /**
             * One row per prefix and digit: rows with prefix "P" and prefix2 "1" and "2" offer
             * numbers that start P1 and P2. The same prefix repeats across rows.
             */
            @SerializedName("prefix2")
            private String prefix2;

            public String getPrefix() {
                return prefix;
            }

            public String getPrefix2() {
                return prefix2;
            }
        }
    }
}
