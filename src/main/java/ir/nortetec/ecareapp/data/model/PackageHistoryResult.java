/*
 * Gson maps a reply into meta, result and status blocks, with result.data as a list of entries
 * that each hold a package code, a title, a status and raw start and end timestamp strings. No
 * field is annotated, so every JSON key must match its field name exactly.
 */
package ir.nortetec.ecareapp.data.model;

import java.util.ArrayList;

public class PackageHistoryResult {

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

    public static class Result {
        /**
         * Declared as ArrayList rather than List. It is null, not empty, when the key is missing.
         */
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {

            /**
             * effts and expts are raw strings, with no date parsing here.
             */
            private String effts;
            private String expts;
            private String packageCode;
            private String status;
            private String title;

            public String getEffts() {
                return effts;
            }

            public String getExpts() {
                return expts;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class Meta {

        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }

    /**
     * code is a primitive int, so a missing key reads 0.
     */
    public static class Status {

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
