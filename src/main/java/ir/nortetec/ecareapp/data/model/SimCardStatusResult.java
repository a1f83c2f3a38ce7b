/*
 * Gson maps a reply into meta, result and status blocks. Only result.data is reachable, giving an
 * id and a status string.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

public class SimCardStatusResult {

    private Meta meta;
    private Result result;
    private Status status;

    public Result getResult() {
        return result;
    }

    /**
     * Declared beside Result rather than inside it, but the JSON still nests it under result.data.
     */
    public static class Data {
        private String id;
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Result {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public class Meta {

        private String transactionId;
    }

    public class Status {

        /**
         * The annotated keys equal the field names, so they rename nothing.
         */
        @SerializedName("code")
        private int code;
        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
