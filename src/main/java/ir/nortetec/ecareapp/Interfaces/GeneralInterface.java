/*
 * Declares session, rating, inbox, cache and home-page requests as a Retrofit interface whose void
 * methods post form-encoded fields to the given paths. The reply or error reaches the caller only
 * through the trailing Callback, which in every method here is typed with DecryptionResultModel.
 * The fields each call sends differ: some send no password, and one sends only the client OS.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface GeneralInterface {

    @FormUrlEncoded
    @POST("/getAllSessions")
    void getAllSessions(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> modelCallback);

    /**
     * Sends mobile and simType but no password.
     */
    @FormUrlEncoded
    @POST("/getLowRateCauses")
    void getLowRateCauses(@Field("mobile") String mobile,
                          @Field("simType") String simType,
                          Callback<DecryptionResultModel> modelCallback);

    /**
     * rate and causeId are Strings, so a rating of 2 is passed as "2"; version and os sit before
     * comment in this signature.
     */
    @FormUrlEncoded
    @POST("/rate")
    void rate(@Field("mobile") String mobile,
              @Field("password") String password,
              @Field("version") String version,
              @Field("os") String os,
              @Field("comment") String comment,
              @Field("rate") String rate,
              @Field("simType") String simType,
              @Field("causeId") String causeId,
              Callback<DecryptionResultModel> modelCallback);

    /**
     * The only call here that sends no user identity, just clientOS.
     */
    @FormUrlEncoded
    @POST("/getUssdCodeInfo")
    void getUssdCodeInfo(@Field("clientOS") String clientOS,
                         Callback<DecryptionResultModel> callback);

    /**
     * Same four fields as logout, so the two requests differ only by path; uuid is the last field.
     */
    @FormUrlEncoded
    @POST("/terminateSession")
    void terminateSession(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          @Field("uuid") String uuid,
                          Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/logout")
    void logout(@Field("mobile") String mobile,
                @Field("password") String password,
                @Field("simType") String simType,
                @Field("uuid") String uuid,
                Callback<DecryptionResultModel> modelCallback);

    /**
     * Takes no uuid, unlike terminateSession, and sends only the credentials.
     */
    @FormUrlEncoded
    @POST("/terminateAllOtherSessions")
    void terminateAllOtherSessions(@Field("mobile") String mobile,
                                   @Field("password") String password,
                                   @Field("simType") String simType,
                                   Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/getHomePageImageInfo")
    void getHomePageImageInfo(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              @Field("clientOS") String clientOS,
                              Callback<DecryptionResultModel> modelCallback);

    /**
     * Sends clientOS in place of simType.
     */
    @FormUrlEncoded
    @POST("/getCacheStatus")
    void getCacheStatus(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("clientOS") String clientOS,
                        Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/checkSecondPassword")
    void checkSecondPassword(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("secondPassword") String secondPassword,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> modelCallback);

    /**
     * The Java name drops the "2" that the path carries, so it posts to /getInboxMessages2.
     */
    @FormUrlEncoded
    @POST("/getInboxMessages2")
    void getInboxMessages(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          Callback<DecryptionResultModel> modelCallback);

    /**
     * isPublic is a String, so the caller must supply its text form, for example "true".
     */
    @FormUrlEncoded
    @POST("/markAsRead")
    void markAsRead(@Field("mobile") String mobile,
                    @Field("password") String password,
                    @Field("simType") String simType,
                    @Field("isPublic") String isPublic,
                    @Field("messageId") String messageId,
                    Callback<DecryptionResultModel> modelCallback);

    /**
     * The Java parameter authCode is sent under the form name password.
     */
    @FormUrlEncoded
    @POST("/getIntroGiftPin")
    void getIntroGiftPin(@Field("mobile") String mobile,
                         @Field("password") String authCode,
                         @Field("simType") String simType,
                         Callback<DecryptionResultModel> modelCallback);

    /**
     * The boolean arguments, simType included, are sent as "true" or "false". The field set and
     * order match LoginInterface.login exactly; only the path differs.
     */
    @FormUrlEncoded
    @POST("/getHomePageData")
    public void getHomePageData(
            @Field("mobile") String mobile,
            @Field("password") String authCode,
            @Field("clientOS") String os,
            @Field("version") String version,
            @Field("simType") boolean simType,
            @Field("ignoreUpdate") boolean ignoreUpdate,
            @Field("checkVersion") boolean checkVersion,
            @Field("getUsedPin") boolean getUsedPin,
            @Field("getGeneralInfo") boolean getGeneralInfo,
            @Field("deviceOsVersion") String deviceOsVersion,
            @Field("deviceModel") String deviceModel,
            @Field("deviceResolution") String deviceResolution,
            @Field("deviceUuid") String deviceUuid,
            @Field("deviceFingerprint") String deviceFingerprint,
            @Field("getUserPhoneNumbers") boolean getUserPhoneNumbers,
            Callback<DecryptionResultModel> encryptionResultModel);

}
