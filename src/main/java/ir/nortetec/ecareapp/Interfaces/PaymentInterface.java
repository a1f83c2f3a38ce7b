/*
 * Declares the Retrofit 1 service for billing, bill payment, recharge orders, credit transfer,
 * usage summaries, installments, gifts and blacklist checks. Retrofit's RestAdapter.create builds
 * the implementation: each method becomes a POST to its path, with the annotated arguments sent as
 * form fields. The reply is handed asynchronously to the trailing Callback as a
 * DecryptionResultModel. Most calls identify the subscriber with mobile, password and simType, but
 * startRechargeOrder, finishRechargeOrder, getAdvancePaymentAmounts and getRechargeInfo send no
 * password. The interface keeps no state, so any link between calls, such as an order id passed
 * from a start call to a finish call, has to be carried by the caller.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Every method returns void and takes a Callback<DecryptionResultModel> as its last parameter.
 * Retrofit 1 therefore runs the request asynchronously and calls success with the converted result
 * or failure with a RetrofitError, instead of returning a value. Field values are converted with
 * String.valueOf, and a null value leaves that key out of the form body.
 */
public interface PaymentInterface {
    /**
     * resCode is the only non-String field in this interface, so String.valueOf turns 0L into "0",
     * while a null Long drops resCode from the body altogether. It is also the only call that
     * sends billInfo together with the payInfo, payData and dataSign triple.
     */
    @FormUrlEncoded
    @POST("/savePaymentResult")
    void savePaymentResult(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           @Field("resCode") Long resCode,
                           @Field("bankName") String bankName,
                           @Field("payInfo") String payInfo,
                           @Field("payData") String payData,
                           @Field("dataSign") String dataSign,
                           @Field("billInfo") String billInfo,
                           Callback<DecryptionResultModel> callback);


    /**
     * Repeats all six fields of startAuthenticatedRechargeOrder (mobile, password,
     * destinationNumber, bankName, rechargeAmount, simType). It adds orderId, payInfo, payData,
     * dataSign and token, so a caller must still hold the start values when it finishes the order.
     */
    @FormUrlEncoded
    @POST("/finishAuthenticatedRechargeOrder")
    void finishAuthenticatedRechargeOrder(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("destinationNumber") String destinationNumber,
            @Field("bankName") String bankName,
            @Field("rechargeAmount") String rechargeAmount,
            @Field("simType") String simType,
            @Field("orderId") String orderId,
            @Field("payInfo") String payInfo,
            @Field("payData") String payData,
            @Field("dataSign") String dataSign,
            @Field("token") String token,
            Callback<DecryptionResultModel> callback);

    /**
     * Unlike the authenticated finish call, this one sends no password or simType, and it lists
     * token before orderId. Arguments therefore cannot be copied positionally between the two
     * finish methods without swapping them.
     */
    @FormUrlEncoded
    @POST("/finishRechargeOrder")
    void finishRechargeOrder(
            @Field("mobile") String mobile,
            @Field("bankName") String bankName,
            @Field("rechargeAmount") String rechargeAmount,
            @Field("token") String token,
            @Field("orderId") String orderId,
            @Field("payInfo") String payInfo,
            @Field("payData") String payData,
            @Field("dataSign") String dataSign,
            Callback<DecryptionResultModel> callback);

    /**
     * The field set matches getCallSummary plus one secondPassword field.
     * getSmsSummaryWithContactNumber follows the same shape. fromDate and toDate are plain strings
     * that reach the server exactly as the caller formats them, because no date conversion happens
     * here.
     */
    @FormUrlEncoded
    @POST("/getCallSummaryWithContactNumber")
    void getCallSummaryWithContactNumber(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("secondPassword") String secondPassword,
                                         @Field("dureCode") String dureCode,
                                         @Field("fromDate") String fromDate,
                                         @Field("toDate") String toDate,
                                         @Field("simType") String simType,
                                         Callback<DecryptionResultModel> callback);

