/*
 * Holds a category and, when call() runs, asks the API for that category's content services and
 * waits for them.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.VasResult;

import java.util.concurrent.Callable;

/** Reads the content services of one category for Single.fromCallable. */
public class VasSearchCall implements Callable<VasResult> {

    public final RequestFactory requestFactory;
    /**
     * Passed to searchVas as given, with no check for null or empty.
     */
    public final String category;

    public VasSearchCall(RequestFactory requestFactory, String category) {
        this.requestFactory = requestFactory;
        this.category = category;
    }

    @Override
    public VasResult call() {
        return requestFactory.apiService.searchVas(category).blockingGet();
    }
}
