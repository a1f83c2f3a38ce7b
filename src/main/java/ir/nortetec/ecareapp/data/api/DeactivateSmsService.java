/*
 * Wraps one blocking operator API call as a Callable: call() sends the request that turns the bill
 * SMS off and returns its result.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import java.util.concurrent.Callable;

/**
 * Turns the bill SMS off, for Single.fromCallable.
 */
public class DeactivateSmsService implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public DeactivateSmsService(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        // blockingGet waits on the calling thread and rethrows a failed request.
        return requestFactory.apiService.deactivateBillSms().blockingGet();
    }
}
