/*
 * Maps a campaign offer reply onto static nested classes: meta with a transaction id, status with
 * an int code and message, and result wrapping one Data offer. Data holds the offer's title, type,
 * state, codes, timestamps, amounts and priorities, plus an Info object. Info holds the package
 * details, including a list of PackageContent entries. Every field of Data, Info and
 * PackageContent is named by @SerializedName, and nothing here sets a value after parsing. Each
 * getter therefore returns what Gson read, or the Java default when the key was absent.
 */
package ir.nortetec.ecareapp.data.model.campaign;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignOfferModel {
    private Meta meta;
    /**
     * These field and getter types are spelled with the full package path, but they still refer to
     * this class's own nested Result, Status and Meta.
     */
    private ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel.Result result;
    private ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel.Status status;

    public ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel.Meta getMeta() {
        return meta;
    }

    public ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel.Result getResult() {
        return result;
    }

    public ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel.Status getStatus() {
        return status;
    }

    public static class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }

    public static class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Result {

        private Data data;

        public Data getData() {
            return data;
        }

        /**
         * A single offer object, not a list. getResult().getData() yields it, and any hop is null
         * if the reply omits that level.
         */
        public static class Data {

            @SerializedName("title")
            private String title;

            @SerializedName("type")
            private String type;

            @SerializedName("status")
            private String status;

            /**
             * view and the other booleans read false when their key is absent, so a missing flag
             * looks the same as an explicit false.
             */
            @SerializedName("view")
            private boolean view;

            @SerializedName("code")
            private String code;

            @SerializedName("clientId")
            private String clientId;

            @SerializedName("topupCode")
            private String topupCode;

            /**
             * Timestamps are kept as the raw strings from the reply, with no parsing here, so
             * callers must parse them themselves.
             */
            @SerializedName("effts")
            private String effTimeStamp;

            @SerializedName("expts")
            private String expTimeStamp;

            /**
             * Gson reads int fields strictly. A missing key leaves 0, while a number beyond int
             * range, or one with a fraction such as 1.5, makes parsing fail rather than being
             * rounded.
             */
            @SerializedName("displayAmount")
            private int displayAmount;

            /**
             * The three priority values are independent ints; nothing here orders or compares
             * them, and an absent one reads as 0.
             */
            @SerializedName("priority")
            private int priority;

            @SerializedName("newPriority")
            private int newPriority;

            @SerializedName("topPriority")
            private int topPriority;

            @SerializedName("createdts")
            private String createdTimeStamp;

            @SerializedName("updatedts")
            private String updatedTimeStamp;

            /**
             * amount and displayAmount are separate keys read as they come, and neither is derived
             * from the other.
             */
            @SerializedName("amount")
            private int amount;

            /**
             * Null when the reply has no info object, so callers of getInfo() must check for null
             * before reading package details.
             */
            @SerializedName("info")
            private Info info;

            /**
             * Each entry is a raw string from the supportedSimTypes array. The list is null when
             * the key is missing and empty when the array is empty.
             */
            @SerializedName("supportedSimTypes")
            private List<String> supportedSimTypeList;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public boolean isView() {
                return view;
            }

            public String getCode() {
                return code;
            }

            public String getClientId() {
                return clientId;
            }

            public String getTopupCode() {
                return topupCode;
            }

            public String getEffTimeStamp() {
                return effTimeStamp;
            }

            public String getExpTimeStamp() {
                return expTimeStamp;
            }

            public int getDisplayAmount() {
                return displayAmount;
            }

            public int getPriority() {
                return priority;
            }

            public int getNewPriority() {
                return newPriority;
            }

            public int getTopPriority() {
                return topPriority;
            }

            public String getCreatedTimeStamp() {
                return createdTimeStamp;
            }

            public String getUpdatedTimeStamp() {
                return updatedTimeStamp;
            }

            public int getAmount() {
                return amount;
            }

            public Info getInfo() {
                return info;
            }

            public List<String> getSupportedSimTypeList() {
                return supportedSimTypeList;
            }

            /**
             * Package details of the offer. Its booleans read false and its ints 0 when their keys
             * are missing.
             */
            public static class Info {

                @SerializedName("renewal")
                private boolean renewal;

                @SerializedName("vasType")
                private String vasType;

                @SerializedName("toneCategory")
                private int toneCategory;

                @SerializedName("reservable")
                private boolean reservable;

                @SerializedName("shortCode")
                private String shortCode;

                /**
                 * Read from the packageContents array. getPackageContentList returns this list
                 * itself, so edits by a caller change the parsed model.
                 */
                @SerializedName("packageContents")
                private List<PackageContent> packageContentList;

                @SerializedName("packageType")
                private String packageType;

                @SerializedName("packageCategory")
                private String packageCategory;

                /**
                 * packageCategory and packageCategoryStr are separate keys, as are durationType
                 * and durationTypeStr, and the Str variant is not computed from the other here.
                 */
                @SerializedName("packageCategoryStr")
                private String packageCategoryStr;

                @SerializedName("imageUrl")
                private String imageUrl;

                @SerializedName("downloadUrl")
                private String downloadUrl;

                @SerializedName("description")
                private String description;

                @SerializedName("categoryCode")
                private String categoryCode;

                @SerializedName("activable")
                private boolean activable;

                @SerializedName("purchasable")
                private boolean purchasable;

                /**
                 * duration is an int whose unit comes in durationType as a separate string, and
                 * nothing here combines the two into a single period.
                 */
                @SerializedName("durationType")
                private String durationType;

                @SerializedName("duration")
                private int duration;

                @SerializedName("durationTypeStr")
                private String durationTypeStr;

                @SerializedName("smsMessage")
                private String smsMessage;

                @SerializedName("rules")
                private String rules;

                public boolean isRenewal() {
                    return renewal;
                }

                public String getVasType() {
                    return vasType;
                }

                public int getToneCategory() {
                    return toneCategory;
                }

                public boolean isReservable() {
                    return reservable;
                }

                public String getShortCode() {
                    return shortCode;
                }

                public List<PackageContent> getPackageContentList() {
                    return packageContentList;
                }

                public String getPackageType() {
                    return packageType;
                }

                public String getPackageCategory() {
                    return packageCategory;
                }

                public String getPackageCategoryStr() {
                    return packageCategoryStr;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public String getDescription() {
                    return description;
                }

                public String getCategoryCode() {
                    return categoryCode;
                }

                public boolean isActivable() {
                    return activable;
                }

                public boolean isPurchasable() {
                    return purchasable;
                }

                public String getDurationType() {
                    return durationType;
                }

                public int getDuration() {
                    return duration;
                }

                public String getDurationTypeStr() {
                    return durationTypeStr;
                }

                public String getSmsMessage() {
                    return smsMessage;
                }

                public String getRules() {
                    return rules;
                }

                /**
                 * One entry of the package contents: a usage category, a unit string, an int
                 * volume and a primary service string. volume follows the same strict int rules as
                 * the offer amounts, so a fractional volume makes parsing fail.
                 */
                public static class PackageContent {

                    @SerializedName("usageCategory")
                    private String usageCategory;

                    @SerializedName("unit")
                    private String unit;

                    @SerializedName("volume")
                    private int volume;

                    @SerializedName("primaryService")
                    private String primaryService;

                    public String getUsageCategory() {
                        return usageCategory;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public int getVolume() {
                        return volume;
                    }

                    public String getPrimaryService() {
                        return primaryService;
                    }
                }

            }

        }

    }

}
