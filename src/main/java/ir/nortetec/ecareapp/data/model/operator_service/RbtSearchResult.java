/*
 * Gson turns the search answer into result.data, a list of RbtInfo entries, and RbtConfigResult
 * reuses that same type for its top and suggested lists. Each tone borrows its Info from
 * RbtInquiryResult, so the singer and address fields have one definition for all three answers.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Ring-back tones found by a search: result.data, one RbtInfo a tone. */
public class RbtSearchResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private List<RbtInfo> data;

        public List<RbtInfo> getData() {
            return data;
        }

        /** One tone of the catalogue. */
        public static class RbtInfo {

            @SerializedName("code")
            private String code;
            @SerializedName("title")
            private String title;
            /**
             * An int, so a missing displayAmount reads 0, not null.
             */
            @SerializedName("displayAmount")
            private int displayAmount;
            /**
             * createdts and expts are raw text as sent. Nothing here parses them, so the caller
             * must work out date order.
             */
            @SerializedName("createdts")
            private String createdts;
            @SerializedName("expts")
            private String expts;
            @SerializedName("info")
            private RbtInquiryResult.Result.Info info;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public int getDisplayAmount() {
                return displayAmount;
            }

            public String getCreatedts() {
                return createdts;
            }

            public String getExpts() {
                return expts;
            }

            public RbtInquiryResult.Result.Info getInfo() {
                return info;
            }
        }
    }
}
