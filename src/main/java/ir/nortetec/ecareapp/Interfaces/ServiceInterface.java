/*
 * Declares the remote calls the app makes over HTTP, with one Retrofit 1 method per server path
 * and each call sent as a form-encoded POST. A RestAdapter turns this interface into a proxy.
 * Calling a method queues the request and returns at once, and the outcome arrives later through
 * the Callback passed as the last argument: success with the parsed body, or failure with a
 * RetrofitError for network, HTTP or conversion errors. Every method posts mobile, password and
 * simType, so a caller needs all three before any call. Most responses parse into the Models_Main
 * DecryptionResultModel; three family-group calls use the sharedatapackagemodels class with the
 * same simple name.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Each path starts with a slash because Retrofit 1 resolves it against the endpoint set on the
 * RestAdapter. Every field is a String, so numeric ids, paging values, amounts and dates must be
 * formatted by the caller first. On Android, Retrofit 1 runs callbacks on the main thread by
 * default.
 */
public interface ServiceInterface {

    /**
     * Retrofit builds the form body in parameter order and skips any field passed as null. For
     * example, getFriendsList("m", "p", "s", cb) posts mobile=m&password=p&simType=s with content
     * type application/x-www-form-urlencoded.
     */
    @FormUrlEncoded
    @POST("/getFriendsList")
    void getFriendsList(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Carries no field beyond the three common ones. Its path differs from /getNitroPackageInfo
     * below, so the two are separate server calls even though their signatures match.
     */
    @FormUrlEncoded
    @POST("/getNotrinoPackageInfo")
    void getNotrinoPackageInfo(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,

                               Callback<DecryptionResultModel> callback);

    /**
     * Has the same three-field shape as getComboPackageUsage and getVoicePackageUsageReport; only
     * the path tells the server which figures to return.
     */
    @FormUrlEncoded
    @POST("/getDataPackageUsage")
    void getDataPackageUsage(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,

                             Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields. setAdSmsStatus adds a status field on a separate path, and the
     * Mci variants use their own paths.
     */
    @FormUrlEncoded
    @POST("/getAdSmsStatus")
    void getAdSmsStatus(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Names no item, unlike activateRbt, which must send rbtCode and rbtCost. The request
     * therefore carries only the account fields and simType.
     */
    @FormUrlEncoded
    @POST("/deactivateRbt")
    void deactivateRbt(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * Has the same three-field request as getActiveSps and getVasGroups; the answer comes back
     * inside the DecryptionResultModel passed to success.
     */
    @FormUrlEncoded
    @POST("/getActiveVas")
    void getActiveVas(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("simType") String simType,

                      Callback<DecryptionResultModel> callback);

    /**
     * Posts eight fields, more than any other call here, including secondPassword, oldImsi,
     * oldIccid, iccid and pin1. All are Strings, so swapping oldIccid and iccid at a call site
     * still compiles but sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("/changeSim")
    void changeSim(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("secondPassword") String secondPassword,
                   @Field("oldImsi") String oldImsi,
                   @Field("oldIccid") String oldIccid,
                   @Field("iccid") String iccid,
                   @Field("pin1") String pin1,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Takes the same three package ids as getSmartBundlePrice, plus offerId. Here simType comes
     * third, before the ids, rather than last as in many calls, so positional arguments must
     * follow this exact order.
     */
    @FormUrlEncoded
    @POST("/buySmartBundlePackage")
    void buySmartBundlePackage(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               @Field("voicePackageId") String voicePackageId,
                               @Field("smsPackageId") String smsPackageId,
                               @Field("dataPackageId") String dataPackageId,
                               @Field("offerId") String offerId,

                               Callback<DecryptionResultModel> callback);

    /**
     * fromDate and toDate are plain strings with no format checked here, so the caller must supply
     * whatever the server parses. getPrepaidDetailedDataUsage posts the same six fields, including
     * dureCode, to a different path.
     */
    @FormUrlEncoded
    @POST("/getDetailedDataUsage")
    void getDetailedDataUsage(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("dureCode") String dureCode,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("simType") String simType,

                              Callback<DecryptionResultModel> callback);

    /**
     * Sends both the old and the new value in one request, so a caller does not need a
     * removeFriend followed by an addFriend to replace an entry.
     */
    @FormUrlEncoded
    @POST("/editFriend")
    void editFriend(@Field("mobile") String mobile,
                    @Field("password") String password,
                    @Field("oldFriend") String oldFriend,
                    @Field("newFriend") String newFriend,
                    @Field("simType") String simType,

                    Callback<DecryptionResultModel> callback);

    /**
     * Puts status after simType, while setAdSmsStatus puts simType last. The keys match, so the
     * two bodies differ only in field order and path.
     */
    @FormUrlEncoded
    @POST("/setMciAdSmsStatus")
    void setMciAdSmsStatus(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("status") String status,

                           Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields; getPackageActivationHistory is the call that takes a fromDate
     * and toDate range.
     */
    @FormUrlEncoded
    @POST("/getDataPackageActivationReport")
    void getDataPackageActivationReport(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("simType") String simType,

                                        Callback<DecryptionResultModel> callback);

    /**
     * Pages by start and count, both strings. For example, getVasByCategoryAndStatus(m, p, s, "0",
     * "20", g, st, cb) posts mobile=m&password=p&simType=s&start=0&count=20&groupId=g&status=st.
     */
    @FormUrlEncoded
    @POST("/getVasByCategoryAndStatus")
    void getVasByCategoryAndStatus(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("simType") String simType,
                                   @Field("start") String start,
                                   @Field("count") String count,
                                   @Field("groupId") String groupId,
                                   @Field("status") String status,

                                   Callback<DecryptionResultModel> callback);

    /**
     * Form encoding is applied to each value, so text "a b" goes out as text=a+b and a literal "&"
     * is escaped rather than splitting the body. The start and count paging pair follows the text.
     */
    @FormUrlEncoded
    @POST("/searchRbt")
    void searchRbt(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("text") String text,
                   @Field("start") String start,
                   @Field("count") String count,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Uses the same start and count paging pair as searchRbt and getLastRbt, without a text
     * filter, and with simType after the paging values.
     */
    @FormUrlEncoded
    @POST("/getAllRbt")
    void getAllRbt(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("start") String start,
                   @Field("count") String count,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Posts the package id before simType. buySmsPackage, buyNitroPackage and buyDiscountPackage
     * share this four-field shape and differ only in the id key and the path.
     */
    @FormUrlEncoded
    @POST("/buyVoicePackage")
    void buyVoicePackage(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("voicePackageId") String voicePackageId,
                         @Field("simType") String simType,

                         Callback<DecryptionResultModel> callback);

    /**
     * Sends the common fields only, with the callback placed directly after simType; blank lines
     * inside other signatures have no effect on the request.
     */
    @FormUrlEncoded
    @POST("/getPackageActivationReport")
    void getPackageActivationReport(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("simType") String simType,
                                    Callback<DecryptionResultModel> callback);

    /**
     * Posts packageAmount, bankName and packageId after simType. packageAmount is a string, so any
     * number must be formatted by the caller.
     */
    @FormUrlEncoded
    @POST("/startAppRoamingOrder")
    void startAppRoamingOrder(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              @Field("packageAmount") String packageAmount,
                              @Field("bankName") String bankName,
                              @Field("packageId") String packageId,
                              Callback<DecryptionResultModel> callback);

    /**
     * Needs both dataPackageId and dataPackageType, whereas reserveDataPackage sends only the id
     * and sendDataPackageGuide sends only the type.
     */
    @FormUrlEncoded
    @POST("/buyDataPackage")
    void buyDataPackage(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("dataPackageId") String dataPackageId,
                        @Field("dataPackageType") String dataPackageType,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> callback);

    /**
     * Names a type but no package id. Like every call here it returns only through the callback,
     * so the caller learns the result asynchronously.
     */
    @FormUrlEncoded
    @POST("/sendDataPackageGuide")
    void sendDataPackageGuide(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("dataPackageType") String dataPackageType,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    /**
     * Has the same three-field shape as getSmsPackageInfo and getDiscountPackageInfo, which read
     * from their own paths.
     */
    @FormUrlEncoded
    @POST("/getVoicePackageInfo")
    void getVoicePackageInfo(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> callback);

    /**
     * Has the same field list and order as getDetailedDataUsage, dureCode included; only the path
     * differs, so the caller picks the call by path, not by arguments.
     */
    @FormUrlEncoded
    @POST("/getPrepaidDetailedDataUsage")
    void getPrepaidDetailedDataUsage(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("dureCode") String dureCode,
                                     @Field("fromDate") String fromDate,
                                     @Field("toDate") String toDate,
                                     @Field("simType") String simType,

                                     Callback<DecryptionResultModel> callback);

    /**
     * Pages with start and count like getAllRbt. getTopRbt below sends no paging fields at all.
     */
    @FormUrlEncoded
    @POST("/getLastRbt")
    void getLastRbt(@Field("mobile") String mobile,
                    @Field("password") String password,
                    @Field("start") String start,
                    @Field("count") String count,
                    @Field("simType") String simType,

                    Callback<DecryptionResultModel> callback);

    /**
     * Sends discountPackageId before simType, following the pattern of the other buy calls except
     * buySmartBundlePackage.
     */
    @FormUrlEncoded
    @POST("/buyDiscountPackage")
    void buyDiscountPackage(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("discountPackageId") String discountPackageId,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);

    /**
     * Lists through the common fields only; changeSpsStatus is the call that sends a
     * specialServiceCode with a status.
     */
    @FormUrlEncoded
    @POST("/getActiveSps")
    void getActiveSps(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("simType") String simType,

                      Callback<DecryptionResultModel> callback);

    /**
     * Like changeSim, requires secondPassword in addition to password, then code and status.
     * getConnectDisconnectInfo reads from its own path with just the common fields.
     */
    @FormUrlEncoded
    @POST("/connectDisconnectSim")
    void connectDisconnectSim(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("secondPassword") String secondPassword,
                              @Field("code") String code,
                              @Field("status") String status,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    /**
     * Takes a fromDate and toDate range without dureCode, unlike the detailed usage calls; the
     * keys posted are exactly fromDate and toDate.
     */
    @FormUrlEncoded
    @POST("/getDataUsageSummary")
    void getDataUsageSummary(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("fromDate") String fromDate,
                             @Field("toDate") String toDate,
                             @Field("simType") String simType,

                             Callback<DecryptionResultModel> callback);

    /**
     * Posts brand as given, with no encoding beyond form escaping. getTabletBrandModels has the
     * identical field list on its own path.
     */
    @FormUrlEncoded
    @POST("/getPhoneBrandModels")
    void getPhoneBrandModels(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("brand") String brand,
                             @Field("simType") String simType,

                             Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields, like getDataPackageUsage, on its own path.
     */
    @FormUrlEncoded
    @POST("/getComboPackageUsage")
    void getComboPackageUsage(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,

                              Callback<DecryptionResultModel> callback);

    /**
     * Filters by category rather than by free text, then pages with start and count. simType is
     * again the last field before the callback.
     */
    @FormUrlEncoded
    @POST("/searchRbtByCategory")
    void searchRbtByCategory(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("category") String category,
                             @Field("start") String start,
                             @Field("count") String count,
                             @Field("simType") String simType,

                             Callback<DecryptionResultModel> callback);

    /**
     * Posts fromDate and toDate. Both are plain strings, so an empty range or a reversed range is
     * not rejected here and reaches the server as sent.
     */
    @FormUrlEncoded
    @POST("/getPackageActivationHistory")
    void getPackageActivationHistory(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("fromDate") String fromDate,
                                     @Field("toDate") String toDate,
                                     @Field("simType") String simType,
                                     Callback<DecryptionResultModel> callback);

    /**
     * Sends a model string; getTabletNetwork posts the same four fields under its own path.
     */
    @FormUrlEncoded
    @POST("/getPhoneNetwork")
    void getPhoneNetwork(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("model") String model,
                         @Field("simType") String simType,

                         Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields, as does getTabletBrands on the tablet path.
     */
    @FormUrlEncoded
    @POST("/getPhoneBrands")
    void getPhoneBrands(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Posts voicePackageId, smsPackageId and dataPackageId in that order after simType, the same
     * order buySmartBundlePackage uses before its extra offerId.
     */
    @FormUrlEncoded
    @POST("/getSmartBundlePrice")
    void getSmartBundlePrice(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             @Field("voicePackageId") String voicePackageId,
                             @Field("smsPackageId") String smsPackageId,
                             @Field("dataPackageId") String dataPackageId,

                             Callback<DecryptionResultModel> callback);

    /**
     * Uses the keys startDate and endDate, not fromDate and toDate as the other range calls do,
     * and the server receives exactly these names.
     */
    @FormUrlEncoded
    @POST("/getVasHistory")
    void getVasHistory(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("startDate") String startDate,
                       @Field("endDate") String endDate,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * Sends only dataPackageId before simType; no type field is included, unlike buyDataPackage.
     */
    @FormUrlEncoded
    @POST("/reserveDataPackage")
    void reserveDataPackage(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("dataPackageId") String dataPackageId,
                            @Field("simType") String simType,

                            Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields. The request holds no group id; getVasByCategoryAndStatus is
     * the call that sends one.
     */
    @FormUrlEncoded
    @POST("/getVasGroups")
    void getVasGroups(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("simType") String simType,

                      Callback<DecryptionResultModel> callback);

    /**
     * Has the same five fields as getDataUsageSummary, fromDate and toDate before simType, posted
     * to a separate path.
     */
    @FormUrlEncoded
    @POST("/getPrepaidDataUsageInfoDaily")
    void getPrepaidDataUsageInfoDaily(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("fromDate") String fromDate,
                                      @Field("toDate") String toDate,
                                      @Field("simType") String simType,

                                      Callback<DecryptionResultModel> callback);

    /**
     * Sends the number under the key friendToAdd; removeFriend uses friendToRemove and editFriend
     * uses oldFriend and newFriend, so each key is specific to its path.
     */
    @FormUrlEncoded
    @POST("/addFriend")
    void addFriend(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("friendToAdd") String friendToAdd,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Posts only the common fields; whatever the server returns comes back inside the
     * DecryptionResultModel passed to success.
     */
    @FormUrlEncoded
    @POST("/getDtsUrl")
    void getDtsUrl(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Typed to ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel, not the
     * imported Models_Main class with the same simple name. The response is parsed into that type,
     * so callers need a Callback of that exact class. trafficSize is a string.
     */
    @FormUrlEncoded
    @POST("/addFamilyGroupMember")
    void addFamilyGroupMember(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              @Field("memberMobile") String memberMobile,
                              @Field("trafficSize") String trafficSize,

                              Callback<ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel> callback);

    /**
     * Places serviceId before simType, while activateVas puts simType before serviceId. The keys
     * are the same, so the bodies differ only in field order and path.
     */
    @FormUrlEncoded
    @POST("/deactivateVas")
    void deactivateVas(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("serviceId") String serviceId,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * Carries no filter; getLimitedPackages and getPackageInfo are the narrower calls, the latter
     * selecting by packageType.
     */
    @FormUrlEncoded
    @POST("/getAllPackages")
    void getAllPackages(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * rbtCode and rbtCost are both strings, so a cost must be formatted by the caller before it is
     * posted under rbtCost.
     */
    @FormUrlEncoded
    @POST("/activateRbt")
    void activateRbt(@Field("mobile") String mobile,
                     @Field("password") String password,
                     @Field("rbtCode") String rbtCode,
                     @Field("rbtCost") String rbtCost,
                     @Field("simType") String simType,

                     Callback<DecryptionResultModel> callback);

    /**
     * Sends imei as a string field between password and simType; nothing here checks its length or
     * digits.
     */
    @FormUrlEncoded
    @POST("/activatePhoneTracking")
    void activatePhoneTracking(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("imei") String imei,
                               @Field("simType") String simType,

                               Callback<DecryptionResultModel> callback);

    /**
     * Has the same signature as getNotrinoPackageInfo but a different path, so a call reaches
     * /getNitroPackageInfo only through this method.
     */
    @FormUrlEncoded
    @POST("/getNitroPackageInfo")
    void getNitroPackageInfo(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,

                             Callback<DecryptionResultModel> callback);

    /**
     * Pairs a specialServiceCode with a status value. Both are strings, so the caller chooses the
     * status encoding the server expects.
     */
    @FormUrlEncoded
    @POST("/changeSpsStatus")
    void changeSpsStatus(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("specialServiceCode") String specialServiceCode,
                         @Field("status") String status,
                         @Field("simType") String simType,

                         Callback<DecryptionResultModel> callback);

    /**
     * Posts smsPackageId before simType, in the same shape as buyVoicePackage.
     */
    @FormUrlEncoded
    @POST("/buySmsPackage")
    void buySmsPackage(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("smsPackageId") String smsPackageId,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields; startAppRoamingOrder is the call that takes a packageId along
     * with an amount and bankName.
     */
    @FormUrlEncoded
    @POST("/getRoamingPackagesList")
    void getRoamingPackagesList(@Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("simType") String simType,

                                Callback<DecryptionResultModel> callback);

    /**
     * Sends packageType, the same key getPackageInfo uses; the extra blank lines before the
     * callback do not change the request.
     */
    @FormUrlEncoded
    @POST("/activePkg")
    void activePkg(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("packageType") String packageType,
                   @Field("simType") String simType,


                   Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields and reads from its own path, separate from
     * getDataPackageUsage.
     */
    @FormUrlEncoded
    @POST("/getCurrentDataPackageType")
    void getCurrentDataPackageType(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("simType") String simType,

                                   Callback<DecryptionResultModel> callback);

    /**
     * Posts nitroPackageId before simType, in the same four-field shape as the other single-id buy
     * calls.
     */
    @FormUrlEncoded
    @POST("/buyNitroPackage")
    void buyNitroPackage(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("nitroPackageId") String nitroPackageId,
                         @Field("simType") String simType,

                         Callback<DecryptionResultModel> callback);

    /**
     * Takes no location argument. getCities adds province, and getCoordinates adds city.
     */
    @FormUrlEncoded
    @POST("/getProvinces")
    void getProvinces(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("simType") String simType,

                      Callback<DecryptionResultModel> callback);

    /**
     * Selects by packageType, the same key activePkg sends, posted here to /getPackageInfo.
     */
    @FormUrlEncoded
    @POST("/getPackageInfo")
    void getPackageInfo(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("packageType") String packageType,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields; getSmartBundlePrice is the call that takes the three package
     * ids.
     */
    @FormUrlEncoded
    @POST("/getSmartBundlePackageInfo")
    void getSmartBundlePackageInfo(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("simType") String simType,

                                   Callback<DecryptionResultModel> callback);

    /**
     * Puts status before simType, the reverse of setMciAdSmsStatus; the body keys are otherwise
     * the same.
     */
    @FormUrlEncoded
    @POST("/setAdSmsStatus")
    void setAdSmsStatus(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("status") String status,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields on its own path, with no filter like getAllPackages.
     */
    @FormUrlEncoded
    @POST("/getLimitedPackages")
    void getLimitedPackages(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,

                            Callback<DecryptionResultModel> callback);

    /**
     * Posts a model string, mirroring getPhoneNetwork on the tablet path.
     */
    @FormUrlEncoded
    @POST("/getTabletNetwork")
    void getTabletNetwork(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("model") String model,
                          @Field("simType") String simType,

                          Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields; buyDiscountPackage is the call that adds discountPackageId.
     */
    @FormUrlEncoded
    @POST("/getDiscountPackageInfo")
    void getDiscountPackageInfo(@Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("simType") String simType,

                                Callback<DecryptionResultModel> callback);

    /**
     * Although the path reads a status, it still posts an extra disabled field after simType, so a
     * caller must supply it or pass null to leave it out of the body.
     */
    @FormUrlEncoded
    @POST("/getMciAdSmsStatus")
    void getMciAdSmsStatus(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("disabled") String disabled,

                           Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields, as getPhoneBrands does on the phone path.
     */
    @FormUrlEncoded
    @POST("/getTabletBrands")
    void getTabletBrands(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("simType") String simType,

                         Callback<DecryptionResultModel> callback);

    /**
     * Posts giftType after simType; the value is a free string and is not checked here.
     */
    @FormUrlEncoded
    @POST("/activateBirthdayGift")
    void activateBirthdayGift(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              @Field("giftType") String giftType,

                              Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields, while connectDisconnectSim needs secondPassword, code and
     * status.
     */
    @FormUrlEncoded
    @POST("/getConnectDisconnectInfo")
    void getConnectDisconnectInfo(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("simType") String simType,

                                  Callback<DecryptionResultModel> callback);

    /**
     * Uses the key friendToRemove; passing null drops the field from the body rather than sending
     * an empty value.
     */
    @FormUrlEncoded
    @POST("/removeFriend")
    void removeFriend(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("friendToRemove") String friendToRemove,
                      @Field("simType") String simType,

                      Callback<DecryptionResultModel> callback);

    /**
     * Has the same common-field shape as getPackageActivationReport, with the callback directly
     * after simType.
     */
    @FormUrlEncoded
    @POST("/getPackageUsageReport")
    void getPackageUsageReport(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> callback);

    /**
     * Posts province between password and simType. getCoordinates follows the same pattern with
     * city.
     */
    @FormUrlEncoded
    @POST("/getCities")
    void getCities(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("province") String province,
                   @Field("simType") String simType,

                   Callback<DecryptionResultModel> callback);

    /**
     * Parses into the sharedatapackagemodels DecryptionResultModel, like addFamilyGroupMember, so
     * a Callback typed on the imported Models_Main class will not compile here.
     */
    @FormUrlEncoded
    @POST("/getFamilyPlanUsage")
    void getFamilyPlanUsage(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,

                            Callback<ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel> callback);

    /**
     * Also uses the sharedatapackagemodels response type, and sends the member under memberMobile,
     * the same key addFamilyGroupMember posts.
     */
    @FormUrlEncoded
    @POST("/deleteGroupMember")
    void deleteGroupMember(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("memberMobile") String memberMobile,

                           Callback<ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel> callback);

    /**
     * Sends no start or count, unlike getAllRbt, getLastRbt and the search calls, so the request
     * carries no paging.
     */
    @FormUrlEncoded
    @POST("/getTopRbt")
    void getTopRbt(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("simType") String simType,
                   Callback<DecryptionResultModel> callback);

    /**
     * Places serviceId after simType, the reverse of deactivateVas; the same two keys go to a
     * different path.
     */
    @FormUrlEncoded
    @POST("/activateVas")
    void activateVas(@Field("mobile") String mobile,
                     @Field("password") String password,
                     @Field("simType") String simType,
                     @Field("serviceId") String serviceId,

                     Callback<DecryptionResultModel> callback);

    /**
     * Carries only the common fields. activateRbt and deactivateRbt are the calls that change
     * state on the same area.
     */
    @FormUrlEncoded
    @POST("/getCurrentRbt")
    void getCurrentRbt(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * Posts brand before simType, with the same field list as getPhoneBrandModels.
     */
    @FormUrlEncoded
    @POST("/getTabletBrandModels")
    void getTabletBrandModels(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("brand") String brand,
                              @Field("simType") String simType,

                              Callback<DecryptionResultModel> callback);

    /**
     * Despite the family-plan path, this call is typed on the imported Models_Main
     * DecryptionResultModel, not the sharedatapackagemodels class used by getFamilyPlanUsage.
     */
    @FormUrlEncoded
    @POST("/getFamilyPlanPackageInfo")
    void getFamilyPlanPackageInfo(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("simType") String simType,

                                  Callback<DecryptionResultModel> callback);

    /**
     * Posts city as a plain string, in the same position as province in getCities.
     */
    @FormUrlEncoded
    @POST("/getCoordinates")
    void getCoordinates(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("city") String city,
                        @Field("simType") String simType,

                        Callback<DecryptionResultModel> callback);

    /**
     * Sends only the common fields, on a path separate from getPackageUsageReport.
     */
    @FormUrlEncoded
    @POST("/getVoicePackageUsageReport")
    void getVoicePackageUsageReport(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("simType") String simType,

                                    Callback<DecryptionResultModel> callback);

    /**
     * Uses the imported Models_Main response type, unlike the member add and delete calls, and
     * posts packageId after simType.
     */
    @FormUrlEncoded
    @POST("/createFamilyGroup")
    void createFamilyGroup(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("packageId") String packageId,

                           Callback<DecryptionResultModel> callback);

    /**
     * Has the same three-field shape as getVoicePackageInfo, on its own path.
     */
    @FormUrlEncoded
    @POST("/getSmsPackageInfo")
    void getSmsPackageInfo(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,

                           Callback<DecryptionResultModel> callback);

    /**
     * Names no package id and sends only the common fields to its own path.
     */
    @FormUrlEncoded
    @POST("/stopDataPackageAutoRenewal")
    void stopDataPackageAutoRenewal(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("simType") String simType,

                                    Callback<DecryptionResultModel> callback);

    /**
     * Lays the parameters out differently but sends the same three common fields as the other
     * plain getters.
     */
    @FormUrlEncoded
    @POST("/checkPackageStatus")
    void checkPackageStatus(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("simType") String simType,
            Callback<DecryptionResultModel> callback);

    /**
     * Sends packageId before simType, whereas createFamilyGroup and startAppRoamingOrder put
     * packageId after simType.
     */
    @FormUrlEncoded
    @POST("/deactivatePackage")
    void deactivatePackage(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("packageId") String packageId,
            @Field("simType") String simType,
            Callback<DecryptionResultModel> callback);
}
