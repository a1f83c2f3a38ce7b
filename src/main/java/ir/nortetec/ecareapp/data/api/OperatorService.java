/*
 * Retrofit builds the implementation of this interface, resolving each relative path against the
 * base URL and filling {…} segments from @Path values, URL-encoded. Every method returns a cold
 * Single (searchRbt an Observable) that sends its request only when subscribed, and again on each
 * new subscription. A non-2xx status ends the stream with an HttpException instead of a parsed
 * result. Some calls feed others: submitCardPayment's id goes into confirmCardPayment's path, and
 * requestServiceOtp's code is what convertToPostpaid sends. speedTestDownload's @Streaming body is
 * not buffered, so whoever reads it must also close it.
 */
package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.operator_service.CallMeBackReason;
import ir.nortetec.ecareapp.data.model.operator_service.TicketsResult;
import ir.nortetec.ecareapp.data.model.survey.SuggestionRequestBody;
import ir.nortetec.ecareapp.data.model.survey.SurveyRequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the operator API (lines, packages, bills, campaigns, services ...) at the
 * config base URL. Each feature appends the methods its screens call, with the endpoint path.
 */
public interface OperatorService {

    // ---- Support ----

    /** Subscribes the user's line to the ask-me (questions and answers) service. */
    @POST("support/ask-me")
    Single<ResultWithOutData> subscribeAskMe();

    /** Asks support to call the user back about the reason whose code is serviceType. */
    @POST("support/call-back")
    Single<ResultWithOutData> requestCallBack(@Body CallMeBackReason reason);

    /** The user's support tickets; a query keeps those whose number or title contains it. */
    @GET("support/tickets")
    Single<TicketsResult> getTickets(@Query("query") String query);

    /**
     * The SuggestionRequestBody is serialized by Retrofit's converter as the request body. A null
     * body fails the Single with IllegalArgumentException before anything is sent.
     */
    @POST("support/suggestions")
    Single<ResultWithOutData> sendSuggestion(@Body SuggestionRequestBody body);

    /**
     * This has the same shape as sendSuggestion, with a SurveyRequestBody posted to
     * support/survey.
     */
    @POST("support/survey")
    Single<ResultWithOutData> submitSurvey(@Body SurveyRequestBody body);

    // ---- Account ----

    /** A new password for the signed-in number, once it was proven with a one-time code. */
    @POST("account/password/reset")
    Single<ResultWithOutData> resetPassword(@Body ir.nortetec.ecareapp.data.model.auth.ResetPassBody body);

    /** A first password for the signed-in number; it fails when one is set already. */
    @POST("account/password")
    Single<ResultWithOutData> setPassword(@Body ir.nortetec.ecareapp.data.model.SettingPasswordBody body);

    /** Changes the password given the old one. */
    @retrofit2.http.PUT("account/password")
    Single<ResultWithOutData> editPassword(@Body ir.nortetec.ecareapp.data.model.EditPasswordBody body);

    // ---- Services (catalogue, switches, black list, ring-back tone) ----

    /** Type names of the line's services that are on (ROAMING, VOICEMAIL, MCA, TOLL, ADSMS ...). */
    @GET("services/active")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ActiveServicesResult> getActiveServices();

    /** Status of one switchable service: ROAMING, VOICEMAIL, MCA, INT, MNOSMS, ADSMS, CALLRESTRICTION. */
    @GET("services/switch/{name}/status")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult> getServiceStatus(@retrofit2.http.Path("name") String name);

    /** Turns the service on; answers its status afterwards. */
    @POST("services/switch/{name}/activate")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult> activateService(@retrofit2.http.Path("name") String name);

    /** Turns the service off; answers its status afterwards. */
    @POST("services/switch/{name}/deactivate")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult> deactivateService(@retrofit2.http.Path("name") String name);

    /**
     * This is the same URL that activateService("TOLL") builds, but the answer is parsed into
     * TollResult instead of ServiceStatusResult, so the caller picks the method by the result type
     * it reads.
     */
    @POST("services/switch/TOLL/activate")
    Single<ir.nortetec.ecareapp.data.model.operator_service.TollResult> activateToll();

