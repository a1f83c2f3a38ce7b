/*
 * Reads the student package response in result.data: status as a plain string, ACTIVE or INACTIVE,
 * and expDate exactly as sent.
 */
package ir.nortetec.ecareapp.data.model.student_service;

import com.google.gson.annotations.SerializedName;

/** The student package state of a number: ACTIVE (until expDate) or INACTIVE. */
public class StudentServiceResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {

            @SerializedName("status")
            private String status;
            /**
             * Kept as sent, with no date parsing; it is null when the key is missing.
             */
            @SerializedName("expDate")
            private String expDate;

            public String getStatus() {
                return status;
            }

            public String getExpDate() {
                return expDate;
            }
        }
    }
}
