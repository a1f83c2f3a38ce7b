/*
 * Holds one package code and sends a single stop-renewal request for it each time a Single invokes
 * call(), then waits for the reply.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import java.util.concurrent.Callable;

/**
 * Stops the automatic renewal of one active package, for Single.fromCallable.
 */
public class StopRenewalCallable implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    public final String packageCode;

    public StopRenewalCallable(RequestFactory requestFactory, String packageCode) {
        this.requestFactory = requestFactory;
        this.packageCode = packageCode;
    }

    @Override
    public ResultWithOutData call() {
        // blockingGet holds the calling thread until the reply or an error arrives.
        return requestFactory.apiService.stopRenewal(packageCode).blockingGet();
    }
}
