package ir.nortetec.ecareapp.data.model.time;

import com.google.gson.annotations.SerializedName;

/**
 * A class which get response of time request from server in from of {@link Result}.
 * <p>{@link Status} includes status information of request.</p>
 * <p>{@link Meta} includes meta information of request.</p>
 */
public class TimeResult {
    /**
     * Only result has a getter here; meta and status are reachable only as nested types.
     */
    private Result result;
    private Meta meta;
    private Status status;

    /**
     * A method to get result of request.
     * @return object of result.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {
        private Status status;

        /**
         * A method to get data in form of {@link Data}.
         * @return object of {@link Data}.
         */
        public Data getData() {
            return data;
        }

        private Data data;

        /**
         * Inner class which holds data in form of date, epoch time, j-date.
         */
        public static class Data {

            /**
             * Data has no setters and no constructor, so its fields change only through direct
             * field writes.
             */
            private String date;
            /**
             * epoch is a long, so it holds counts beyond the 32-bit range; this class does not fix
             * its unit.
             */
            private long epoch;
            private String jdate;
            private String offset;
            private String time;
            private String ts;
            /**
             * weekNo is a double; casting it to int truncates, e.g. 12.0 becomes 12 and 12.9 also
             * becomes 12.
             */
            private double weekNo;

            /**
             * A method to get data of request in form of date number of request.
             * @return the date of request.
             */
            public String getDate() {
                return date;
            }

            /**
             * A method to get data of request in form of epoch time number of request.
             * @return the date of request.
             */
            public long getEpoch() {
                return epoch;
            }

            /**
             * A method to get data of request in form of j-date number of request.
             * @return the date of request.
             */
            public String getJdate() {
                return jdate;
            }

            public String getOffset() {
                return offset;
            }

            /**
             * A method to get data of request in form of date and time number of request.
             * @return the date of request.
             */
            public String getTime() {
                return time;
            }

            public String getTs() {
                return ts;
            }

            public double getWeekNo() {
                return weekNo;
            }
        }
    }

    /**
     * A inner class to specify status of request just like response code.
     */
    public static class Status {
        /**
         * response code.
         */
        @SerializedName("code")
        private Integer code;
        /**
         * response message.
         */
        @SerializedName("message")
        private String message;

        /**
         * code is an Integer, not an int, so it is null when no code was given; unboxing it
         * without a check throws NullPointerException.
         */
        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * A inner class to get transactionId of request.
     */
    public static class Meta {
        @SerializedName("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
