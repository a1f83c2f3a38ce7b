/*
 * Gson target for a charity inquiry response: the top object holds a meta transactionId, an
 * envelope status, and a result whose data list holds one Data entry per charity item along with
 * its own status. Each field maps to the JSON key in its @SerializedName, so renaming a Java field
 * is harmless but changing an annotation string stops that key from being read. Keys absent from
 * the JSON leave their fields null, because every mapped field is a boxed type or a reference.
 * Data also carries limitScoreCount, which only calling code fills and which Gson neither reads
 * nor writes.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CharityInquiryResult {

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
     * Holds the charity list and the status reported inside result, separate from the top-level
     * Status. data is null, not empty, when the key is missing, so check it before iterating.
     */
    public static class Result implements Serializable {

        @SerializedName("data")
        private List<Data> data;
        @SerializedName("status")
        private StatusX status;

        public List<Data> getData() {
            return data;
        }

        public StatusX getStatus() {
            return status;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setStatus(StatusX status) {
            this.status = status;
        }

        /**
         * One charity item. Result and Data implement Serializable, and the transient
         * limitScoreCount is left out of Java serialization as well as Gson output.
         */
        public static class Data implements Serializable {

            @SerializedName("charityMaxCount")
            private Integer charityMaxCount;
            /**
             * charityUseCount is a Double while charityMaxCount, score and max are Integer, so a
             * fractional JSON number is accepted here but makes Gson parsing fail on those Integer
             * keys.
             */
            @SerializedName("charityUseCount")
            private Double charityUseCount;
            @SerializedName("code")
            private String code;
            @SerializedName("description")
            private String description;
            @SerializedName("effts")
            private String effts;
            @SerializedName("expDate")
            private String expDate;
            /**
             * The Java name differs from the JSON key hdescription; only Gson fills this field,
             * since no method here assigns it.
             */
            @SerializedName("hdescription")
            private String htmlDescription;
            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("status")
            private String status;
            @SerializedName("title")
            private String title;
            @SerializedName("score")
            private Integer score;
            @SerializedName("max")
            private Integer max;

            /**
             * Transient, so Gson skips it on parse and output; it stays 0 until setLimitScoreCount
             * is called.
             */
            private transient int limitScoreCount;

            public Integer getCharityMaxCount() {
                return charityMaxCount;
            }

            public Double getCharityUseCount() {
                return charityUseCount;
            }

            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }

            public String getEffts() {
                return effts;
            }

            public String getExpDate() {
                return expDate;
            }

            public String getHtmlDescription() {
                return htmlDescription;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * Returns limitScoreCount boxed, so it is never null: 0 for a freshly parsed item,
             * otherwise the value last passed to setLimitScoreCount.
             */
            public Integer getLimitedCount() {
                return limitScoreCount;
            }

            public Integer getMax() {
                return max;
            }

            public Integer getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setCharityMaxCount(Integer charityMaxCount) {
                this.charityMaxCount = charityMaxCount;
            }

            public void setCharityUseCount(Double charityUseCount) {
                this.charityUseCount = charityUseCount;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEffts(String effts) {
                this.effts = effts;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Takes a primitive int, so passing a null Integer throws NullPointerException on
             * unboxing.
             */
            public void setLimitScoreCount(int limitScoreCount) {
                this.limitScoreCount = limitScoreCount;
            }

            public void setMax(Integer max) {
                this.max = max;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * Same code and message shape as the outer Status but a separate type, so the value from
         * getResult().getStatus() cannot be assigned to a Status variable.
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

    }


    /**
     * Envelope status read from the top-level status key; code is null when the key is absent, so
     * check for null before unboxing it.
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