    /**
     * The parameter is named serviceMixType, but the form key is "simType". Only the annotation
     * string decides the key, so renaming the parameter changes nothing on the wire, while editing
     * the annotation does.
     */
    @FormUrlEncoded
    @POST("/getDetailedDataUsage")
    void getDetailedDataUsage(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("dureCode") String dureCode,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("simType") String serviceMixType,
                              Callback<DecryptionResultModel> callback);

    /**
     * internalSessionId goes out under the "mobile" key and tkn under "password". Callers must put
     * the values the server reads as mobile and password in these positions, whatever the
     * parameter names say.
     */
    @FormUrlEncoded
    @POST("/setReqOfEmergencyUmbrella")
    void setReqOfEmergencyUmbrella(@Field("mobile") String internalSessionId,
                                   @Field("password") String tkn,
                                   @Field("sourceNumber") String sourceNumber,
                                   @Field("serviceType") String serviceType,
                                   @Field("simType") String simType,
                                   Callback<DecryptionResultModel> callback);

    /**
     * amount travels as an unchecked string, so any numeric validation must happen before the
     * call. newTransferCredit also sends amount, but it adds secondPassword and destinationNumber.
     */
    @FormUrlEncoded
    @POST("/addCredit")
    void addCredit(@Field("mobile") String mobile,
                   @Field("password") String password,
                   @Field("amount") String amount,
                   @Field("simType") String simType,
                   Callback<DecryptionResultModel> callback);

    /**
     * Sends only the mobile, password and simType trio. getEndDureBill sends exactly the same
     * fields and differs only in path.
     */
    @FormUrlEncoded
    @POST("/getBetweenDureBill")
    void getBetweenDureBill(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);

    /**
     * Sends mobile and simType without a password.
     */
    @FormUrlEncoded
    @POST("/getAdvancePaymentAmounts")
    void getAdvancePaymentAmounts(@Field("mobile") String mobile,
                                  @Field("simType") String simType,
                                  Callback<DecryptionResultModel> callback);


    @POST("/getRechargeInfo")
    void getRechargeInfo(Callback<DecryptionResultModel> callback);


    /**
     * The form field "callback" is an ordinary string value and is separate from callbackRetrofit.
     * Retrofit recognises the response callback by its Callback type in the last position, not by
     * its name. Compared with initBillPayment, this call adds the type and callback fields.
     */
    @FormUrlEncoded
    @POST("/initPaymentRequest")
    void initPaymentRequest(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("paymentId") String paymentId,
                            @Field("billId") String billId,
                            @Field("bankName") String bankName,
                            @Field("simType") String simType,
                            @Field("type") String type,
                            @Field("callback") String callback,
                            Callback<DecryptionResultModel> callbackRetrofit);

    /**
     * Same seven fields, in the same order, as getCallSummaryWithContactNumber. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/getSmsSummaryWithContactNumber")
    void getSmsSummaryWithContactNumber(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("secondPassword") String secondPassword,
                                        @Field("dureCode") String dureCode,
                                        @Field("fromDate") String fromDate,
                                        @Field("toDate") String toDate,
                                        @Field("simType") String simType,
                                        Callback<DecryptionResultModel> callback);

    /**
     * getCallSummary, getSmsSummary, getVasSummary, getDetailedDataUsage and this method send the
     * same six keys: mobile, password, dureCode, fromDate, toDate and simType.
     */
    @FormUrlEncoded
    @POST("/getServiceActivationSummary")
    void getServiceActivationSummary(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("dureCode") String dureCode,
                                     @Field("fromDate") String fromDate,
                                     @Field("toDate") String toDate,
                                     @Field("simType") String simType,
                                     Callback<DecryptionResultModel> callback);

    /**
     * The only call in this interface that sends version and platform. Both are strings chosen by
     * the caller.
     */
    @FormUrlEncoded
    @POST("/getUserRechargeInfo")
    void getUserRechargeInfo(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             @Field("version") String version,
                             @Field("platform") String platform,
                             Callback<DecryptionResultModel> callback);

