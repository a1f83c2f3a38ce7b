/*
 * Holds a password body and submits it for checking when a Single invokes call(), then blocks
 * until the server replies.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.PasswordBominoBody;

import java.util.concurrent.Callable;

/** A check of the Bomino password, for Single.fromCallable. */
public class VerifyPasswordRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final PasswordBominoBody body;

    public VerifyPasswordRequest(RequestFactory requestFactory, PasswordBominoBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // The answer has no data to read, so whether call() returns or throws is the outcome.
        return requestFactory.apiService.verifyBominoPassword(body).blockingGet();
    }
}
