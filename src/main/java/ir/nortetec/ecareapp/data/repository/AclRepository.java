package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.api.ProfileService;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.profile.ProfileAttributeServerModel;

import java.util.List;

/**
 * The signed-in user's own numbers (ACL) and profile attributes.
 */
public class AclRepository extends BaseRepository {

    /**
     * A field initializer, so it runs after BaseRepository's constructor; retrofit must be ready
     * by then.
     */
    public final ProfileService apiService = retrofit.create(ProfileService.class);

    /** The own numbers as the server has them now; blocks, so call it off the main thread. */
    public List<LoginData.Result.Data.Acl> getAcls() {
        // Throws NullPointerException when result or data is missing, and blockingGet rethrows a
        // failed call as a runtime exception.
        return apiService.getAcls().blockingGet().getResult().getData().getAcl();
    }

    public Single<ResultWithOutData> updateProfileAttributes(ProfileAttributeServerModel attributes) {
        return apiService.updateAttributes(attributes);
    }

    /** The profile as the server has it now; blocks, so call it off the main thread. */
    public ir.nortetec.ecareapp.data.model.profile.UserProfile getProfile() {
        return apiService.getProfile().blockingGet();
    }

    /** Saves the profile's email; blocks, so call it off the main thread. */
    public ResultWithOutData updateEmail(ir.nortetec.ecareapp.data.model.profile.ProfileEmail email) {
        return apiService.updateEmail(email).blockingGet();
    }
}
