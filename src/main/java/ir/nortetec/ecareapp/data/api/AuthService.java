package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.CaptchaData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.auth.PasswordBody;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of sign-in: one-time codes, tokens and the session's user data.
 */
public interface AuthService {

    /** Sends a one-time code by SMS to body's msisdn. */
    @POST("auth/otp")
    Single<ResultWithOutData> requestOtp(@Body OtpRequestBody body);

    /** Signs in with the code sent to msisdn; deviceId is the id the device registration gave. */
    @POST("auth/otp/verify")
    Single<LoginData> verifyOtp(@Query("deviceId") String deviceId, @Query("msisdn") String msisdn,
                                @Query("code") String code);

    /** Checks a token ("Bearer ..."), e.g. one just issued, before it is stored. */
    @GET("auth/token/info")
    Single<ResultWithOutData> fetchTokenInfo(@Header("Authorization") String token);

    /** A new token pair for a stored refresh token; the old pair stops working. */
    @POST("auth/token/login")
    Single<LoginData> loginWithToken(@Query("refreshToken") String refreshToken);

    /** Sends a new one-time code to the number of the given session. */
    @POST("auth/verification-code")
    Single<ResultWithOutData> requestVerificationCode(@Query("sessionId") String sessionId);

    /** The signed-in user's data (the profile) for the given session. */
    @GET("user/data")
    Single<ir.nortetec.ecareapp.data.model.profile.UserProfile> fetchUserData(@Header("Authorization") String token, @Query("sessionId") String sessionId);

    /** A new captcha image of the given size and font size; type DIGITS asks for digits only. */
    @GET("auth/captcha")
    Single<CaptchaData> getCaptcha(@Query("width") String width, @Query("height") String height,
                                   @Query("fontSize") String fontSize, @Query("type") String type);

    /** Password login: body's number, password and captcha answer; deviceId as for verifyOtp. */
    @POST("auth/password/login")
    Single<LoginData> login(@Header("clientId") String clientId, @Query("deviceId") String deviceId,
                            @Header("appName") String appName, @Header("appGroup") String appGroup,
                            @Body PasswordBody body, @Query("withCaptcha") String withCaptcha);

    /** The signed-in subscriber's open sessions. */
    @GET("auth/sessions")
    Single<ir.nortetec.ecareapp.data.model.auth.SessionInquiryResult> getSessions();

    /** Ends the session of the given id (its device has to log in again). */
    @retrofit2.http.DELETE("auth/sessions/{id}")
    Single<ResultWithOutData> endSession(@retrofit2.http.Path("id") String sessionId);

    /** Ends this session: its tokens stop working. */
    @POST("auth/logout")
    Single<ResultWithOutData> logout();

    /** A one-time token for a web service (scope, client) of the signed-in line. */
    @POST("auth/token/generate")
    Single<ir.nortetec.ecareapp.data.model.auth.GenerateTokenData> generateToken(@Body ir.nortetec.ecareapp.data.model.auth.GeneratingTokenBody body);
}
