/*
 * Models the wallet transaction list response: a Status with a numeric code and message next to a
 * Result whose data list holds one Data per transaction. Gson fills the private fields straight
 * from JSON through their SerializedName keys, so a Java name may differ from its key.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wallet's transactions (result.data[]), newest first: id, title, time, amount in rials,
 * status (COMPLETED or another), class (e.g. "card-payment"), bank reference id, balance type and
 * whether money went out (WITHDRAW) or in (DEPOSIT).
 */
public class TransactionResult {

    /**
     * Sits beside result rather than inside it, so the server's code and message can be read even
     * when result is missing.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("result")
    private Result result;

    public Status getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Status {
        @SerializedName("code")
        private int code;
        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Result {
        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            /**
             * ts stays the raw string the server sent; nothing here parses it as a date.
             */
            @SerializedName("ts")
            private String ts;
            /**
             * A long, so rial amounts beyond the int range (about 2.1 billion) still parse; a
             * missing amount reads as 0.
             */
            @SerializedName("amount")
            private long amount;
            @SerializedName("status")
            private String status;
            /**
             * The JSON key is "class", which is a Java keyword, so the field takes another name
             * and SerializedName ties it to the key.
             */
            @SerializedName("class")
            private String classX;
            @SerializedName("referenceId")
            private String referenceId;
            @SerializedName("balanceType")
            private String balanceType;
            /**
             * The field name differs from its JSON key "type", so the field can be renamed freely,
             * but changing the annotation stops it from being filled.
             */
            @SerializedName("type")
            private String transactionPaymentType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTs() {
                return ts;
            }

            public long getAmount() {
                return amount;
            }

            public String getStatus() {
                return status;
            }

            public String getClassX() {
                return classX;
            }

            public String getReferenceId() {
                return referenceId;
            }

            public String getBalanceType() {
                return balanceType;
            }

            public String getTransactionPaymentType() {
                return transactionPaymentType;
            }
        }
    }
}
