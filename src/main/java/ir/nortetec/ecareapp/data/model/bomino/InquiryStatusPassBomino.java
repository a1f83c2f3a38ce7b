/*
 * Holds a password status inquiry reply. The status string is read through
 * getResult().getData().getStatus(), and the code and message through getStatus().
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class InquiryStatusPassBomino {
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

    public class Result {
        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }

    public class Status {
        /**
         * Unlike the int codes in the other replies, this code is a String, so compare it with
         * equals rather than ==.
         */
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
    public class Meta{
        private String transactionId;
    }
}
