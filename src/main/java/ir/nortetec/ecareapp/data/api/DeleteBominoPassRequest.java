/*
 * Holds a request body and the shared RequestFactory. On call(), sends the body through the
 * factory's apiService and waits for the answer on whichever thread runs it.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.DeleteBominoPassBody;

import java.util.concurrent.Callable;

/** The removal of the Bomino password, for Single.fromCallable. */
public class DeleteBominoPassRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final DeleteBominoPassBody body;

    public DeleteBominoPassRequest(RequestFactory requestFactory, DeleteBominoPassBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // The same body instance is sent on every call.
        return requestFactory.apiService.deleteBominoPassword(body).blockingGet();
    }
}
