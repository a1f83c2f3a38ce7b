/*
 * Gson fills this from the lottery winners response: a list of drawn lotteries under result.data.
 * Each lottery has an id, a title and its Winners, and each winner has a number and a reward
 * string.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The club's lotteries that were drawn, each with its winners.
 */
public class WinnersListResult {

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

            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            /**
             * Null, not empty, when a lottery's winners key is missing, so check it before
             * iterating.
             */
            @SerializedName("winners")
            private List<Winners> winners;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<Winners> getWinners() {
                return winners;
            }

            public static class Winners {

                /**
                 * The msisdn is kept exactly as the server sends it; nothing here masks or formats
                 * it.
                 */
                @SerializedName("msisdn")
                private String msisdn;
                @SerializedName("reward")
                private String reward;

                public String getMsisdn() {
                    return msisdn;
                }

                public String getReward() {
                    return reward;
                }
            }
        }
    }
}
