/*
 * Gson fills this tree from the club gifts response, a list under result.data. Each Data gives a
 * gift's id, title, score price, amounts and the SIM types it supports. Its Info holds the package
 * type, description and image. Alone among the fields, focused has no SerializedName; the app sets
 * it on the gift to highlight.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The club's gifts (packages taken with score, some with an amount to pay as well).
 */
public class ClubPackagesResult {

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
            @SerializedName("title")
            private String title;
            /**
             * This is a boxed Float, so it is null when the JSON omits score, and unboxing it then
             * throws NullPointerException.
             */
            @SerializedName("score")
            private Float score;
            /**
             * amount and displayAmount are primitive longs, so an absent key reads as 0, not null.
             */
            @SerializedName("amount")
            private long amount;
            @SerializedName("displayAmount")
            private long displayAmount;
            @SerializedName("supportedSimTypes")
            private List<String> supportedSimTypes;
            @SerializedName("info")
            private Info info;
            /** Set on the gift a deep link names, so the list highlights it. */
            private boolean focused;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public Float getScore() {
                return score;
            }

            public long getAmount() {
                return amount;
            }

            public long getDisplayAmount() {
                return displayAmount;
            }

            public List<String> getSupportedSimTypes() {
                return supportedSimTypes;
            }

            public Info getInfo() {
                return info;
            }

            public boolean isFocused() {
                return focused;
            }

            /**
             * The field is not transient, so Gson still maps a "focused" key if a response has
             * one. Otherwise each parsed gift starts as false and stays false until
             * setFocused(true) is called.
             */
            public void setFocused(boolean focused) {
                this.focused = focused;
            }

            public static class Info {

                @SerializedName("packageType")
                private String packageType;
                @SerializedName("packageTypeStr")
                private String packageTypeStr;
                @SerializedName("description")
                private String description;
                @SerializedName("imageUrl")
                private String imageUrl;

                public String getPackageType() {
                    return packageType;
                }

                public String getPackageTypeStr() {
                    return packageTypeStr;
                }

                public String getDescription() {
                    return description;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
