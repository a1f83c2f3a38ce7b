/*
 * Declares the verification, captcha, login, password and sim-type requests as a Retrofit
 * interface. Each void method posts form-encoded fields to its path, and the reply arrives only
 * through the trailing Callback. Every callback is typed with DecryptionResultModel except
 * getSimType, which receives a SimTypeResultModel.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.SimTypeResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface LoginInterface {


    /**
     * Sends only the mobile number.
     */
    @FormUrlEncoded
    @POST("/getVerificationCode")
    void getVerificationCode(@Field("mobile") String mobile,
                             Callback<DecryptionResultModel> modelCallback);

    /**
     * captchaKey is the same field that getCaptchaPicture sends, so one key has to be passed to
     * both calls.
     */
    @FormUrlEncoded
    @POST("/checkCaptcha")
    void checkCaptcha(@Field("mobile") String mobile,
                      @Field("captchaKey") String captchaKey,
                      @Field("captchaValue") String captchaValue,
                      Callback<DecryptionResultModel> modelCallback);

    @FormUrlEncoded
    @POST("/checkVerificationCode")
    void checkVerificationCode(@Field("mobile") String mobile,
                               @Field("code") String code,
                               Callback<DecryptionResultModel> modelCallback);

    /**
     * The flags here are boxed Booleans, so a caller can pass null, and Retrofit then leaves that
     * field out, whereas login's primitive booleans always send "true" or "false". This call also
     * sends verificationCode last, after the flags.
     */
    @FormUrlEncoded
    @POST("/loginWithOtherNumbers")
    void loginWithOtherNumbers(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("simType") String simType,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("fatherName") String fatherName,
            @Field("birthDate") String birthDate,
            @Field("alterMobile") String alterMobile,
            @Field("version") String version,
            @Field("deviceUuid") String deviceUuid,
            @Field("clientOS") String clientOS,
            @Field("deviceOsVersion") String deviceOsVersion,
            @Field("deviceModel") String deviceModel,
            @Field("deviceResolution") String deviceResolution,
            @Field("deviceFingerprint") String deviceFingerprint,
            @Field("ignoreUpdate") Boolean ignoreUpdate,
            @Field("checkVersion") Boolean checkVersion,
            @Field("getUsedPin") Boolean getUsedPin,
            @Field("getGeneralInfo") Boolean getGeneralInfo,
            @Field("fetchSimType") Boolean fetchSimType,
            @Field("verificationCode") String verificationCode,
            Callback<DecryptionResultModel> encryptionResultModel);

    /**
     * simType is a boolean here and is posted as "true" or "false", not as the sim type string
     * that the other calls send.
     */
    @FormUrlEncoded
    @POST("/newLogin2")
    void login(@Field("mobile") String mobile,
               @Field("password") String password,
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
               Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getUserPhoneNumbers")
    void getUserPhoneNumbers(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> modelCallback);

    /**
     * The Java name drops the "2" that the path carries.
     */
    @FormUrlEncoded
    @POST("/getGeneralInfo2")
    void getGeneralInfo(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> modelCallback);

    /**
     * Sends only the mobile number and a caller-chosen captchaKey.
     */
    @FormUrlEncoded
    @POST("/getCaptcha")
    public void getCaptchaPicture(
            @Field("mobile") String mobile,
            @Field("captchaKey") String captchaKey,
            Callback<DecryptionResultModel> encryptionResultModel);

    /**
     * The Java name differs from the path /createCustomPassword; creationSource and
     * verificationCode follow the new password.
     */
    @FormUrlEncoded
    @POST("/createCustomPassword")
    public void changePasswordForOtherNumbers(
            @Field("mobile") String mobile,
            @Field("customPassword") String customPassword,
            @Field("creationSource") String creationSource,
            @Field("verificationCode") String verificationCode,
            Callback<DecryptionResultModel> encryptionResultModel);

    /**
     * The only call here whose Callback is typed with SimTypeResultModel.
     */
    @FormUrlEncoded
    @POST("/getSimType")
    public void getSimType(
            @Field("mobile") String mobile,
            @Field("password") String password,
            Callback<SimTypeResultModel> simTypeResultModel);

    /**
     * Sends deviceToken after the credentials.
     */
    @FormUrlEncoded
    @POST("/loginWithToken")
    void loginWithToken(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("deviceToken") String deviceToken,
            Callback<DecryptionResultModel> callback);
}
