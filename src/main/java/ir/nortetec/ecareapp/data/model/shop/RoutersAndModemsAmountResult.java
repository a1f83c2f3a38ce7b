/*
 * Response wrapper with three parts: a top-level Status with a code and message, a Meta with a
 * transaction id, and a Result that has its own status plus a single Data product record. That
 * record carries catalogue fields, stock counters, image links and one Price. Every class in the
 * tree implements Serializable, so the whole graph can be written with Java serialization as long
 * as the runtime List objects are serializable too. Nothing is computed; each getter returns the
 * stored value, which may be null or a primitive default.
 */
package ir.nortetec.ecareapp.data.model.shop;

import java.io.Serializable;
import java.util.List;

public class RoutersAndModemsAmountResult implements Serializable {
    /**
     * Top-level status. This is the outer Status class, separate from Result.Status, so the two
     * can carry different codes for one response.
     */
    private Status status;
    /**
     * Meta only carries a transaction id.
     */
    private Meta meta;
    /**
     * Null until set, so callers must check it before calling getData on it.
     */
    private Result result;

    public Meta getMeta() {
        return meta;
    }

    /**
     * Returns the stored Result or null; nothing creates one on demand.
     */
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

    /**
     * Inner payload. Inside this class the name Status resolves to the nested Result.Status, not
     * the outer one, because a member type shadows the enclosing class's type of the same name.
     */
    public static class Result implements Serializable {
        /**
         * Its own status, not copied from or kept in step with the response-level one.
         */
        private Status status;
        /**
         * A single product record, not a list. Compare SimCardNumbersResult, whose Result holds
         * List<Data>.
         */
        private Data data;

        /**
         * Returns the one Data record, or null if none was set.
         */
        public Data getData() {
            return data;
        }

        public Status getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        /**
         * Same shape as the outer Status, a code and a message, but a distinct type, so an
         * instance of one cannot be assigned to a field of the other.
         */
        public static class Status implements Serializable {
            /**
             * A primitive, so an unset code reads as 0 rather than null, and a caller cannot tell
             * it apart from a real code of 0.
             */
            private int code;
            private String message;

            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Product record. Its status field is a plain String, unlike the Status objects above, and
         * its numeric and boolean fields are primitives that read 0 or false when unset.
         */
        public static class Data implements Serializable {
            private Attributes attributes;
            /**
             * createdts is kept as raw text; no date parsing happens here.
             */
            private String createdts;
            private String creator;
            private String description;
            private String status;
            private String title;
            private String categoryId;
            private String id;
            private String productId;
            /**
             * clientIds and images are stored by reference. The getters return the same lists, so
             * changes made through them show up in this object.
             */
            private List<String> clientIds;
            /**
             * initial and stock are separate ints; nothing here keeps stock at or below initial,
             * or at or above zero.
             */
            private int initial;
            private int stock;
            private boolean secure;
            private List<String> images;
            /**
             * A long version, so values above the int range fit.
             */
            private long version;
            /**
             * Null until set; each record has one Price.
             */
            private Price price;

            public Attributes getAttributes() {
                return attributes;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public List<String> getClientIds() {
                return clientIds;
            }

            public String getCreatedts() {
                return createdts;
            }

            public String getCreator() {
                return creator;
            }

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            public int getInitial() {
                return initial;
            }

            /**
             * Returns the Price reference itself, so a caller's setAmount on it changes this
             * record's price.
             */
            public Price getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getStatus() {
                return status;
            }

            public int getStock() {
                return stock;
            }

            public String getTitle() {
                return title;
            }

            public long getVersion() {
                return version;
            }

            public boolean isSecure() {
                return secure;
            }

            public void setAttributes(Attributes attributes) {
                this.attributes = attributes;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setClientIds(List<String> clientIds) {
                this.clientIds = clientIds;
            }

            public void setCreatedts(String createdts) {
                this.createdts = createdts;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setInitial(int initial) {
                this.initial = initial;
            }

            public void setPrice(Price price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setSecure(boolean secure) {
                this.secure = secure;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVersion(long version) {
                this.version = version;
            }

            /**
             * Price entry for the record. amount and displayAmount are independent ints with no
             * conversion between them, each capped at 2,147,483,647. effectiveTime, expiryTime,
             * createdts and updatedts stay as strings.
             */
            public static class Price implements Serializable {
                private int amount;
                private String categoryId;
                private String productItemId;
                private String createdts;
                private String creator;
                private String effectiveTime;
                private String expiryTime;
                private int displayAmount;
                private String productId;
                private String status;
                /**
                 * false unless set, so an unset value reads as tax not included.
                 */
                private boolean taxIncluded;
                private String updatedts;
                private String updater;

                public int getAmount() {
                    return amount;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCreatedts() {
                    return createdts;
                }

                public String getCreator() {
                    return creator;
                }

                public int getDisplayAmount() {
                    return displayAmount;
                }

                public String getEffectiveTime() {
                    return effectiveTime;
                }

                public String getExpiryTime() {
                    return expiryTime;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductItemId() {
                    return productItemId;
                }

                public String getStatus() {
                    return status;
                }

                public String getUpdatedts() {
                    return updatedts;
                }

                public String getUpdater() {
                    return updater;
                }

                public boolean isTaxIncluded() {
                    return taxIncluded;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCreatedts(String createdts) {
                    this.createdts = createdts;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public void setDisplayAmount(int displayAmount) {
                    this.displayAmount = displayAmount;
                }

                public void setEffectiveTime(String effectiveTime) {
                    this.effectiveTime = effectiveTime;
                }

                public void setExpiryTime(String expiryTime) {
                    this.expiryTime = expiryTime;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductItemId(String productItemId) {
                    this.productItemId = productItemId;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTaxIncluded(boolean taxIncluded) {
                    this.taxIncluded = taxIncluded;
                }

                public void setUpdatedts(String updatedts) {
                    this.updatedts = updatedts;
                }

                public void setUpdater(String updater) {
                    this.updater = updater;
                }
            }

            /**
             * Has no fields, so an instance carries no attribute values.
             */
            public static class Attributes implements Serializable {
            }
        }
    }

    /**
     * Holds the response's transaction id as text, null until set.
     */
    public static class Meta implements Serializable {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * Outer response status: an int code that reads 0 when unset, and a message that may be null.
     */
    public static class Status implements Serializable {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
