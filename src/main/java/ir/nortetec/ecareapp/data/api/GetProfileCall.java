/*
 * Delegates to AclRepository.getProfile() each time call() runs, so the read happens on whatever
 * thread the Single subscribes on and any thrown error reaches the subscriber.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.data.repository.AclRepository;

import java.util.concurrent.Callable;

/**
 * Reads the signed-in subscriber's profile for Single.fromCallable.
 */
public class GetProfileCall implements Callable<UserProfile> {

    public final AclRepository repository;

    public GetProfileCall(AclRepository repository) {
        this.repository = repository;
    }

    @Override
    public UserProfile call() {
        return repository.getProfile();
    }
}
