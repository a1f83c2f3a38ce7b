/*
 * Gson target for a charity response whose result holds one Data object, alongside a meta
 * transactionId and an envelope status. Data carries the charity's dates, image, title, success
 * message and several counters, all read directly from JSON. The one derived value is
 * getLimitedCount, which computes the gap between userMaxCount and userCount on each call instead
 * of storing it. Every field is null when its key is absent from the JSON.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

public class OwnCharityResult {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("result")
    private Result result;
    @SerializedName("status")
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

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public static class Meta {

        @SerializedName("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }


    /**
     * One Data object, not a list as in CharityInquiryResult, so a JSON array under data makes
     * parsing fail.
     */
    public static class Result {

        @SerializedName("data")
        private Data data;
        @SerializedName("status")
        private StatusX status;

        public Data getData() {
            return data;
        }

        public StatusX getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setStatus(StatusX status) {
            this.status = status;
        }

        /**
         * Status of the result object, separate in type from the top-level Status though both map
         * code and message.
         */
        public static class StatusX {

            @SerializedName("code")
            private Integer code;
            @SerializedName("message")
            private String message;

            public Integer getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }

            public void setCode(Integer code) {
                this.code = code;
            }

            public void setMessage(String message) {
                this.message = message;
            }

        }

        public static class Data {

            /**
             * effDate and expDate are raw strings; nothing here parses or compares them.
             */
            @SerializedName("effDate")
            private String effDate;
            @SerializedName("expDate")
            private String expDate;
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * maxCount and usedCount are stored and returned as read and play no part in
             * getLimitedCount.
             */
            @SerializedName("maxCount")
            private Integer maxCount;
            @SerializedName("successMessage")
            private String successMessage;
            @SerializedName("title")
            private String title;
            @SerializedName("usedCount")
            private Integer usedCount;
            @SerializedName("userCount")
            private Integer userCount;
            /**
             * Together with userCount, the only input to getLimitedCount, so changing either
             * through its setter changes the next getLimitedCount result.
             */
            @SerializedName("userMaxCount")
            private Integer userMaxCount;

            public String getEffDate() {
                return effDate;
            }

            public String getExpDate() {
                return expDate;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * Unboxes both Integers, so it throws NullPointerException if either key was missing.
             */
            public Integer getLimitedCount() {

                // Math.abs makes the result non-negative whichever value is larger: userMaxCount 5
                // and userCount 2 give 3, and userMaxCount 5 and userCount 7 give 2.
                return Math.abs(userMaxCount - userCount);

            }

            public Integer getMaxCount() {
                return maxCount;
            }

            public String getSuccessMessage() {
                return successMessage;
            }

            public String getTitle() {
                return title;
            }

            public Integer getUsedCount() {
                return usedCount;
            }

            public Integer getUserCount() {
                return userCount;
            }

            public Integer getUserMaxCount() {
                return userMaxCount;
            }

            public void setEffDate(String effDate) {
                this.effDate = effDate;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMaxCount(Integer maxCount) {
                this.maxCount = maxCount;
            }

            public void setSuccessMessage(String successMessage) {
                this.successMessage = successMessage;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUsedCount(Integer usedCount) {
                this.usedCount = usedCount;
            }

            public void setUserCount(Integer userCount) {
                this.userCount = userCount;
            }

            public void setUserMaxCount(Integer userMaxCount) {
                this.userMaxCount = userMaxCount;
            }

        }

    }


    /**
     * Top-level status; code is null when the status key or its code is absent.
     */
    public static class Status {

        @SerializedName("code")
        private Integer code;
        @SerializedName("message")
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

}
