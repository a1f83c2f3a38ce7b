/*
 * Declares the Retrofit 1 service for profile data, custom and second passwords, SIM and IMSI
 * details, and club settings. Every method returns void and ends with a
 * Callback<DecryptionResultModel>, so results arrive asynchronously. Most calls are form-encoded
 * POSTs carrying mobile, password and simType. secondPasswordSendPersonalForm posts a JSON body
 * instead, and uploadAttachments sends a multipart request with its credentials in HTTP headers.
 * Calls that continue a second-password request carry a ticket field; the interface itself keeps
 * no state between calls.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Array.PersonalFormModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

    public interface ProfileInterface {

    @Headers("Content-Type: application/json")
    @POST("/secondPasswordSendPersonalForm")
    void secondPasswordSendPersonalForm(
            @Body PersonalFormModel personalFormModel,
            Callback<DecryptionResultModel> callback);

    /**
     * status is an int, so String.valueOf sends 1 as "1". Being primitive, it can never be null
     * and is always present in the body.
     */
    @FormUrlEncoded
    @POST("/setClubUserConfig")
    void setClubUserConfig(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("status") int status,
                           Callback<DecryptionResultModel> callback);

    /**
     * updateUserProfile declares exactly the same 25 fields, in the same order, and differs only
     * in path. A field added to one usually belongs in both.
     */
    @FormUrlEncoded
    @POST("/createUserProfile")
    void createUserProfile(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("firstName") String firstName,
                           @Field("lastName") String lastName,
                           @Field("email") String email,
                           @Field("userGroup") String userGroup,
                           @Field("lastDegree") String lastDegree,
                           @Field("field") String field,
                           @Field("institute") String institute,
                           @Field("occupation") String occupation,
                           @Field("operationScope") String operationScope,
                           @Field("organization") String organization,
                           @Field("paperBill") String paperBill,
                           @Field("smsBill") String smsBill,
                           @Field("emailBill") String emailBill,
                           @Field("newsletter") String newsletter,
                           @Field("smsBonus") String smsBonus,
                           @Field("emailBonus") String emailBonus,
                           @Field("onlineSurvey") String onlineSurvey,
                           @Field("phoneSurvey") String phoneSurvey,
                           @Field("inPersonSurvey") String inPersonSurvey,
                           @Field("emailSurvey") String emailSurvey,
                           @Field("source") String source,
                           @Field("emailRegistered") String emailRegistered,
                           Callback<DecryptionResultModel> callback);


    /**
     * Sends only the second-step subset of the profile fields, from userGroup to organization,
     * with the credential trio.
     */
    @FormUrlEncoded
    @POST("/validateUserProfileStep2")
    void validateUserProfileStep2(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("simType") String simType,
                                  @Field("userGroup") String userGroup,
                                  @Field("lastDegree") String lastDegree,
                                  @Field("field") String field,
                                  @Field("institute") String institute,
                                  @Field("occupation") String occupation,
                                  @Field("operationScope") String operationScope,
                                  @Field("organization") String organization,
                                  Callback<DecryptionResultModel> callback);



    /**
     * Starts a second-password request with name, family, deviceName and source.
     * secondPasswordVerifyOtp later sends the received verifyCode.
     */
    @FormUrlEncoded
    @POST("/secondPasswordSendOtp")
    void secondPasswordSendOtp(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               @Field("name") String name,
                               @Field("family") String family,
                               @Field("deviceName") String deviceName,
                               @Field("source") String source,
                               Callback<DecryptionResultModel> callback);



    /**
     * Sends both password and currentPassword, plus creationSource. A null in any of them silently
     * drops that key.
     */
    @FormUrlEncoded
    @POST("/changeCustomPassword")
    void changeCustomPassword(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("currentPassword") String currentPassword,
                              @Field("newPassword") String newPassword,
                              @Field("creationSource") String creationSource,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    /**
     * Needs both the secondPassword and a ticket.
     */
    @FormUrlEncoded
    @POST("/secondPasswordDeactivate")
    void secondPasswordDeactivate(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("simType") String simType,
                                  @Field("secondPassword") String secondPassword,
                                  @Field("ticket") String ticket,
                                  Callback<DecryptionResultModel> callback);


    /**
     * secondPasswordFinalize, secondPasswordCancelRequest and uploadAttachments all send a ticket,
     * which ties each call to one request. secondPasswordGetProgressStatus does not send one.
     */
    @FormUrlEncoded
    @POST("/secondPasswordFinalize")
    void secondPasswordFinalize(@Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("simType") String simType,
                                @Field("ticket") String ticket,
                                Callback<DecryptionResultModel> callback);


    /**
     * Multipart requests cannot carry form fields, so mobile, tkn, simType and ticket go as HTTP
     * headers. The file part takes its MIME type from the TypedFile. localRequestId is sent as a
     * text part named "data", not under its own name.
     */
    @Multipart
    @POST("/remotePasswordRequest/dms/attachments")
    void uploadAttachments(@Header("mobile") String mobile,
                           @Header("password") String tkn,
                           @Header("simType") String simType,
                           @Header("ticket") String ticket,
                           @Part("file") TypedFile file,
                           @Part("data") TypedString localRequestId,
                           Callback<DecryptionResultModel> callback);


    @FormUrlEncoded
    @POST("/getUserProfileInfo")
    void getUserProfileInfo(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);

    /**
     * Identical in keys to createUserProfile. The path alone decides whether a profile is created
     * or updated.
     */
    @FormUrlEncoded
    @POST("/updateUserProfile")
    void updateUserProfile(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("firstName") String firstName,
                           @Field("lastName") String lastName,
                           @Field("email") String email,
                           @Field("userGroup") String userGroup,
                           @Field("lastDegree") String lastDegree,
                           @Field("field") String field,
                           @Field("institute") String institute,
                           @Field("occupation") String occupation,
                           @Field("operationScope") String operationScope,
                           @Field("organization") String organization,
                           @Field("paperBill") String paperBill,
                           @Field("smsBill") String smsBill,
                           @Field("emailBill") String emailBill,
                           @Field("newsletter") String newsletter,
                           @Field("smsBonus") String smsBonus,
                           @Field("emailBonus") String emailBonus,
                           @Field("onlineSurvey") String onlineSurvey,
                           @Field("phoneSurvey") String phoneSurvey,
                           @Field("inPersonSurvey") String inPersonSurvey,
                           @Field("emailSurvey") String emailSurvey,
                           @Field("source") String source,
                           @Field("emailRegistered") String emailRegistered,

                           Callback<DecryptionResultModel> callback);



    /**
     * Sends the current secondPassword together with newSecondPassword.
     */
    @FormUrlEncoded
    @POST("/changeSecondPassword")
    void changeSecondPassword(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("secondPassword") String secondPassword,
                              @Field("newSecondPassword") String newSecondPassword,
                              @Field("simType") String simType,

                              Callback<DecryptionResultModel> callback);



    /**
     * getSimInfo and getImsiInformation both require secondPassword on top of the credential trio.
     */
    @FormUrlEncoded
    @POST("/getSimInfo")
    void getSimInfo(@Field("mobile") String mobile,
                    @Field("password") String  password,
                    @Field("secondPassword") String  secondPassword,
                    @Field("simType") String  simType,
                    Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/secondPasswordGetProgressStatus")
    void secondPasswordGetProgressStatus(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("simType") String simType,
                                         Callback<DecryptionResultModel> callback);


    /**
     * Sends the emailVerificationCode and a source string next to the credentials.
     */
    @FormUrlEncoded
    @POST("/verifyEmail")
    void verifyEmail(@Field("mobile") String mobile,
                     @Field("password") String password,
                     @Field("emailVerificationCode") String emailVerificationCode,
                     @Field("source") String source,
                     @Field("simType") String simType,
                     Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/secondPasswordCancelRequest")
    void secondPasswordCancelRequest(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("simType") String simType,
                                     @Field("ticket") String ticket,
                                     Callback<DecryptionResultModel> callback);


    /**
     * Unlike changeSecondPassword, this call sends no second password at all.
     */
    @FormUrlEncoded
    @POST("/resetSecondPassword")
    void resetSecondPassword(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> callback);




    /**
     * verifyCode is the only key added to the credential trio.
     */
    @FormUrlEncoded
    @POST("/secondPasswordVerifyOtp")
    void secondPasswordVerifyOtp(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("simType") String simType,
                                 @Field("verifyCode") String verifyCode,
                                 Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getUserPhoneNumbers")
    void getUserPhoneNumbers(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> callback);


    @FormUrlEncoded
    @POST("/getImsiInformation")
    void getImsiInformation(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("secondPassword") String secondPassword,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);


    /**
     * Reads club settings with the credential trio. setClubUserConfig writes them with an int
     * status.
     */
    @FormUrlEncoded
    @POST("/getClubUserConfigs")
    void getClubUserConfigs(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);


    }
