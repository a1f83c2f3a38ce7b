/*
 * Declares the Retrofit 1 endpoints for the support screens: survey answers, feedback, trouble
 * tickets, callback requests and several lookup lists. Every method posts a form-encoded body to a
 * path that starts with a slash, so Retrofit appends it to the client's base URL. Each method
 * returns void, and the parsed DecryptionResultModel or the error arrives later through the
 * trailing Callback. Every request carries mobile, password and simType, so a caller needs all
 * three before making any call.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Each method is void and takes a Callback as its last parameter, so Retrofit 1 runs it
 * asynchronously and reports success or failure to that callback. A method with a return type and
 * no Callback would instead block the calling thread.
 */
public interface SupportInterface {

    /**
     * Sends the answer as one surveyAnswer string, plus source and an int version. Retrofit writes
     * the int as decimal text, so version 12 goes out as version=12.
     */
    @FormUrlEncoded
    @POST("/saveSurveyAnswer")
    void saveSurveyAnswer(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          @Field("surveyAnswer") String surveyAnswer,
                          @Field("source") String source,
                          @Field("version") int version,
                          Callback<DecryptionResultModel> response);

    /**
     * Sends the same fields as saveSurveyAnswer, except that title and text replace surveyAnswer.
     * Here simType comes after text, and that order matters only to callers who pass arguments by
     * position.
     */
    @FormUrlEncoded
    @POST("/saveFeedback")
    void saveFeedback(@Field("mobile") String mobile,
                      @Field("password") String password,
                      @Field("title") String title,
                      @Field("text") String text,
                      @Field("simType") String simType,
                      @Field("source") String source,
                      @Field("version") int version,
                      Callback<DecryptionResultModel> response);

    /**
     * Sends fourteen String fields (the credentials, address parts, contact number, email,
     * customer name and service type id), then problemDescription and simType. Because every
     * parameter is a String, swapped arguments still compile and send each value under the wrong
     * key. Unlike the survey and feedback calls, it sends no version.
     */
    @FormUrlEncoded
    @POST("/createTroubleTicket")
    void createTroubleTicket(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("alley") String alley,
                             @Field("area") String area,
                             @Field("buildingNumber") String buildingNumber,
                             @Field("city") String city,
                             @Field("contactNumber") String contactNumber,
                             @Field("email") String email,
                             @Field("customerName") String customerName,
                             @Field("mainStreet") String mainStreet,
                             @Field("province") String province,
                             @Field("serviceTypeId") String serviceTypeId,
                             @Field("squareDistrict") String squareDistrict,
                             @Field("subStreet") String subStreet,
                             @Field("problemDescription") String problemDescription,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> response);

    /**
     * Sends the same fourteen fields as createTroubleTicket, in the same order, followed by
     * simType but no problemDescription. Keep both parameter lists aligned when editing either
     * one.
     */
    @FormUrlEncoded
    @POST("/validateTroubleTicketStep1")
    void validateTroubleTicketStep1(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("alley") String alley,
                                    @Field("area") String area,
                                    @Field("buildingNumber") String buildingNumber,
                                    @Field("city") String city,
                                    @Field("contactNumber") String contactNumber,
                                    @Field("email") String email,
                                    @Field("customerName") String customerName,
                                    @Field("mainStreet") String mainStreet,
                                    @Field("province") String province,
                                    @Field("serviceTypeId") String serviceTypeId,
                                    @Field("squareDistrict") String squareDistrict,
                                    @Field("subStreet") String subStreet,
                                    @Field("simType") String simType,
                                    Callback<DecryptionResultModel> response);

    /**
     * Besides the shared credentials, it sends only code and urgency, both as plain strings.
     * Nothing in this interface limits their values.
     */
    @FormUrlEncoded
    @POST("/sendCallbackRequest")
    void sendCallbackRequest(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("code") String code,
                             @Field("urgency") String urgency,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> response);

    /**
     * Looks up a single ticket by ticketNumber. queryAllTroubleTickets takes no number and sends
     * only the credentials.
     */
    @FormUrlEncoded
    @POST("/queryTroubleTicket")
    void queryTroubleTicket(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("ticketNumber") String ticketNumber,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> response);

    /**
     * Sends only mobile, password and simType. The same holds for every method from
     * getTTRequestTypesInfo to the end, and these calls differ only in path.
     */
    @FormUrlEncoded
    @POST("/getLastSurvey")
    void getLastSurvey(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("simType") String simType,
                       Callback<DecryptionResultModel> response);

    /**
     * Takes simType before password, unlike its neighbours. The form keys come from the
     * annotations, so the body stays correct, but positional callers must follow this order
     * because a swap between String arguments compiles silently.
     */
    @FormUrlEncoded
    @POST("/queryTTDetail")
    void queryTTDetail(@Field("mobile") String mobile,
                       @Field("simType") String simType,
                       @Field("password") String password,
                       @Field("ticketNumber") String ticketNumber,
                       Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getTTRequestTypesInfo")
    void getTTRequestTypesInfo(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getOnlineChatUrl")
    void getOnlineChatUrl(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getServiceCenterUrl")
    void getServiceCenterUrl(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getFaqList")
    void getFaqList(@Field("mobile") String mobile,
                    @Field("password") String password,
                    @Field("simType") String simType,
                    Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getCallbackReasonInfo")
    void getCallbackReasonInfo(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/queryAllTroubleTickets")
    void queryAllTroubleTickets(@Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("simType") String simType,
                                Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/resendIntroGiftPinSms")
    void resendIntroGiftPinSms(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getTTGeographicalInfo")
    void getTTGeographicalInfo(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> response);

    @FormUrlEncoded
    @POST("/getCallbackHistory")
    void getCallbackHistory(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> response);
}
