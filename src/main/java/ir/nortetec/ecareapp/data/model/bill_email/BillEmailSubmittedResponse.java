/*
 * Holds the reply to an email submission in the same meta, result and status shape, with a getter
 * on every level. The only payload is Result.Data's otp, read as getResult().getData().getOtp().
 */
package ir.nortetec.ecareapp.data.model.bill_email;

import com.google.gson.annotations.SerializedName;

public class BillEmailSubmittedResponse {
    private Meta meta;
    private Result result;
    private Status status;

    public Meta getMeta() {
        return meta;
    }

    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public class Result {
        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {
            /**
             * Gson fills otp from the JSON key "id", not "otp". Renaming the Java field is safe,
             * but changing this string breaks the mapping.
             */
            @SerializedName("id")
            private String otp;

            public String getOtp() {
                return otp;
            }
        }
    }


    public class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }
}
