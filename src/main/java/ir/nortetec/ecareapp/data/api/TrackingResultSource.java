/*
 * Defers the phone-tracking history request until a Single invokes it; no input is held because
 * getPhoneTracking takes no arguments.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.TrackingResult;

import java.util.concurrent.Callable;

/** Reads the line's phone tracking requests for Single.fromCallable. */
public class TrackingResultSource implements Callable<TrackingResult> {

    public final RequestFactory requestFactory;

    public TrackingResultSource(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public TrackingResult call() {
        // Waits for the reply; the returned TrackingResult carries either the history or a
        // message.
        return requestFactory.apiService.getPhoneTracking().blockingGet();
    }
}
