package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a service offers, per kind: for PACKAGE, the durations (DAILY, WEEKLY, MONTHLY ...) the
 * packages of each category (INTERNET, VOICE, SMS, ROAMING) come in.
 */
public class ServiceInfoResult {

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
            @SerializedName("category")
            private String category;
            /**
             * Duration names such as DAILY. A category without any gives a null or empty list, so
             * check for both.
             */
            @SerializedName("durations")
            private List<String> durations;

            public String getCategory() {
                return category;
            }

            public List<String> getDurations() {
                return durations;
            }
        }
    }
}
