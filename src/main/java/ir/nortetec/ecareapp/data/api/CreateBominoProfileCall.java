/*
 * Sends the body given at construction with createBominoProfile and waits for the answer with
 * blockingGet. Calling again posts the same body again, and a failed request is rethrown from
 * call.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.BominoCreateProfileBody;

import java.util.concurrent.Callable;

/** A new child profile (its id in result.data.bominoProfileId), for Single.fromCallable. */
public class CreateBominoProfileCall implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final BominoCreateProfileBody body;

    public CreateBominoProfileCall(RequestFactory requestFactory, BominoCreateProfileBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        return requestFactory.apiService.createBominoProfile(body).blockingGet();
    }
}
