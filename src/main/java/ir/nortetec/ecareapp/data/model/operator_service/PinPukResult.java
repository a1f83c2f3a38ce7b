package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the PIN/PUK lookup of an own number: the codes of its SIM card in result.data.
 */
public class PinPukResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Null when the answer carries no data, so check it before reading the codes.
         */
        @SerializedName("data")
        private AclWithPinPuk data;

        public AclWithPinPuk getData() {
            return data;
        }
    }
}
