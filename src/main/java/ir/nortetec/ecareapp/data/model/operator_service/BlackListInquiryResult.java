package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Black-list status of each of the user's own numbers (ids as in the ACL). */
public class BlackListInquiryResult {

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
             * The same id as the number's ACL entry. It is the key that joins this answer with the
             * stored own numbers.
             */
            @SerializedName("id")
            private String id;

            /**
             * The number itself, carried next to id. Match entries by id rather than by this text.
             */
            @SerializedName("msisdn")
            private String msisdn;

            /** ACTIVE while the number is on the black list, INACTIVE otherwise. */
            @SerializedName("status")
            private String status;

            public String getId() {
                return id;
            }

            public String getMsisdn() {
                return msisdn;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
