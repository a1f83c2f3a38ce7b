package ir.nortetec.ecareapp.data.model.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the device registration: result.data.id is the id the server gave the device.
 */
public class FcmResult {
    /**
     * Any level of result.data.id may be null when the answer lacks that part, so check each step
     * before reading the id.
     */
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
    }

    public static class Data {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
