/*
 * Gson fills this list of active packages under result.data. Each Data has an id, a name, service
 * and category strings, its initial and current amounts as doubles, and an expiry date string. The
 * doubles hold byte counts beyond int range, and the unit depends on primaryService.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The line's active packages. Each one has a primary service (INTERNET, VOICE, SMS), a usage
 * category (NORMAL, ONNET, ROAMING, SOBHANET ...) and its initial and current amounts (bytes,
 * seconds or messages; -1 means unlimited).
 */
public class ActivePackagesResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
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
            @SerializedName("name")
            private String name;
            @SerializedName("primaryService")
            private String primaryService;
            /**
             * usageCategory stays a raw string, so new categories parse without any change here.
             */
            @SerializedName("usageCategory")
            private String usageCategory;
            /**
             * Test for -1 before any arithmetic: dividing current by initial when both are -1
             * gives 1.0, which reads as a full limited package.
             */
            @SerializedName("initial")
            private double initial;
            @SerializedName("current")
            private double current;
            /**
             * Kept as the server's string; nothing here parses it.
             */
            @SerializedName("expiryDate")
            private String expiryDate;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrimaryService() {
                return primaryService;
            }

            public String getUsageCategory() {
                return usageCategory;
            }

            public double getInitial() {
                return initial;
            }

            public double getCurrent() {
                return current;
            }

            public String getExpiryDate() {
                return expiryDate;
            }
        }
    }
}
