/*
 * Gson maps a reply into meta, result and status blocks. The result's "data" array becomes a list
 * of Data entries, each with amounts, raw timestamp strings and a nested Info block. The fields
 * carry no annotations except dataList, so every other JSON key must match its field name exactly.
 * Objects and lists that are missing stay null, and missing primitives read zero.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailedPackageResult {

    private Meta meta;
    private Result result;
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

    public static class Result {
        /**
         * Renamed so that the JSON key "data" fills a field called dataList; without the
         * annotation Gson would look for a dataList key.
         */
        @SerializedName("data")
        private List<Data> dataList;

        public List<Data> getDataList() {
            return dataList;
        }

        public static class Data {

            /**
             * amount and displayAmount are separate longs read from separate keys; nothing here
             * derives one from the other.
             */
            private long amount;
            /**
             * createdts, effts and expts are kept as raw strings, with no date parsing.
             */
            private String createdts;
            private String creator;
            private long displayAmount;
            private String effts;
            private String expts;
            private String id;
            private Info info;
            private String status;
            private String title;
            private String type;

            public long getAmount() {
                return amount;
            }

            public String getCreatedts() {
                return createdts;
            }

            public String getCreator() {
                return creator;
            }

            public long getDisplayAmount() {
                return displayAmount;
            }

            public String getEffts() {
                return effts;
            }

            public String getExpts() {
                return expts;
            }

            public String getId() {
                return id;
            }

            public Info getInfo() {
                return info;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * Its duration and volume are primitive ints, so a missing key reads 0 rather than
             * null; a volume of 0 cannot be told apart from an absent one.
             */
            public static class Info {

                private int duration;
                private String durationType;
                private String packageCategory;
                private String packageType;
                private String unit;
                private int volume;

                public int getDuration() {
                    return duration;
                }

                public String getDurationType() {
                    return durationType;
                }

                public String getPackageCategory() {
                    return packageCategory;
                }

                public String getPackageType() {
                    return packageType;
                }

                public String getUnit() {
                    return unit;
                }

                public int getVolume() {
                    return volume;
                }
            }
        }
    }

    /**
     * Meta and Status expose no getters, so their parsed values cannot be read through this class.
     */
    public static class Meta {

        private String transactionId;

    }

    public static class Status {

        private int code;
        private String message;

    }
}
