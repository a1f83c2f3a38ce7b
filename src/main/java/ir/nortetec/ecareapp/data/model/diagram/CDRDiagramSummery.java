/*
 * Gson fills this from the usage summary. result.data is a flat list of entries, one per date and
 * serviceName, with amount as an int in that service's unit.
 */
package ir.nortetec.ecareapp.data.model.diagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The line's usage per day and service (result.data): INTERNET in megabytes, CALL in minutes, SMS
 * in messages.
 */
public class CDRDiagramSummery {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Result and DataEntity are inner, not static, classes, so each instance is tied to an
     * enclosing instance.
     */
    public class Result {

        @SerializedName("data")
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public class DataEntity {

            /** yyyy-MM-dd */
            @SerializedName("date")
            private String date;
            @SerializedName("serviceName")
            private String serviceName;
            @SerializedName("amount")
            private int amount;

            /**
             * Because dates are yyyy-MM-dd, comparing them as strings orders them by date.
             */
            public String getDate() {
                return date;
            }

            /**
             * setDate and setAmount let a caller rewrite an entry after parsing; serviceName has
             * no setter.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public String getServiceName() {
                return serviceName;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
