/*
 * Holds one flat set of optional values that Gson fills from a JSON object by matching each
 * @SerializedName key to a field through reflection, without calling setters or getters. Any one
 * JSON object carries only some of these keys, and every field whose key is absent keeps its Java
 * default or its initializer, so null, 0, false or an empty list can all mean "not sent". The two
 * inner classes, CharityDetails and CharityInfo, receive nested objects. Callers read results
 * through getters that return the stored reference or value directly.
 * getQueryTroubleTicketResponseList is the one getter with logic: it swaps a null list for an
 * empty one and keeps it.
 */
package ir.nortetec.ecareapp.Models_Main;

import ir.nortetec.ecareapp.Models_Array.ClubLevelModel;
import ir.nortetec.ecareapp.Models_Array.FeaturesModel;
import ir.nortetec.ecareapp.Models_Array.CurrentPackageModel;
import ir.nortetec.ecareapp.Models_Array.ProfileModel;
import ir.nortetec.ecareapp.Models_Array.UserInfoModel;
import ir.nortetec.ecareapp.Models_Array.SweepStakesCount;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Array.ActiveSessionList;
import ir.nortetec.ecareapp.Models_Array.AdvancePaymentBankList;
import ir.nortetec.ecareapp.Models_Array.BankListItem;
import ir.nortetec.ecareapp.Models_Array.BankModel;
import ir.nortetec.ecareapp.Models_Array.BillInfoModel;
import ir.nortetec.ecareapp.Models_Array.BillItemInfoModel;
import ir.nortetec.ecareapp.Models_Array.BillPaymentBankList;
import ir.nortetec.ecareapp.Models_Array.BillPaymentModel;
import ir.nortetec.ecareapp.Models_Array.CallBackHistoryModel;
import ir.nortetec.ecareapp.Models_Array.CallBackReasonModel;
import ir.nortetec.ecareapp.Models_Array.CallSummaryModel;
import ir.nortetec.ecareapp.Models_Array.CategoryDetailModel;
import ir.nortetec.ecareapp.Models_Array.ClubGeographicalModel;
import ir.nortetec.ecareapp.Models_Array.ClubLotteryPackage;
import ir.nortetec.ecareapp.Models_Array.ClubLotteryPlan;
import ir.nortetec.ecareapp.Models_Array.ClubLotteryWinner;
import ir.nortetec.ecareapp.Models_Array.ClubOrderModel;
import ir.nortetec.ecareapp.Models_Array.CodeModel;
import ir.nortetec.ecareapp.Models_Array.ComplainResponse;
import ir.nortetec.ecareapp.Models_Array.ConnectInfModel;
import ir.nortetec.ecareapp.Models_Array.CoordinatesModel;
import ir.nortetec.ecareapp.Models_Array.CurrentSession;
import ir.nortetec.ecareapp.Models_Array.DataPackageActivationModel;
import ir.nortetec.ecareapp.Models_Array.DataPackageHolder;
import ir.nortetec.ecareapp.Models_Array.DataPackageUsageModel;
import ir.nortetec.ecareapp.Models_Array.DataUsageModel;
import ir.nortetec.ecareapp.Models_Array.DiscountPackageInfoModel;
import ir.nortetec.ecareapp.Models_Array.EvoucherModel;
import ir.nortetec.ecareapp.Models_Array.FamilyaPlanPackagesInfo;
import ir.nortetec.ecareapp.Models_Array.FaqModel;
import ir.nortetec.ecareapp.Models_Array.FriendModel;
import ir.nortetec.ecareapp.Models_Array.GeneralInfoModel;
import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.Models_Array.ImageURLModel;
import ir.nortetec.ecareapp.Models_Array.InboxMessagesModel;
import ir.nortetec.ecareapp.Models_Array.IncreaseCreditAmount;
import ir.nortetec.ecareapp.Models_Array.InstallmentDetailModel;
import ir.nortetec.ecareapp.Models_Array.InstallmentModel;
import ir.nortetec.ecareapp.Models_Array.Links;
import ir.nortetec.ecareapp.Models_Array.LoginResponseModel;
import ir.nortetec.ecareapp.Models_Array.NewInvoiceStatus;
import ir.nortetec.ecareapp.Models_Array.NitroModel;
import ir.nortetec.ecareapp.Models_Array.NotrinoModel;
import ir.nortetec.ecareapp.Models_Array.OfferUsageInfoList;
import ir.nortetec.ecareapp.Models_Array.OfferedNotrinoPackageDtoModel;
import ir.nortetec.ecareapp.Models_Array.PackageActivationModel;
import ir.nortetec.ecareapp.Models_Array.PackagesCategory;
import ir.nortetec.ecareapp.Models_Array.PayGUsageModel;
import ir.nortetec.ecareapp.Models_Array.PrePaidDataSummaryModel;
import ir.nortetec.ecareapp.Models_Array.ProvinceModel;
import ir.nortetec.ecareapp.Models_Array.RBTModel;
import ir.nortetec.ecareapp.Models_Array.RateModel;
import ir.nortetec.ecareapp.Models_Array.RechargeInfoModel;
import ir.nortetec.ecareapp.Models_Array.ScoreHistory;
import ir.nortetec.ecareapp.Models_Array.ScoreModel;
import ir.nortetec.ecareapp.Models_Array.ServiceActivationModel;
import ir.nortetec.ecareapp.Models_Array.ServiceCenterUrlModel;
import ir.nortetec.ecareapp.Models_Array.ServiceModel;
import ir.nortetec.ecareapp.Models_Array.ServiceServerLinkModel;
import ir.nortetec.ecareapp.Models_Array.ShareDataPackageReportModel;
import ir.nortetec.ecareapp.Models_Array.SharedDataPackageInfoModel;
import ir.nortetec.ecareapp.Models_Array.SimTypeModel;
import ir.nortetec.ecareapp.Models_Array.SmartBundlePackagesInfo;
import ir.nortetec.ecareapp.Models_Array.SmsPackageHolder;
import ir.nortetec.ecareapp.Models_Array.SmsPackageModel;
import ir.nortetec.ecareapp.Models_Array.SmsSummaryModel;
import ir.nortetec.ecareapp.Models_Array.SpecialServiceInfoModel;
import ir.nortetec.ecareapp.Models_Array.SubCategoryClub;
import ir.nortetec.ecareapp.Models_Array.SurveysModel;
import ir.nortetec.ecareapp.Models_Array.TTMainRequestModel;
import ir.nortetec.ecareapp.Models_Array.TTRequestModel;
import ir.nortetec.ecareapp.Models_Array.UserProfileModel;
import ir.nortetec.ecareapp.Models_Array.UssdCodesModel;
import ir.nortetec.ecareapp.Models_Array.ValueAddedServiceModel;
import ir.nortetec.ecareapp.Models_Array.VasGroupByCategoryAndStatusModel;
import ir.nortetec.ecareapp.Models_Array.VasGroupsModel;
import ir.nortetec.ecareapp.Models_Array.VasHistoryModel;
import ir.nortetec.ecareapp.Models_Array.VasModel;
import ir.nortetec.ecareapp.Models_Array.VersionInfoModel;
import ir.nortetec.ecareapp.Models_Array.VoicePackageHolder;
import ir.nortetec.ecareapp.Models_Array.VoicePackagesInfo;
import ir.nortetec.ecareapp.Models_Array.VoiceUsageInfo;

