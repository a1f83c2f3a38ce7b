package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.data.model.EditPasswordBody;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.SettingPasswordBody;

/**
 * The signed-in number's login password: set a first one, or change it given the old one.
 */
public class PasswordRepository extends BaseRepository {

    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /**
     * Neither call sets schedulers; the caller subscribes off the main thread. setPassword is for
     * a number with no password yet, editPassword needs the old one in its body.
     */
    public Single<ResultWithOutData> setPassword(SettingPasswordBody body) {
        return apiService.setPassword(body);
    }

    public Single<ResultWithOutData> editPassword(EditPasswordBody body) {
        return apiService.editPassword(body);
    }
}
