/*
 * Calls activateBillSms and blocks on it with blockingGet, so the calling thread waits for the
 * server's answer; an error of the request is rethrown from call.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import java.util.concurrent.Callable;

/**
 * Turns the bill SMS on, for Single.fromCallable.
 */
public class ActivateSmsService implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public ActivateSmsService(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        return requestFactory.apiService.activateBillSms().blockingGet();
    }
}