    /**
     * This mirrors deactivateService("TOLL") on the same URL, parsed into TollResult.
     */
    @POST("services/switch/TOLL/deactivate")
    Single<ir.nortetec.ecareapp.data.model.operator_service.TollResult> deactivateToll();

    /** Black-list status of each of the user's own numbers. */
    @GET("services/black-list")
    Single<ir.nortetec.ecareapp.data.model.operator_service.BlackListInquiryResult> getBlackListStatus();

    /**
     * msisdn travels in the query string, so this POST carries an empty body. Retrofit omits a
     * null query value altogether, which sends the request without msisdn.
     */
    @POST("services/black-list/remove")
    Single<ResultWithOutData> removeFromBlackList(@Query("msisdn") String msisdn);

    /** The line's own address of a config web service whose address is dynamic. */
    @GET("services/web/{name}/url")
    Single<ir.nortetec.ecareapp.data.model.operator_service.DynamicWebServiceResult> getDynamicServiceUrl(@retrofit2.http.Path("name") String name);

    /** The ring-back tone page's lists (top and suggested tones). */
    @GET("services/rbt/config")
    Single<ir.nortetec.ecareapp.data.model.operator_service.RbtConfigResult> getRbtConfig();

    /** The line's ring-back tone and its status. */
    @GET("services/rbt/active")
    Single<ir.nortetec.ecareapp.data.model.operator_service.RbtInquiryResult> getActiveRbt();

    /** Tones whose title, singer or code contain the query (category narrows it when given). */
    @GET("services/rbt/search")
    io.reactivex.Observable<ir.nortetec.ecareapp.data.model.operator_service.RbtSearchResult> searchRbt(@Query("query") String query, @Query("category") String category);

    /** Sets the tone of the given code as the line's ring-back tone; code -1 drops the line's tone. */
    @POST("services/rbt/activate")
    Single<ResultWithOutData> activateRbt(@Query("code") String code);

    /** Whether the line has set its Bomino (child line) password. */
    @GET("services/bomino/password/status")
    Single<ir.nortetec.ecareapp.data.model.bomino.InquiryStatusPassBomino> getBominoPassStatus();

    // ---- Services (content services, SIM status, tracking, Bomino, SIM save, shop, offices ...) ----

    /** The content (VAS) services catalogue, each service with its category. */
    @GET("vas/catalogue")
    Single<ir.nortetec.ecareapp.data.model.operator_service.TopVasListResult> getVasCategories();

    /** Content services of one category (its name as the search grid shows it). */
    @GET("vas/search")
    Single<ir.nortetec.ecareapp.data.model.operator_service.VasResult> searchVas(@Query("category") String category);

    /** The content services the line has on. */
    @GET("vas/active")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ActiveVastResult> getActiveVasList();

    /**
     * Being an int, serviceId can never be null, and it is written into the path as its decimal
     * text.
     */
    @POST("vas/{serviceId}/activate")
    Single<ResultWithOutData> activateVas(@retrofit2.http.Path("serviceId") int serviceId);

    /**
     * This uses the same path shape as activateVas, with only the last segment differing.
     */
    @POST("vas/{serviceId}/deactivate")
    Single<ResultWithOutData> deactivateVas(@retrofit2.http.Path("serviceId") int serviceId);

    /** Status of each own SIM card: ACTIVE, OWB (one-way blocked), TWB (two-way blocked). */
    @GET("sim/status")
    Single<ir.nortetec.ecareapp.data.model.operator_service.SimStatusInquiry> getSimStatuses();

    /** An own number's SIM card PIN and PUK (with its sim type), in result.data. */
    @GET("lines/{msisdn}/pin-puk")
    Single<ir.nortetec.ecareapp.data.model.operator_service.PinPukResult> getPinPuk(@retrofit2.http.Path("msisdn") String msisdn);

    /** Asks for the SIM card to be connected (ACTIVE) or blocked (LOST, TWB). */
    @POST("sim/status")
    Single<ResultWithOutData> changeSimStatus(@Query("msisdn") String msisdn, @Query("status") String status);

