/*
 * Models the wallet response: a Status with code and message, and a ResultWallet whose data gives
 * one total and a list of Balance parts. The total is read as-is; nothing here adds up the parts
 * or checks them against it.
 */
package ir.nortetec.ecareapp.data.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wallet of the line: its total balance and the balances it is made of (the main one is the
 * spendable wallet credit), in rials.
 */
public class WalletResponse {

    @SerializedName("status")
    private Status status;
    @SerializedName("result")
    private ResultWallet result;

    public Status getStatus() {
        return status;
    }

    public ResultWallet getResult() {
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

    public static class ResultWallet {
        @SerializedName("data")
        private DataWallet data;

        public DataWallet getData() {
            return data;
        }

        public static class DataWallet {
            /**
             * A boxed Long, so a missing balance reads as null rather than 0, and unboxing that
             * null into a long throws a NullPointerException.
             */
            @SerializedName("balance")
            private Long balance;
            @SerializedName("balances")
            private List<Balance> balances;

            public Long getBalance() {
                return balance;
            }

            public List<Balance> getBalances() {
                return balances;
            }

            public static class Balance {
                /**
                 * The spendable part is the Balance whose main is true, so finding it means
                 * scanning balances; a missing main key reads as false.
                 */
                @SerializedName("main")
                private boolean main;
                /**
                 * A primitive long, unlike balance above, so a missing value reads as 0.
                 */
                @SerializedName("value")
                private long value;

                public boolean isMain() {
                    return main;
                }

                public long getValue() {
                    return value;
                }
            }
        }
    }
}
