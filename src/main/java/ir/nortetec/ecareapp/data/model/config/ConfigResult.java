/*
 * Gson-mapped model of the remote configuration response, kept as one tree of nested static
 * classes whose shape follows the JSON key by key. A response deserializes into the envelope's
 * meta, result and status; result carries its own status plus a data object, and data fans out
 * into independent sections such as top-up types, package groups, FAQs, versions, rule texts,
 * banners, cost codes and the services page. Nearly every member is a plain field with a getter
 * and often a setter. The only computed logic is the rule lookup by package type in
 * RolesAndCaptions, plus three toString overrides. Values left out of the JSON fall back to Java
 * defaults or to the few field initializers, and keys are matched exactly as written in the
 * annotations or, where no annotation exists, by field name.
 */
package ir.nortetec.ecareapp.data.model.config;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.data.model.mci_services.MciServices;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.ui.model.BusinessType;
import ir.nortetec.ecareapp.ui.model.PackageSubType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;

/**
 * Top-level envelope with three sibling keys: meta, result and status. A missing key leaves its
 * field null, so every getter here can return null. Callers walking the tree, for example
 * getResult().getData().getRequirement(), need result and data both present before the last call
 * is safe to make.
 */
public class ConfigResult implements Serializable {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("result")
    private Result result;

    /**
     * Envelope-level status typed as ConfigResult.Status. The nested result carries a separate
     * Result.Status of the same shape, and the two types are not interchangeable even though their
     * fields match one for one.
     */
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

    /**
     * Holds only the transactionId string from the meta block. Nothing in this model reads, parses
     * or checks it, so its format is whatever the server sends.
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

    /**
     * The code is a boxed Integer, so an absent or null key yields null rather than 0. Comparing
     * it with an int literal unboxes it and throws on null, so callers check for null first.
     */
    public static class Status {

        @SerializedName("message")
        private String message;