    /** The owner gives up the number (ownership dispossession form). */
    @POST("sim/dispossession")
    Single<ResultWithOutData> submitDispossession(@Query("msisdn") String msisdn, @Body ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody body);

    /** The line's phone (IMEI) tracking requests. */
    @GET("tracking")
    Single<ir.nortetec.ecareapp.data.model.TrackingResult> getPhoneTracking();

    /** Asks for the phone with this IMEI to be tracked. */
    @POST("tracking")
    Single<ResultWithOutData> trackPhone(@Query("imei") String imei);

    /** Stops the running tracking. */
    @POST("tracking/cancel")
    Single<ResultWithOutData> cancelPhoneTracking();

    /** Speed test: a payload of that many bytes to download. */
    @GET("speedtest/download")
    @retrofit2.http.Streaming
    Single<okhttp3.ResponseBody> speedTestDownload(@Query("size") int size);

    /** Speed test: takes a payload as uploaded. */
    @POST("speedtest/upload")
    Single<ResultWithOutData> speedTestUpload(@Body okhttp3.RequestBody payload);

    /** Save-sim state of a (prepaid) own number: NONE, or ACTIVE until expts. */
    @GET("savesim/inquiry")
    Single<ir.nortetec.ecareapp.data.model.operator_service.InquirySaveSim> inquireSaveSim(@Query("msisdn") String msisdn);

    /**
     * Unlike inquireSaveSim and activateSaveSim, this takes no msisdn, so the request is not tied
     * to a chosen number.
     */
    @GET("savesim/packages")
    Single<ir.nortetec.ecareapp.data.model.operator_service.SaveSimPackages> getSaveSimPackages();

    /** Activates the plan (its top-up code in type) for the number, paid from its credit. */
    @POST("savesim/activate")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ActivateSimSavePackage> activateSaveSim(@Query("msisdn") String msisdn, @Body ir.nortetec.ecareapp.data.model.operator_service.ActivateSaveSimBody body);

    /** Student package state of the number (result code 1076: the number cannot have it). */
    @GET("student/status")
    Single<ir.nortetec.ecareapp.data.model.student_service.StudentServiceResult> getStudentStatus(@Query("msisdn") String msisdn);

    /**
     * This takes msisdn as a query value, as getStudentStatus does, and posts an empty body.
     */
    @POST("student/activate")
    Single<ResultWithOutData> activateStudentPackage(@Query("msisdn") String msisdn);

    /** A one-time code for a service (type pre2post ...) sent to the requested number. */
    @POST("otp/{type}")
    Single<ResultWithOutData> requestServiceOtp(@retrofit2.http.Path("type") String type, @Body ir.nortetec.ecareapp.data.model.login.OtpRequestBodyForMciServices body);

    /** What the prepaid line still needs (credit) before it can become postpaid. */
    @GET("pretopost/status")
    Single<ir.nortetec.ecareapp.data.model.operator_service.PreToPostStatusResult> getPreToPostStatus(@Query("msisdn") String msisdn);

    /** Converts the prepaid line to postpaid; the one-time code sent for pre2post confirms it. */
    @POST("pretopost/convert")
    Single<ResultWithOutData> convertToPostpaid(@Query("msisdn") String msisdn, @Query("otp") String otp);

    /** The parent line's Bomino child profiles (isParent false for a child line). */
    @GET("bomino/profiles")
    Single<ir.nortetec.ecareapp.data.model.bomino.BominoProfilesModel> getBominoProfiles();

    /**
     * This takes no parameters, and the answer is parsed into PackageBomino.
     */
    @GET("bomino/plans")
    Single<ir.nortetec.ecareapp.data.model.bomino.PackageBomino> getBominoPlans();

    /**
     * The password is sent inside a PasswordBominoBody, so it travels in the request body rather
     * than in the URL.
     */
    @POST("bomino/password/verify")
    Single<ResultWithOutData> verifyBominoPassword(@Body ir.nortetec.ecareapp.data.model.bomino.PasswordBominoBody body);

