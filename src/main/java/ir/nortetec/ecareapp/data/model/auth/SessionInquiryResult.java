package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in subscriber's open sessions (one per logged-in device).
 */
public class SessionInquiryResult {

    /**
     * result, and data within it, are null when the JSON lacks them. Check both before iterating.
     */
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
            /** The session's id, which ends it. */
            @SerializedName("authUid")
            private String authUid;
            @SerializedName("manufacturer")
            private String manufacturer;
            @SerializedName("model")
            private String model;
            /** When the session was opened (a server date and time). */
            @SerializedName("createdts")
            private String createdts;

            /**
             * The value to pass back to end this session. The other fields only describe the
             * device.
             */
            public String getAuthUid() {
                return authUid;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getModel() {
                return model;
            }

            /**
             * Returned exactly as the server sent it. Its format is neither parsed nor checked
             * here.
             */
            public String getCreatedts() {
                return createdts;
            }
        }
    }
}
