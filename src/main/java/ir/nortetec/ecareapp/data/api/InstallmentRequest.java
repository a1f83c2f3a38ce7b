/*
 * Takes no input beyond the shared RequestFactory. call() sends the installment registration and
 * blocks until the result without data arrives or the request fails.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import java.util.concurrent.Callable;

/**
 * Splits the line's unpaid bill into installments, for Single.fromCallable.
 */
public class InstallmentRequest implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public InstallmentRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        return requestFactory.apiService.registerInstallments().blockingGet();
    }
}