    /** A new child profile; another person's number needs the one-time code sent to it. */
    @POST("bomino/profiles")
    Single<ResultWithOutData> createBominoProfile(@Body ir.nortetec.ecareapp.data.model.bomino.BominoCreateProfileBody body);

    /**
     * The Bomino profile calls here all use POST with a distinct body type, whether they create,
     * update, delete or change status, and they tell the actions apart only by path:
     * bomino/profiles, /update, /delete, /status, /package.
     */
    @POST("bomino/profiles/update")
    Single<ResultWithOutData> updateBominoProfile(@Body ir.nortetec.ecareapp.data.model.bomino.UpdateProfileBominoBody body);

    /**
     * Deletion is a POST with a DeleteProfileBody, not an HTTP DELETE, so the body is always sent.
     */
    @POST("bomino/profiles/delete")
    Single<ResultWithOutData> deleteBominoProfile(@Body ir.nortetec.ecareapp.data.model.bomino.DeleteProfileBody body);

    /** Turns a child profile on (with a plan) or off. */
    @POST("bomino/profiles/status")
    Single<ResultWithOutData> updateProfileStatus(@Body ir.nortetec.ecareapp.data.model.bomino.UpdateProfileStatusBody body);

    /**
     * This changes a profile's package through its own body type, separate from
     * updateBominoProfile and updateProfileStatus.
     */
    @POST("bomino/profiles/package")
    Single<ResultWithOutData> updateBominoPackage(@Body ir.nortetec.ecareapp.data.model.bomino.UpdatePackageBominoBody body);

    /**
     * The Bomino password calls follow the same pattern as the profile ones: create at
     * bomino/password, then /update and /delete, each as a POST with its own body type.
     */
    @POST("bomino/password")
    Single<ResultWithOutData> createBominoPassword(@Body ir.nortetec.ecareapp.data.model.bomino.CreateBominoPassBody body);

    /**
     * This is a POST to bomino/password/update carrying an UpdateBominoPassBody.
     */
    @POST("bomino/password/update")
    Single<ResultWithOutData> updateBominoPassword(@Body ir.nortetec.ecareapp.data.model.bomino.UpdateBominoPassBody body);

    /**
     * Deletion is again a POST with a body, DeleteBominoPassBody, rather than an HTTP DELETE.
     */
    @POST("bomino/password/delete")
    Single<ResultWithOutData> deleteBominoPassword(@Body ir.nortetec.ecareapp.data.model.bomino.DeleteBominoPassBody body);

    /** The shop's modems and routers. */
    @GET("shop/products")
    Single<ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult> getRoutersAndModems();

    /** One item of a product, with its price. */
    @GET("shop/products/{productId}/items/{itemId}")
    Single<ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsAmountResult> getProductDetails(@retrofit2.http.Path("productId") String productId, @retrofit2.http.Path("itemId") String itemId);

    /** The movies on sale and the user's bought ones. */
    @GET("cinema/movies")
    Single<ir.nortetec.ecareapp.data.model.cinema.MovieResult> getMovies();

    /** The server's clock (the movies' count-downs run from it). */
    @GET("time")
    Single<ir.nortetec.ecareapp.data.model.time.TimeResult> getServerTime();

    /**
     * searchSimNumbers sends a captchaId and a typed captcha back for checking, so this call has
     * to come before a number search.
     */
    @GET("shop/captcha")
    Single<ir.nortetec.ecareapp.data.model.shop.CaptchaResult> getShopCaptcha();

    /**
     * searchSimNumbers matches numbers starting with prefix + startNumber, and a prefix from this
     * list goes there as its own query value.
     */
    @GET("shop/simcards/prefixes")
    Single<ir.nortetec.ecareapp.data.model.shop.PrefixResult> getSimPrefixes();

    /** The states the shop delivers to (parentId "0"). */
    @GET("shop/states")
    Single<ir.nortetec.ecareapp.data.model.shop.CitiesResult> getStates();

    /** Every place: the states and their cities (parentId: the state's dataId). */
    @GET("shop/cities")
    Single<ir.nortetec.ecareapp.data.model.shop.CitiesResult> getCities();

