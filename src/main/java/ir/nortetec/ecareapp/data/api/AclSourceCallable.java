/*
 * Hands AclRepository.getAcls to Single.fromCallable; each subscription calls the repository
 * again, and whatever the repository throws reaches the subscriber as the Single's error.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.repository.AclRepository;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the own numbers for Single.fromCallable.
 */
public class AclSourceCallable implements Callable<List<LoginData.Result.Data.Acl>> {

    public final AclRepository repository;

    public AclSourceCallable(AclRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<LoginData.Result.Data.Acl> call() {
        return repository.getAcls();
    }
}
