/*
 * Gson fills result.data with the line's single tone, and its Info adds the singer, download and
 * image addresses. Every level implements Serializable so the tree can be written by Java
 * serialization as one object. A field added with a type that is not Serializable makes that throw
 * NotSerializableException. Info is also used by RbtSearchResult, so changing it changes both
 * answers.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The line's ring-back tone: result.data is the tone with its status (ACTIVE while it is set). */
public class RbtInquiryResult implements Serializable {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data implements Serializable {

            /**
             * Text such as ACTIVE, and a missing key leaves null, so test it with
             * "ACTIVE".equals(status) to avoid a NullPointerException.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("code")
            private String code;
            @SerializedName("title")
            private String title;
            /**
             * Both amounts are ints, so a missing key reads 0 and a value with a fraction fails
             * the parse.
             */
            @SerializedName("amount")
            private int amount;
            @SerializedName("displayAmount")
            private int displayAmount;
            /** When the tone was set. */
            @SerializedName("createdts")
            private String createdts;
            @SerializedName("info")
            private Info info;

            public String getStatus() {
                return status;
            }

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public int getAmount() {
                return amount;
            }

            public int getDisplayAmount() {
                return displayAmount;
            }

            public String getCreatedts() {
                return createdts;
            }

            public Info getInfo() {
                return info;
            }
        }

        /**
         * Static and nested in Result, so other classes name it RbtInquiryResult.Result.Info.
         */
        public static class Info implements Serializable {

            @SerializedName("downloadUrl")
            private String downloadUrl;
            @SerializedName("toneSinger")
            private String toneSinger;
            @SerializedName("imageUrl")
            private String imageUrl;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getToneSinger() {
                return toneSinger;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