    /** Pre-registers a free SIM card number (its productId) for the signed-in user. */
    @POST("shop/preregister")
    Single<ResultWithOutData> preRegisterSimCard(@Body ir.nortetec.ecareapp.data.model.shop.PreRegisterRequestBody body);

    /** Free numbers of the SIM card plan that start with prefix + startNumber; the captcha is checked. */
    @GET("shop/simcards/numbers")
    Single<ir.nortetec.ecareapp.data.model.shop.SimCardNumbersResult> searchSimNumbers(@Query("simCardId") String simCardId, @Query("prefix") String prefix,
                                                     @Query("startNumber") String startNumber, @Query("simType") String simType,
                                                     @Query("captchaId") String captchaId, @Query("captcha") String captcha);

    // ---- Home (balance, active packages summary, running bill, campaign, number switch) ----

    /** The prepaid credit of the line, total and by charge type. */
    @GET("balance")
    Single<ir.nortetec.ecareapp.data.model.ChargeBalanceDetails> getChargeBalance();

    /** Every allowance of the line's active packages (primary service, usage category, amounts). */
    @GET("packages/active/summary")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult> getActivePackages();

    /** A bill of the line: type HOTBILL (running), BILL (last issued) or LATEST; filter is kept as sent. */
    @GET("bills")
    Single<ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult> getBillItems(@Query("type") String type, @Query("filter") String filter);

    /** The campaign offered to the line (status ACTIVE while it can still be activated). */
    @GET("campaigns/active")
    Single<ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignResult> getActiveCampaign();

    /**
     * The answer is parsed into CampaignActivatedResult, the same type as activateBirthdayGift and
     * activatePaymentGift.
     */
    @POST("campaigns/{id}/activate")
    Single<ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult> activateCampaign(@retrofit2.http.Path("id") String id);

    /** Makes another of the user's own numbers the one the session acts for. */
    @POST("acl/switch")
    Single<ResultWithOutData> switchNumber(@Query("msisdn") String msisdn);

    /** What a service offers; for PACKAGE, the package durations of each category. */
    @GET("services/info")
    Single<ir.nortetec.ecareapp.data.model.operator_service.ServiceInfoResult> getServiceInfo(@Query("type") String type);

    /** The line's wallet: total and its balances (the main one is spendable). */
    @GET("wallet/balance")
    Single<ir.nortetec.ecareapp.data.model.wallet.WalletResponse> getWalletBalance();

    /** The Firoozehi (DTS) page address for the line. */
    @GET("dts")
    Single<ir.nortetec.ecareapp.data.model.operator_service.DtsResult> getDts();

    // ---- Club ----

    /** Joins the club (members stay members); the club pages open after it. */
    @POST("club/register")
    Single<ResultWithOutData> registerInClub();

    /** The line's club score. */
    @GET("club/score")
    Single<ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult> inquireLoyaltyScore();

    // ---- Incentive plans ----

    /** The incentive plans' campaigns. */
    @GET("campaigns")
    Single<ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignV101Result> getCampaigns();

    /** The device the number signed in on last, for the plan's web page. */
    @GET("device/info/{msisdn}")
    Single<ResultWithOutData> requestDeviceInfo(@retrofit2.http.Path("msisdn") String msisdn);

    /** The companion (incentive) packages of a kind (1 calls, 2 internet, 3 SMS) for a number. */
    @GET("incentives/{type}")
    Single<ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult> getIncentives(@retrofit2.http.Path("type") String type, @Query("msisdn") String msisdn);

    /** Turns the companion incentive of a kind on for the line. */
    @POST("incentives/{type}/activate")
    Single<ResultWithOutData> activateIncentive(@retrofit2.http.Path("type") String type);

    /** An incentive campaign's offer. */
    @GET("offers/{id}")
    Single<ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel> getOffer(@retrofit2.http.Path("id") String id);