import java.util.ArrayList;
import java.util.List;

public class DataModel {

    /**
     * Static, so it can be called without any parsed instance, and it returns the same literal on
     * every call. It is unrelated to the parsed fields, and Gson never calls it because Gson maps
     * fields, not methods.
     */
    public static String getKeyString() {
        return "MCB+faIkR7jDSQ==";
    }

    /**
     * Filled from a nested JSON object under "charityDetails". It stays null when that key is
     * missing, so check it before reading its title, image or link.
     */
    @SerializedName("charityDetails")
    private CharityDetails charityDetails;

    public CharityDetails getCharityDetails() {
        return charityDetails;
    }

    /**
     * Non-static inner class, so code that builds one with new needs an enclosing DataModel
     * instance. Its "title" and "image" keys are separate from the outer fields of the same names:
     * {"title":"a","charityDetails":{"title":"b"}} gives getTitle() "a" on the outer object and
     * "b" on the inner one.
     */
    public class CharityDetails {
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;
        @SerializedName("link")
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The JSON key is "id" while the field is itemId. Renaming the field is harmless, but changing
     * the annotation string stops this value from being read.
     */
    @SerializedName("id")
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    /**
     * A primitive int, so a missing "planId" reads as 0 and cannot be told apart from a real 0. A
     * JSON number too large for an int makes Gson throw, which fails the whole parse rather than
     * just this field.
     */
    @SerializedName("planId")
    private int planId;

    public int getPlanId() {
        return planId;
    }

    @SerializedName("ticketNumber")
    private String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }

    @SerializedName("charityInfo")
    private CharityInfo charityInfo;

    public CharityInfo getCharityInfo() {
        return charityInfo;
    }

    /**
     * Receives the "charityInfo" object. Its Integer field is boxed, so a missing
     * "counterErrorNumber" stays null rather than 0, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    public class CharityInfo {
        @SerializedName("counterErrorMessage")
        private String counterErrorMessage;
        @SerializedName("counterErrorNumber")
        private Integer counterErrorNumber;

        public String getCounterErrorMessage() {
            return counterErrorMessage;
        }

        public Integer getCounterErrorNumber() {
            return counterErrorNumber;
        }
    }

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    /**
     * Plain int like userChance and total, so an absent key yields 0. Code that compares or
     * divides by it should allow for 0 meaning the key was not sent.
     */
    @SerializedName("planMaxChance")
    private int planMaxChance;

    public int getPlanMaxChance() {
        return planMaxChance;
    }

    @SerializedName("ticketStatus")
    private String ticketStatus;

    public String getTicketStatus() {
        return ticketStatus;
    }

    /**
     * Package-private rather than private, like customRecharge, token and versionInfo, so classes
     * in the same package can read it directly as well as through the getter. Gson fills it the
     * same way whatever its access.
     */
    @SerializedName("simNumber")
    String simNumber;

    public String getSimNumber() {
        return simNumber;
    }

    @SerializedName("customRecharge")
    String customRecharge;

    public String getCustomRecharge() {
        return customRecharge;
    }

    /**
     * Arrays such as this one have no initializer, so they are null when the key is absent and
     * must be null-checked before reading length. When present, they keep the JSON array's element
     * order.
     */
    @SerializedName("cityList")
    private String[] cityList;

    public String[] getCityList() {
        return cityList;
    }

    /**
     * Unlike the lists initialized with new ArrayList<>(), this list has no initializer. It is
     * null whenever "homePageImageList" is absent.
     */
    @SerializedName("homePageImageList")
    private List<ImageURLModel> homePageImageList;

    public List<ImageURLModel> getHomePageImageList() {
        return homePageImageList;
    }

    @SerializedName("positive")
    private String positive;

    public String getPositive() {
        return positive;
    }

    /**
     * 0 when "timeout" is missing. It is read separately from sessionTimeout further down, and
     * neither value is derived from the other.
     */
    @SerializedName("timeout")
    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    @SerializedName("cityMessage")
    private String cityMessage;

    public String getCityMessage() {
        return cityMessage;
    }

    @SerializedName("imsi")
    private String imsi;

    public String getImsi() {
        return imsi;
    }

    @SerializedName("postalAddress")
    private String postalAddress;

    public String getPostalAddress() {
        return postalAddress;
    }

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Starts as an empty list, so callers can iterate it without a null check when "packages" is
     * missing. An explicit JSON null still overwrites it with null, because Gson's reflective
     * adapter assigns null to non-primitive fields: {} leaves it empty, while {"packages":null}
     * leaves it null.
     */
    @SerializedName("packages")
    private List<GiftCardModel> packages = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's data for every later reader.
     */
    public List<GiftCardModel> getPackages() {
        return packages;
    }

    @SerializedName("inboxMessageList")
    private List<InboxMessagesModel> inboxMessageList;

    public List<InboxMessagesModel> getInboxMessageList() {
        return inboxMessageList;
    }

    @SerializedName("postalCode")
    private String postalCode;