        @SerializedName("code")
        private Integer code;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }
    }

    /**
     * Inner result wrapper: the payload lives under data, beside a status. Inside this class the
     * simple name Status resolves to the nested Result.Status rather than the outer
     * ConfigResult.Status, because a member type declared here shadows the one in the enclosing
     * class.
     */
    public static class Result {

        @SerializedName("data")
        private Data data;

        @SerializedName("status")
        private Status status;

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
         * Two string lists, hidden and disabled, read from the billMenu block. Each stays null
         * when its key is missing, unlike the disabled and hidden lists of ServicesPage, which
         * start empty. Only hidden has a setter.
         */
        public static class BillMenu {

            @SerializedName("hidden")
            private List<String> hidden;

            @SerializedName("disabled")
            private List<String> disabled;

            public List<String> getDisabled() {
                return disabled;
            }

            public List<String> getHidden() {
                return hidden;
            }

            public void setHidden(List<String> hidden) {
                this.hidden = hidden;
            }
        }

        /**
         * Same message and code pair as ConfigResult.Status, but it is a distinct type, so a value
         * of one cannot be assigned to a field of the other. The code is boxed here too and is
         * null when absent.
         */
        public static class Status {

            @SerializedName("message")
            private String message;

            @SerializedName("code")
            private Integer code;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public Integer getCode() {
                return code;
            }

            public void setCode(Integer code) {
                this.code = code;
            }
        }

        /**
         * Plain string settings from the requirements block. They are read-only once Gson fills
         * them, because the class has getters but no setters, and each missing key makes its
         * getter return null.
         */
        public static class Requirement {

            @SerializedName("hamyar")
            private String hamyar;

            @SerializedName("loyaltyWebsite")
            private String loyaltyWebsite;

            @SerializedName("hamyarShipping")
            private String hamyarShipping;

            @SerializedName("mciOrigin")
            private String mciOrigin;

            @SerializedName("mciEmail")
            private String mciEmail;

            @SerializedName("mciFacilitate")
            private String mciFacilitate;

            @SerializedName("mciShopWebsite")
            private String mciShopWebsite;

            @SerializedName("mciWebsite")
            private String mciWebsite;

            @SerializedName("mciRbtBaseUrl")
            private String mciRbtBaseUrl;

            @SerializedName("mciSupportPhoneNumber")
            private String mciSupportPhoneNumber;

            /**
             * The JSON key keeps the mixed casing iOSUsimUrl exactly. The matching getter is
             * spelled getiOSUsimUrl, with the lowercase i kept from the field name.
             */
            @SerializedName("iOSUsimUrl")
            private String iOSUsimUrl;

            @SerializedName("androidUsimUrl")
            private String androidUsimUrl;

            public String getAndroidUsimUrl() {
                return androidUsimUrl;
            }

            public String getHamyar() {
                return hamyar;
            }

            public String getHamyarShipping() {
                return hamyarShipping;
            }

            public String getLoyaltyWebsite() {
                return loyaltyWebsite;
            }

            public String getMciEmail() {
                return mciEmail;
            }

            public String getMciFacilitate() {
                return mciFacilitate;
            }

            public String getMciOrigin() {
                return mciOrigin;
            }

            public String getMciRbtBaseUrl() {
                return mciRbtBaseUrl;
            }

            public String getMciShopWebsite() {
                return mciShopWebsite;
            }

            public String getMciSupportPhoneNumber() {
                return mciSupportPhoneNumber;
            }

            public String getMciWebsite() {
                return mciWebsite;
            }

            public String getiOSUsimUrl() {
                return iOSUsimUrl;
            }
        }

        public static class ReceiptSheet {
            private String action;
            private String actionType;
            private boolean show;
            private String text;
            private String buttonText;

            public String getAction() {
                return action;
            }

            public String getActionType() {
                return actionType;
            }

            public String getText() {
                return text;
            }

            public String getButtonText() {
                return buttonText;
            }

            public boolean isShow() {
                return show;
            }
        }

        /**
         * One package category entry. It is either filled by Gson from the packageCategoryGroup
         * list or built in code through the three-argument constructor; the two paths leave
         * different fields populated.
         */
        public static class PackageCategoryGroup {
            /**
             * Builds a group in code from a title, a package type and an image resource. Every
             * other field keeps its default: id, code, iconUrl and the object-typed fields are
             * null, and both CIP flags are false. This is the only constructor, so Gson has no
             * no-argument constructor to call and allocates instances without running
             * initializers. That changes nothing here, because the staticImageResource initializer
             * already equals the int default.
             */
            public PackageCategoryGroup(String title, String packageType, int staticImageResource) {
                this.staticImageResource = staticImageResource;
                this.packageType = packageType;
                this.title = title;
            }

            @SerializedName("id")
            private String id;

            @SerializedName("packageType")
            private String packageType;

            @SerializedName("title")
            private String title;

            @SerializedName("code")
            private String code;

            /**
             * Gson maps the JSON string onto a PackageConfirmType constant by exact name, so
             * "PURCHASE" becomes PURCHASE. A string that names no constant yields null, and so
             * does a missing key; callers switching on the value must handle null.
             */
            @SerializedName("confirmType")
            private PackageConfirmType confirmType;


            public BusinessType getBusinessType() {
                return businessType;
            }

            @SerializedName("businessType")
            private BusinessType businessType;

            @SerializedName("simType")
            private SimType simType;

            @SerializedName("subType")
            private PackageSubType subType;

            @SerializedName("iconUrl")
            private String iconUrl;

            /**
             * The cip key maps to isCipGroup and cipDefault maps to isCipDefault. Both are
             * primitives, so a group that lacks these keys is treated as neither a CIP group nor
             * the CIP default.
             */
            @SerializedName("cip")
            private boolean isCipGroup;

            @SerializedName("cipDefault")
            private boolean isCipDefault;

            private int staticImageResource = 0;

            public String getCode() {
                return code;
            }

            public PackageConfirmType getConfirmType() {
                return confirmType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getId() {
                return id;
            }

            public String getPackageType() {
                return packageType;
            }

            public SimType getSimType() {
                return simType;
            }

            public int getStaticImageResource() {
                return staticImageResource;
            }

            public PackageSubType getSubType() {
                return subType;
            }

            public String getTitle() {
                return title;
            }

            public boolean isCipDefault() {
                return isCipDefault;
            }

            public boolean isCipGroup() {
                return isCipGroup;
            }

            /**
             * Constant names double as the accepted JSON strings, and matching is case-sensitive.
             * Renaming or removing a constant changes which server values parse, and the removed
             * values then arrive as null.
             */
            public enum PackageConfirmType {
                NONE, PURCHASE, BOTH, ACTIVATION
            }

        }

        /**
         * Text, action, actionType and an active flag for the button inside Lottery. The active
         * field is primitive, so a button whose JSON lacks the key is inactive.
         */
        public static class Button {

            @SerializedName("text")
            private String text;

            @SerializedName("action")
            private String action;

            @SerializedName("actionType")
            private String actionType;

            @SerializedName("active")
            private boolean active;

            public String getAction() {
                return action;
            }

            public String getActionType() {
                return actionType;
            }

            public String getText() {
                return text;
            }

            public boolean isActive() {
                return active;
            }
        }

        /**
         * Lottery section of the rewards page: a title, one Button and a list of names. Each part
         * is null when its key is absent.
         */
        public static class Lottery {

            @SerializedName("title")
            private String title;

            @SerializedName("button")
            private Button button;

            @SerializedName("names")
            private List<String> names;

            public Button getButton() {
                return button;
            }

            public List<String> getNames() {
                return names;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Wraps only the lottery block. Reaching a lottery title therefore goes through
         * data.getRewardsPage().getLottery().getTitle(), with a null check needed at each step.
         */
        public static class RewardsPage {

            @SerializedName("lottery")
            private Lottery lottery;

            public Lottery getLottery() {
                return lottery;
            }
        }

        /**
         * Payload of the configuration, with one field per top-level section. The sections are
         * independent: a missing key leaves only that section null and does not affect the others.
         * No list here is initialized, so lists are null rather than empty when their keys are
         * absent.
         */
        public static class Data {

            @SerializedName("id")
            private String id;

            @SerializedName("clientId")
            private String clientId;

            @SerializedName("aboutApp")
            private String aboutApp;

            /**
             * The word class is a Java keyword, so the JSON key class is mapped onto a field named
             * classX. Only the annotation ties the two together.
             */
            @SerializedName("class")
            private String classX;

            /**
             * Unlike the two envelope statuses, this is a plain string taken from data.status, not
             * an object with a message and a code.
             */
            @SerializedName("status")
            private String status;

            /**
             * The key starts with a capital T. Gson key matching is case-sensitive, so a lowercase
             * topupTypes key in the JSON would leave this list null.
             */
            @SerializedName("TopupTypes")
            private List<TopUpTypes> topUpTypes;

            @SerializedName("shopUrl")
            private ShopUrl shopUrl;

            @SerializedName("customerLevels")
            private List<CustomerLevel> customerLevel;

            /**
             * The field name groupList differs from its key, packageCategoryGroup. The field can
             * be renamed freely as long as the annotation keeps the key.
             */
            @SerializedName("packageCategoryGroup")
            private List<PackageCategoryGroup> groupList;

            @SerializedName("faqItem")
            private List<FaqItem> faqItem;

            @SerializedName("version")
            private Version version;

            @SerializedName("moreDetails")
            private List<MoreDetails> moreDetails;

            /**
             * A list of code and message pairs. Finding a message for a given code means scanning
             * it, because no lookup helper exists in this model.
             */
            @SerializedName("errorMessages")
            private List<ErrorMessages> errorMessages;

            /**
             * The key is requirements, in the plural, while the field and its type use the
             * singular form.
             */
            @SerializedName("requirements")
            private Requirement requirement;

            @SerializedName("rolesAndCaptions")
            private RolesAndCaptions rolesAndCaptions;

            @SerializedName("configurations")
            private Configurations configurations;

            @SerializedName("billMenu")
            private BillMenu billMenu;

            @SerializedName("clubLottery")
            private ClubLottery clubLottery;

            @SerializedName("badges")
            private Badges badges;

            @SerializedName("shop")
            private Shop shop;

            @SerializedName("banners")
            private Banners banners;

            /**
             * Three lists of charge codes, grouped under one costCodes object.
             */
            @SerializedName("costCodes")
            private CostCodes costCodes;

            @SerializedName("rewardsPage")
            private RewardsPage rewardsPage;

            /**
             * The object itself is annotated, but its inner fields are not, so those inner fields
             * bind by their Java names.
             */
            @SerializedName("receiptSheet")
            private ReceiptSheet receiptSheet;

            @SerializedName("loyaltyFeatures")
            private LoyaltyFeatures loyaltyFeature;

            @SerializedName("networkMap")
            private NetworkMap networkMap;

            @SerializedName("refund")
            private Refund refund;

            /**
             * The services page is read from the services_V2 key. The suffix must match exactly,
             * so a payload carrying only a services key at this level leaves the field null.
             */
            @SerializedName("services_V2")
            private ServicesPage servicesPage;

            public String getAboutApp() {
                return aboutApp;
            }

            public Badges getBadges() {
                return badges;
            }

            public Banners getBanners() {
                return banners;
            }

            public BillMenu getBillMenu() {
                return billMenu;
            }

            public String getClassX() {
                return classX;
            }

            public String getClientId() {
                return clientId;
            }

            public ClubLottery getClubLottery() {
                return clubLottery;
            }

            public Configurations getConfigurations() {
                return configurations;
            }

            public CostCodes getCostCodes() {
                return costCodes;
            }

            public List<CustomerLevel> getCustomerLevel() {
                return customerLevel;
            }

            public List<ErrorMessages> getErrorMessages() {
                return errorMessages;
            }

            public List<FaqItem> getFaqItem() {
                return faqItem;
            }

            public List<PackageCategoryGroup> getGroupList() {
                return groupList;
            }

            public String getId() {
                return id;
            }

            public LoyaltyFeatures getLoyaltyFeature() {
                return loyaltyFeature;
            }

            public List<MoreDetails> getMoreDetails() {
                return moreDetails;
            }

            public NetworkMap getNetworkMap() {
                return networkMap;
            }

            public ReceiptSheet getReceiptSheet() {
                return receiptSheet;
            }

            public Refund getRefund() {
                return refund;
            }

            public Requirement getRequirement() {
                return requirement;
            }

            public RewardsPage getRewardsPage() {
                return rewardsPage;
            }

            public RolesAndCaptions getRolesAndCaptions() {
                return rolesAndCaptions;
            }

            public ServicesPage getServicesPage() {
                return servicesPage;
            }

            public Shop getShop() {
                return shop;
            }

            public ShopUrl getShopUrl() {
                return shopUrl;
            }

            public String getStatus() {
                return status;
            }

            public List<TopUpTypes> getTopUpTypes() {
                return topUpTypes;
            }

            public Version getVersion() {
                return version;
            }

            public void setAboutApp(String aboutApp) {
                this.aboutApp = aboutApp;
            }

            public void setBadges(Badges badges) {
                this.badges = badges;
            }

            public void setBanners(Banners banners) {
                this.banners = banners;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public void setConfigurations(Configurations configurations) {
                this.configurations = configurations;
            }

            public void setCostCodes(CostCodes costCodes) {
                this.costCodes = costCodes;
            }

            public void setErrorMessages(List<ErrorMessages> errorMessages) {
                this.errorMessages = errorMessages;
            }

            public void setFaqItem(List<FaqItem> faqItem) {
                this.faqItem = faqItem;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLoyaltyFeature(LoyaltyFeatures loyaltyFeature) {
                this.loyaltyFeature = loyaltyFeature;
            }

            public void setMoreDetails(List<MoreDetails> moreDetails) {
                this.moreDetails = moreDetails;
            }

            public void setNetworkMap(NetworkMap networkMap) {
                this.networkMap = networkMap;
            }

            public void setRefund(Refund refund) {
                this.refund = refund;
            }

            public void setRolesAndCaptions(RolesAndCaptions rolesAndCaptions) {
                this.rolesAndCaptions = rolesAndCaptions;
            }

            public void setServicesPage(ServicesPage servicesPage) {
                this.servicesPage = servicesPage;
            }

            public void setShop(Shop shop) {
                this.shop = shop;
            }

            public void setShopUrl(ShopUrl shopUrl) {
                this.shopUrl = shopUrl;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVersion(Version version) {
                this.version = version;
            }

            /**
             * A single flag for the encouragement plans badge. It is primitive, so an absent key
             * reads as false.
             */
            public static class Badges {

                @SerializedName("encouragementPlans")
                private boolean encouragementPlans;

                public boolean isEncouragementPlans() {
                    return encouragementPlans;
                }

                public void setEncouragementPlans(boolean encouragementPlans) {
                    this.encouragementPlans = encouragementPlans;
                }
            }


            /**
             * A title and description pair for one extra detail entry. Both are null when their
             * keys are missing.
             */
            public static class MoreDetails {

                @SerializedName("title")
                private String title;
                @SerializedName("description")
                private String description;

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Five club features, each with the same InnerClubFeature shape of an icon URL and a
             * title. They are keyed help, charity, packages, reports and lottery, while the Java
             * names add a Feature suffix.
             */
            public static class LoyaltyFeatures {

                @SerializedName("help")
                private InnerClubFeature helpFeature;

                @SerializedName("charity")
                private InnerClubFeature charityFeature;

                @SerializedName("packages")
                private InnerClubFeature packagesFeature;

                @SerializedName("reports")
                private InnerClubFeature reportsFeature;

                @SerializedName("lottery")
                private InnerClubFeature lotteryFeature;

                public InnerClubFeature getCharityFeature() {
                    return charityFeature;
                }

                public InnerClubFeature getHelpFeature() {
                    return helpFeature;
                }

                public InnerClubFeature getLotteryFeature() {
                    return lotteryFeature;
                }

                public InnerClubFeature getPackagesFeature() {
                    return packagesFeature;
                }

                public InnerClubFeature getReportsFeature() {
                    return reportsFeature;
                }


                /**
                 * The setTitle method lets code replace the server title after parsing. The
                 * iconUrl field has no setter, so it keeps whatever Gson read.
                 */
                public static class InnerClubFeature {
                    @SerializedName("iconUrl")
                    private String iconUrl;

                    @SerializedName("title")
                    private String title;

                    public String getIconUrl() {
                        return iconUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

            }

            /**
             * One FAQ group. The key faqIcon is stored in a field named faqImage, and the group's
             * questions form their own list, which is null when faqQuestions is absent.
             */
            public static class FaqItem {

                @SerializedName("faqIcon")
                private String faqImage;

                @SerializedName("faqTitle")
                private String faqTitle;

                @SerializedName("faqType")
                private String faqType;

                @SerializedName("faqQuestions")
                private List<FaqQuestions> faqQuestions;

                public String getFaqImage() {
                    return faqImage;
                }

                public List<FaqQuestions> getFaqQuestions() {
                    return faqQuestions;
                }

                public String getFaqTitle() {
                    return faqTitle;
                }

                public String getFaqType() {
                    return faqType;
                }

                public void setFaqImage(String faqImage) {
                    this.faqImage = faqImage;
                }

                public void setFaqQuestions(List<FaqQuestions> faqQuestions) {
                    this.faqQuestions = faqQuestions;
                }

                public void setFaqTitle(String faqTitle) {
                    this.faqTitle = faqTitle;
                }

                public void setFaqType(String faqType) {
                    this.faqType = faqType;
                }

                /**
                 * A question and answer pair. Besides the mapped fields, it carries one piece of
                 * mutable state.
                 */
                public static class FaqQuestions {

                    @SerializedName("title")
                    private String title;

                    @SerializedName("answer")
                    private String answer;

                    /**
                     * This field is not annotated, so Gson still treats it as mapped under the key
                     * isExpanded. Configurations without that key leave it false. Because
                     * setExpanded writes to this object, the expanded state lasts only as long as
                     * the same FaqQuestions instance is kept.
                     */
                    private boolean isExpanded = false;

                    public String getAnswer() {
                        return answer;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public boolean isExpanded() {
                        return isExpanded;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public void setExpanded(boolean expanded) {
                        isExpanded = expanded;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * A code and message pair for one server error. The code is a boxed Integer, so
             * comparing it against an int unboxes it and throws when code is null;
             * Integer.valueOf(c).equals(getCode()) avoids that.
             */
            public static class ErrorMessages {

                @SerializedName("message")
                private String message;

                @SerializedName("code")
                private Integer code;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public Integer getCode() {
                    return code;
                }

                public void setCode(Integer code) {
                    this.code = code;
                }
            }

            /**
             * Separate ios and android blocks. The android block adds download fields that the ios
             * block lacks.
             */
            public static class Version {

                @SerializedName("ios")
                private Ios ios;

                @SerializedName("android")
                private Android android;

                public Android getAndroid() {
                    return android;
                }

                public Ios getIos() {
                    return ios;
                }

                public void setAndroid(Android android) {
                    this.android = android;
                }

                public void setIos(Ios ios) {
                    this.ios = ios;
                }

                /**
                 * The currentVersion and minVersion fields are strings, and no comparison is made
                 * here. Comparing them as plain strings would rank "1.10" before "1.9", because
                 * the character '1' sorts before '9'.
                 */
                public static class Ios {
                    @SerializedName("currentVersion")
                    private String currentVersion;

                    @SerializedName("minVersion")
                    private String minVersion;

                    @SerializedName("releaseNote")
                    private List<String> releaseNote;

                    public String getCurrentVersion() {
                        return currentVersion;
                    }

                    public String getMinVersion() {
                        return minVersion;
                    }

                    public List<String> getReleaseNote() {
                        return releaseNote;
                    }

                    public void setCurrentVersion(String currentVersion) {
                        this.currentVersion = currentVersion;
                    }

                    public void setMinVersion(String minVersion) {
                        this.minVersion = minVersion;
                    }

                    public void setReleaseNote(List<String> releaseNote) {
                        this.releaseNote = releaseNote;
                    }
                }

                public static class Android {
                    @SerializedName("currentVersion")
                    private String currentVersion;

                    @SerializedName("minVersion")
                    private String minVersion;

                    /**
                     * This value is boxed, so it has three states: true, false, or null when the
                     * key is absent. Using getShouldDownloadFromLink() directly in an if statement
                     * unboxes it and throws on null, whereas Boolean.TRUE.equals(...) treats null
                     * as false.
                     */
                    @SerializedName("shouldDownloadFromLink")
                    private Boolean shouldDownloadFromLink;

                    @SerializedName("downloadUrl")
                    private String downloadUrl;

                    /**
                     * Release notes arrive as a list of strings, one entry per note. The list is
                     * null when the key is missing.
                     */
                    @SerializedName("releaseNote")
                    private List<String> releaseNote;

                    public String getCurrentVersion() {
                        return currentVersion;
                    }

                    public String getDownloadUrl() {
                        return downloadUrl;
                    }

                    public String getMinVersion() {
                        return minVersion;
                    }

                    public List<String> getReleaseNote() {
                        return releaseNote;
                    }

                    public Boolean getShouldDownloadFromLink() {
                        return shouldDownloadFromLink;
                    }

                    public void setCurrentVersion(String currentVersion) {
                        this.currentVersion = currentVersion;
                    }

                    public void setDownloadUrl(String downloadUrl) {
                        this.downloadUrl = downloadUrl;
                    }

                    public void setMinVersion(String minVersion) {
                        this.minVersion = minVersion;
                    }

                    public void setReleaseNote(List<String> releaseNote) {
                        this.releaseNote = releaseNote;
                    }

                    public void setShouldDownloadFromLink(Boolean shouldDownloadFromLink) {
                        this.shouldDownloadFromLink = shouldDownloadFromLink;
                    }
                }
            }

            /**
             * Three separate shop links, modemUrl, simUrl and mobileUrl, all kept as strings and
             * null when absent.
             */
            public static class ShopUrl {

                @SerializedName("modemUrl")
                private String modemUrl;

                @SerializedName("simUrl")
                private String simUrl;

                @SerializedName("mobileUrl")
                private String mobileUrl;

                public String getMobileUrl() {
                    return mobileUrl;
                }

                public String getModemUrl() {
                    return modemUrl;
                }

                public String getSimUrl() {
                    return simUrl;
                }

                public void setMobileUrl(String mobileUrl) {
                    this.mobileUrl = mobileUrl;
                }

                public void setModemUrl(String modemUrl) {
                    this.modemUrl = modemUrl;
                }

                public void setSimUrl(String simUrl) {
                    this.simUrl = simUrl;
                }
            }

            /**
             * Configuration for the services screen: deep-link entries, two badge lists, a
             * timeout, code lists and sections.
             */
            public static class ServicesPage {

                @SerializedName("deepLinkServices")
                private List<DeepLinkService> deepLinkServices;

                @SerializedName("badges")
                private List<ServiceBadge> serviceBadges;

                @SerializedName("badges_v2")
                private List<ServiceBadge_v2> serviceBadges_v2;

                /**
                 * A primitive int, so an absent key reads as 0. This model does not fix its unit.
                 */
                @SerializedName("serviceTimeout")
                private int serviceTimeout;

                /**
                 * The disabled, hiddenList and webServices fields start as empty lists. Gson runs
                 * this class's implicit no-argument constructor first, so the initializers hold
                 * when a key is absent and callers can iterate without a null check. A key that is
                 * present with the value null still overwrites the field with null.
                 */
                @SerializedName("disabled")
                private List<String> disabled = new ArrayList<>();

                /**
                 * The JSON key is hidden, while the field is named hiddenList.
                 */
                @SerializedName("hidden")
                private List<String> hiddenList = new ArrayList<>();

                @SerializedName("services")
                private List<Services> services;

                /**
                 * A list of strings under the key top. It has no initializer, so unlike disabled
                 * and hidden it is null when the key is absent.
                 */
                @SerializedName("top")
                private List<String> top;

                /**
                 * Declared as ArrayList rather than List, so Gson builds an ArrayList of
                 * ServiceItemModel entries. The getWebServices method returns that same list
                 * object.
                 */
                @SerializedName("webServices_V2")
                private ArrayList<ServiceItemModel> webServices = new ArrayList<>();


                public List<DeepLinkService> getDeepLinkServices() {
                    return deepLinkServices;
                }

                public List<String> getDisabled() {
                    return disabled;
                }

                public List<String> getHiddenList() {
                    return hiddenList;
                }

                public List<ServiceBadge> getServiceBadges() {
                    return serviceBadges;
                }

                public List<ServiceBadge_v2> getServiceBadges_v2() {
                    return serviceBadges_v2;
                }

                public int getServiceTimeout() {
                    return serviceTimeout;
                }

                public List<Services> getServices() {
                    return services;
                }

                public List<String> getTop() {
                    return top;
                }

                public ArrayList<ServiceItemModel> getWebServices() {
                    return webServices;
                }

                public void setServices(List<Services> services) {
                    this.services = services;
                }

                public void setTop(List<String> top) {
                    this.top = top;
                }

                /**
                 * One section of the services page: a category in service, a type string and an
                 * optional list of banners. Its two-argument constructor is the only one, so
                 * entries made in code have a null banner, and Gson creates instances without
                 * calling that constructor.
                 */
                public static class Services {

                    @SerializedName("service")
                    private Service service;

                    @SerializedName("type")
                    private String type;

                    @SerializedName("banner")
                    private List<Banner> banner;

                    /**
                     * Takes the service before the type. The banner list stays null until
                     * setBanner is called.
                     */
                    public Services(Service service, String type) {
                        this.service = service;
                        this.type = type;
                    }

                    public List<Banner> getBanner() {
                        return banner;
                    }

                    public Service getService() {
                        return service;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setBanner(List<Banner> banner) {
                        this.banner = banner;
                    }

                    public void setService(Service service) {
                        this.service = service;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Holds the strings from the keys cat and cat_Fa, stored in cat and catFa. The
                     * constructor takes them in that same order.
                     */
                    public static class Service {

                        @SerializedName("cat")
                        private String cat;

                        @SerializedName("cat_Fa")
                        private String catFa;

                        public Service(String cat, String catFa) {
                            this.cat = cat;
                            this.catFa = catFa;
                        }

                        public String getCat() {
                            return cat;
                        }

                        public String getCatFa() {
                            return catFa;
                        }

                        public void setCat(String cat) {
                            this.cat = cat;
                        }

                        public void setCatFa(String catFa) {
                            this.catFa = catFa;
                        }
                    }

                    /**
                     * These keys are snake_case, img_url and action_type, while the banner classes
                     * inside Banners use camelCase imageUrl and actionType. The two families
                     * therefore cannot share one class unless the annotations change.
                     */
                    public static class Banner {

                        @SerializedName("img_url")
                        private String imgUrl;
                        @SerializedName("action_type")
                        private String actionType;
                        @SerializedName("action")
                        private String action;

                        public String getAction() {
                            return action;
                        }

                        public String getActionType() {
                            return actionType;
                        }

                        public String getImgUrl() {
                            return imgUrl;
                        }

                        public void setAction(String action) {
                            this.action = action;
                        }

                        public void setActionType(String actionType) {
                            this.actionType = actionType;
                        }

                        public void setImgUrl(String imgUrl) {
                            this.imgUrl = imgUrl;
                        }
                    }

                }


                /**
                 * One deep-link service entry. The cat and destination fields hold typed values
                 * that Gson maps from the JSON, extra carries optional package parameters, and the
                 * remaining strings give the service's name, label and icon.
                 */
                public static class DeepLinkService {

                    @SerializedName("cat")
                    private MciServices.ServiceCat cat;

                    @SerializedName("destination")
                    private ClubSubPage destination;

                    /**
                     * Explicitly null. An entry without an extra block has no Extra at all, so the
                     * defaults declared inside Extra apply only when the block exists.
                     */
                    @SerializedName("extra")
                    private Extra extra = null;

                    @SerializedName("serviceName")
                    private String serviceName;

                    @SerializedName("serviceIconUrl")
                    private String serviceIconUrl;

                    @SerializedName("serviceFaName")
                    private String serviceFaName;

                    public MciServices.ServiceCat getCat() {
                        return cat;
                    }

                    public ClubSubPage getDestination() {
                        return destination;
                    }

                    public Extra getExtra() {
                        return extra;
                    }

                    public String getServiceFaName() {
                        return serviceFaName;
                    }

                    public String getServiceIconUrl() {
                        return serviceIconUrl;
                    }

                    public String getServiceName() {
                        return serviceName;
                    }

                    /**
                     * The cat field is the only one with a setter, so code can reassign the
                     * category after parsing while every other field stays as read.
                     */
                    public void setCat(MciServices.ServiceCat cat) {
                        this.cat = cat;
                    }

                    /**
                     * Optional package parameters of a deep link. When the extra object is present
                     * but omits businessType or confirmType, the initializers supply SUGGESTED and
                     * the string "PURCHASE". For example, {"code":"X"} yields code X, SUGGESTED
                     * and "PURCHASE". The confirmType here stays a plain string, unlike the
                     * enum-typed confirmType of PackageCategoryGroup.
                     */
                    public static class Extra {

                        @SerializedName("code")
                        private String code;
                        @SerializedName("businessType")
                        private AllPackagesResult.Result.Data.PackageBusinessType businessType = AllPackagesResult.Result.Data.PackageBusinessType.SUGGESTED;

                        @SerializedName("confirmType")
                        private String confirmType = "PURCHASE";

                        public AllPackagesResult.Result.Data.PackageBusinessType getBusinessType() {
                            return businessType;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getConfirmType() {
                            return confirmType;
                        }

                    }
                }

                /**
                 * A title for a service, matched by serviceCode, read from the badges key.
                 */
                public static class ServiceBadge {

                    @SerializedName("title")
                    private String title;

                    @SerializedName("serviceCode")
                    private String serviceCode;

                    /**
                     * Takes serviceCode first and title second, the reverse of the field order.
                     * Both parameters are strings, so swapping the arguments still compiles.
                     */
                    public ServiceBadge(String serviceCode, String title) {
                        this.serviceCode = serviceCode;
                        this.title = title;
                    }

                    public String getServiceCode() {
                        return serviceCode;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setServiceCode(String serviceCode) {
                        this.serviceCode = serviceCode;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
                /**
                 * Same shape as ServiceBadge plus onlyCip, read from badges_v2. The onlyCip field
                 * is false both through its initializer and as the primitive default. Entries
                 * without the key therefore agree with entries that Gson builds without running a
                 * constructor.
                 */
                public static class ServiceBadge_v2 {
                    @SerializedName("title")
                    private String title;

                    @SerializedName("serviceCode")
                    private String serviceCode;

                    @SerializedName("onlyCip")
                    private boolean onlyCip = false;

                    public ServiceBadge_v2(String serviceCode, String title) {
                        this.serviceCode = serviceCode;
                        this.title = title;
                    }

                    public String getServiceCode() {
                        return serviceCode;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public boolean isOnlyCip() {
                        return onlyCip;
                    }

                    public void setOnlyCip(boolean onlyCip) {
                        this.onlyCip = onlyCip;
                    }

                    public void setServiceCode(String serviceCode) {
                        this.serviceCode = serviceCode;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            public static class Shop {

                @SerializedName("simcard")
                private List<Simcard> simcard;

                public List<Simcard> getSimcard() {
                    return simcard;
                }

                public void setSimcard(List<Simcard> simcard) {
                    this.simcard = simcard;
                }

                /**
                 * One SIM card offer. Every value, including simcard_price and default_charge, is
                 * a string, so any numeric use means parsing by the caller, and a missing key
                 * gives null rather than 0.
                 */
                public static class Simcard {

                    @SerializedName("id")
                    private String id;

                    @SerializedName("type")
                    private String type;

                    @SerializedName("simcard")
                    private String simcard;

                    @SerializedName("simcard_price")
                    private String simcardPrice;

                    @SerializedName("description")
                    private String description;

                    @SerializedName("welcome_package")
                    private String welcomePackage;

                    @SerializedName("default_charge")
                    private String defaultCharge;

                    @SerializedName("jib_be_jib")
                    private String jibBeJib;

                    public String getDefaultCharge() {
                        return defaultCharge;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getJibBeJib() {
                        return jibBeJib;
                    }

                    public String getSimcard() {
                        return simcard;
                    }

                    public String getSimcardPrice() {
                        return simcardPrice;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getWelcomePackage() {
                        return welcomePackage;
                    }

                    public void setDefaultCharge(String defaultCharge) {
                        this.defaultCharge = defaultCharge;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setJibBeJib(String jibBeJib) {
                        this.jibBeJib = jibBeJib;
                    }

                    public void setSimcard(String simcard) {
                        this.simcard = simcard;
                    }

                    public void setSimcardPrice(String simcardPrice) {
                        this.simcardPrice = simcardPrice;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setWelcomePackage(String welcomePackage) {
                        this.welcomePackage = welcomePackage;
                    }
                }
            }

            /**
             * The isRefundEnabled and minAmount fields are primitives, so a refund block without
             * them reads as disabled with a minimum of 0. The minimum here is an int, while
             * AmountsLimits carries its minRefundAmount as a long.
             */
            public static class Refund {

                @SerializedName("isRefundEnabled")
                private boolean isRefundEnabled;

                @SerializedName("minAmount")
                private int minAmount;

                @SerializedName("minAmountExceptionText")
                private String minAmountExceptionText;

                @SerializedName("successfulHint")
                private String successfulHint;

                public int getMinAmount() {
                    return minAmount;
                }

                public String getMinAmountExceptionText() {
                    return minAmountExceptionText;
                }

                public String getSuccessfulHint() {
                    return successfulHint;
                }

                public boolean isRefundEnabled() {
                    return isRefundEnabled;
                }

                public void setMinAmount(int minAmount) {
                    this.minAmount = minAmount;
                }

                public void setMinAmountExceptionText(String minAmountExceptionText) {
                    this.minAmountExceptionText = minAmountExceptionText;
                }

                public void setSuccessfulHint(String successfulHint) {
                    this.successfulHint = successfulHint;
                }
            }

            /**
             * Rule and caption texts keyed by feature. Most are plain strings, plus a few nested
             * objects (firuzeiClub, socialMediaLinks, umbrella, AmountsLimits) and two lists.
             * Getters and fields are interleaved, so a getter may appear before the field it
             * returns; declaration order has no effect on Gson mapping.
             */
            public static class RolesAndCaptions {

                public String getAfzayeshBestankari() {
                    return afzayeshBestankari;
                }

                public String getCallMeBack() {
                    return callMeBack;
                }

                public String getVoiceMail() {
                    return voiceMail;
                }

                @SerializedName("toll")
                private String toll;

                @SerializedName("callHamrahi")
                private String callHamrahi;

                @SerializedName("ladiesCharge")
                private String ladiesCharge;

                @SerializedName("freeTarif")
                private String freeTarif;

                @SerializedName("billRefund")
                private String billRefund;

                @SerializedName("billsCaption")
                private String billsCaption;

                @SerializedName("firstGiftCharge")
                private String firstGiftCharge;

                /**
                 * Several fields here are renamed from their keys: cipPackage becomes
                 * cipPackageRules, bulkSMS becomes bulkSmsGeneralRules, and emailRegistration,
                 * student, saveSim, cinemaHamrah and cdr follow the same pattern. Match server
                 * keys by the annotation, not by the field name.
                 */
                @SerializedName("cipPackage")
                private String cipPackageRules;

                @SerializedName("roamingPackage")
                private String roamingPackage;

                @SerializedName("firuzeiClub")
                private FiruzeiClub firuzeiClub;

                @SerializedName("internetPackage")
                private String internetPackage;

                @SerializedName("ewanoFinancial")
                private String ewanoFinancial;

                @SerializedName("customPackage")
                private String customPackage;

                @SerializedName("appComment")
                private String appComment;

                @SerializedName("phoneTrack")
                private String phoneTrack;

                @SerializedName("callTashvighi")
                private String callTashvighi;

                @SerializedName("internetActivation")
                private String internetActivation;

                /**
                 * Source list for the three getNewRules helpers below, declared as ArrayList. It
                 * holds packageType and description pairs.
                 */
                @SerializedName("newRules")
                private ArrayList<NewRulesItem> newRules;

                /**
                 * Same packageType and description shape as newRules, but a separate item type
                 * with no lookup helper. Callers scan it themselves.
                 */
                @SerializedName("packagesCategoryGroup")
                private List<PackagesCategoryGroupItem> packagesCategoryGroupList;

                @SerializedName("bulkSMS")
                private String bulkSmsGeneralRules;

                @SerializedName("emailRegistration")
                private String emailRegistrationRules;

                @SerializedName("loyalityCharge")
                private String loyalityCharge;

                @SerializedName("birthdayGift")
                private String birthdayGift;

                @SerializedName("walletHint")
                private String walletHint;

                @SerializedName("preToPost")
                private String preToPost;

                @SerializedName("afzayeshBestankari")
                private String afzayeshBestankari;

                @SerializedName("wowCharge")
                private String wowCharge;

                @SerializedName("cashBack")
                private String cashBack;

                @SerializedName("mca")
                private String mca;

                @SerializedName("shetabDarPardakht")
                private String shetabDarPardakht;

                @SerializedName("socialMediaLinks")
                private SocialMediaLinks socialMediaLinks;

                @SerializedName("voiceMail")
                private String voiceMail;

                /**
                 * Starts as an empty string through the implicit constructor, so without a cdr key
                 * getCdrRule returns "" rather than null. An explicit null in the JSON still sets
                 * it to null.
                 */
                @SerializedName("cdr")
                private String cdrRule = "";

                /**
                 * The field shares its name with its type, the AmountsLimits class declared in
                 * Data. In the setter, this.AmountsLimits is the field and the bare AmountsLimits
                 * is the parameter.
                 */
                @SerializedName("AmountsLimits")
                private AmountsLimits AmountsLimits;


                public String getActivateDeactivateSim() {
                    return activateDeactivateSim;
                }

                public String getAppComment() {
                    return appComment;
                }

                public String getBillRefund() {
                    return billRefund;
                }

                public String getBirthdayGift() {
                    return birthdayGift;
                }

                public String getCallHamrahi() {
                    return callHamrahi;
                }

                public String getCallTashvighi() {
                    return callTashvighi;
                }

                public String getCashBack() {
                    return cashBack;
                }

                public String getCipPackageRules() {
                    return cipPackageRules;
                }

                public String getCustomPackage() {
                    return customPackage;
                }

                public String getEwanoFinancial() {
                    return ewanoFinancial;
                }

                public String getFirstGiftCharge() {
                    return firstGiftCharge;
                }

                public FiruzeiClub getFiruzeiClub() {
                    return firuzeiClub;
                }

                public String getFreeTarif() {
                    return freeTarif;
                }

                public String getInstallment() {
                    return installment;
                }

                public String getInternationalCallBarring() {
                    return internationalCallBarring;
                }

                public String getInternetActivation() {
                    return internetActivation;
                }

                public String getInternetHamrahi() {
                    return internetHamrahi;
                }

                public String getInternetPackage() {
                    return internetPackage;
                }

                public String getLadiesCharge() {
                    return ladiesCharge;
                }

                public String getLoyalityCharge() {
                    return loyalityCharge;
                }

                public String getMca() {
                    return mca;
                }

                public ArrayList<NewRulesItem> getNewRules() {
                    return newRules;
                }

                /**
                 * The three wrappers differ only in the package type they pass: INTERNATIONAL,
                 * ROAMING or SPECIAL. Each value is compared exactly against every item's
                 * packageType.
                 */
                public String getNewRulesInternational() {
                    return getNewRuleItemDescription("INTERNATIONAL");
                }

                public String getNewRulesRoaming() {
                    return getNewRuleItemDescription("ROAMING");
                }
                public String getNewRulesSpecial() {
                    return getNewRuleItemDescription("SPECIAL");
                }


                /**
                 * Get the new rule description by its package type, or an empty string if none matches
                 */
                private String getNewRuleItemDescription(String packageType) {
                    // A null list returns "" before the loop. Otherwise items are scanned in order
                    // and the first exact match wins. With [ROAMING→a, INTERNATIONAL→b,
                    // ROAMING→c], ROAMING yields a and the second ROAMING entry is never reached,
                    // while SPECIAL falls through to "". An empty list also yields "", so callers
                    // cannot tell missing rules apart from no match.
                    ArrayList<NewRulesItem> newRules = getNewRules();
                    if (getNewRules() == null) {
                        return "";
                    }

                    for (int i = 0; i < getNewRules().size(); i++) {
                        NewRulesItem item = newRules.get(i);
                        // Reading item.packageType directly compiles because NewRulesItem is
                        // nested in the same top-level class. The equals check is case-sensitive,
                        // so "roaming" would not match ROAMING.
                        if (item.packageType.equals(packageType)) return item.description;
                    }

                    return "";
                }


                public List<PackagesCategoryGroupItem> getPackagesCategoryGroupList() {
                    return packagesCategoryGroupList;
                }

                public String getPhoneTrack() {
                    return phoneTrack;
                }

                public String getPreToPost() {
                    return preToPost;
                }

                public String getRoamingPackage() {
                    return roamingPackage;
                }

                public String getSaveSimRules() {
                    return saveSimRules;
                }

                public String getSharedPackage() {
                    return sharedPackage;
                }

                public String getShetabDarPardakht() {
                    return shetabDarPardakht;
                }

                public String getSmsHamrahi() {
                    return smsHamrahi;
                }

                public SocialMediaLinks getSocialMediaLinks() {
                    return socialMediaLinks;
                }

                public String getToll() {
                    return toll;
                }

                public Umbrella getUmbrella() {
                    return umbrella;
                }

                public String getWalletHint() {
                    return walletHint;
                }

                public String getWowCharge() {
                    return wowCharge;
                }

                /**
                 * These fields come after their getters in the source. Like the rest of the class,
                 * each is null when its key is absent.
                 */
                @SerializedName("activateDeactivateSim")
                private String activateDeactivateSim;

                @SerializedName("smsHamrahi")
                private String smsHamrahi;

                @SerializedName("callBarring")
                private String callBarring;

                @SerializedName("umbrella")
                private Umbrella umbrella;

                @SerializedName("student")
                private String studentRule;

                public String getStudentRule() {
                    return studentRule;
                }

                public String getCallBarring() {
                    return callBarring;
                }


                @SerializedName("installment")
                private String installment;

                @SerializedName("internationalCallBarring")
                private String internationalCallBarring;

                @SerializedName("internetHamrahi")
                private String internetHamrahi;

                public String getBulkSmsGeneralRules() {
                    return bulkSmsGeneralRules;
                }

                public String getEmailRegistrationRules() {
                    return emailRegistrationRules;
                }

                @SerializedName("sharedPackage")
                private String sharedPackage;

                /**
                 * The key saveSim is stored as saveSimRules, and its getter is getSaveSimRules.
                 */
                @SerializedName("saveSim")
                private String saveSimRules;

                @SerializedName("bominoGeneralRules")
                private String bominoGeneralRules;

                public String getBominoGeneralRules() {
                    return bominoGeneralRules;
                }

                public String getBillsCaption() {
                    return billsCaption;
                }

                public String getCinemaRule() {
                    return cinemaRule;
                }

                @SerializedName("cinemaHamrah")
                private String cinemaRule;

                @SerializedName("callMeBack")
                private String callMeBack;

                public String getCdrRule() {
                    return cdrRule;
                }

                public AmountsLimits getAmountsLimits() {
                    return AmountsLimits;
                }

                public void setActivateDeactivateSim(String activateDeactivateSim) {
                    this.activateDeactivateSim = activateDeactivateSim;
                }

                public void setAfzayeshBestankari(String afzayeshBestankari) {
                    this.afzayeshBestankari = afzayeshBestankari;
                }

                public void setAmountsLimits(AmountsLimits AmountsLimits) {
                    this.AmountsLimits = AmountsLimits;
                }

                public void setAppComment(String appComment) {
                    this.appComment = appComment;
                }

                public void setBillRefund(String billRefund) {
                    this.billRefund = billRefund;
                }

                public void setBirthdayGift(String birthdayGift) {
                    this.birthdayGift = birthdayGift;
                }

                public void setCallBarring(String callBarring) {
                    this.callBarring = callBarring;
                }

                public void setCallHamrahi(String callHamrahi) {
                    this.callHamrahi = callHamrahi;
                }

                public void setCallMeBack(String callMeBack) {
                    this.callMeBack = callMeBack;
                }

                public void setCallTashvighi(String callTashvighi) {
                    this.callTashvighi = callTashvighi;
                }

                public void setCashBack(String cashBack) {
                    this.cashBack = cashBack;
                }

                public void setCustomPackage(String customPackage) {
                    this.customPackage = customPackage;
                }

                public void setFirstGiftCharge(String firstGiftCharge) {
                    this.firstGiftCharge = firstGiftCharge;
                }

                public void setFiruzeiClub(FiruzeiClub firuzeiClub) {
                    this.firuzeiClub = firuzeiClub;
                }

                public void setFreeTarif(String freeTarif) {
                    this.freeTarif = freeTarif;
                }

                public void setInstallment(String installment) {
                    this.installment = installment;
                }

                public void setInternetActivation(String internetActivation) {
                    this.internetActivation = internetActivation;
                }

                public void setInternetHamrahi(String internetHamrahi) {
                    this.internetHamrahi = internetHamrahi;
                }

                public void setInternetPackage(String internetPackage) {
                    this.internetPackage = internetPackage;
                }

                public void setLadiesCharge(String ladiesCharge) {
                    this.ladiesCharge = ladiesCharge;
                }

                public void setLoyalityCharge(String loyalityCharge) {
                    this.loyalityCharge = loyalityCharge;
                }

                public void setMca(String mca) {
                    this.mca = mca;
                }

                public void setPreToPost(String preToPost) {
                    this.preToPost = preToPost;
                }

                public void setRoamingPackage(String roamingPackage) {
                    this.roamingPackage = roamingPackage;
                }

                public void setSharedPackage(String sharedPackage) {
                    this.sharedPackage = sharedPackage;
                }

                public void setShetabDarPardakht(String shetabDarPardakht) {
                    this.shetabDarPardakht = shetabDarPardakht;
                }

                public void setSmsHamrahi(String smsHamrahi) {
                    this.smsHamrahi = smsHamrahi;
                }

                public void setSocialMediaLinks(SocialMediaLinks socialMediaLinks) {
                    this.socialMediaLinks = socialMediaLinks;
                }

                public void setUmbrella(Umbrella umbrella) {
                    this.umbrella = umbrella;
                }

                public void setVoiceMail(String voiceMail) {
                    this.voiceMail = voiceMail;
                }

                public void setWalletHint(String walletHint) {
                    this.walletHint = walletHint;
                }

                public void setWowCharge(String wowCharge) {
                    this.wowCharge = wowCharge;
                }

                /**
                 * The charge and call texts found under the umbrella key.
                 */
                public static class Umbrella {

                    @SerializedName("charge")
                    private String charge;

                    @SerializedName("call")
                    private String call;

                    public String getCall() {
                        return call;
                    }

                    public String getCharge() {
                        return charge;
                    }

                    public void setCall(String call) {
                        this.call = call;
                    }

                    public void setCharge(String charge) {
                        this.charge = charge;
                    }
                }

                /**
                 * The aparat, iGap and rubika entries are bare strings, while instagram, linkedin
                 * and twitter are objects with a url and a username. The JSON must match these
                 * shapes, because Gson fails the parse when it meets a string where an object is
                 * declared.
                 */
                public static class SocialMediaLinks {

                    @SerializedName("aparat")
                    private String aparat;

                    @SerializedName("iGap")
                    private String iGap;

                    @SerializedName("instagram")
                    private Instagram instagram;

                    @SerializedName("linkedin")
                    private Linkedin linkedin;

                    @SerializedName("rubika")
                    private String rubika;

                    @SerializedName("twitter")
                    private Twitter twitter;

                    public String getAparat() {
                        return aparat;
                    }

                    public String getIGap() {
                        return iGap;
                    }

                    public Instagram getInstagram() {
                        return instagram;
                    }

                    public Linkedin getLinkedin() {
                        return linkedin;
                    }

                    public String getRubika() {
                        return rubika;
                    }

                    public Twitter getTwitter() {
                        return twitter;
                    }

                    public void setAparat(String aparat) {
                        this.aparat = aparat;
                    }

                    public void setIGap(String iGap) {
                        this.iGap = iGap;
                    }

                    public void setInstagram(Instagram instagram) {
                        this.instagram = instagram;
                    }

                    public void setLinkedin(Linkedin linkedin) {
                        this.linkedin = linkedin;
                    }

                    public void setRubika(String rubika) {
                        this.rubika = rubika;
                    }

                    public void setTwitter(Twitter twitter) {
                        this.twitter = twitter;
                    }

                    /**
                     * Twitter, Linkedin and Instagram are three separate classes with identical
                     * url and username fields. A value of one cannot stand in for another.
                     */
                    public static class Twitter {

                        @SerializedName("url")
                        private String url;

                        @SerializedName("username")
                        private String username;

                        public String getUrl() {
                            return url;
                        }

                        public String getUsername() {
                            return username;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setUsername(String username) {
                            this.username = username;
                        }
                    }

                    public static class Linkedin {

                        @SerializedName("url")
                        private String url;

                        @SerializedName("username")
                        private String username;

                        public String getUrl() {
                            return url;
                        }

                        public String getUsername() {
                            return username;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setUsername(String username) {
                            this.username = username;
                        }
                    }

                    public static class Instagram {

                        @SerializedName("url")
                        private String url;

                        @SerializedName("username")
                        private String username;

                        public String getUrl() {
                            return url;
                        }

                        public String getUsername() {
                            return username;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setUsername(String username) {
                            this.username = username;
                        }
                    }
                }

                public static class FiruzeiClub {
                    @SerializedName("aboutFiruzeiClub")
                    private String aboutFiruzeiClub;

                    @SerializedName("firuzeiClubGameRules")
                    private String firuzeiClubGameRules;

                    @SerializedName("firuzeiClubPointEarning")
                    private String firuzeiClubPointEarning;

                    /**
                     * The JSON key contains an ampersand, which a Java identifier cannot contain.
                     * The field name therefore drops it, and the annotation carries the exact key.
                     */
                    @SerializedName("firuzeiClubRules&Regulations")
                    private String firuzeiClubRulesRegulation;

                    @SerializedName("firuzeiClubSubGuide")
                    private String firuzeiClubSubGuide;

                    public String getAboutFiruzeiClub() {
                        return aboutFiruzeiClub;
                    }

                    public String getFiruzeiClubGameRules() {
                        return firuzeiClubGameRules;
                    }

                    public String getFiruzeiClubPointEarning() {
                        return firuzeiClubPointEarning;
                    }

                    public String getFiruzeiClubRulesRegulation() {
                        return firuzeiClubRulesRegulation;
                    }

                    public String getFiruzeiClubSubGuide() {
                        return firuzeiClubSubGuide;
                    }

                    public void setAboutFiruzeiClub(String aboutFiruzeiClub) {
                        this.aboutFiruzeiClub = aboutFiruzeiClub;
                    }

                    public void setFiruzeiClubGameRules(String firuzeiClubGameRules) {
                        this.firuzeiClubGameRules = firuzeiClubGameRules;
                    }

                    public void setFiruzeiClubPointEarning(String firuzeiClubPointEarning) {
                        this.firuzeiClubPointEarning = firuzeiClubPointEarning;
                    }

                    public void setFiruzeiClubRulesRegulation(String firuzeiClubRulesRegulation) {
                        this.firuzeiClubRulesRegulation = firuzeiClubRulesRegulation;
                    }

                    public void setFiruzeiClubSubGuide(String firuzeiClubSubGuide) {
                        this.firuzeiClubSubGuide = firuzeiClubSubGuide;
                    }
                }

                public static class NewRulesItem {
                    @SerializedName("packageType")
                    private String packageType;
                    @SerializedName("description")
                    private String description;

                    public String getDescription() {
                        return description;
                    }

                    public String getPackageType() {
                        return packageType;
                    }

                    @Override
                    public String toString() {
                        // Builds debug text. For example, description "a" with packageType ROAMING
                        // prints NewRulesItem{description='a', packageType='ROAMING'}. A null
                        // field prints as the word null inside the quotes.
                        return "NewRulesItem{" +
                                "description='" + description + '\'' +
                                ", packageType='" + packageType + '\'' +
                                '}';
                    }
                }

                public static class PackagesCategoryGroupItem {
                    @SerializedName("packageType")
                    private String packageType;
                    @SerializedName("description")
                    private String description;

                    public String getDescription() {
                        return description;
                    }

                    public String getPackageType() {
                        return packageType;
                    }
                }
            }

            /**
             * Wraps one list of map region entries, which is null when geoJsonURLsDetails is
             * absent.
             */
            public static class NetworkMap {

                @SerializedName("geoJsonURLsDetails")
                private List<GeoJsonURLsDetails> geoJsonURLsDetails;

                public List<GeoJsonURLsDetails> getGeoJsonURLsDetails() {
                    return geoJsonURLsDetails;
                }

                public void setGeoJsonURLsDetails(List<GeoJsonURLsDetails> geoJsonURLsDetails) {
                    this.geoJsonURLsDetails = geoJsonURLsDetails;
                }

                /**
                 * One region entry: a code, enName and faName labels, a url, and a center point.
                 */
                public static class GeoJsonURLsDetails {
                    @SerializedName("center")
                    private Center center;
                    @SerializedName("code")
                    private String code;
                    @SerializedName("enName")
                    private String enName;
                    @SerializedName("faName")
                    private String faName;
                    @SerializedName("url")
                    private String url;

                    public Center getCenter() {
                        return center;
                    }

                    public String getCode() {
                        return code;
                    }

                    public String getEnName() {
                        return enName;
                    }

                    public String getFaName() {
                        return faName;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setCenter(Center center) {
                        this.center = center;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setEnName(String enName) {
                        this.enName = enName;
                    }

                    public void setFaName(String faName) {
                        this.faName = faName;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    /**
                     * The lat and lon values arrive as strings. Using them as coordinates takes
                     * Double.parseDouble or similar, which throws on a null or non-numeric value.
                     */
                    public static class Center {
                        @SerializedName("lat")
                        private String lat;
                        @SerializedName("lon")
                        private String lon;

                        public String getLat() {
                            return lat;
                        }

                        public String getLon() {
                            return lon;
                        }

                        public void setLat(String lat) {
                            this.lat = lat;
                        }

                        public void setLon(String lon) {
                            this.lon = lon;
                        }
                    }
                }
            }

            /**
             * Three amounts held as longs, so values above the int limit of 2147483647 still fit.
             * Each reads as 0 when its key is absent.
             */
            public static class AmountsLimits {
                @SerializedName("preToPostPrice")
                private long preToPostPrice;
                @SerializedName("minRefundAmount")
                private long minRefundAmount;
                @SerializedName("chargeBuyLimit")
                private long chargeBuyLimit;

                public long getChargeBuyLimit() {
                    return chargeBuyLimit;
                }

                public long getMinRefundAmount() {
                    return minRefundAmount;
                }

                public long getPreToPostPrice() {
                    return preToPostPrice;
                }

                public void setChargeBuyLimit(long chargeBuyLimit) {
                    this.chargeBuyLimit = chargeBuyLimit;
                }

                public void setMinRefundAmount(long minRefundAmount) {
                    this.minRefundAmount = minRefundAmount;
                }

                public void setPreToPostPrice(long preToPostPrice) {
                    this.preToPostPrice = preToPostPrice;
                }
            }

            /**
             * No field is annotated, so the keys must be exactly imageUrl, title and description.
             * The class has getters only.
             */
            public static class CustomerLevel {

                private String imageUrl;

                private String title;

                private String description;

                public String getDescription() {
                    return description;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Three lists with the same code, price, title and description shape, split into
             * separate classes per key. Each list is null when its key is missing.
             */
            public static class CostCodes {

                @SerializedName("wageCodes")
                private List<WageCodes> wageCodes;

                @SerializedName("specialWageCodes")
                private List<SpecialWageCodes> specialWageCodes;

                @SerializedName("packageWageCodes")
                private List<PackageWageCodes> packageWageCodes;

                public List<PackageWageCodes> getPackageWageCodes() {
                    return packageWageCodes;
                }

                public List<SpecialWageCodes> getSpecialWageCodes() {
                    return specialWageCodes;
                }

                public List<WageCodes> getWageCodes() {
                    return wageCodes;
                }

                public void setPackageWageCodes(List<PackageWageCodes> packageWageCodes) {
                    this.packageWageCodes = packageWageCodes;
                }

                public void setSpecialWageCodes(List<SpecialWageCodes> specialWageCodes) {
                    this.specialWageCodes = specialWageCodes;
                }

                public void setWageCodes(List<WageCodes> wageCodes) {
                    this.wageCodes = wageCodes;
                }

                /**
                 * The price is a string here too, so adding or comparing prices means parsing them
                 * first.
                 */
                public static class WageCodes {

                    @SerializedName("code")
                    private String code;

                    @SerializedName("price")
                    private String price;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("description")
                    private String description;

                    public String getCode() {
                        return code;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class SpecialWageCodes {

                    @SerializedName("code")
                    private String code;

                    @SerializedName("price")
                    private String price;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("description")
                    private String description;

                    public String getCode() {
                        return code;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                }

                public static class PackageWageCodes {

                    @SerializedName("code")
                    private String code;

                    @SerializedName("price")
                    private String price;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("description")
                    private String description;

                    public String getCode() {
                        return code;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                }
            }

            /**
             * App-wide settings: base URL, VAT, payment gateway switches, wallet type, logout
             * visibility and the service updating notice.
             */
            public static class Configurations {
                @SerializedName("baseUrl")
                private String baseUrl;

                /**
                 * Defaults to 10 through the implicit constructor when the key is missing. A vat
                 * key replaces it, including a value of 0, and as a primitive it can never be
                 * null.
                 */
                @SerializedName("vat")
                private int vat = 10;

                @SerializedName("ipgEnable")
                private boolean ipgEnable;

                @SerializedName("mpgEnable")
                private boolean mpgEnable;

                @SerializedName("walletIncreaseType")
                private String walletIncreaseType;

                /**
                 * The showLogout flag has a getter but no setter, and it reads false when absent.
                 */
                @SerializedName("showLogout")
                private boolean showLogout;

                @SerializedName("serviceUpdating")
                private ServiceUpdating serviceUpdating;

                public ServiceUpdating getServiceUpdating() {
                    return serviceUpdating;
                }

                public String getBaseUrl() {
                    return baseUrl;
                }

                public boolean isIpgEnable() {
                    return ipgEnable;
                }

                public boolean isMpgEnable() {
                    return mpgEnable;
                }

                public boolean isShowLogout() {
                    return showLogout;
                }

                public String getWalletIncreaseType() {
                    return walletIncreaseType;
                }

                public void setBaseUrl(String baseUrl) {
                    this.baseUrl = baseUrl;
                }

                public void setIpgEnable(boolean ipgEnable) {
                    this.ipgEnable = ipgEnable;
                }

                public void setMpgEnable(boolean mpgEnable) {
                    this.mpgEnable = mpgEnable;
                }

                public void setWalletIncreaseType(String walletIncreaseType) {
                    this.walletIncreaseType = walletIncreaseType;
                }

                public int getVat() {
                    return vat;
                }
            }

            /**
             * No field is annotated, so the keys must be exactly startTime, endTime, updatingText
             * and isBackendUpdating. The times are kept as strings with no format enforced here,
             * and the flag reads false when absent.
             */
            public static class ServiceUpdating {

                private String startTime;

                private String endTime;

                private String updatingText;

                private boolean isBackendUpdating;

                public String getEndTime() {
                    return endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getUpdatingText() {
                    return updatingText;
                }

                public boolean isBackendUpdating() {
                    return isBackendUpdating;
                }
            }

            /**
             * The lottery text and date, both stored as strings. The date is not parsed here.
             */
            public static class ClubLottery {

                @SerializedName("clubLotteryText")
                private String clubLotteryText;

                @SerializedName("clubLotteryDate")
                private String clubLotteryDate;

                public String getClubLotteryDate() {
                    return clubLotteryDate;
                }

                public String getClubLotteryText() {
                    return clubLotteryText;
                }
            }

            /**
             * Seven banner lists plus an intro video URL. Only CipBanners adds a customerLevels
             * list; the other six share imageUrl, action, title and actionType. Every list is null
             * when its key is missing.
             */
            public static class Banners {

                @SerializedName("intro_video_url")
                private String introVideoUrl;

                @SerializedName("homeBanners")
                private List<HomeBanners> homeBanners;

                @SerializedName("cipBanners")
                private List<CipBanners> cipBanners;

                @SerializedName("topupBanners")
                private List<TopupBanners> topupBanners;

                @SerializedName("studentBanners")
                private List<StudentBanners> studentBanners;

                @SerializedName("rbtBanners")
                private List<RbtBanners> rbtBanners;

                @SerializedName("loyaltyBanners")
                private List<LoyaltyBanners> loyaltyBanners;

                @SerializedName("lotteryBanners")
                private List<LotteryBanners> lotteryBanners;

                public List<CipBanners> getCipBanners() {
                    return cipBanners;
                }

                public List<HomeBanners> getHomeBanners() {
                    return homeBanners;
                }

                public List<StudentBanners> getStudentBanners() {
                    return studentBanners;
                }

                public String getIntroVideoUrl() {
                    return introVideoUrl;
                }

                public List<LotteryBanners> getLotteryBanners() {
                    return lotteryBanners;
                }

                public List<LoyaltyBanners> getLoyaltyBanners() {
                    return loyaltyBanners;
                }

                public List<RbtBanners> getRbtBanners() {
                    return rbtBanners;
                }

                public List<TopupBanners> getTopupBanners() {
                    return topupBanners;
                }

                public void setCipBanners(List<CipBanners> cipBanners) {
                    this.cipBanners = cipBanners;
                }

                public void setHomeBanners(List<HomeBanners> homeBanners) {
                    this.homeBanners = homeBanners;
                }

                public void setIntroVideoUrl(String introVideoUrl) {
                    this.introVideoUrl = introVideoUrl;
                }

                public void setLoyaltyBanners(List<LoyaltyBanners> loyaltyBanners) {
                    this.loyaltyBanners = loyaltyBanners;
                }

                public void setRbtBanners(List<RbtBanners> rbtBanners) {
                    this.rbtBanners = rbtBanners;
                }

                public void setStudentBanners(List<StudentBanners> studentBanners) {
                    this.studentBanners = studentBanners;
                }

                public void setTopupBanners(List<TopupBanners> topupBanners) {
                    this.topupBanners = topupBanners;
                }

                public static class CipBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    /**
                     * The list of level strings attached to a CIP banner. Nothing in this model
                     * filters banners by it.
                     */
                    @SerializedName("customerLevels")
                    private List<String> customerLevels;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public List<String> getCustomerLevels() {
                        return customerLevels;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    @Override
                    public String toString() {
                        // Produces debug text of the form CipBanners{action='…', actionType='…',
                        // customerLevels=[…], imageUrl='…', title='…'}. The list prints through
                        // its own toString, and null strings print as null.
                        return "CipBanners{" +
                                "action='" + action + '\'' +
                                ", actionType='" + actionType + '\'' +
                                ", customerLevels=" + customerLevels +
                                ", imageUrl='" + imageUrl + '\'' +
                                ", title='" + title + '\'' +
                                '}';
                    }
                }

                public static class HomeBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActionType(String actionType) {
                        this.actionType = actionType;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    @Override
                    public String toString() {
                        // Same format as the CipBanners text but without customerLevels. For
                        // example, HomeBanners{action='x', actionType='y', imageUrl='z',
                        // title='t'}.
                        return "HomeBanners{" +
                                "action='" + action + '\'' +
                                ", actionType='" + actionType + '\'' +
                                ", imageUrl='" + imageUrl + '\'' +
                                ", title='" + title + '\'' +
                                '}';
                    }
                }

                /**
                 * Shares its fields with the other banner classes but has getters only, so lottery
                 * banners cannot be changed after parsing.
                 */
                public static class LotteryBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                }

                public static class LoyaltyBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActionType(String actionType) {
                        this.actionType = actionType;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class RbtBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActionType(String actionType) {
                        this.actionType = actionType;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class TopupBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActionType(String actionType) {
                        this.actionType = actionType;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class StudentBanners {

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("actionType")
                    private String actionType;

                    public String getAction() {
                        return action;
                    }

                    public String getActionType() {
                        return actionType;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActionType(String actionType) {
                        this.actionType = actionType;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                }
            }

            /**
             * One top-up option: a display title and icon, a type string, numeric limits and
             * preset amounts. Every limit is a primitive int, so a missing key reads as 0 and
             * cannot be told apart from an explicit 0. The amounts field is a boxed list that
             * stays null when absent.
             */
            public static class TopUpTypes {

                @SerializedName("title")
                private String title;

                @SerializedName("icon")
                private String icon;

                @SerializedName("type")
                private String type;

                @SerializedName("minAmount")
                private int minAmount;

                @SerializedName("stepAmount")
                private int stepAmount;

                @SerializedName("maxAmount")
                private int maxAmount;

                /**
                 * The multipleAmount value pairs with multipleAmountError, and maxAmount pairs
                 * with maxAmountError. This model stores the numbers and the texts but applies no
                 * checks.
                 */
                @SerializedName("multipleAmount")
                private int multipleAmount;

                @SerializedName("amounts")
                private List<Integer> amounts;

                @SerializedName("maxAmountError")
                private String maxAmountError;

                @SerializedName("multipleAmountError")
                private String multipleAmountError;

                /**
                 * The hidden flag reads false when absent, so a top-up type is visible unless the
                 * server sends true.
                 */
                @SerializedName("hidden")
                private boolean hidden;

                public List<Integer> getAmounts() {
                    return amounts;
                }

                public String getIcon() {
                    return icon;
                }

                public int getMaxAmount() {
                    return maxAmount;
                }

                public String getMaxAmountError() {
                    return maxAmountError;
                }

                public int getMinAmount() {
                    return minAmount;
                }

                public int getMultipleAmount() {
                    return multipleAmount;
                }

                public String getMultipleAmountError() {
                    return multipleAmountError;
                }

                public int getStepAmount() {
                    return stepAmount;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public boolean isHidden() {
                    return hidden;
                }

                public void setAmounts(List<Integer> amounts) {
                    this.amounts = amounts;
                }

                public void setHidden(boolean hidden) {
                    this.hidden = hidden;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setMaxAmount(int maxAmount) {
                    this.maxAmount = maxAmount;
                }

                public void setMaxAmountError(String maxAmountError) {
                    this.maxAmountError = maxAmountError;
                }

                public void setMinAmount(int minAmount) {
                    this.minAmount = minAmount;
                }

                public void setMultipleAmount(int multipleAmount) {
                    this.multipleAmount = multipleAmount;
                }

                public void setMultipleAmountError(String multipleAmountError) {
                    this.multipleAmountError = multipleAmountError;
                }

                public void setStepAmount(int stepAmount) {
                    this.stepAmount = stepAmount;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
