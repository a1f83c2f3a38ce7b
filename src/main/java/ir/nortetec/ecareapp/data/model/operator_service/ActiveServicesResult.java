package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The line's services that are on: result.data holds their type names (ROAMING, VOICEMAIL ...). */
public class ActiveServicesResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Holds bare type names, not objects. It is null, not empty, when the answer has no data
         * field.
         */
        @SerializedName("data")
        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
