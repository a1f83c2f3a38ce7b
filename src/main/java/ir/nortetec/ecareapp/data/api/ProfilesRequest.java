/*
 * Fetches the Bomino profiles with one blocking call to RequestFactory's apiService.
 * Single.fromCallable runs it once per subscription, and a request failure is rethrown from
 * call().
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.bomino.BominoProfilesModel;

import java.util.concurrent.Callable;

/** The parent line's Bomino child profiles, for Single.fromCallable. */
public class ProfilesRequest implements Callable<BominoProfilesModel> {

    public final RequestFactory requestFactory;

    public ProfilesRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public BominoProfilesModel call() {
        return requestFactory.apiService.getBominoProfiles().blockingGet();
    }
}
