package ir.nortetec.ecareapp.data.model.refund;

import com.google.gson.annotations.SerializedName;

/**
 * The amount of the line's credit or deposit that can be refunded (result.data.refundAmount, rials;
 * negative when the line owes).
 */
public class RefundAmountResult {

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
            @SerializedName("refundAmount")
            private long refundAmount;

            /**
             * Zero both when nothing can be refunded and when the server sends no amount; below
             * zero, the line owes rather than gets money back.
             */
            public long getRefundAmount() {
                return refundAmount;
            }
        }
    }
}
