package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bill of the line: its bill and payment ids, status (O open, P partly paid, I issued, N not
 * paid, S settled ...) and its items (data[]: title and value in rials; the first is the payable
 * amount).
 */
public class BillItemsResult {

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
            @SerializedName("billId")
            private String billId;
            @SerializedName("paymentId")
            private String paymentId;
            @SerializedName("status")
            private String status;
            /**
             * Values are text, so parse them before any sum. An empty or null list has no first,
             * payable item.
             */
            @SerializedName("data")
            private List<DataX> data;
            /** The bill's items (title, value, dataType "price" or "date"). */
            @SerializedName("details")
            private List<Details> details;
            /** The bill's facts (period, due date, ids ...), same shape as details. */
            @SerializedName("billInfo")
            private List<BillInfo> billInfo;

            public List<Details> getDetails() {
                return details;
            }

            public List<BillInfo> getBillInfo() {
                return billInfo;
            }

            public String getBillId() {
                return billId;
            }

            public String getPaymentId() {
                return paymentId;
            }

            public String getStatus() {
                return status;
            }

            public List<DataX> getData() {
                return data;
            }

            public static class DataX {
                @SerializedName("title")
                private String title;
                /**
                 * The same text holds a price or a date. Read dataType before formatting it.
                 */
                @SerializedName("value")
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                /** "price", "date" or none. */
                @SerializedName("dataType")
                private String dataType;

                /**
                 * Null when the server sends no dataType. Such a value should be shown as plain
                 * text.
                 */
                public String getDataType() {
                    return dataType;
                }
            }

            /** A bill item: title, value and how the value reads ("price", "date"). */
            public static class Details extends DataX {
            }

            /**
             * Adds nothing to DataX. Details and BillInfo only mark which list an entry came from,
             * so a field added to DataX reaches all three lists.
             */
            public static class BillInfo extends DataX {
            }
        }
    }
}
