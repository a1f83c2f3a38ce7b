/*
 * Binds a card id to a CardRepository and, on call(), returns getRandomKey for that card. The
 * repository decides whether that call blocks or fails.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * The one-time random key of a card payment, for Single.fromCallable.
 */
public class RandomKeyTask implements Callable<ir.nortetec.ecareapp.data.model.payment.RandomKeyResult> {

    public final ir.nortetec.ecareapp.data.repository.CardRepository cardRepository;
    public final String cardId;

    public RandomKeyTask(ir.nortetec.ecareapp.data.repository.CardRepository cardRepository, String cardId) {
        this.cardRepository = cardRepository;
        this.cardId = cardId;
    }

    @Override
    public ir.nortetec.ecareapp.data.model.payment.RandomKeyResult call() {
        // Each call() invokes getRandomKey again; nothing is cached here.
        return cardRepository.getRandomKey(cardId);
    }
}
