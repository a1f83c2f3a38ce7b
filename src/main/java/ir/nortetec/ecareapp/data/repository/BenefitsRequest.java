/*
 * Wraps one benefits call as a Callable. call blocks on the Single from requestFactory.apiService
 * and returns its result, so it must run off the main thread, for example inside
 * Single.fromCallable on an io scheduler.
 */
package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import java.util.concurrent.Callable;

/**
 * Asks for the line's customer benefits, for Single.fromCallable.
 */
public class BenefitsRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public BenefitsRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        return requestFactory.apiService.requestBenefits().blockingGet();
    }
}