    public String getPostalCode() {
        return postalCode;
    }

    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }

    /**
     * The initializer runs per instance, so each DataModel gets its own empty list and instances
     * never share it. A parse that includes "cities" replaces that list with the one Gson builds.
     */
    @SerializedName("cities")
    private List<ClubGeographicalModel> cities = new ArrayList<>();

    public List<ClubGeographicalModel> getCities() {
        return cities;
    }

    @SerializedName("infos")
    private List<ServiceCenterUrlModel> infos;

    public List<ServiceCenterUrlModel> getInfos() {
        return infos;
    }

    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    /**
     * No initializer, so this is null rather than empty when "lotteryPlans" is absent. The same
     * holds for lotteryWinners below.
     */
    @SerializedName("lotteryPlans")
    private List<ClubLotteryPlan> lotteryPlans;

    public List<ClubLotteryPlan> getLotteryPlans() {
        return lotteryPlans;
    }

    @SerializedName("initialTraffic")
    private String initialTraffic;

    public String getInitialTraffic() {
        return initialTraffic;
    }

    @SerializedName("problemDescriptionMessage")
    private String problemDescriptionMessage;

    public String getProblemDescriptionMessage() {
        return problemDescriptionMessage;
    }

    /**
     * Read on its own from "totalPages". Neither it nor total is computed from the other or from
     * the size of any list in this class.
     */
    @SerializedName("totalPages")
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

    @SerializedName("lotteryWinners")
    private List<ClubLotteryWinner> lotteryWinners;

    public List<ClubLotteryWinner> getLotteryWinners() {
        return lotteryWinners;
    }

    @SerializedName("installmentDetailList")
    private List<InstallmentDetailModel> installmentDetailList = new ArrayList<>();

    public List<InstallmentDetailModel> getInstallmentDetailList() {
        return installmentDetailList;
    }

    /**
     * Declaring provinceList and totalScore ahead of their getters changes nothing, because Gson
     * matches by key, not by position.
     */
    @SerializedName("provinceList")
    private String[] provinceList;

    @SerializedName("totalScore")
    private int totalScore;

    public String[] getProvinceList() {
        return provinceList;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Uses the same element type as cities, but comes from a different key. Each list is filled
     * only from its own key.
     */
    @SerializedName("provinces")
    private List<ClubGeographicalModel> provinces = new ArrayList<>();

    public List<ClubGeographicalModel> getProvinces() {
        return provinces;
    }

    @SerializedName("installmentSummaryList")
    private List<InstallmentModel> installmentSummaryList = new ArrayList<>();

    public List<InstallmentModel> getInstallmentSummaryList() {
        return installmentSummaryList;
    }

    @SerializedName("provinceMessage")
    private String provinceMessage;

    public String getProvinceMessage() {
        return provinceMessage;
    }

    /**
     * A String, unlike the int totalScore above. The keys "totalScores" and "totalScore" are
     * distinct, and neither value is filled from the other.
     */
    @SerializedName("totalScores")
    private String totalScores;

    public String getTotalScores() {
        return totalScores;
    }

    @SerializedName("codes")
    private List<CodeModel> codes;

    public List<CodeModel> getCodes() {
        return codes;
    }

    @SerializedName("instituteMessage")
    private String instituteMessage;

    public String getInstituteMessage() {
        return instituteMessage;
    }

    /**
     * Three separate keys carry province data: "provinceList" as a String[], "provinces" as
     * ClubGeographicalModel items and "provincesList" as ProvinceModel items. Sending one of them
     * leaves the other two at their defaults.
     */
    @SerializedName("provincesList")
    private List<ProvinceModel> provincesList = new ArrayList<>();

    public List<ProvinceModel> getProvincesList() {
        return provincesList;
    }

    @SerializedName("totalUsedTraffic")
    private String totalUsedTraffic;

    public String getTotalUsedTraffic() {
        return totalUsedTraffic;
    }

    @SerializedName("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    @SerializedName("invitationCode")
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    @SerializedName("puk1")
    private String puk1;

    public String getPuk1() {
        return puk1;
    }

    @SerializedName("mainRequestTypes")
    private List<TTMainRequestModel> mainRequestTypes = new ArrayList<>();

    public List<TTMainRequestModel> getMainRequestTypes() {
        return mainRequestTypes;
    }

    /**
     * No initializer, so Gson leaves it null when the key is absent or sent as null. The getter
     * below turns that null into an empty list.
     */
    @SerializedName("queryTroubleTicketResponseList")
    private List<ComplainResponse> queryTroubleTicketResponseList;

    /**
     * Replaces a null field with a new empty ArrayList and stores it, so every later call returns
     * that same list and items a caller adds to it persist. For example, after parsing {}, the
     * first call creates the list and a second call returns the identical object.
     */
    public List<ComplainResponse> getQueryTroubleTicketResponseList() {

        // Only null is replaced. A list that Gson filled, even an empty one, is returned
        // unchanged.
        if (queryTroubleTicketResponseList == null)
            queryTroubleTicketResponseList = new ArrayList<>();


        return queryTroubleTicketResponseList;
    }

    @SerializedName("lastOwnerChangeDate")
    private String lastOwnerChangeDate;

    public String getLastOwnerChangeDate() {
        return lastOwnerChangeDate;
    }

    @SerializedName("puk2")
    private String puk2;

    public String getPuk2() {
        return puk2;
    }

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Nested object mapped through the Configs class's own fields. It is null when "configs" is
     * absent.
     */
    @SerializedName("configs")
    private Configs configs;

    public Configs getConfigs() {
        return configs;
    }

    @SerializedName("lastDegreeMessage")
    private String lastDegreeMessage;

    public String getLastDegreeMessage() {
        return lastDegreeMessage;
    }


    /**
     * Empty by default. Like the other initialized lists, it becomes null only when the JSON
     * explicitly sends null for "rbtList".
     */
    @SerializedName("rbtList")
    private List<RBTModel> rbtList = new ArrayList<>();

    public List<RBTModel> getRbtList() {
        return rbtList;
    }

    @SerializedName("uniqueIdentifier")
    private String uniqueIdentifier;

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    @SerializedName("connectDisConnectInfo")
    private List<ConnectInfModel> connectDisConnectInfo = new ArrayList<>();

    public List<ConnectInfModel> getConnectDisConnectInfo() {
        return connectDisConnectInfo;
    }

    @SerializedName("lastName")
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    @SerializedName("dummyData")
    private List<RateModel> dummyData;

    public List<RateModel> getDummyData() {
        return dummyData;
    }

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    @SerializedName("contactNumberMessage")
    private String contactNumberMessage;

    public String getContactNumberMessage() {
        return contactNumberMessage;
    }

    @SerializedName("links")
    private List<Links> links;

    public List<Links> getLinks() {
        return links;
    }

    @SerializedName("rechargeHistory")
    private List<RechargeInfoModel> rechargeHistory = new ArrayList<>();

    public List<RechargeInfoModel> getRechargeHistory() {
        return rechargeHistory;
    }

    @SerializedName("urlList")
    private String[] urlList;

    public String[] getUrlList() {
        return urlList;
    }

    @SerializedName("coordinates")
    private List<CoordinatesModel> coordinates;

    public List<CoordinatesModel> getCoordinates() {
        return coordinates;
    }

    /**
     * A whole nested object parsed into LoginResponseModel. It is null unless the JSON carries
     * "loginResponse".
     */
    @SerializedName("loginResponse")
    private LoginResponseModel loginResponse;

    public LoginResponseModel getLoginResponse() {
        return loginResponse;
    }

    @SerializedName("registeredEmail")
    private String registeredEmail;

    public String getRegisteredEmail() {
        return registeredEmail;
    }

    @SerializedName("usedPin")
    @Nullable
    private Boolean usedPin;

    public Boolean getUsedPin() {
        return usedPin;
    }

    /**
     * BillInfoModel is also the element type of paymentInfoList and periodInfoList. The three
     * lists come from different keys and are filled independently.
     */
    @SerializedName("costInfoList")
    private List<BillInfoModel> costInfoList = new ArrayList<>();

    public List<BillInfoModel> getCostInfoList() {
        return costInfoList;
    }

    @SerializedName("lotteryDate")
    private String lotteryDate;

    public String getLotteryDate() {
        return lotteryDate;
    }

    /**
     * Stored as a long, so values past the int limit of 2147483647, such as 3000000000, parse
     * without overflow. A missing key gives 0.
     */
    @SerializedName("remainingTime")
    private long remainingTime;

    public long getRemainingTime() {
        return remainingTime;
    }

    @SerializedName("userChance")
    private int userChance;

    public int getUserChance() {
        return userChance;
    }

    @SerializedName("countries")
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * The JSON key is "package", a Java keyword that cannot be used as a field name, so the field
     * is called packageInfo and the annotation maps one to the other.
     */
    @SerializedName("package")
    private ClubLotteryPackage packageInfo;

    public ClubLotteryPackage getPackageInfo() {
        return packageInfo;
    }

    @SerializedName("responseViewType")
    private String responseViewType;

    public String getResponseViewType() {
        return responseViewType;
    }

    @SerializedName("userGroupMessage")
    private String userGroupMessage;

    public String getUserGroupMessage() {
        return userGroupMessage;
    }

    @SerializedName("creationTime")
    private String creationTime;

    public String getCreationTime() {
        return creationTime;
    }

    @SerializedName("mainStreetMessage")
    private String mainStreetMessage;

    public String getMainStreetMessage() {
        return mainStreetMessage;
    }

    /**
     * The key must match the JSON text exactly, because Gson matching is case-sensitive and does
     * no spelling correction. PayGUsageModel is shared with payGUsageInfo, which is filled from
     * its own key.
     */
    @SerializedName("roaminUsageInfo")
    private List<PayGUsageModel> roaminUsageInfo = new ArrayList<>();

    public List<PayGUsageModel> getRoaminUsageInfo() {
        return roaminUsageInfo;
    }

    /**
     * Elements are Strings even if the JSON sends numbers, because Gson's String reader accepts a
     * number token and keeps its text. For example, 912 becomes "912".
     */
    @SerializedName("phoneNumbers")
    private List<String> phoneNumbers = new ArrayList<>();

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    @SerializedName("credit")
    private String credit;

    public String getCredit() {
        return credit;
    }

    /**
     * Boxed Boolean, so it is null when absent. Assigning getMember() to a boolean without a check
     * throws NullPointerException in that case.
     */
    @SerializedName("member")
    private Boolean member;

    public Boolean getMember() {
        return member;
    }

    @SerializedName("roamingPackageCountryDtoList")
    private List<RoamingPackageCountryDtoList> roamingPackageCountryDtoList;

    public List<RoamingPackageCountryDtoList> getRoamingPackageCountryDtoList() {
        return roamingPackageCountryDtoList;
    }

    @SerializedName("userProfile")
    private UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    @SerializedName("currentDate")
    private String currentDate;

    public String getCurrentDate() {
        return currentDate;
    }

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    @SerializedName("score")
    private String score;

    public String getScore() {
        return score;
    }

    @SerializedName("ussdCodes")
    private List<UssdCodesModel> ussdCodes = new ArrayList<>();

    public List<UssdCodesModel> getUssdCodes() {
        return ussdCodes;
    }

    @SerializedName("currentSession")
    private CurrentSession currentSession;

    public CurrentSession getCurrentSession() {
        return currentSession;
    }

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("items")
    private List<ScoreHistory> items = new ArrayList<>();

    public List<ScoreHistory> getItems() {
        return items;
    }

    @SerializedName("validationMessages")
    private String[] validationMessages;

    public String[] getValidationMessages() {
        return validationMessages;
    }

    @SerializedName("negative")
    private String negative;

    public String getNegative() {
        return negative;
    }

    /**
     * Nested list: a JSON array of arrays such as [[a,b],[c]] becomes an outer list of size 2
     * whose first inner list holds 2 items. Gson takes the element type from the declared generic
     * field type. The explicit null matches the default, so a missing key leaves it null.
     */
    @SerializedName("scores")
    private List<List<ScoreModel>> scores = null;

    public List<List<ScoreModel>> getScores() {
        return scores;
    }

    @SerializedName("vasGroupList")
    private List<VasGroupsModel> vasGroupList;

    public List<VasGroupsModel> getVasGroupList() {
        return vasGroupList;
    }

    @SerializedName("dataPackageActivationInfoList")
    private List<DataPackageActivationModel> dataPackageActivationInfoList = new ArrayList<>();

    public List<DataPackageActivationModel> getDataPackageActivationInfoList() {
        return dataPackageActivationInfoList;
    }

    /**
     * Nested object parsed as NewInvoiceStatus. It is null when "invoiceStatus" is absent.
     */
    @SerializedName("invoiceStatus")
    private NewInvoiceStatus invoiceStatus;

    public NewInvoiceStatus getInvoiceStatus() {
        return invoiceStatus;
    }

    @SerializedName("secondPasswordStatus")
    private String secondPasswordStatus;

    public String getSecondPasswordStatus() {
        return secondPasswordStatus;
    }

    @SerializedName("vasHistory")
    private List<VasModel> vasHistory;

    public List<VasModel> getVasHistory() {
        return vasHistory;
    }

    @SerializedName("dataPackage")
    private DataPackageHolder dataPackage;

    public DataPackageHolder getDataPackage() {
        return dataPackage;
    }

    @SerializedName("nitroPackages")
    private List<NitroModel> nitroPackages = new ArrayList<>();

    public List<NitroModel> getNitroPackages() {
        return nitroPackages;
    }

    @SerializedName("secondPasswordString")
    private String secondPasswordString;

    public String getSecondPasswordString() {
        return secondPasswordString;
    }

    @SerializedName("vasInfos")
    private List<VasGroupByCategoryAndStatusModel> vasInfos;

    public List<VasGroupByCategoryAndStatusModel> getVasInfos() {
        return vasInfos;
    }

    @SerializedName("dataPackageType")
    private String dataPackageType;

    public String getDataPackageType() {
        return dataPackageType;
    }

    @SerializedName("notrinoPackagesInfo")
    private List<NotrinoModel> notrinoPackagesInfo = new ArrayList<>();

    public List<NotrinoModel> getNotrinoPackagesInfo() {
        return notrinoPackagesInfo;
    }

    @SerializedName("serialNumber")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    @SerializedName("vasSummaryList")
    private List<VasHistoryModel> vasSummaryList = new ArrayList<>();

    public List<VasHistoryModel> getVasSummaryList() {
        return vasSummaryList;
    }

    /**
     * Explicitly initialized to null, the same as the default, so callers must null-check it. This
     * differs from the sibling lists that start empty.
     */
    @SerializedName("activeSessionList")
    private List<ActiveSessionList> activeSessionList = null;

    public List<ActiveSessionList> getActiveSessionList() {
        return activeSessionList;
    }

    @SerializedName("dataPackageUsageInfo")
    private List<DataPackageUsageModel> dataPackageUsageInfo = new ArrayList<>();

    public List<DataPackageUsageModel> getDataPackageUsageInfo() {
        return dataPackageUsageInfo;
    }

    @SerializedName("notrinoPackageCategoryDescriptions")
    private String[] notrinoPackageCategoryDescriptions;

    public String[] getNotrinoPackageCategoryDescriptions() {
        return notrinoPackageCategoryDescriptions;
    }

    @SerializedName("activeSpsList")
    private List<String> activeSpsList = new ArrayList<>();

    public List<String> getActiveSpsList() {
        return activeSpsList;
    }

    @SerializedName("versionInfo")
    @Nullable
    VersionInfoModel versionInfo;

    public VersionInfoModel getVersionInfo() {
        return versionInfo;
    }

    @SerializedName("activeVasList")
    private List<ValueAddedServiceModel> activeVasList;

    public List<ValueAddedServiceModel> getActiveVasList() {
        return activeVasList;
    }

    @SerializedName("dataSummaryList")
    private List<PrePaidDataSummaryModel> dataSummaryList = new ArrayList<>();

    public List<PrePaidDataSummaryModel> getDataSummaryList() {
        return dataSummaryList;
    }

    @SerializedName("notrinoPackageCategoryTitles")
    private String[] notrinoPackageCategoryTitles;

    public String[] getNotrinoPackageCategoryTitles() {
        return notrinoPackageCategoryTitles;
    }

    @SerializedName("serviceSummaryList")
    private List<ServiceActivationModel> serviceSummaryList = new ArrayList<>();

    public List<ServiceActivationModel> getServiceSummaryList() {
        return serviceSummaryList;
    }

    @SerializedName("voicePackage")
    private VoicePackageHolder voicePackage;

    public VoicePackageHolder getVoicePackage() {
        return voicePackage;
    }

    /**
     * Strings even when the server sends numbers: Gson reads a numeric token as its text, so 50000
     * arrives as "50000". Any arithmetic must parse it first. The list is null when the key is
     * absent.
     */
    @SerializedName("advancePaymentAmounts")
    private List<String> advancePaymentAmounts = null;

    public List<String> getAdvancePaymentAmounts() {
        return advancePaymentAmounts;
    }

    @SerializedName("dataUsageInfoList")
    private List<DataUsageModel> dataUsageInfoList = new ArrayList<>();

    public List<DataUsageModel> getDataUsageInfoList() {
        return dataUsageInfoList;
    }

    @SerializedName("occupationMessage")
    private String occupationMessage;

    public String getOccupationMessage() {
        return occupationMessage;
    }

    @SerializedName("serviceTypeIdMessage")
    private String serviceTypeIdMessage;

    public String getServiceTypeIdMessage() {
        return serviceTypeIdMessage;
    }

    @SerializedName("voicePackagesInfo")
    private List<VoicePackagesInfo> voicePackagesInfo = null;

    public List<VoicePackagesInfo> getVoicePackagesInfo() {
        return voicePackagesInfo;
    }

    @SerializedName("advancePaymentBankList")
    private AdvancePaymentBankList advancePaymentBankList;

    public AdvancePaymentBankList getAdvancePaymentBankList() {
        return advancePaymentBankList;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    @SerializedName("offerUsageInfoList")
    private List<OfferUsageInfoList> offerUsageInfoList = null;

    public List<OfferUsageInfoList> getOfferUsageInfoList() {
        return offerUsageInfoList;
    }

    @SerializedName("billingCostCodesInfo")
    private List<ServiceModel> billingCostCodesInfo = new ArrayList<>();

    public List<ServiceModel> getBillingCostCodesInfo() {
        return billingCostCodesInfo;
    }

    @SerializedName("voiceUsageInfo")
    private List<VoiceUsageInfo> voiceUsageInfo = null;

    public List<VoiceUsageInfo> getVoiceUsageInfo() {
        return voiceUsageInfo;
    }

    @SerializedName("alleyMessage")
    private String alleyMessage;

    public String getAlleyMessage() {
        return alleyMessage;
    }

    @SerializedName("disconnected")
    private String disconnected;

    public String getDisconnected() {
        return disconnected;
    }

    @SerializedName("offeredNotrinoPackageDto")
    private OfferedNotrinoPackageDtoModel offeredNotrinoPackageDto;

    public OfferedNotrinoPackageDtoModel getOfferedNotrinoPackageDto() {
        return offeredNotrinoPackageDto;
    }

    /**
     * Gson sets this from the "isAllowed" key. The getter can share the name isAllowed because
     * Java keeps field and method names apart. An absent key reads as false.
     */
    @SerializedName("isAllowed")
    private boolean isAllowed;

    public boolean isAllowed() {
        return isAllowed;
    }

    @SerializedName("areaMessage")
    private String areaMessage;

    public String getAreaMessage() {
        return areaMessage;
    }

    @SerializedName("callDiscountPackagesInfo")
    private List<DiscountPackageInfoModel> callDiscountPackagesInfo = new ArrayList<>();

    public List<DiscountPackageInfoModel> getCallDiscountPackagesInfo() {
        return callDiscountPackagesInfo;
    }

    @SerializedName("operationScopeMessage")
    private String operationScopeMessage;

    public String getOperationScopeMessage() {
        return operationScopeMessage;
    }

    @SerializedName("simStatus")
    private String simStatus;

    public String getSimStatus() {
        return simStatus;
    }

    /**
     * A primitive boolean, so "rated" missing and "rated":false both give false.
     */
    @SerializedName("rated")
    private boolean rated;

    public boolean isRated() {
        return rated;
    }

    @SerializedName("areaList")
    private List<String> areaList = new ArrayList<>();

    public List<String> getAreaList() {
        return areaList;
    }

    @SerializedName("dtsUrl")
    private String dtsUrl;

    public String getDtsUrl() {
        return dtsUrl;
    }

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    @SerializedName("simType")
    @Nullable
    private SimTypeModel simType;

    public SimTypeModel getSimType() {
        return simType;
    }

    /**
     * Several keys carry bank data, each with its own field: "bankList", "banks",
     * "billPaymentBankInfoList", "billPaymentBankList" and "advancePaymentBankList". Each is
     * filled only from its own key.
     */
    @SerializedName("bankList")
    private List<BankListItem> bankList;

    public List<BankListItem> getBankList() {
        return bankList;
    }

    @SerializedName("emailMessage")
    private String emailMessage;

    public String getEmailMessage() {
        return emailMessage;
    }

    @SerializedName("orders")
    private List<ClubOrderModel> orders = new ArrayList<>();

    public List<ClubOrderModel> getOrders() {
        return orders;
    }

    @SerializedName("smartBundlePackagesInfo")
    private List<SmartBundlePackagesInfo> smartBundlePackagesInfo = null;

    public List<SmartBundlePackagesInfo> getSmartBundlePackagesInfo() {
        return smartBundlePackagesInfo;
    }

    @SerializedName("banks")
    private List<BankModel> banks = new ArrayList<>();

    public List<BankModel> getBanks() {
        return banks;
    }

    @SerializedName("endDate")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    @SerializedName("organizationMessage")
    private String organizationMessage;

    public String getOrganizationMessage() {
        return organizationMessage;
    }

    @SerializedName("smsPackage")
    private SmsPackageHolder smsPackage;

    public SmsPackageHolder getSmsPackage() {
        return smsPackage;
    }

    @SerializedName("barcode")
    private List<String> barcode;

    public List<String> getBarcode() {
        return barcode;
    }

    @SerializedName("evouchers")
    private List<EvoucherModel> evouchers = new ArrayList<>();

    public List<EvoucherModel> getEvouchers() {
        return evouchers;
    }

    /**
     * Uses the same element type as packageActivationHistory. The two are filled from separate
     * keys and do not merge.
     */
    @SerializedName("roamingPackageActivationHistory")
    private List<PackageActivationModel> roamingPackageActivationHistory = new ArrayList<>();

    public List<PackageActivationModel> getRoamingPackageActivationHistory() {
        return roamingPackageActivationHistory;
    }

    @SerializedName("smsdiscountPackagesInfo")
    private List<SmsPackageModel> smsdiscountPackagesInfo = new ArrayList<>();

    public List<SmsPackageModel> getSmsdiscountPackagesInfo() {
        return smsdiscountPackagesInfo;
    }

    @SerializedName("billId")
    private String billId;

    public String getBillId() {
        return billId;
    }

    /**
     * The JSON key uses an underscore while the field uses camel case. The annotation alone
     * bridges them, since Gson applies no naming policy to annotated fields.
     */
    @SerializedName("expiration_text")
    private String expirationText;

    public String getExpirationText() {
        return expirationText;
    }

    @SerializedName("packageActivationHistory")
    private List<PackageActivationModel> packageActivationHistory = new ArrayList<>();

    public List<PackageActivationModel> getPackageActivationHistory() {
        return packageActivationHistory;
    }

    /**
     * smsSummaryWithContactNumberList has the same element type but its own key. Sending one
     * leaves the other as an empty list.
     */
    @SerializedName("smsSummaryList")
    private List<SmsSummaryModel> smsSummaryList = new ArrayList<>();

    public List<SmsSummaryModel> getSmsSummaryList() {
        return smsSummaryList;
    }

    @SerializedName("billPaymentReportHistory")
    private List<BillPaymentModel> billPaymentReportHistory = new ArrayList<>();

    public List<BillPaymentModel> getBillPaymentReportHistory() {
        return billPaymentReportHistory;
    }

    @SerializedName("expireDate")
    private String expireDate;

    public String getExpireDate() {
        return expireDate;
    }

    @SerializedName("packageName")
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    @SerializedName("smsSummaryWithContactNumberList")
    private List<SmsSummaryModel> smsSummaryWithContactNumberList = new ArrayList<>();

    public List<SmsSummaryModel> getSmsSummaryWithContactNumberList() {
        return smsSummaryWithContactNumberList;
    }

    @SerializedName("billPaymentBankInfoList")
    private List<BankModel> billPaymentBankInfoList = new ArrayList<>();

    public List<BankModel> getBillPaymentBankInfoList() {
        return billPaymentBankInfoList;
    }

    @SerializedName("familyaPlanPackagesInfo")
    private List<FamilyaPlanPackagesInfo> familyaPlanPackagesInfo;

    public List<FamilyaPlanPackagesInfo> getFamilyaPlanPackagesInfo() {
        return familyaPlanPackagesInfo;
    }

    @SerializedName("packageUsedTraffic")
    private String packageUsedTraffic;

    public String getPackageUsedTraffic() {
        return packageUsedTraffic;
    }

    @SerializedName("source")
    private String source;

    public String getSource() {
        return source;
    }

    @SerializedName("billItemsInfo")
    private List<BillItemInfoModel> billItemsInfo = new ArrayList<>();

    public List<BillItemInfoModel> getBillItemsInfo() {
        return billItemsInfo;
    }

    @SerializedName("faqList")
    private List<FaqModel> faqList;

    public List<FaqModel> getFaqList() {
        return faqList;
    }

    @SerializedName("payGUsageInfo")
    private List<PayGUsageModel> payGUsageInfo = new ArrayList<>();

    public List<PayGUsageModel> getPayGUsageInfo() {
        return payGUsageInfo;
    }

    @SerializedName("squareDistrictMessage")
    private String squareDistrictMessage;

    public String getSquareDistrictMessage() {
        return squareDistrictMessage;
    }

    @SerializedName("birthCert")
    private String birthCert;

    public String getBirthCert() {
        return birthCert;
    }

    /**
     * A primitive boolean, as is cache below, so the parse cannot tell an absent key from an
     * explicit false.
     */
    @SerializedName("fetch")
    private boolean fetch;

    public boolean isFetch() {
        return fetch;
    }

    /**
     * Matched letter for letter against "paygUsedTrffic". A key sent with any other spelling
     * leaves this null.
     */
    @SerializedName("paygUsedTrffic")
    private String paygUsedTrffic;

    public String getPaygUsedTrffic() {
        return paygUsedTrffic;
    }

    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }

    @SerializedName("birthDate")
    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    @SerializedName("fieldMessage")
    private String fieldMessage;

    public String getFieldMessage() {
        return fieldMessage;
    }

    @SerializedName("paymentId")
    private String paymentId;

    public String getPaymentId() {
        return paymentId;
    }

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    @SerializedName("birthPlace")
    private String birthPlace;

    public String getBirthPlace() {
        return birthPlace;
    }

    @SerializedName("firstName")
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    @SerializedName("paymentInfoList")
    private List<BillInfoModel> paymentInfoList = new ArrayList<>();

    public List<BillInfoModel> getPaymentInfoList() {
        return paymentInfoList;
    }

    @SerializedName("subCategories")
    private SubCategoryClub subCategories;

    public SubCategoryClub getSubCategories() {
        return subCategories;
    }

    @SerializedName("birthday")
    private Boolean birthday;

    public Boolean getBirthday() {
        return birthday;
    }

    @SerializedName("friends")
    private List<FriendModel> friends = new ArrayList<>();

    public List<FriendModel> getFriends() {
        return friends;
    }

    @SerializedName("subCategory")
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }

    @SerializedName("paymentRequestToken")
    private String paymentRequestToken;

    public String getPaymentRequestToken() {
        return paymentRequestToken;
    }

    @SerializedName("buildingNumberMessage")
    private String buildingNumberMessage;

    public String getBuildingNumberMessage() {
        return buildingNumberMessage;
    }

    @SerializedName("paymentToken")
    private String paymentToken;

    public String getPaymentToken() {
        return paymentToken;
    }

    /**
     * Key in snake case and field in camel case, bridged only by the annotation, as with
     * expirationText.
     */
    @SerializedName("gamification_url")
    private String gamificationUrl;

    public String getGamificationUrl() {
        return gamificationUrl;
    }

    @SerializedName("cache")
    private boolean cache;

    public boolean isCache() {
        return cache;
    }

    @SerializedName("subStreetMessage")
    private String subStreetMessage;

    public String getSubStreetMessage() {
        return subStreetMessage;
    }

    @SerializedName("gateway")
    private String gateway;

    public String getGateway() {
        return gateway;
    }

    @SerializedName("paymentUrl")
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    @SerializedName("surveyStatus")
    String surveyStatus;
    @SerializedName("survey")
    private SurveysModel survey;

    public SurveysModel getSurvey() {
        return survey;
    }

    @SerializedName("callbackRequestHistory")
    private List<CallBackHistoryModel> callbackRequestHistory = new ArrayList<>();

    public List<CallBackHistoryModel> getCallbackRequestHistory() {
        return callbackRequestHistory;
    }

    @SerializedName("bankParameterName")
    private String bankParameterName;

    @SerializedName("generalInfo")
    @Nullable
    private GeneralInfoModel generalInfo;

    @Nullable
    public GeneralInfoModel getGeneralInfo() {
        return generalInfo;
    }

    @SerializedName("periodInfoList")
    private List<BillInfoModel> periodInfoList = new ArrayList<>();

    public List<BillInfoModel> getPeriodInfoList() {
        return periodInfoList;
    }

    /**
     * A plain array with no initializer, like the other brand and model arrays below. Each is null
     * until its own key appears.
     */
    @SerializedName("tabletBrandModelsList")
    private String[] tabletBrandModelsList;

    public String[] getTabletBrandModelsList() {
        return tabletBrandModelsList;
    }

    @SerializedName("callbackReasonList")
    private List<CallBackReasonModel> callbackReasonList = new ArrayList<>();

    public List<CallBackReasonModel> getCallbackReasonList() {
        return callbackReasonList;
    }

    @SerializedName("giftImageUrl")
    private String giftImageUrl;

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    @SerializedName("phoneBrandModelsList")
    private String[] phoneBrandModelsList;

    public String[] getPhoneBrandModelsList() {
        return phoneBrandModelsList;
    }

    @SerializedName("tabletBrandsList")
    private String[] tabletBrandsList;

    public String[] getTabletBrandsList() {
        return tabletBrandsList;
    }

    /**
     * callSummaryWithContactNumberList shares this element type but comes from a different key.
     * Each starts as an empty list.
     */
    @SerializedName("callSummaryList")
    private List<CallSummaryModel> callSummaryList = new ArrayList<>();

    public List<CallSummaryModel> getCallSummaryList() {
        return callSummaryList;
    }

    @SerializedName("giftTextAction")
    private String giftTextAction;

    public String getGiftTextAction() {
        return giftTextAction;
    }

    @SerializedName("phoneBrandsList")
    private String[] phoneBrandsList;

    public String[] getPhoneBrandsList() {
        return phoneBrandsList;
    }

    @SerializedName("tabletNetwork")
    private String tabletNetwork;

    public String getTabletNetwork() {
        return tabletNetwork;
    }

    @SerializedName("callSummaryWithContactNumberList")
    private List<CallSummaryModel> callSummaryWithContactNumberList = new ArrayList<>();

    public List<CallSummaryModel> getCallSummaryWithContactNumberList() {
        return callSummaryWithContactNumberList;
    }

    @SerializedName("giftTextDescription")
    private String giftTextDescription;

    public String getGiftTextDescription() {
        return giftTextDescription;
    }

    @SerializedName("phoneNetwork")
    private String phoneNetwork;

    public String getPhoneNetwork() {
        return phoneNetwork;
    }

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }

    /**
     * No initializer, so this is null rather than empty when "help" is absent.
     */
    @SerializedName("help")
    private List<String> help;

    public List<String> getHelp() {
        return help;
    }

    @SerializedName("pin1")
    private String pin1;

    public String getPin1() {
        return pin1;
    }

    @SerializedName("ticket")
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    @SerializedName("categoryDetails")
    private List<CategoryDetailModel> categoryDetails;

    public List<CategoryDetailModel> getCategoryDetails() {
        return categoryDetails;
    }

    @SerializedName("iccid")
    private String iccid;

    public String getIccid() {
        return iccid;
    }

    @SerializedName("pin2")
    private String pin2;

    public String getPin2() {
        return pin2;
    }

    /**
     * Empty by default, so iteration is safe when "ticketInfoList" is missing. An explicit JSON
     * null still sets it to null.
     */
    @SerializedName("ticketInfoList")
    private List<TTRequestModel> ticketInfoList = new ArrayList<>();

    public List<TTRequestModel> getTicketInfoList() {
        return ticketInfoList;
    }

    /**
     * Gson fills the fields in this block the same way as all the others: by key, with null for
     * absent reference types.
     */
    @SerializedName("billPaymentBankList")
    private BillPaymentBankList billPaymentBankList;
    @SerializedName("packageNumber")
    private String packageNumber;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("effectiveDate")
    private String effectiveDate;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("remainingDailyTraffic")
    private String remainingDailyTraffic;
    @SerializedName("firstNameMessage")
    private String firstNameMessage;
    @SerializedName("usedTraffic")
    private String usedTraffic;
    @SerializedName("lastNameMessage")
    private String lastNameMessage;
    @SerializedName("packagesCategory")
    private List<PackagesCategory> packagesCategory;
    @SerializedName("remainingDailyTrafficText")
    private String remainingDailyTrafficText;
    @SerializedName("nationalCodeMessage")
    private String nationalCodeMessage;
    @SerializedName("usagePercentText")
    private String usagePercentText;
    /**
     * The key keeps the capitals of "refID" because matching is case-sensitive. A JSON key written
     * "refId" would not fill this field.
     */
    @SerializedName("refID")
    private String refId;
    @SerializedName("birthDateMessage")
    private String birthDateMessage;
    @SerializedName("usedDays")
    private String usedDays;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("genderMessage")
    private String genderMessage;
    @SerializedName("remainingDays")
    private String remainingDays;
    @SerializedName("maritalStatusMessage")
    private String maritalStatusMessage;
    @SerializedName("usagePercent")
    private String usagePercent;
    @SerializedName("nextPackage")
    private String nextPackage;
    @SerializedName("callDurSec")
    private String callDurSec;
    @SerializedName("abonment")
    private String abonment;
    @SerializedName("nextPackageId")
    private String nextPackageId;
    @SerializedName("cityCost")
    private String cityCost;
    @SerializedName("interCityCost")
    private String interCityCost;
    @SerializedName("roamingCost")
    private String roamingCost;
    @SerializedName("smsCost")
    private String smsCost;
    @SerializedName("specialServicesCost")
    private String specialServicesCost;
    @SerializedName("costSum")
    private String costSum;
    @SerializedName("tax")
    private String tax;
    @SerializedName("lastDebit")
    private String lastDebit;
    @SerializedName("shareDataPackageReport")
    private ShareDataPackageReportModel shareDataPackageReport;
    @SerializedName("responseType")
    private String responseType;
    @SerializedName("payableAmount")
    private String payableAmount;
    @SerializedName("sharedDataPackageList")
    private List<SharedDataPackageInfoModel> sharedDataPackageList;
    @SerializedName("responseDesc")
    private String responseDesc;
    @SerializedName("fileNumber")
    private String fileNumber;
    @SerializedName("period")
    private String period;
    @SerializedName("familyaPlanPackageCategoryTitles")
    private List<String> familyaPlanPackageCategoryTitles;
    @SerializedName("internationalCost")
    private String internationalCost;
    /**
     * Boxed Boolean, as is inBlackList below, so a missing key leaves it null instead of false.
     */
    @SerializedName("clubEnabled")
    private Boolean clubEnabled;
    @SerializedName("familyaPlanPackageCategoryDescriptions")
    private List<String> familyaPlanPackageCategoryDescriptions;
    @SerializedName("intRoamingCost")
    private String intRoamingCost;
    @SerializedName("inBlackList")
    private Boolean inBlackList;
    @SerializedName("bankCallbackUrl")
    private String bankCallbackUrl;
    @SerializedName("remainingNightlyTraffic")
    private String remainingNightlyTraffic;
    @SerializedName("currentPeriodDuo")
    private String currentPeriodDuo;
    @SerializedName("selectedBank")
    private String selectedBank;
    @SerializedName("lastCredit")
    private String lastCredit;
    @SerializedName("paymentRequestResponseCode")
    private String paymentRequestResponseCode;
    @SerializedName("minusHundred")
    private String minusHundred;
    @SerializedName("numberCheckDigit")
    private String numberCheckDigit;
    @SerializedName("playLink")
    private String playLink;
    @SerializedName("gprsCost")
    private String gprsCost;
    /**
     * Declared as Object, so Gson builds a generic tree: a JSON object becomes a LinkedTreeMap, an
     * array becomes an ArrayList and a number becomes a Double, so 3 arrives as 3.0.
     */
    @SerializedName("comboOfferUsageInfoList")
    private Object comboOfferUsageInfoList;
    @SerializedName("mmsCost")
    private String mmsCost;
    @SerializedName("costCode")
    private String costCode;
    /**
     * Object-typed like comboOfferUsageInfoList and nextDataPackage, so its runtime class depends
     * on the JSON shape received.
     */
    @SerializedName("shareUsages")
    private Object shareUsages;
    @SerializedName("otherCosts")
    private String otherCosts;
    @SerializedName("nextDataPackage")
    private Object nextDataPackage;
    @SerializedName("vmsCost")
    private String vmsCost;
    @SerializedName("exemptionAmount")
    private String exemptionAmount;
    /**
     * A package-private primitive int, so it is 0 when "currentClubScore" is absent.
     */
    @SerializedName("currentClubScore")
    int currentClubScore;
    @SerializedName("bankFaName")
    private String bankFaName;
    @SerializedName("discount")
    private String discount;
    @SerializedName("rechargeAmount")
    private String rechargeAmount;
    @SerializedName("unconfirmedPayment")
    private String unconfirmedPayment;
    @SerializedName("ip")
    private String ip;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("bankLogo")
    private String bankLogo;
    @SerializedName("notrinoPackageCost")
    private String notrinoPackageCost;
    @SerializedName("increaseCreditAmount")
    private IncreaseCreditAmount increaseCreditAmount;
    @SerializedName("conversationSum")
    private String conversationSum;
    @SerializedName("charity")
    private String charity;
    @SerializedName("govIncome")
    private String govIncome;
    @SerializedName("result")
    private boolean result;
    /**
     * Starts empty, as does specialServicesInfo below. Each is replaced by Gson's own list when
     * its key appears.
     */
    @SerializedName("serviceCenterLinks")
    private List<ServiceServerLinkModel> serviceCenterLinks = new ArrayList<>();
    @SerializedName("specialServicesInfo")
    private List<SpecialServiceInfoModel> specialServicesInfo = new ArrayList<>();
    /**
     * Elements are generic values, as with the Object fields: an array of JSON objects arrives as
     * a list of maps, not typed models. The field is null when the key is absent.
     */
    @SerializedName("unlimitedOfferUsageInfo")
    private List<Object> unlimitedOfferUsageInfo = null;

    public String getRefId() {
        return refId;
    }

    /**
     * Returns the boxed value, so assigning it to a boolean throws NullPointerException when
     * "inBlackList" was not sent.
     */
    public Boolean getInBlackList() {
        return inBlackList;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    @SerializedName("chargeDesiredTitle")
    private String chargeDesiredTitle;

    /**
     * Held as a String, not a boolean. A JSON true arrives as "true" because Gson's String reader
     * turns a boolean token into its text, so compare it as a string.
     */
    @SerializedName("isBlocked")
    private String isBlocked;

    @SerializedName("blockedMessage")
    private String blockedMessage;

    @SerializedName("noBillPrintStatus")
    private String noBillPrintStatus;

    /**
     * Same element type as queryTroubleTicketResponseList, but this list has no initializer and
     * its getter has no null guard, so it is null when absent.
     */
    @SerializedName("complaintList")
    private List<ComplainResponse> complaintList;

    public String getChargeDesiredTitle() {
        return chargeDesiredTitle;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    public String getBlockedMessage() {
        return blockedMessage;
    }

    public String getNoBillPrintStatus() {
        return noBillPrintStatus;
    }

    public List<ComplainResponse> getComplaintList() {
        return complaintList;
    }

    @SerializedName("finalCost")
    private String finalCost;

    @SerializedName("finalCode")
    private String finalCode;

    @SerializedName("subscriberStatus")
    private String subscriberStatus;

    @SerializedName("profileCode")
    private String profileCode;

    /**
     * A String like isBlocked: a JSON boolean or number sent here arrives as its text, for example
     * false becomes "false".
     */
    @SerializedName("profileCompleted")
    private String profileCompleted;

    /**
     * A primitive boolean, so it is false when absent. Its getter below is named
     * canBuyLotteryChance() with no get or is prefix.
     */
    @SerializedName("canBuyLotteryChance")
    private boolean canBuyLotteryChance;

    @SerializedName("sweepStakesCount")
    private SweepStakesCount sweepStakesCount;

    @SerializedName("userInfo")
    private UserInfoModel userInfo;

    @SerializedName("prepaid")
    private boolean prepaid;

    @SerializedName("customerType")
    private String customerType;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("userLevel")
    private String userLevel;

    @SerializedName("vip")
    private boolean vip;

    /**
     * Object-typed, as is securitySettings, so it holds whatever generic tree Gson builds: a map
     * for an object, a list for an array, a Double for a number.
     */
    @SerializedName("accountData")
    private Object accountData;

    /**
     * 0 when absent. It is kept separate from timeout, which is read from its own key.
     */
    @SerializedName("sessionTimeout")
    private int sessionTimeout;

    @SerializedName("securitySettings")
    private Object securitySettings;

    @SerializedName("profile")
    private ProfileModel profile;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("currentPackage")
    private CurrentPackageModel currentPackage;

    @SerializedName("features")
    private FeaturesModel features;

    @SerializedName("club")
    private ClubLevelModel club;

    /**
     * No initializer, so this is null when "menuItems" is missing. Callers must check it before
     * iterating.
     */
    @SerializedName("menuItems")
    private List<String> menuItems;

    public String getFinalCost() {
        return finalCost;
    }

    public String getFinalCode() {
        return finalCode;
    }

    public String getSubscriberStatus() {
        return subscriberStatus;
    }

    public String getProfileCode() {
        return profileCode;
    }

    public String getProfileCompleted() {
        return profileCompleted;
    }

    public boolean canBuyLotteryChance() {
        return canBuyLotteryChance;
    }

    public SweepStakesCount getSweepStakesCount() {
        return sweepStakesCount;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Callers must cast the result, and the right cast depends on the JSON shape. For example, an
     * object sent as "accountData" comes back as a map.
     */
    public Object getAccountData() {
        return accountData;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public Object getSecuritySettings() {
        return securitySettings;
    }

    public ProfileModel getProfile() {
        return profile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCustomerName() {
        return customerName;
    }

    public CurrentPackageModel getCurrentPackage() {
        return currentPackage;
    }

    public FeaturesModel getFeatures() {
        return features;
    }

    public ClubLevelModel getClub() {
        return club;
    }

    /**
     * Returns null, not an empty list, when "menuItems" was absent, and returns the stored list
     * itself when present.
     */
    public List<String> getMenuItems() {
        return menuItems;
    }
}
