package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.PreToPostStatusResult;

import java.util.concurrent.Callable;

/** Reads what a prepaid line needs before it can become postpaid, for Single.fromCallable. */
public class SimStatusRequest implements Callable<PreToPostStatusResult> {

    public final RequestFactory requestFactory;
    public final String msisdn;

    public SimStatusRequest(RequestFactory requestFactory, String msisdn) {
        this.requestFactory = requestFactory;
        this.msisdn = msisdn;
    }

    @Override
    public PreToPostStatusResult call() {
        // blockingGet holds the calling thread until the server answers and rethrows a failed
        // request, so subscribe this on a background scheduler.
        return requestFactory.apiService.getPreToPostStatus(msisdn).blockingGet();
    }
}
