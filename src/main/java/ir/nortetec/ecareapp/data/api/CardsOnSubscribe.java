/*
 * Emits the repository's card list as the Single's one value. Anything getCards throws is caught
 * and sent as the Single's error instead.
 */
package ir.nortetec.ecareapp.data.api;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult;
import ir.nortetec.ecareapp.data.repository.CardRepository;

/**
 * The user's saved cards, for Single.create.
 */
public class CardsOnSubscribe implements SingleOnSubscribe<ListOfCardsResult> {

    public final CardRepository cardRepository;

    public CardsOnSubscribe(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    @Override
    public void subscribe(SingleEmitter<ListOfCardsResult> emitter) {
        try {
            emitter.onSuccess(cardRepository.getCards());
        } catch (Exception e) {
            // tryOnError drops the error if the subscriber has already disposed, rather than
            // passing it to RxJava's global error handler.
            emitter.tryOnError(e);
        }
    }
}
