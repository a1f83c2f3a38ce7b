/*
 * Gson model of the balance answer, nested as result.data; each level is reached through its
 * getter, and any level the JSON lacks stays null.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the prepaid balance request: the total credit and its parts by charge type (normal,
 * wow, loyalty, ladies, first gift), in rials.
 */
public class ChargeBalanceDetails {

    /**
     * Null if the body has no result object, in which case getResult().getData() throws.
     */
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

        /**
         * Each amount is a Java int, so a missing key reads as 0. total is taken as sent and is
         * never recomputed from the five parts, so it need not equal their sum.
         */
        public static class Data {
            @SerializedName("total")
            private int total;
            @SerializedName("normal")
            private int normal;
            @SerializedName("wow")
            private int wow;
            @SerializedName("loyalty")
            private int loyalty;
            @SerializedName("ladies")
            private int ladies;
            @SerializedName("firstgift")
            private int firstgift;

            public int getTotal() {
                return total;
            }

            public int getNormal() {
                return normal;
            }

            public int getWow() {
                return wow;
            }

            public int getLoyalty() {
                return loyalty;
            }

            public int getLadies() {
                return ladies;
            }

            public int getFirstgift() {
                return firstgift;
            }
        }
    }
}
