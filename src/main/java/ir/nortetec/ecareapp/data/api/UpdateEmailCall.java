/*
 * Defers an email change until a Single calls it; unlike its siblings, it goes through
 * AclRepository.updateEmail instead of calling an API service directly.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.profile.ProfileEmail;
import ir.nortetec.ecareapp.data.repository.AclRepository;

import java.util.concurrent.Callable;

/**
 * Saves the profile's new email address for Single.fromCallable.
 */
public class UpdateEmailCall implements Callable<ResultWithOutData> {

    public final AclRepository repository;
    public final ProfileEmail email;

    public UpdateEmailCall(AclRepository repository, ProfileEmail email) {
        this.repository = repository;
        this.email = email;
    }

    @Override
    public ResultWithOutData call() {
        // Whatever updateEmail returns or throws is passed straight to the Single.
        return repository.updateEmail(email);
    }
}
