/*
 * Passes the card model given at construction to CardRepository.addCard when the Single
 * subscribes. Every call sends that same card again, and the repository's result or exception goes
 * straight to the Single.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * Adds a bank card (stored or for this payment only), for Single.fromCallable.
 */
public class AddCardTask implements Callable<ir.nortetec.ecareapp.data.model.payment.AddCardResult> {

    public final ir.nortetec.ecareapp.data.repository.CardRepository cardRepository;
    public final ir.nortetec.ecareapp.data.model.payment.NewCardServerModel card;

    public AddCardTask(ir.nortetec.ecareapp.data.repository.CardRepository cardRepository, ir.nortetec.ecareapp.data.model.payment.NewCardServerModel card) {
        this.cardRepository = cardRepository;
        this.card = card;
    }

    @Override
    public ir.nortetec.ecareapp.data.model.payment.AddCardResult call() {
        // The request is made here, on whatever thread the Single subscribes on.
        return cardRepository.addCard(card);
    }
}
