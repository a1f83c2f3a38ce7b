package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/** A prepaid line's way to postpaid: the credit it still needs (rials), 0 when it can convert now. */
public class PreToPostStatusResult {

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

            /**
             * A missing requiredAmount also reads as 0, which looks like "can convert now". A
             * value of 150000 means the line is that many rials short.
             */
            @SerializedName("requiredAmount")
            private long requiredAmount;

            public long getRequiredAmount() {
                return requiredAmount;
            }
        }
    }
}
