/*
 * Holds a profile-update body and sends it once per subscription when a Single invokes call(),
 * then waits for the server's answer.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.UpdateProfileBominoBody;

import java.util.concurrent.Callable;

/** A child profile's new name, birthday or number, for Single.fromCallable. */
public class UpdateBominoProfileCall implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    /**
     * Passed to the service unchanged; this class neither checks nor copies it.
     */
    public final UpdateProfileBominoBody body;

    public UpdateBominoProfileCall(RequestFactory requestFactory, UpdateProfileBominoBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // blockingGet holds the worker thread until the update succeeds or throws.
        return requestFactory.apiService.updateBominoProfile(body).blockingGet();
    }
}
