/*
 * Issues a single parameterless blocking read of the save-sim packages through the shared
 * RequestFactory's apiService on each call(), and returns the SaveSimPackages answer unchanged.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.SaveSimPackages;

import java.util.concurrent.Callable;

/** Reads the save-sim plans for Single.fromCallable. */
public class SaveSimPackagesCallable implements Callable<SaveSimPackages> {

    public final RequestFactory requestFactory;

    public SaveSimPackagesCallable(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public SaveSimPackages call() {
        return requestFactory.apiService.getSaveSimPackages().blockingGet();
    }
}