    /**
     * The offer id fills the path, as in getOffer, and msisdn goes in the query string. The POST
     * body is empty.
     */
    @POST("offers/{id}/activate")
    Single<ResultWithOutData> activateOffer(@retrofit2.http.Path("id") String id, @Query("msisdn") String msisdn);

    /** Activates the birthday gift of a kind: 1 free calls, 2 club score, 3 internet. */
    @POST("gifts/birthday/{type}")
    Single<ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult> activateBirthdayGift(@retrofit2.http.Path("type") String type);

    /** Activates the gift for paying the bill, of the same kinds. */
    @POST("gifts/payment/{type}")
    Single<ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult> activatePaymentGift(@retrofit2.http.Path("type") String type);

    // ---- Packages (catalogue, buy, active packages, renewal, history, usage) ----

    /** The line's active packages with their allowances (data[]), info and renewal. */
    @GET("packages/active")
    Single<ir.nortetec.ecareapp.data.model.ActivePackageDetails> getActivePackageDetails();

    /** Stops the automatic renewal of the active package with this code. */
    @POST("packages/active/{packageCode}/stop-renewal")
    Single<ResultWithOutData> stopRenewal(@retrofit2.http.Path("packageCode") String packageCode);

    /** Sim type (PREPAID / POSTPAID ...) of any number of the operator, in result.data. */
    @GET("lines/{msisdn}/sim-type")
    Single<ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult> getSimType(@retrofit2.http.Path("msisdn") String msisdn);

    /** The duration filters of a catalogue (type PACKAGE). */
    @GET("packages/filters")
    Single<ir.nortetec.ecareapp.data.model.FiltersResult> getFilters(@Query("type") String type);

    /** The package catalogue for a number (without its leading zero), of one package type. */
    @GET("packages")
    Single<ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult> getAllPackages(@Query("msisdn") String msisdn, @Query("type") String type);

    /** The catalogue package of a topup code, with its current price. */
    @GET("packages/topup/{topupCode}")
    Single<ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult> getPackageByTopupCode(@retrofit2.http.Path("topupCode") String topupCode);

    /** Buys the package for the number from its credit (or bill) and makes it active. */
    @POST("packages/{id}/activate")
    Single<ResultWithOutData> activatePackage(@retrofit2.http.Path("id") String id, @Query("msisdn") String msisdn);

    /** Packages activated on the line from one day up to another (yyyy-MM-dd). */
    @GET("packages/history")
    Single<ir.nortetec.ecareapp.data.model.PackageHistoryResult> getPackageHistory(@Query("from") String from, @Query("to") String to);

    /** The line's usage per day and service (INTERNET, CALL, SMS) from one day up to another (yyyy-MM-dd). */
    @GET("usage/cdr")
    Single<ir.nortetec.ecareapp.data.model.diagram.CDRDiagramSummery> getCdrDiagram(@Query("from") String from, @Query("to") String to);

    /** The line's call (VOICE) or text message (SMS) records, newest first. */
    @GET("cdr/records")
    Single<ir.nortetec.ecareapp.data.model.operator_service.VoiceCDRResult> getVoiceCdr(@Query("serviceName") String serviceName);

    /** All of the line's usage records (calls, internet, content services, messages), newest first. */
    @GET("cdr/details")
    Single<ir.nortetec.ecareapp.data.model.operator_service.CDRResult> getCdrDetails();

    /** The groups (one a sim type) of a dynamic package type, in result.dataList. */
    @GET("packages/dynamic/{type}")
    Single<ir.nortetec.ecareapp.data.model.DynamicPackageResult> getDynamicPackage(@retrofit2.http.Path("type") String type);

    /** The line's charges (top-ups) of the last three months, newest first. */
    @GET("history/charges")
    Single<ir.nortetec.ecareapp.data.model.operator_service.HistoryResults> getChargeHistory();

    /** The line's bill payments of the last three months, newest first. */
    @GET("history/bills")
    Single<ir.nortetec.ecareapp.data.model.operator_service.HistoryResults> getBillHistory();

    /** The values a build-your-own package can take. */
    @GET("packages/custom/values")
    Single<ir.nortetec.ecareapp.data.model.CustomPackage> getCustomPackageValues();

