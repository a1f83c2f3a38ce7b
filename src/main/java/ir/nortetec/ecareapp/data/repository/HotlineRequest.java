/*
 * Wraps the hotline request of the given RequestFactory's apiService as a Callable, so the network
 * call blocks on whichever thread runs call() and hands back the server's data-less result.
 */
package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import java.util.concurrent.Callable;

/**
 * Asks for the postpaid hotline service, for Single.fromCallable.
 */
public class HotlineRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public HotlineRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        // blockingGet rethrows a failed request's error out of call().
        return requestFactory.apiService.requestHotline().blockingGet();
    }
}
