/*
 * Blocks on getActivePackageDetails through blockingGet and returns its result unchanged; every
 * subscription sends a new request, so nothing is cached here between calls.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ActivePackageDetails;

import java.util.concurrent.Callable;

/**
 * Reads the line's active packages with their allowances, for Single.fromCallable.
 */
public class ActivePackagesCallable implements Callable<ActivePackageDetails> {

    public final RequestFactory requestFactory;

    public ActivePackagesCallable(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ActivePackageDetails call() {
        return requestFactory.apiService.getActivePackageDetails().blockingGet();
    }
}
