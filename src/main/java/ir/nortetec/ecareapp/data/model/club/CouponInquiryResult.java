/*
 * Gson target for a coupon inquiry response: meta carries a transactionId, status is the envelope
 * status, and result holds a single Data object plus its own StatusX. Data wraps an id and a
 * nested Coupon whose code, expts and id come from the JSON keys of the same names. Any key
 * missing from the JSON leaves the matching field null, so a caller reaching the coupon code must
 * check result, data and coupon in turn.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

public class CouponInquiryResult {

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
     * Unlike the charity list response, data here is one object rather than a list, so a JSON
     * array under this key makes Gson parsing fail.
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
         * Status nested in result, distinct in type from the top-level Status even though both
         * carry a code and a message.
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

            @SerializedName("coupon")
            private Coupon coupon;
            /**
             * This id belongs to the Data wrapper and is read separately from Coupon.id below;
             * nothing here requires the two to match.
             */
            @SerializedName("id")
            private String id;

            public Coupon getCoupon() {
                return coupon;
            }

            public String getId() {
                return id;
            }

            public void setCoupon(Coupon coupon) {
                this.coupon = coupon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public static class Coupon {

                @SerializedName("code")
                private String code;
                /**
                 * Kept as the raw string from the expts key; nothing here parses or validates it.
                 */
                @SerializedName("expts")
                private String expts;
                @SerializedName("id")
                private String id;

                public String getCode() {
                    return code;
                }

                public String getExpts() {
                    return expts;
                }

                public String getId() {
                    return id;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setExpts(String expts) {
                    this.expts = expts;
                }

                public void setId(String id) {
                    this.id = id;
                }

            }

        }

    }


    /**
     * Top-level status; code is a boxed Integer and is null when absent.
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
