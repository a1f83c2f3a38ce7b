package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a service's status inquiry and of its switch: result.data.status is the service's
 * status after the call, ACTIVE or INACTIVE.
 */
public class ServiceStatusResult {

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

    /**
     * Nested directly in ServiceStatusResult, not in Result, so it is referred to as
     * ServiceStatusResult.Data.
     */
    public static class Data {

        /**
         * Compared as text. Any value other than ACTIVE should count as off.
         */
        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
