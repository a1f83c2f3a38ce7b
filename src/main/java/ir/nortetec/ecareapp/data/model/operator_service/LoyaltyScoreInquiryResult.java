package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * The club score of the signed-in line, as text (it may carry a fraction).
 */
public class LoyaltyScoreInquiryResult {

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
             * Parse with a decimal type, because Integer.parseInt fails on "12.5".
             */
            @SerializedName("score")
            private String score;

            public String getScore() {
                return score;
            }
        }
    }
}
