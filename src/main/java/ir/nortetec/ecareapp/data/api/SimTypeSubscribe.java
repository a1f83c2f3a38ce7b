/*
 * Wraps one sim-type lookup so that a Single can run it lazily: nothing is sent until call() runs,
 * and msisdn goes to the service as given.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * The sim type of a number, for Single.fromCallable.
 */
public class SimTypeSubscribe implements Callable<ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult> {

    public final RequestFactory requestFactory;
    public final String msisdn;

    public SimTypeSubscribe(RequestFactory requestFactory, String msisdn) {
        this.requestFactory = requestFactory;
        this.msisdn = msisdn;
    }

    @Override
    public ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult call() {
        // Blocks until the answer arrives, and a failed request is thrown from here for the Single
        // to report.
        return requestFactory.apiService.getSimType(msisdn).blockingGet();
    }
}
