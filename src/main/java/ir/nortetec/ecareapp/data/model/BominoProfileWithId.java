/*
 * Wraps a reply whose only reachable payload is a single profile id string under result.data. The
 * fields carry no annotations, so JSON keys must match the field names exactly.
 */
package ir.nortetec.ecareapp.data.model;

public class BominoProfileWithId {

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

    /**
     * Result, Data, Meta and Status are inner, non-static classes, so each instance is tied to an
     * enclosing object.
     */
    public class Result {
        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {
            private String bominoProfileId;

            public String getBominoProfileId() {
                return bominoProfileId;
            }

        }
    }

    public class Meta {

        private String transactionId;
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
