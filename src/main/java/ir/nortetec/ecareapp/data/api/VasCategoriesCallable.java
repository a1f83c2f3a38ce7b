/*
 * Defers the content-service catalogue request until a Single invokes call(), which then blocks on
 * the reply.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.TopVasListResult;

import java.util.concurrent.Callable;

/** Reads the content services catalogue for Single.fromCallable. */
public class VasCategoriesCallable implements Callable<TopVasListResult> {

    public final RequestFactory requestFactory;

    public VasCategoriesCallable(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public TopVasListResult call() {
        // getVasCategories takes no arguments, so every subscription asks afresh for the same full
        // catalogue.
        return requestFactory.apiService.getVasCategories().blockingGet();
    }
}
