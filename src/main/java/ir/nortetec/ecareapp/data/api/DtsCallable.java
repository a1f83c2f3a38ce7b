/*
 * Defers one parameterless operator API read until call(), which runs it synchronously through the
 * shared RequestFactory's apiService and returns the parsed DtsResult.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.DtsResult;

import java.util.concurrent.Callable;

/**
 * Reads the Firoozehi (DTS) page address for Single.fromCallable.
 */
public class DtsCallable implements Callable<DtsResult> {

    public final RequestFactory requestFactory;

    public DtsCallable(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public DtsResult call() {
        return requestFactory.apiService.getDts().blockingGet();
    }
}
