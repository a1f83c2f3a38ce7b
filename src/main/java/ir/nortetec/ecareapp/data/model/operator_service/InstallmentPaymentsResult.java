/*
 * Gson fills result, then data, which carries the count and the list of Details, one per
 * installment. The count is text while each amount is a long and paid is a boolean. An absent
 * amount therefore reads 0, and an absent paid reads false, the same as an unpaid installment.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The line's installments: how many there are ("0" when the bill is not split yet) and each one
 * with its number, amount in rials, due date and whether it is paid.
 */
public class InstallmentPaymentsResult {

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
            /**
             * Text, not a number, so a caller that needs to test for "0" compares strings or
             * parses it first.
             */
            @SerializedName("installmentCount")
            private String installmentCount;
            @SerializedName("details")
            private List<Details> details;

            public String getInstallmentCount() {
                return installmentCount;
            }

            public List<Details> getDetails() {
                return details;
            }

            public static class Details {
                /**
                 * The installment's number is text, so ordering by it as a String puts "10" before
                 * "2".
                 */
                @SerializedName("no")
                private String no;
                @SerializedName("amount")
                private long amount;
                @SerializedName("payDate")
                private String payDate;
                @SerializedName("paid")
                private boolean paid;

                public String getNo() {
                    return no;
                }

                public long getAmount() {
                    return amount;
                }

                public String getPayDate() {
                    return payDate;
                }

                public boolean isPaid() {
                    return paid;
                }
            }
        }
    }
}
