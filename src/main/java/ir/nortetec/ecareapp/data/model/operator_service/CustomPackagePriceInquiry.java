/*
 * Holds the deserialized price answer as nested result.data.amount. Amount stays a String, so
 * callers parse it themselves, and a missing result or data key leaves that level null, so each
 * step needs a null check.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * The price of a build-your-own package (result.data.amount, rials as text).
 */
public class CustomPackagePriceInquiry {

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

        public static class Data {

            @SerializedName("amount")
            private String amount;

            public String getAmount() {
                return amount;
            }
        }
    }
}
