/*
 * Gson binds a JSON reply into nested objects: the root holds a meta block with a transaction id,
 * a result and an outer status, and the result holds a list of Data entries plus its own inner
 * status. Each Data entry carries dates and flags as raw strings or boxed values, a list of DataX
 * usage rows and an Info block whose PackageContents list describes what the entry includes. Every
 * field is bound by its @SerializedName key. Keys absent from the JSON leave object fields null
 * and primitive doubles at 0.0, so callers must null-check before unboxing or iterating.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivePackageDetails {

    /**
     * Root-level key whose only content is a transaction id.
     */
    @SerializedName("meta")
    private MetaBean meta;
    /**
     * Holds the payload and stays null when the reply has no result key, so callers of getResult()
     * must check it before reading data.
     */
    @SerializedName("result")
    private Result result;
    /**
     * Outer status of the whole reply, kept apart from the Result's own status block, which has
     * the same code and message shape.
     */
    @SerializedName("status")
    private StatusBean status;

    public MetaBean getMeta() {
        return meta;
    }

    public Result getResult() {
        return result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class MetaBean {

        @SerializedName("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    public static class Result {

        /**
         * One entry per package. Gson leaves this null, not empty, when the key is missing, so
         * iterating it without a check throws.
         */
        @SerializedName("data")
        private List<Data> data;
        /**
         * Inside Result the simple name Status resolves to the nested Result.Status class below,
         * not to the constants enum of that name, which this file does not import.
         */
        @SerializedName("status")
        private Status status;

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
         * A single package entry. Gson builds it through the implicit no-arg constructor, so field
         * initializers such as position = -1 run before JSON values are written.
         */
        public static class Data {

            /**
             * A nested key also called data, one level below Result.data; it holds the usage rows.
             */
            @SerializedName("data")
            private List<DataX> data;
            /**
             * effectiveTime and expiryTime stay as raw JSON strings, with no parsing or format
             * check here.
             */
            @SerializedName("effectiveTime")
            private String effectiveTime;
            @SerializedName("expiryTime")
            private String expiryTime;
            /**
             * info, renewal and status are public as well as having getters and setters, so other
             * code can change them directly.
             */
            @SerializedName("info")
            public Info info;
            @SerializedName("packageCode")
            private String packageCode;
            /**
             * Boxed Boolean that is null when the key is absent, so unboxing it in an if condition
             * throws NullPointerException.
             */
            @SerializedName("recursive")
            private Boolean recursive;
            /**
             * A string here, while Info.renewal is a Boolean. The two keys are bound independently
             * and can disagree.
             */
            @SerializedName("renewal")
            public String renewal;
            /**
             * A plain string status for this entry, unlike Result.status, which is an object with
             * a code and a message.
             */
            @SerializedName("status")
            public String status;
            @SerializedName("title")
            private String title;
            public int position = -1;

            public List<DataX> getData() {
                return data;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getExpiryTime() {
                return expiryTime;
            }

            public Info getInfo() {
                return info;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public int getPosition() {
                return position;
            }

            public Boolean getRecursive() {
                return recursive;
            }

            public String getRenewal() {
                return renewal;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the same field as getRecursive() under an is-prefixed name; both can return
             * null.
             */
            public Boolean isRecursive() {
                return recursive;
            }

            public void setData(List<DataX> data) {
                this.data = data;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public void setInfo(Info info) {
                this.info = info;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setRecursive(Boolean recursive) {
                this.recursive = recursive;
            }

            public void setRenewal(String renewal) {
                this.renewal = renewal;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One usage row. Its primitive doubles read 0.0 when a key is missing, so a reply with
             * initial 500 and no current key yields current 0.0, which cannot be told apart from a
             * reported 0.
             */
            public static class DataX {

                @SerializedName("current")
                private double current;
                @SerializedName("initial")
                private double initial;
                /**
                 * intranetCurrent and ixpCurrent have getters but no setters, so they hold
                 * whatever the JSON gave, or 0.0.
                 */
                @SerializedName("intranetCurrent")
                private double intranetCurrent;
                @SerializedName("ixpCurrent")
                private double ixpCurrent;
                @SerializedName("serviceName")
                private String serviceName;
                @SerializedName("type")
                private String type;
                @SerializedName("unit")
                private String unit;

                public double getCurrent() {
                    return current;
                }

                public double getInitial() {
                    return initial;
                }

                public double getIntranetCurrent() {
                    return intranetCurrent;
                }

                public double getIxpCurrent() {
                    return ixpCurrent;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public String getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public void setCurrent(double current) {
                    this.current = current;
                }

                public void setInitial(double initial) {
                    this.initial = initial;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }

            /**
             * Terms of the package. Every field is public and of a boxed or reference type, so
             * each one is null when its key is absent.
             */
            public static class Info {

                @SerializedName("activable")
                public Boolean activable;
                /**
                 * duration is a boxed Integer. A missing key gives null, and assigning that to an
                 * int throws.
                 */
                @SerializedName("duration")
                public Integer duration;
                @SerializedName("durationType")
                public String durationType;
                @SerializedName("durationTypeStr")
                public String durationTypeStr;
                @SerializedName("packageCategory")
                public String packageCategory;
                /**
                 * A list of content rows that is null rather than empty when the key is missing.
                 */
                @SerializedName("packageContents")
                public List<PackageContents> packageContents;
                @SerializedName("packageType")
                public String packageType;
                @SerializedName("purchasable")
                public Boolean purchasable;
                @SerializedName("renewal")
                public Boolean renewal;
                @SerializedName("reservable")
                public Boolean reservable;

                public Boolean getActivable() {
                    return activable;
                }

                public Integer getDuration() {
                    return duration;
                }

                public String getDurationType() {
                    return durationType;
                }

                public String getDurationTypeStr() {
                    return durationTypeStr;
                }

                public String getPackageCategory() {
                    return packageCategory;
                }

                public List<PackageContents> getPackageContents() {
                    return packageContents;
                }

                public String getPackageType() {
                    return packageType;
                }

                public Boolean getPurchasable() {
                    return purchasable;
                }

                public Boolean getRenewal() {
                    return renewal;
                }

                public Boolean getReservable() {
                    return reservable;
                }

                public void setActivable(Boolean activable) {
                    this.activable = activable;
                }

                public void setDuration(Integer duration) {
                    this.duration = duration;
                }

                public void setDurationType(String durationType) {
                    this.durationType = durationType;
                }

                public void setDurationTypeStr(String durationTypeStr) {
                    this.durationTypeStr = durationTypeStr;
                }

                public void setPackageCategory(String packageCategory) {
                    this.packageCategory = packageCategory;
                }

                public void setPackageContents(List<PackageContents> packageContents) {
                    this.packageContents = packageContents;
                }

                public void setPackageType(String packageType) {
                    this.packageType = packageType;
                }

                public void setPurchasable(Boolean purchasable) {
                    this.purchasable = purchasable;
                }

                public void setRenewal(Boolean renewal) {
                    this.renewal = renewal;
                }

                public void setReservable(Boolean reservable) {
                    this.reservable = reservable;
                }

                /**
                 * One content row of an Info block. volume is a Double paired with a unit string,
                 * and values such as 1.5 stay as given with no conversion here.
                 */
                public static class PackageContents {

                    @SerializedName("primaryService")
                    public String primaryService;
                    @SerializedName("unit")
                    public String unit;
                    @SerializedName("usageCategory")
                    public String usageCategory;
                    @SerializedName("volume")
                    public Double volume;

                    public String getPrimaryService() {
                        return primaryService;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getUsageCategory() {
                        return usageCategory;
                    }

                    public Double getVolume() {
                        return volume;
                    }

                    public void setPrimaryService(String primaryService) {
                        this.primaryService = primaryService;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public void setUsageCategory(String usageCategory) {
                        this.usageCategory = usageCategory;
                    }

                    public void setVolume(Double volume) {
                        this.volume = volume;
                    }
                }
            }
        }

        /**
         * Inner status of the result, with the same code and message shape as StatusBean. Its code
         * is a boxed Integer and can be null.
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

    /**
     * Outer status for the reply. Its code is boxed, so compare it with equals or intValue()
     * rather than == against another Integer.
     */
    public static class StatusBean {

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
