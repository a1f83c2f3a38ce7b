/*
 * Captures a date range and sends it to the operator API's package history endpoint on call(),
 * blocking until the result arrives.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.PackageHistoryResult;

import java.util.concurrent.Callable;

/**
 * Reads the packages activated from one day up to another (yyyy-MM-dd), for Single.fromCallable.
 */
public class PackageHistoryCall implements Callable<PackageHistoryResult> {

    public final RequestFactory requestFactory;
    public final String from;
    public final String to;

    public PackageHistoryCall(RequestFactory requestFactory, String from, String to) {
        this.requestFactory = requestFactory;
        this.from = from;
        this.to = to;
    }

    @Override
    public PackageHistoryResult call() {
        // from and to are passed unchanged and in that order, so their format is left to the
        // caller and the server.
        return requestFactory.apiService.getPackageHistory(from, to).blockingGet();
    }
}
