/*
 * Gson fills this from the reserved-score response: a single DataBean under result.data. It holds
 * the total and a list of detail items, each with its own title, score and date string.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Scores earned but not yet added to the club score (reserved), with the items they came from.
 */
public class LoyaltyReservedInquiry {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("data")
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /** The reserved scores in total. */
            @SerializedName("score")
            private int score;
            /**
             * Null when the key is absent. The total comes from score and is not computed from
             * these items here.
             */
            @SerializedName("details")
            private List<DetailsBean> details;

            public int getScore() {
                return score;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public static class DetailsBean {

                @SerializedName("title")
                private String title;
                /**
                 * This is an int, so an absent score reads as 0. The date is kept as the server's
                 * string and is not parsed.
                 */
                @SerializedName("score")
                private int score;
                @SerializedName("date")
                private String date;

                public String getTitle() {
                    return title;
                }

                public int getScore() {
                    return score;
                }

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
