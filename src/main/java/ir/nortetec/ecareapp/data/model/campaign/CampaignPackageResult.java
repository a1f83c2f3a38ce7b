/*
 * Models a JSON response listing campaign packages, with each field bound to its JSON key through
 * Gson's @SerializedName. The root holds three parts: meta with a transaction id, status with a
 * message and statusCode, and result, which wraps its own StatusX (keyed "code" instead of
 * "statusCode") beside the list of package Data entries. Each Data may nest an Info, which may
 * nest PackageContents, so reading a package's volume walks result, data, info, packageContents,
 * and any of those may be null. Every field uses a boxed or reference type, so a key missing from
 * the JSON leaves null rather than a zero or false default.
 */
package ir.nortetec.ecareapp.data.model.campaign;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignPackageResult {

    /**
     * Envelope-level metadata; null when the response has no "meta" key.
     */
    @SerializedName("meta")
    private CampaignPackageResult.Meta meta;

    /**
     * Carries the package list and an inner status; getResult() may return null, so check it
     * before calling getData() or getStatus() on it.
     */
    @SerializedName("result")
    private CampaignPackageResult.Result result;

    /**
     * Outer status, a separate object from result.status; the two can hold different values, so
     * code that decides success must choose which one it reads.
     */
    @SerializedName("status")
    private CampaignPackageResult.Status status;

    public CampaignPackageResult.Meta getMeta() {
        return meta;
    }

    public CampaignPackageResult.Result getResult() {
        return result;
    }

    public CampaignPackageResult.Status getStatus() {
        return status;
    }

    public void setMeta(CampaignPackageResult.Meta meta) {
        this.meta = meta;
    }

    public void setResult(CampaignPackageResult.Result result) {
        this.result = result;
    }

    public void setStatus(CampaignPackageResult.Status status) {
        this.status = status;
    }

    /**
     * Outer status block; statusCode is an Integer, so comparing it with == against an int unboxes
     * it and throws NullPointerException when the key was absent.
     */
    public static class Status {

        @SerializedName("message")
        private String message;

        @SerializedName("statusCode")
        private Integer statusCode;

        public String getMessage() {
            return message;
        }

        public Integer getStatusCode() {
            return statusCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatusCode(Integer statusCode) {
            this.statusCode = statusCode;
        }
    }

    /**
     * Payload of the response: the package list under "data" and a nested status under "status".
     */
    public static class Result {

        /**
         * Null, not empty, when "data" is missing; an empty JSON array gives an empty list.
         */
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
         * Inner status keyed "code" and "message", unlike the outer Status whose number is keyed
         * "statusCode"; the two classes are distinct types and not interchangeable.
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

        /**
         * One package entry from the "data" array; every field is nullable and is taken as sent,
         * with no validation in this class.
         */
        public static class Data {

            /**
             * amount and displayAmount are separate keys, both Integer; nothing here derives one
             * from the other.
             */
            @SerializedName("amount")
            private Integer amount;

            @SerializedName("clientId")
            private String clientId;

            @SerializedName("code")
            private Integer code;

            /**
             * createdts, effts and expts stay raw strings; no date parsing or format check happens
             * in this class, so any consumer must parse them itself.
             */
            @SerializedName("createdts")
            private String createdts;

            @SerializedName("displayAmount")
            private Integer displayAmount;

            @SerializedName("effts")
            private String effts;

            @SerializedName("expts")
            private String expts;

            @SerializedName("id")
            private String id;

            /**
             * Nested details object; null when the entry has no "info" key.
             */
            @SerializedName("info")
            private Info info;

            @SerializedName("status")
            private String status;

            /**
             * Each element is kept as the string sent; the list is null when the key is absent.
             */
            @SerializedName("supportedSimTypes")
            private List<String> supportedSimTypes;

            @SerializedName("title")
            private String title;

            @SerializedName("topupCode")
            private String topupCode;

            @SerializedName("type")
            private String type;

            /**
             * Boolean, so an absent key gives null and an unboxing test such as if (getView())
             * would throw; Boolean.TRUE.equals(getView()) treats null as false.
             */
            @SerializedName("view")
            private Boolean view;

            public Integer getAmount() {
                return amount;
            }

            public String getClientId() {
                return clientId;
            }

            public Integer getCode() {
                return code;
            }

            public String getCreatedts() {
                return createdts;
            }

            public Integer getDisplayAmount() {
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

            public List<String> getSupportedSimTypes() {
                return supportedSimTypes;
            }

            public String getTitle() {
                return title;
            }

            public String getTopupCode() {
                return topupCode;
            }

            public String getType() {
                return type;
            }

            public Boolean getView() {
                return view;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public void setCode(Integer code) {
                this.code = code;
            }

            public void setCreatedts(String createdts) {
                this.createdts = createdts;
            }

            public void setDisplayAmount(Integer displayAmount) {
                this.displayAmount = displayAmount;
            }

            public void setEffts(String effts) {
                this.effts = effts;
            }

            public void setExpts(String expts) {
                this.expts = expts;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInfo(Info info) {
                this.info = info;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSupportedSimTypes(List<String> supportedSimTypes) {
                this.supportedSimTypes = supportedSimTypes;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopupCode(String topupCode) {
                this.topupCode = topupCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setView(Boolean view) {
                this.view = view;
            }

            /**
             * Package details: four Boolean flags, the duration in two forms (numeric duration
             * with durationType, and the preformatted durationStr), classification strings and the
             * contents block.
             */
            public static class Info {

                /**
                 * activable, purchasable, renewal and reservable are all Boolean and null when
                 * absent, so each needs the same null-aware check as Data.view.
                 */
                @SerializedName("activable")
                private Boolean activable;

                /**
                 * duration holds only the number; its unit is carried separately in durationType,
                 * so a duration of 30 cannot be read on its own.
                 */
                @SerializedName("duration")
                private Integer duration;

                @SerializedName("durationStr")
                private String durationStr;

                @SerializedName("durationType")
                private String durationType;

                @SerializedName("packageCategory")
                private String packageCategory;

                /**
                 * Nested contents; null when "packageContents" is absent.
                 */
                @SerializedName("packageContents")
                private PackageContents packageContents;

                @SerializedName("packageType")
                private String packageType;

                @SerializedName("purchasable")
                private Boolean purchasable;

                @SerializedName("renewal")
                private Boolean renewal;

                @SerializedName("reservable")
                private Boolean reservable;

                public Boolean getActivable() {
                    return activable;
                }

                public Integer getDuration() {
                    return duration;
                }

                public String getDurationStr() {
                    return durationStr;
                }

                public String getDurationType() {
                    return durationType;
                }

                public String getPackageCategory() {
                    return packageCategory;
                }

                public PackageContents getPackageContents() {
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

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                public void setDurationType(String durationType) {
                    this.durationType = durationType;
                }

                public void setPackageCategory(String packageCategory) {
                    this.packageCategory = packageCategory;
                }

                public void setPackageContents(PackageContents packageContents) {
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
                 * What the package contains: a volume paired with a unit string, plus
                 * primaryService and usageCategory strings.
                 */
                public static class PackageContents {

                    @SerializedName("primaryService")
                    private String primaryService;

                    @SerializedName("unit")
                    private String unit;

                    @SerializedName("usageCategory")
                    private String usageCategory;

                    /**
                     * volume is an Integer read together with unit; a null volume must be handled
                     * before any arithmetic, since unboxing it throws.
                     */
                    @SerializedName("volume")
                    private Integer volume;


                    public String getPrimaryService() {
                        return primaryService;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getUsageCategory() {
                        return usageCategory;
                    }

                    public Integer getVolume() {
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

                    public void setVolume(Integer volume) {
                        this.volume = volume;
                    }
                }
            }
        }
    }

    /**
     * Root-level metadata; the transaction id is the only field kept.
     */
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
}
