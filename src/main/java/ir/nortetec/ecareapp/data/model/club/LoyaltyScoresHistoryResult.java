/*
 * Gson target for a loyalty score history response: a meta transactionId, an envelope status, and
 * a result whose data list holds one Data entry per history record. Each Data keeps score as a
 * Float from JSON but exposes and accepts it as an Integer, so the fractional part is dropped on
 * read. Result declares its own nested Status, which shadows the top-level Status inside Result,
 * so the two are distinct types with the same code and message keys.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyScoresHistoryResult {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("result")
    private Result result;
    @SerializedName("status")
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

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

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


    public static class Result {

        /**
         * Null, not empty, when the data key is absent, so check before iterating.
         */
        @SerializedName("data")
        private List<Data> data;
        /**
         * Inside Result this name resolves to Result.Status, so getResult().getStatus() returns
         * LoyaltyScoresHistoryResult.Result.Status rather than the top-level type.
         */
        @SerializedName("status")
        private Status status;

        public List<Data> getData() {
            return data;
        }

        public Status getStatus() {
            return status;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public static class Data {

            @SerializedName("amount")
            private Integer amount;
            @SerializedName("calcDate")
            private String calcDate;
            @SerializedName("dueDate")
            private String dueDate;
            /**
             * Float, so Gson accepts fractional scores from JSON; getScore and setScore convert to
             * and from Integer.
             */
            @SerializedName("score")
            private Float score;
            @SerializedName("scorets")
            private String scorets;
            @SerializedName("title")
            private String title;
            @SerializedName("usage")
            private String usage;

            public Integer getAmount() {
                return amount;
            }

            public String getCalcDate() {
                return calcDate;
            }

            public String getDueDate() {
                return dueDate;
            }

            /**
             * Truncates toward zero through intValue, e.g. 12.7 gives 12 and -3.5 gives -3; throws
             * NullPointerException when score was never set or the key was absent.
             */
            public Integer getScore() {
                return score.intValue();
            }

            public String getScorets() {
                return scorets;
            }

            public String getTitle() {
                return title;
            }

            public String getUsage() {
                return usage;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public void setCalcDate(String calcDate) {
                this.calcDate = calcDate;
            }

            public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
            }

            public void setScore(Integer integer) {
                // Unboxes and then widens to float, so a null argument throws
                // NullPointerException, and whole numbers above 16777216 may round, e.g. 16777217
                // is stored as 16777216.
                this.score = (float) integer;
            }

            public void setScorets(String scorets) {
                this.scorets = scorets;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }

        }

        /**
         * code is an Integer that is null when the key is missing; compare it with equals rather
         * than ==, since == on Integer compares references outside the cached range of -128 to
         * 127.
         */
        public static class Status {

            @SerializedName("code")
            private Integer code;
            @SerializedName("message")
            private String message;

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

    }


    /**
     * Top-level status read from the status key of the response root.
     */
    public static class Status {

        @SerializedName("code")
        private Integer code;
        @SerializedName("message")
        private String message;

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

}
