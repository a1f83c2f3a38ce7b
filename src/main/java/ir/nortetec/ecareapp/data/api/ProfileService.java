package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.profile.ProfileAttributeServerModel;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * Retrofit service of the signed-in user's profile: own numbers (ACL) and profile attributes.
 */
public interface ProfileService {

    /** The user's own numbers, in result.data.acl. */
    @GET("profile/acl")
    Single<LoginData> getAcls();

    /**
     * Sends the attributes as the PUT body; the answer carries a status but no data.
     */
    @PUT("profile/attributes")
    Single<ResultWithOutData> updateAttributes(@Body ProfileAttributeServerModel body);

    /** Name, email and attributes of the signed-in subscriber. */
    @GET("profile")
    Single<ir.nortetec.ecareapp.data.model.profile.UserProfile> getProfile();

    /**
     * The answer carries no profile, so read getProfile again to show the new email.
     */
    @PUT("profile/email")
    Single<ResultWithOutData> updateEmail(@Body ir.nortetec.ecareapp.data.model.profile.ProfileEmail body);
}
