/*
 * Declares the club, charity, lottery, score and order requests as a Retrofit interface. A
 * RestAdapter turns each method into a form-encoded POST to the given path, relative to its
 * endpoint, and sends each @Field argument under its annotated name, not under the Java parameter
 * name. Every method returns void and takes a Callback last, so the request runs asynchronously
 * and its result or error arrives only through that callback. Every call carries mobile, password
 * and simType, but where they sit in the argument list differs from method to method. Replies are
 * parsed into DecryptionResultModel, except for the package activation history, which has its own
 * model.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.ClubPackageActivationResultModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ClubInterface {

    /**
     * packageId and count are plain strings, so a count of 3 must be passed as "3"; Retrofit sends
     * the text as given and does not check that it is numeric.
     */
    @FormUrlEncoded
    @POST("/joinCharity")
    void joinCharity(@Field("mobile") String mobile,
                     @Field("password") String password,
                     @Field("simType") String simType,
                     @Field("packageId") String packageId,
                     @Field("count") String count,
                     @Field("version") String version,
                     Callback<DecryptionResultModel> modelCallback);

    /**
     * charityId comes after simType, so it is the fourth String argument; swapping the two still
     * compiles and posts each value under the other field name.
     */
    @FormUrlEncoded
    @POST("/getCharityInfo")
    void getCharityInfo(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,
                        @Field("charityId") String charityId,
                        Callback<DecryptionResultModel> modelCallback);

    /**
     * The Java name differs from the path; the server receives only /loadClubProvinces and the
     * three credential fields.
     */
    @FormUrlEncoded
    @POST("/loadClubProvinces")
    void getAllProvinces(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("simType") String simType,
            Callback<DecryptionResultModel> modelCallback);

    /**
     * Unlike its neighbours, this method takes provinceId before simType. A call written as
     * (mobile, password, simType, provinceId) compiles because all four are Strings, but it posts
     * provinceId=simType's value and simType=provinceId's value.
     */
    @FormUrlEncoded
    @POST("/loadClubCities")
    void getCitiesByProvinceId(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("provinceId") String provinceId,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> modelCallback);

    /**
     * Sends only the credential fields; no profile data is part of this request.
     */
    @FormUrlEncoded
    @POST("/registerInClub")
    void register(@Field("mobile") String mobile,
                  @Field("password") String password,
                  @Field("simType") String simType,
                  Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/getClubMembershipStatus")
    void getClubMembershipStatus(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("simType") String simType,
                                 Callback<DecryptionResultModel> modelCallback);

    /**
     * Takes the same five fields in the same order as saveWaitedScore, so the two requests differ
     * only in their path.
     */
    @FormUrlEncoded
    @POST("/getWaitedScoreItems")
    void getWaitedScoreItems(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             @Field("platform") String platform,
                             @Field("version") String version,
                             Callback<DecryptionResultModel> modelCallback);

    /**
     * Platform and version go after the credentials here, in the same order as
     * getWaitedScoreItems.
     */
    @FormUrlEncoded
    @POST("/saveWaitedScore")
    void saveWaitedScore(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("simType") String simType,
                         @Field("platform") String platform,
                         @Field("version") String version,
                         Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/getLotteryPlan")
    void getLotteryPlan(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> modelCallback);

    /**
     * planId and chance are int and are written into the body as decimal text; planId 12 with
     * chance 3 posts planId=12&chance=3.
     */
    @FormUrlEncoded
    @POST("/buyLotteryChance")
    void buyLotteryChance(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          @Field("planId") int planId,
                          @Field("chance") int chance,
                          Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/getLotteryWinners")
    void getLotteryWinners(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           Callback<DecryptionResultModel> modelCallback);

    /**
     * page and perPage are Strings, so the caller converts the numbers itself; page "2" with
     * perPage "20" is sent exactly as those two texts.
     */
    @FormUrlEncoded
    @POST("/getClubScoreHistory")
    void getClubScoreHistory(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("page") String page,
                             @Field("perPage") String perPage,
                             @Field("simType") String simType,
                             @Field("version") String version,
                             Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/getClubInvitationCode")
    void getClubInvitationCode(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> modelCallback);

    /**
     * The invitation code goes last among the fields, after the credentials.
     */
    @FormUrlEncoded
    @POST("/checkClubInvitationCode")
    void checkClubInvitationCode(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("simType") String simType,
                                 @Field("invitationCode") String invitationCode,
                                 Callback<DecryptionResultModel> modelCallback);

    /**
     * Here platform sits before simType, while getClubBonusPackageInfo puts version before
     * platform, so arguments must be matched to each signature and not copied between calls.
     */
    @FormUrlEncoded
    @POST("/activateClubBonusPackage")
    void activateClubBonusPackage(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("platform") String platform,
                                  @Field("simType") String simType,
                                  @Field("packageId") String packageId,
                                  @Field("version") String version,
                                  Callback<DecryptionResultModel> modelCallback);


    /**
     * version comes before platform in this signature; passing them the other way round compiles
     * and sends the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("/getClubBonusPackageInfo")
    void getClubBonusPackageInfo(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("simType") String simType,
                                 @Field("version") String version,
                                 @Field("platform") String platform,
                                 Callback<DecryptionResultModel> modelCallback);

    /**
     * All nineteen fields are Strings, so a missing or extra argument shifts every later value
     * into the wrong field without a compile error. With Retrofit, an address part passed as null
     * is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/submitClubProductShipmentInformation")
    void submitClubProductShipment(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("platform") String platform,
                                   @Field("simType") String simType,
                                   @Field("version") String version,
                                   @Field("orderId") String orderId,
                                   @Field("provinceId") String provinceId,
                                   @Field("cityId") String cityId,
                                   @Field("avenue") String avenue,
                                   @Field("street") String street,
                                   @Field("alley") String alley,
                                   @Field("number") String number,
                                   @Field("floor") String floor,
                                   @Field("unit") String unit,
                                   @Field("nationalId") String nationalId,
                                   @Field("postalCode") String postalCode,
                                   @Field("phone") String phone,
                                   @Field("email") String email,
                                   @Field("callbackUrl") String callbackUrl,
                                   Callback<DecryptionResultModel> modelCallback);

    /**
     * Identifies the order only by orderId, posted after the credentials.
     */
    @FormUrlEncoded
    @POST("/cancelClubOrder")
    void cancelClubOrder(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("simType") String simType,
                         @Field("orderId") String orderId,
                         Callback<DecryptionResultModel> modelCallback);

    /**
     * callbackUrl comes before orderId here, the reverse of the shipment request, where orderId is
     * the sixth field and callbackUrl the last.
     */
    @FormUrlEncoded
    @POST("/submitClubPremiumPackageOrder")
    void submitClubPremiumPackageOrder(@Field("mobile") String mobile,
                                       @Field("password") String password,
                                       @Field("simType") String simType,
                                       @Field("platform") String platform,
                                       @Field("version") String version,
                                       @Field("callbackUrl") String callbackUrl,
                                       @Field("orderId") String orderId,
                                       Callback<DecryptionResultModel> modelCallback);

    /**
     * Same four fields as cancelClubOrder; only the path differs.
     */
    @FormUrlEncoded
    @POST("/getDigitalAwardOrderStatus")
    void getDigitalAwardOrderStatus(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("simType") String simType,
                                    @Field("orderId") String orderId,
                                    Callback<DecryptionResultModel> modelCallback);

    /**
     * Takes no order id and sends only the credentials.
     */
    @FormUrlEncoded
    @POST("/checkClubIncompleteOrders")
    void checkClubIncompleteOrders(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("simType") String simType,
                                   Callback<DecryptionResultModel> modelCallback);

    /**
     * This is the only club call typed with ClubPackageActivationResultModel, so its Callback
     * receives that model and not DecryptionResultModel. Paging is passed as strings.
     */
    @FormUrlEncoded
    @POST("/getClubPackageActivationHistory")
    void getClubPackageActivationHistory(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("page") String page,
                                         @Field("perPage") String perPage,
                                         @Field("simType") String simType,
                                         @Field("version") String version,
                                         Callback<ClubPackageActivationResultModel> modelCallback);

    /**
     * uniqueIdentifier is the last field, after version.
     */
    @FormUrlEncoded
    @POST("/getClubPackageActivationInfo")
    void getClubPackageActivationInfo(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("simType") String simType,
                                      @Field("version") String version,
                                      @Field("uniqueIdentifier") String uniqueIdentifier,
                                      Callback<DecryptionResultModel> modelCallback);

}
