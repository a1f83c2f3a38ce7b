/*
 * Carries a DeleteProfileBody until call(), which posts it through RequestFactory's apiService and
 * blocks the running thread until the server answers or fails.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.DeleteProfileBody;

import java.util.concurrent.Callable;

/** The removal of a child profile, for Single.fromCallable. */
public class DeleteProfileRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final DeleteProfileBody body;

    public DeleteProfileRequest(RequestFactory requestFactory, DeleteProfileBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // A failure surfaces as an exception thrown from call().
        return requestFactory.apiService.deleteBominoProfile(body).blockingGet();
    }
}
