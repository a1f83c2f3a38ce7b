package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import java.util.concurrent.Callable;

/**
 * Pays an amount of the wallet out to the user's bank account, for Single.fromCallable.
 */
public class CashOutRequest implements Callable<ResultWithOutData> {

    public final ir.nortetec.ecareapp.data.repository.PaymentRepository paymentRepository;
    public final String amount;

    public CashOutRequest(ir.nortetec.ecareapp.data.repository.PaymentRepository paymentRepository, String amount) {
        this.paymentRepository = paymentRepository;
        this.amount = amount;
    }

    @Override
    public ResultWithOutData call() {
        // amount goes through as a String, neither parsed nor checked here; each subscription
        // repeats the pay-out request.
        return paymentRepository.cashOut(amount);
    }
}
