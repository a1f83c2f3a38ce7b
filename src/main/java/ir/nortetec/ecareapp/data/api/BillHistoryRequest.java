package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.HistoryResults;

import java.util.concurrent.Callable;

/**
 * Reads the line's bill payments of the last three months, for Single.fromCallable.
 */
public class BillHistoryRequest implements Callable<HistoryResults> {

    public final RequestFactory requestFactory;

    public BillHistoryRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public HistoryResults call() {
        // Waits on this thread for the answer; each subscription asks the server again, and
        // nothing is cached here.
        return requestFactory.apiService.getBillHistory().blockingGet();
    }
}
