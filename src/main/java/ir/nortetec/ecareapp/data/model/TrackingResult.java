/*
 * Gson model of the tracking answer, nested as result.data, where the data holds either a history
 * list or a message; each getter returns the parsed value as it is.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The phone (IMEI) tracking requests of the line, newest first, or a message instead of them. */
public class TrackingResult {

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
             * Null when the key is absent, as when a message comes instead of the history.
             */
            @SerializedName("historyResults")
            private ArrayList<HistoryResult> historyResults;
            @SerializedName("message")
            private String message;

            public ArrayList<HistoryResult> getHistoryResults() {
                return historyResults;
            }

            public String getMessage() {
                return message;
            }

            /**
             * One tracking request; every field, the timestamps included, is kept as the raw
             * string the server sent.
             */
            public static class HistoryResult {

                @SerializedName("code")
                private String code;
                /** TRACKING, TRACKED, NOT_TRACKED, STOPPED or CANCELLED */
                @SerializedName("status")
                private String status;
                /**
                 * The handset identifier this request tracks.
                 */
                @SerializedName("imei")
                private String imei;
                /**
                 * Start and end times are kept as strings, so parsing them is left to the caller.
                 */
                @SerializedName("startts")
                private String startts;
                @SerializedName("endts")
                private String endts;
                /**
                 * Free-text reason, read as sent.
                 */
                @SerializedName("stopReason")
                private String stopReason;

                public String getCode() {
                    return code;
                }

                public String getStatus() {
                    return status;
                }

                public String getImei() {
                    return imei;
                }

                public String getStartts() {
                    return startts;
                }

                public String getEndts() {
                    return endts;
                }

                public String getStopReason() {
                    return stopReason;
                }
            }
        }
    }
}
