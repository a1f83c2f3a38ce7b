/*
 * Looks up the save-sim inquiry for the stored number with one blocking apiService request through
 * RequestFactory. call() returns the InquirySaveSim result or throws the request's error.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.InquirySaveSim;

import java.util.concurrent.Callable;

/** Reads a number's save-sim state for Single.fromCallable. */
public class SaveSimInquiryCallable implements Callable<InquirySaveSim> {

    public final RequestFactory requestFactory;
    public final String msisdn;

    public SaveSimInquiryCallable(RequestFactory requestFactory, String msisdn) {
        this.requestFactory = requestFactory;
        this.msisdn = msisdn;
    }

    @Override
    public InquirySaveSim call() {
        return requestFactory.apiService.inquireSaveSim(msisdn).blockingGet();
    }
}
