/*
 * Gson target for a lottery plan response: a meta transactionId, an envelope status, and a result
 * holding one Data plan object with its own StatusX. Data maps the JSON keys effts, expts and
 * lotteryts to effDate, expDate and lotteryDate, so the Java names do not match the keys and only
 * the @SerializedName strings decide what is read. The numeric fields chance, score and maxChance
 * are Doubles, and every field is null when its key is missing.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

public class LotteryPlanResult {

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


    /**
     * Holds one plan object, not a list; a JSON array under data makes Gson parsing fail.
     */
    public static class Result {

        @SerializedName("data")
        private Data data;
        @SerializedName("status")
        private StatusX status;

        public Data getData() {
            return data;
        }

        public StatusX getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setStatus(StatusX status) {
            this.status = status;
        }

        /**
         * Status of the result object, a separate type from the top-level Status with the same
         * code and message keys.
         */
        public static class StatusX {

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

        public static class Data {

            /**
             * Boolean, not boolean, so a missing allowable key gives null, and using the value
             * directly in an if throws NullPointerException on unboxing.
             */
            @SerializedName("allowable")
            private Boolean allowable;
            /**
             * Double accepts both whole and fractional JSON numbers, e.g. 3 is read as 3.0 and 2.5
             * as 2.5.
             */
            @SerializedName("chance")
            private Double chance;
            /**
             * Raw string from effts, not parsed here; the same holds for expDate and lotteryDate.
             */
            @SerializedName("effts")
            private String effDate;
            @SerializedName("expts")
            private String expDate;
            @SerializedName("lotteryts")
            private String lotteryDate;
            @SerializedName("planCode")
            private String planCode;
            @SerializedName("score")
            private Double score;
            @SerializedName("title")
            private String title;
            /**
             * Stored beside chance, but nothing here compares the two or limits chance to it.
             */
            @SerializedName("maxChance")
            private Double maxChance;

            /**
             * Returns the same Boolean as getAllowable, so both give null for a missing key.
             */
            public Boolean isAllowable() {
                return allowable;
            }

            public Boolean getAllowable() {
                return allowable;
            }

            public Double getChance() {
                return chance;
            }

            public String getEffDate() {
                return effDate;
            }

            public String getExpDate() {
                return expDate;
            }

            public String getLotteryDate() {
                return lotteryDate;
            }

            public Double getMaxChance() {
                return maxChance;
            }

            public String getPlanCode() {
                return planCode;
            }

            public Double getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Sets the one field that both isAllowable and getAllowable read.
             */
            public void setAllowable(Boolean allowable) {
                this.allowable = allowable;
            }

            public void setChance(Double chance) {
                this.chance = chance;
            }

            public void setEffDate(String effDate) {
                this.effDate = effDate;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public void setLotteryDate(String lotteryDate) {
                this.lotteryDate = lotteryDate;
            }

            public void setMaxChance(Double maxChance) {
                this.maxChance = maxChance;
            }

            public void setPlanCode(String planCode) {
                this.planCode = planCode;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

    }


    /**
     * Envelope status from the top-level status key; code and message are null when absent.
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
