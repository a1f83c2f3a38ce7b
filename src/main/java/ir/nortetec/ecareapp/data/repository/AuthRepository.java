/*
 * Wraps the AuthService Retrofit interface for sign-in. Each request method passes its argument
 * through and returns the Single unchanged, with no scheduler set, so the caller chooses the
 * threads. getToken reads the stored token through DeviceUtils, with the application instance as
 * context.
 */
package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.data.api.AuthService;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.utils.DeviceUtils;

/**
 * Sign-in with the stored tokens and session.
 */
public class AuthRepository extends BaseRepository {

    public final AuthService apiService = retrofit.create(AuthService.class);

    /** The stored token, with its "Bearer " prefix. */
    public String getToken() {
        return DeviceUtils.getAuthToken(MciApp.instance);
    }

    public Single<LoginData> loginWithToken(String refreshToken) {
        return apiService.loginWithToken(refreshToken);
    }

    public Single<ResultWithOutData> requestVerificationCode(String sessionId) {
        return apiService.requestVerificationCode(sessionId);
    }

    public Single<ir.nortetec.ecareapp.data.model.auth.GenerateTokenData> generateToken(ir.nortetec.ecareapp.data.model.auth.GeneratingTokenBody body) {
        return apiService.generateToken(body);
    }
}
