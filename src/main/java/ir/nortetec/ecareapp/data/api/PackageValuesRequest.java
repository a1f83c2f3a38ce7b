/*
 * Reads the option values for a custom package with one blocking operator API call through
 * RequestFactory's apiService, and returns the server's CustomPackage unchanged.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.CustomPackage;

import java.util.concurrent.Callable;

/**
 * Reads the values a build-your-own package can take, for Single.fromCallable.
 */
public class PackageValuesRequest implements Callable<CustomPackage> {

    public final RequestFactory requestFactory;

    public PackageValuesRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public CustomPackage call() {
        return requestFactory.apiService.getCustomPackageValues().blockingGet();
    }
}
