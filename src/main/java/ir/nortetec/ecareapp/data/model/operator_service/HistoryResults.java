/*
 * Gson fills the nested result and data levels from the JSON keys named in each annotation, and
 * callers walk getResult().getData() to reach the entries. A missing key leaves that level null,
 * and a missing amount reads as 0.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A charge or bill payment history (result.data): each entry its amount (rials), time and title.
 */
public class HistoryResults {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {

            /**
             * Read as a long, so an amount with a fraction makes Gson fail the whole parse rather
             * than round it.
             */
            @SerializedName("amount")
            private long amount;
            /** "yyyy-MM-dd'T'HH:mm:ss" */
            @SerializedName("ts")
            private String ts;
            @SerializedName("title")
            private String title;

            public long getAmount() {
                return amount;
            }

            public String getTs() {
                return ts;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
