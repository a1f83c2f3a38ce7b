/*
 * Response wrapper for a list of SIM records. It has a top-level Status and a Meta with a
 * transaction id, then a Result holding its own Status and a List of Data records. Each record
 * adds two prefixes, a serial number, a SIM type and three description texts to the common product
 * fields, and has one Price. None of the classes implements Serializable, and nothing is computed:
 * getters return stored references or primitive defaults.
 */
package ir.nortetec.ecareapp.data.model.shop;

import java.util.List;

public class SimCardNumbersResult {
    /**
     * Outer status, a different class from Result.Status even though both hold a code and a
     * message.
     */
    private Status status;
    private Meta meta;
    /**
     * Null until set, so check it before calling getData on it.
     */
    private Result result;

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

    /**
     * Inside this class the name Status refers to the nested Result.Status, which shadows the
     * outer Status.
     */
    public static class Result {
        private Status status;
        /**
         * An empty list means zero records and a null list means the field was never set; callers
         * iterating it must handle both.
         */
        private List<Data> data;

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * Result.
         */
        public List<Data> getData() {
            return data;
        }

        public Status getStatus() {
            return status;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        /**
         * Code and message for the inner result. code is an int that reads 0 when unset.
         */
        public static class Status {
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
         * One SIM record. Its status is a plain String, separate from the Status classes, and its
         * primitive fields read 0 or false until set.
         */
        public static class Data {
            private Attributes attributes;
            /**
             * version is a long, while initial and stock are ints; nothing here relates stock to
             * initial or keeps either non-negative.
             */
            private long version;
            private String createdts;
            private String creator;
            private String status;
            /**
             * prefix1, prefix2 and serialnumber are kept as text, so leading zeros survive; no
             * splitting or joining of them happens here.
             */
            private String prefix1;
            private String prefix2;
            private String serialnumber;
            private String categoryId;
            /**
             * simType is free text; no enum or check limits its values.
             */
            private String simType;
            private String title;
            private String id;
            private String productId;
            /**
             * clientIds is kept by reference, and getClientIds returns that same list.
             */
            private List<String> clientIds;
            private int initial;
            private int stock;
            private boolean secure;
            /**
             * Typed Object, so any value fits, and getImages callers must cast or inspect it
             * themselves. In RoutersAndModemsAmountResult the same field is a List<String>.
             */
            private Object images;
            /**
             * One Price reference, null until set.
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

            public String getId() {
                return id;
            }

            /**
             * Returns the raw Object. A cast to a type the stored value does not have throws
             * ClassCastException.
             */
            public Object getImages() {
                return images;
            }

            public int getInitial() {
                return initial;
            }

            public String getPrefix1() {
                return prefix1;
            }

            public String getPrefix2() {
                return prefix2;
            }

            /**
             * Returns the shared Price, so changes made on it change this record.
             */
            public Price getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getSerialnumber() {
                return serialnumber;
            }

            public String getSimType() {
                return simType;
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

            /**
             * Stores the Attributes reference, so later edits to that object show through
             * getAttributes.
             */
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

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setImages(Object images) {
                this.images = images;
            }

            public void setInitial(int initial) {
                this.initial = initial;
            }

            public void setPrefix1(String prefix1) {
                this.prefix1 = prefix1;
            }

            public void setPrefix2(String prefix2) {
                this.prefix2 = prefix2;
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

            public void setSerialnumber(String serialnumber) {
                this.serialnumber = serialnumber;
            }

            public void setSimType(String simType) {
                this.simType = simType;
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

            /**
             * Takes a long, so values past the int range are accepted.
             */
            public void setVersion(long version) {
                this.version = version;
            }

            /**
             * Price for a SIM record. amount and displayAmount are separate ints with no link
             * between them, each at most 2,147,483,647. Unlike the router Price, it has no
             * updatedts or updater fields.
             */
            public static class Price {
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
                 * false until set, so an unset flag reads as tax not included.
                 */
                private boolean taxIncluded;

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
            }

            /**
             * Three free-text descriptions, each null until its setter runs; nothing requires them
             * to be filled in order.
             */
            public static class Attributes {
                private String description1;
                private String description2;
                private String description3;

                public String getDescription1() {
                    return description1;
                }

                public String getDescription2() {
                    return description2;
                }

                public String getDescription3() {
                    return description3;
                }

                public void setDescription1(String description1) {
                    this.description1 = description1;
                }

                public void setDescription2(String description2) {
                    this.description2 = description2;
                }

                public void setDescription3(String description3) {
                    this.description3 = description3;
                }
            }
        }
    }

    /**
     * Holds the response's transaction id as text, null until set.
     */
    public static class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * Outer response status. Its int code reads 0 when unset, which cannot be told apart from a
     * real code of 0.
     */
    public static class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Stores the code as given; negative values are accepted.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
