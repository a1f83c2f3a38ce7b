/*
 * Gson builds result.data.installments, one InstallmentDetail per part of the split debt. Unlike
 * InstallmentPaymentsResult, every field here, amount included, is kept as a String. Callers
 * therefore parse the amount before doing sums, and a missing key yields null rather than 0.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The installments a debt is split into: each one's number, amount in rials and pay date
 * ("yyyy-MM-dd").
 */
public class InstallmentResult {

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
            @SerializedName("installments")
            private List<InstallmentDetail> installments;

            public List<InstallmentDetail> getInstallments() {
                return installments;
            }

            public static class InstallmentDetail {
                @SerializedName("installmentNo")
                private String installmentNo;
                /**
                 * Rial amount as text, so summing the parts needs Long.parseLong on each, which
                 * throws on null or on a value with separators such as "1,000".
                 */
                @SerializedName("amount")
                private String amount;
                @SerializedName("payDate")
                private String payDate;

                public String getInstallmentNo() {
                    return installmentNo;
                }

                public String getAmount() {
                    return amount;
                }

                public String getPayDate() {
                    return payDate;
                }
            }
        }
    }
}
