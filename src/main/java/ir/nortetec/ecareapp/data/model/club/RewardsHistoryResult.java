/*
 * Gson fills this list of past rewards under result.data. Each Data has its type, title, the score
 * spent, an amount and its created time as a string. A coupon reward's code sits in a Coupon
 * object shared with CouponInquiryResult.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The gifts taken with club score, newest first; a coupon gift carries its code.
 */
public class RewardsHistoryResult {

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

            /**
             * Check getType() against this before reading getCoupon(), which is null when the JSON
             * has no coupon.
             */
            public static final String COUPON_REWARD = "COUPON";

            @SerializedName("type")
            private String type;
            @SerializedName("title")
            private String title;
            /**
             * score is an int and amount a long; both read as 0 when the key is absent.
             */
            @SerializedName("score")
            private int score;
            @SerializedName("amount")
            private long amount;
            @SerializedName("createdts")
            private String createdts;
            @SerializedName("coupon")
            private CouponInquiryResult.Result.Data.Coupon coupon;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public int getScore() {
                return score;
            }

            public long getAmount() {
                return amount;
            }

            public String getCreatedts() {
                return createdts;
            }

            public CouponInquiryResult.Result.Data.Coupon getCoupon() {
                return coupon;
            }
        }
    }
}
