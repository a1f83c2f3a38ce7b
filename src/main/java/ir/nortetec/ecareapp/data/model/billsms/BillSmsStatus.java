/*
 * Holds a bill SMS status reply: meta carries a transaction id, status an int code and message,
 * and result a data object whose single field is a status string. Nothing here sets a field, so
 * any part absent from the filled object stays null, and a chained call such as
 * getResult().getData().getStatus() must check each hop.
 */
package ir.nortetec.ecareapp.data.model.billsms;

public class BillSmsStatus {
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

    public class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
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
}
