/*
 * Gson fills the nested result, data and url objects from the gateway response, and callers walk
 * getResult().getData().getUrl(). Any level absent from the JSON comes back as null, so the
 * chained call stops there with a NullPointerException.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The bank gateway's payment page address (result.data.url).
 */
public class IPGResult {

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
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
