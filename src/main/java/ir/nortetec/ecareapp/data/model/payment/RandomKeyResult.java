package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A one-time random key for a card payment (result.data.key); its first 16 characters are the
 * IV that the PIN and CVV2 are encrypted with.
 */
public class RandomKeyResult {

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
            @SerializedName("key")
            private String key;

            /**
             * The IV is getKey().substring(0, 16); a key shorter than 16 characters throws
             * StringIndexOutOfBoundsException there. Fetch a new key for each payment.
             */
            public String getKey() {
                return key;
            }
        }
    }
}
