package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * Raises the postpaid credit limit by amount; the answer is the advance bill to pay, for Single.fromCallable.
 */
public class IncreaseCreditCallable implements Callable<ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult> {

    public final RequestFactory requestFactory;
    public final String amount;

    public IncreaseCreditCallable(RequestFactory requestFactory, String amount) {
        this.requestFactory = requestFactory;
        this.amount = amount;
    }

    @Override
    public ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult call() {
        // amount goes into the query as given, e.g. "500000" posts
        // bills/credit-limit?amount=500000. The call blocks until answered.
        return requestFactory.apiService.increaseCredit(amount).blockingGet();
    }
}
