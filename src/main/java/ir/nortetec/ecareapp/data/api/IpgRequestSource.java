/*
 * Pairs a CardRepository with one prepared gateway request body and, when call() runs, hands that
 * body to requestIpg and returns the IPGResult it produces.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * Asks the bank gateway for a payment page, for Single.fromCallable.
 */
public class IpgRequestSource implements Callable<ir.nortetec.ecareapp.data.model.payment.IPGResult> {

    public final ir.nortetec.ecareapp.data.repository.CardRepository cardRepository;
    public final ir.nortetec.ecareapp.data.model.payment.IPGRequestBody requestBody;

    public IpgRequestSource(ir.nortetec.ecareapp.data.repository.CardRepository cardRepository, ir.nortetec.ecareapp.data.model.payment.IPGRequestBody requestBody) {
        this.cardRepository = cardRepository;
        this.requestBody = requestBody;
    }

    @Override
    public ir.nortetec.ecareapp.data.model.payment.IPGResult call() {
        // Any blocking or error handling belongs to CardRepository.requestIpg; this class adds
        // none.
        return cardRepository.requestIpg(requestBody);
    }
}