    /** The price of a build-your-own package (voice minutes, internet gigabytes, SMS messages). */
    @GET("packages/custom/price")
    Single<ir.nortetec.ecareapp.data.model.operator_service.CustomPackagePriceInquiry> getCustomPackagePrice(@Query("voice") String voice, @Query("internet") String internet, @Query("sms") String sms);

    /** Buys a build-your-own package for the number from its credit (or bill) and makes it active. */
    @POST("packages/custom/activate")
    Single<ResultWithOutData> activateCustomPackage(@Query("voice") String voice, @Query("internet") String internet, @Query("sms") String sms, @Query("msisdn") String msisdn);

    // ---- Money (checkout, wallet, cards, emergency credit, credit limit, installments, bill SMS, bill services) ----

    /**
     * Pays a purchase from the wallet. type BUY_CHARGE_BY_WALLET: body {msisdn, amount, rechargeType}
     * charges that number; BUY_PACKAGE_BY_WALLET: {msisdn, packageId}; BILL_BY_WALLET: {billId, payId}.
     */
    @POST("payment/{type}/wallet")
    Single<ResultWithOutData> payByWallet(@retrofit2.http.Path("type") String type, @Body Object body);

    /** Pays the purchase a bank gateway return address describes (its signed token in uri) from the wallet. */
    @POST("payment/{type}/deep-link")
    Single<ResultWithOutData> payWithDeepLink(@retrofit2.http.Path("type") String type, @Query("uri") String uri, @Query("extra") String extra);

    /** Starts an in-app card payment of amount into the wallet, for a purchase of type; answers its id. */
    @POST("payment/{type}/card")
    Single<ir.nortetec.ecareapp.data.model.submit.SubmitId> submitCardPayment(@retrofit2.http.Path("type") String type, @Body ir.nortetec.ecareapp.data.model.payment.CardInfoEncrypted body);

    /** Confirms a submitted card payment with the encrypted PIN and CVV2: the bank's answer. */
    @POST("payment/card/{id}/confirm")
    Single<ResultWithOutData> confirmCardPayment(@retrofit2.http.Path("id") String id, @Body ir.nortetec.ecareapp.data.model.payment.ConfirmRequestBody body);

    /** The bank gateway's payment page for an amount; the bank returns to callbackUrl. */
    @POST("payment/ipg")
    Single<ir.nortetec.ecareapp.data.model.payment.IPGResult> requestIpg(@Body ir.nortetec.ecareapp.data.model.payment.IPGRequestBody body);

    /** The user's saved bank cards (pan and expiry as the app stored them, encrypted). */
    @GET("cards")
    Single<ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult> getCards();

    /** Adds a card; store false keeps it for this payment only. */
    @POST("cards")
    Single<ir.nortetec.ecareapp.data.model.payment.AddCardResult> addCard(@Body ir.nortetec.ecareapp.data.model.payment.NewCardServerModel card);

    /** The one-time random key of a payment with the card. */
    @GET("cards/{id}/key")
    Single<ir.nortetec.ecareapp.data.model.payment.RandomKeyResult> getRandomKey(@retrofit2.http.Path("id") String id);

    /** Sends the card's one-time password (second password) for a payment of amount. */
    @POST("cards/otp")
    Single<ResultWithOutData> requestCardOtp(@Body ir.nortetec.ecareapp.data.model.payment.CardOtpRequestBody body);

    /** Wallet transactions between two times ("yyyy-MM-dd'T'HH:mm:ss"), newest first. */
    @GET("wallet/transactions")
    Single<ir.nortetec.ecareapp.data.model.payment.TransactionResult> getTransactions(@Query("from") String from, @Query("to") String to);

    /** Pays amount rials of the wallet out to the user's bank account. */
    @POST("wallet/cash-out")
    Single<ResultWithOutData> cashOut(@Query("amount") String amount);

    /** Emergency credit (umbrella): an emergency call for a number. */
    @POST("emergency/call")
    Single<ResultWithOutData> requestUmbrellaCall(@Body ir.nortetec.ecareapp.data.model.operator_service.UmbrellaRequestBody body);

