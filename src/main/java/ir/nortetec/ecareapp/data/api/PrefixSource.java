/*
 * Sends one parameterless blocking request for the SIM prefixes through RequestFactory's
 * apiService each time call() runs, and returns the PrefixResult it receives.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.shop.PrefixResult;

import java.util.concurrent.Callable;

/** The prefixes SIM cards are sold under, for Single.fromCallable. */
public class PrefixSource implements Callable<PrefixResult> {

    public final RequestFactory requestFactory;

    public PrefixSource(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public PrefixResult call() {
        return requestFactory.apiService.getSimPrefixes().blockingGet();
    }
}
