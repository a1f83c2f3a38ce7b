package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Firoozehi (DTS) request: the address of the page to open.
 */
public class DtsResult {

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
             * Null when the answer lacks a url, and no default page is set here, so check it
             * before opening.
             */
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
