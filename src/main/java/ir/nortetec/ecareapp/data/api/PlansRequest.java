/*
 * Runs a single blocking read of the Bomino plans through the shared RequestFactory's apiService
 * whenever call() is invoked, and returns the PackageBomino model as received.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.bomino.PackageBomino;

import java.util.concurrent.Callable;

/** The Bomino plans, for Single.fromCallable. */
public class PlansRequest implements Callable<PackageBomino> {

    public final RequestFactory requestFactory;

    public PlansRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public PackageBomino call() {
        return requestFactory.apiService.getBominoPlans().blockingGet();
    }
}
