/*
 * Binds a number and a package type to a PackagesService, whose getPackages does the blocking
 * read. call() only forwards the two strings in the service's order, msisdn first, then type.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;

import java.util.concurrent.Callable;

/**
 * Reads the catalogue packages of one type for a number, for Single.fromCallable.
 */
public class PackagesCallable implements Callable<AllPackagesResult> {

    public final PackagesService packagesService;
    public final String msisdn;
    public final String type;

    public PackagesCallable(PackagesService packagesService, String msisdn, String type) {
        this.packagesService = packagesService;
        this.msisdn = msisdn;
        this.type = type;
    }

    @Override
    public AllPackagesResult call() {
        return packagesService.getPackages(msisdn, type);
    }
}
