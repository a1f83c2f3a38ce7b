/*
 * Holds a bill email status reply in three parts. Meta carries a transaction id, result wraps a
 * data object with an email and a status string, and status has an int code and message. Only
 * result has an outer getter, so callers read getResult().getData().getEmail() or getStatus().
 * Nothing here assigns a field, so each hop of that chain is null when its part was never filled.
 */
package ir.nortetec.ecareapp.data.model.bill_email;

public class BillEmailStatus {
    private Meta meta;
    private Result result;
    private Status status;

    public Result getResult() {
        return result;
    }

    public class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }

    public class Result {
        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {
            private String email;
            private String status;

            public String getEmail() {
                return email;
            }

            public String getStatus() {
                return status;
            }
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
