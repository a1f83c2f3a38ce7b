/*
 * Holds a PasswordRepository and a SettingPasswordBody, and each call() asks the repository for a
 * new setPassword Single built from that same body. The request runs only when the returned source
 * is subscribed.
 */
package ir.nortetec.ecareapp.data.api;

import io.reactivex.SingleSource;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.SettingPasswordBody;
import ir.nortetec.ecareapp.data.repository.PasswordRepository;

import java.util.concurrent.Callable;

/**
 * Builds the set-password request for Single.defer, so each retry sends a new one.
 */
public class SetPasswordCallable implements Callable<SingleSource<ResultWithOutData>> {

    public final PasswordRepository repository;
    public final SettingPasswordBody body;

    public SetPasswordCallable(PasswordRepository repository, SettingPasswordBody body) {
        this.repository = repository;
        this.body = body;
    }

    @Override
    public SingleSource<ResultWithOutData> call() {
        // The returned source is not subscribed here.
        return repository.setPassword(body);
    }
}
