/*
 * Gson fills result.data with one Data per own number. msisdn is parsed but has no getter, so
 * callers match entries by aclId and read status from there.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The status (ACTIVE, OWB, TWB ...) of each of the user's own numbers. */
public class SimStatusInquiry {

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

            /**
             * Null when the key is absent, so aclId.equals(...) would throw; compare from the
             * known id instead.
             */
            @SerializedName("aclId")
            private String aclId;
            @SerializedName("msisdn")
            private String msisdn;
            @SerializedName("status")
            private String status;

            public String getAclId() {
                return aclId;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
