package ir.nortetec.ecareapp.data.model.club;

import c.i.c.y.b;

import java.util.List;

public class LoyaltyScoresHistoryResult {

    @b("meta")
    private Meta meta;
    @b("result")
    private Result result;
    @b("status")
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

        @b("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }


    public static class Result {

        @b("data")
        private List<Data> data;
        @b("status")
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

            @b("amount")
            private Integer amount;
            @b("calcDate")
            private String calcDate;
            @b("dueDate")
            private String dueDate;
            @b("score")
            private Float score;
            @b("scorets")
            private String scorets;
            @b("title")
            private String title;
            @b("usage")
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

        public static class Status {

            @b("code")
            private Integer code;
            @b("message")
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


    public static class Status {

        @b("code")
        private Integer code;
        @b("message")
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