    /**
     * status is free text here. getNoBillPrintStatus reads the setting back using only the mobile,
     * password and simType trio.
     */
    @FormUrlEncoded
    @POST("/changeBillPrintStatus")
    void changeBillPrintStatus(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("status") String status,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getEndDureBill")
    void getEndDureBill(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> callback);


    /**
     * getPrepaidVasSummary is the counterpart without dureCode. The prepaid call and SMS summaries
     * drop dureCode in the same way and rely only on fromDate and toDate.
     */
    @FormUrlEncoded
    @POST("/getVasSummary")
    void getVasSummary(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("dureCode") String dureCode,
                       @Field("fromDate") String fromDate,
                       @Field("toDate") String toDate,
                       @Field("simType") String simType,
                       Callback<DecryptionResultModel> callback);

    /**
     * Sends the pin and its serial number. checkDefacedPinStatus sends only the credential trio.
     */
    @FormUrlEncoded
    @POST("/useDefacedPin")
    void useDefacedPin(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("defacedPin") String defacedPin,
                       @Field("pinSerialNumber") String pinSerialNumber,
                       @Field("simType") String simType,

                       Callback<DecryptionResultModel> callback);

    /**
     * giftType is sent only here. paymentGiftStatus queries with the credential trio alone.
     */
    @FormUrlEncoded
    @POST("/activatePaymentGift")
    void activatePaymentGift(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             @Field("giftType") String giftType,
                             Callback<DecryptionResultModel> callback);


    @FormUrlEncoded
    @POST("/getBillingCostCodesInfo")
    void getBillingCostCodesInfo(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("simType") String simType,
                                 Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getCallSummary")
    void getCallSummary(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("dureCode") String dureCode,
                        @Field("fromDate") String fromDate,
                        @Field("toDate") String toDate,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> callback);

    /**
     * The dureCode field is absent, so the period is set only by the fromDate and toDate strings.
     */
    @FormUrlEncoded
    @POST("/getPrepaidCallSummary")
    void getPrepaidCallSummary(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("fromDate") String fromDate,
                               @Field("toDate") String toDate,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> callback);

    /**
     * calculateInstallment, registerInstallment and getInstallmentList all send only mobile,
     * password and simType. Nothing from this call's result is passed to registerInstallment in
     * its request.
     */
    @FormUrlEncoded
    @POST("/calculateInstallment")
    void calculateInstallment(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    /**
     * The number to recharge goes in its own destinationNumber field next to mobile. A null
     * destinationNumber would drop the key from the body.
     */
    @FormUrlEncoded
    @POST("/startAuthenticatedRechargeOrder")
    void startAuthenticatedRechargeOrder(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("destinationNumber") String destinationNumber,
                                         @Field("bankName") String bankName,
                                         @Field("rechargeAmount") String rechargeAmount,
                                         @Field("simType") String simType,
                                         Callback<DecryptionResultModel> callback);

    /**
     * Selects records by a fromDate and toDate string pair, with no dureCode.
     */
    @FormUrlEncoded
    @POST("/getRechargeHistory")
    void getRechargeHistory(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("fromDate") String fromDate,
                            @Field("toDate") String toDate,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getUserCredit")
    void getUserCredit(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("simType") String simType,
                       Callback<DecryptionResultModel> callback);

    /**
     * Prepaid form of the contact-number SMS summary. It keeps secondPassword but, like every
     * other prepaid summary, has no dureCode.
     */
    @FormUrlEncoded
    @POST("/getPrepaidSmsSummaryWithContactNumber")
    void getPrepaidSmsSummaryWithContactNumber(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("secondPassword") String secondPassword,
                                               @Field("fromDate") String fromDate,
                                               @Field("toDate") String toDate,
                                               @Field("simType") String simType,
                                               Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getPrepaidSmsSummary")
    void getPrepaidSmsSummary(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getBillItemsInfo")
    void getBillItemsInfo(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("simType") String simType,
                          Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getSmsSummary")
    void getSmsSummary(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("dureCode") String dureCode,
                       @Field("fromDate") String fromDate,
                       @Field("toDate") String toDate,
                       @Field("simType") String simType,
                       Callback<DecryptionResultModel> callback);


    /**
     * Same keys as getPrepaidCallSummary and getPrepaidSmsSummary: mobile, password, fromDate,
     * toDate and simType.
     */
    @FormUrlEncoded
    @POST("/getPrepaidVasSummary")
    void getPrepaidVasSummary(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("simType") String simType,

                              Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/registerInstallment")
    void registerInstallment(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("simType") String simType,
                             Callback<DecryptionResultModel> callback);


    /**
     * Sends an email field and no secondPassword. saveCdr is the reverse, with secondPassword and
     * no email.
     */
    @FormUrlEncoded
    @POST("/saveSummaryCdr")
    void saveSummaryCdr(@Field("mobile") String mobile,
                        @Field("password") String password,
                        @Field("fromDate") String fromDate,
                        @Field("toDate") String toDate,
                        @Field("email") String email,
                        @Field("simType") String simType,
                        Callback<DecryptionResultModel> callback);

    /**
     * getBillPaymentHistory sends the same date-range shape as getRechargeHistory, differing only
     * in path.
     */
    @FormUrlEncoded
    @POST("/getBillPaymentHistory")
    void getBillPaymentHistory(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("fromDate") String fromDate,
                               @Field("toDate") String toDate,
                               @Field("simType") String simType,
                               Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getBillPaymentInfo")
    void getBillPaymentInfo(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/saveCdr")
    void saveCdr(@Field("mobile") String mobile,
                 @Field("password") String password,
                 @Field("secondPassword") String secondPassword,
                 @Field("fromDate") String fromDate,
                 @Field("toDate") String toDate,
                 @Field("simType") String simType,

                 Callback<DecryptionResultModel> callback);



    /**
     * Selects a bill by year and period strings rather than by dates or dureCode.
     */
    @FormUrlEncoded
    @POST("/getPreviousBill")
    void getPreviousBill(@Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("year") String year,
                         @Field("period") String period,
                         @Field("simType") String simType,
                         Callback<DecryptionResultModel> callback);

    /**
     * Sends only mobile, bankName and rechargeAmount. finishRechargeOrder resends these three and
     * adds the order and payment fields.
     */
    @FormUrlEncoded
    @POST("/startRechargeOrder")
    void startRechargeOrder(@Field("mobile") String mobile,
                            @Field("bankName") String bankName,
                            @Field("rechargeAmount") String rechargeAmount,

                            Callback<DecryptionResultModel> callback);

    /**
     * Needs both password and secondPassword, plus the destinationNumber and amount of the
     * transfer.
     */
    @FormUrlEncoded
    @POST("/newTransferCredit")
    void newTransferCredit(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("secondPassword") String secondPassword,
                           @Field("destinationNumber") String destinationNumber,
                           @Field("amount") String amount,
                           @Field("simType") String simType,
                           Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getInstallmentList")
    void getInstallmentList(@Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("simType") String simType,
                            Callback<DecryptionResultModel> callback);


    @FormUrlEncoded
    @POST("/getPrepaidCallSummaryWithContactNumber")
    void getPrepaidCallSummaryWithContactNumber(@Field("mobile") String mobile,
                                                @Field("password") String password,
                                                @Field("secondPassword") String secondPassword,
                                                @Field("fromDate") String fromDate,
                                                @Field("toDate") String toDate,
                                                @Field("simType") String simType,
                                                Callback<DecryptionResultModel> callback);



    /**
     * releaseFromBlackList and checkBlackListStatus share the credential trio and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("/releaseFromBlackList")
    void releaseFromBlackList(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/checkBlackListStatus")
    void checkBlackListStatus(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/getNoBillPrintStatus")
    void getNoBillPrintStatus(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("simType") String simType,
                              Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/paymentGiftStatus")
    void paymentGiftStatus(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("simType") String simType,
                           Callback<DecryptionResultModel> callback);

    /**
     * Same first six fields as initPaymentRequest, but without type or the "callback" string.
     */
    @FormUrlEncoded
    @POST("/initBillPayment")
    void initBillPayment(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("paymentId") String paymentId,
            @Field("billId") String billId,
            @Field("bankName") String bankName,
            @Field("simType") String simType,
            Callback<DecryptionResultModel> callback);

    @FormUrlEncoded
    @POST("/checkDefacedPinStatus")
    void checkDefacedPinStatus(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("simType") String simType,
            Callback<DecryptionResultModel> callback);
}
