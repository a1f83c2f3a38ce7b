/*
 * Gson fills a list of Data entries from the "data" array, each entry with an id, type strings, a
 * cip flag and an icon URL. Data also has a three-argument constructor that code can use to build
 * entries locally from a title, a type and a drawable resource id instead of JSON.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicPackageResult {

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
        @SerializedName("data")
        private List<Data> dataList;

        public List<Data> getDataList() {
            return dataList;
        }

        public static class Data {
            /**
             * Primitive flag, so a missing key reads false.
             */
            private boolean cip;

            public boolean isCip() {
                return cip;
            }

            private String id;
            private String simType;
            private String title;
            private String packageType;
            /**
             * 0 when the entry comes from JSON; only the three-argument constructor sets it.
             */
            private int staticImageResource = 0;
            /**
             * Only iconUrl gets the initializer. subType starts null, and iconUrl stays non-null
             * unless the JSON supplies the key.
             */
            private String subType, iconUrl = "";

            /**
             * Leaves id, simType, subType and cip unset, so getId() returns null for entries built
             * this way.
             */
            public Data(String title, String packageType, int staticImageResource) {
                this.title = title;
                this.packageType = packageType;
                this.staticImageResource = staticImageResource;
            }

            /**
             * Gson uses this no-arg constructor, so the field initializers above apply to parsed
             * entries.
             */
            public Data() {
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getId() {
                return id;
            }

            public String getPackageType() {
                return packageType;
            }

            public String getSimType() {
                return simType;
            }

            public int getStaticImageResource() {
                return staticImageResource;
            }

            public String getSubType() {
                return subType;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class Meta {

        private String transactionId;

    }

    public static class Status {

        private int code;
        private String message;

    }
}
