/*
 * Holds one plan-change body and, on each call(), sends it through RequestFactory's API service
 * and waits for the result.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.UpdatePackageBominoBody;

import java.util.concurrent.Callable;

/** A child profile's change of plan, for Single.fromCallable. */
public class UpdatePackageRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final UpdatePackageBominoBody body;

    public UpdatePackageRequest(RequestFactory requestFactory, UpdatePackageBominoBody body) {
        this.requestFactory = requestFactory;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // A failure is thrown from here, where a ProfileMapper on the Single can turn it into an
        // MCIException.
        return requestFactory.apiService.updateBominoPackage(body).blockingGet();
    }
}