    /** Emergency credit (umbrella): an emergency charge for a number, repaid from its next top-up. */
    @POST("emergency/charge")
    Single<ResultWithOutData> requestUmbrellaCharge(@Body ir.nortetec.ecareapp.data.model.operator_service.UmbrellaRequestBody body);

    /** Raises the postpaid credit limit by amount; answers the advance bill to pay for it. */
    @POST("bills/credit-limit")
    Single<ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult> increaseCredit(@Query("amount") String amount);

    /** The line's installments (count and details). */
    @GET("bills/installments")
    Single<ir.nortetec.ecareapp.data.model.operator_service.InstallmentPaymentsResult> getInstallmentPayments();

    /** Splits the unpaid bill into installments. */
    @POST("bills/installments")
    Single<ResultWithOutData> registerInstallments();

    /** Moves amount rials of the line's credit to another prepaid number (to). */
    @POST("credit/transfer")
    Single<ResultWithOutData> transferCredit(@Body ir.nortetec.ecareapp.data.model.operator_service.TransferCreditRequestBody body);

    /** Asks for the line's credit (kind "credit") or deposit ("deposit") to be paid to the bank account in body. */
    @POST("refund/{kind}")
    Single<ResultWithOutData> requestRefund(@retrofit2.http.Path("kind") String kind, @Body Object body);

    /**
     * This is a POST with no parameters and an empty body, so it names no number in the request.
     */
    @POST("bills/delivery/sms/activate")
    Single<ResultWithOutData> activateBillSms();

    /**
     * This is the counterpart of activateBillSms, on a path that differs only in its last segment.
     */
    @POST("bills/delivery/sms/deactivate")
    Single<ResultWithOutData> deactivateBillSms();

    /**
     * This is one of four parameterless POSTs under bills/services that differ only in their last
     * path segment. Each sends an empty body and reads ResultWithOutData.
     */
    @POST("bills/services/hotline")
    Single<ResultWithOutData> requestHotline();

    /**
     * This has the same shape as requestHotline, sent to bills/services/benefits.
     */
    @POST("bills/services/benefits")
    Single<ResultWithOutData> requestBenefits();

    /**
     * This has the same shape as requestHotline, sent to bills/services/majles.
     */
    @POST("bills/services/majles")
    Single<ResultWithOutData> requestMajles();

    /**
     * This has the same shape as requestHotline, sent to bills/services/pre-activation.
     */
    @POST("bills/services/pre-activation")
    Single<ResultWithOutData> requestPreActivation();

    // ---- Offices map ----

    /** The offices around a point; the form body carries _MciFacilitateAccess_lat / _lng / _serviceCode. */
    @POST("offices/around")
    Single<ir.nortetec.ecareapp.data.model.office_around_me.OfficeLocationResult> getOfficesAround(
            @retrofit2.http.Header("Content-Type") String contentType, @Query("p_p_id") String portletId,
            @Query("p_p_lifecycle") String lifecycle, @Query("p_p_state") String state, @Query("p_p_mode") String mode,
            @Query("p_p_cacheability") String cacheability, @Query("p_p_col_id") String columnId,
            @Query("p_p_col_count") String columnCount, @Body okhttp3.RequestBody body);

    /** Places (offices) whose name, address or city matches q, inside viewbox (lon1,lat1,lon2,lat2). */
    @GET("offices/search")
    Single<java.util.List<ir.nortetec.ecareapp.data.model.office_around_me.SearchOfficeResult>> getOfficesFromAcl(
            @retrofit2.http.Header("Sec-Fetch-Site") String fetchSite, @retrofit2.http.Header("Sec-Fetch-Mode") String fetchMode,
            @Query("format") String format, @Query("q") String query, @Query("accept-language") String language,
            @Query("viewbox") String viewBox);

    /** A state's network support area (GeoJSON) at the address the config names. */
    @GET
    Single<ir.nortetec.ecareapp.data.model.SupportAreaGeoJson> getSupportJson(@retrofit2.http.Url String url);
}
