package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.payment.AddCardResult;
import ir.nortetec.ecareapp.data.model.payment.CardOtpRequestBody;
import ir.nortetec.ecareapp.data.model.payment.IPGRequestBody;
import ir.nortetec.ecareapp.data.model.payment.IPGResult;
import ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult;
import ir.nortetec.ecareapp.data.model.payment.NewCardServerModel;
import ir.nortetec.ecareapp.data.model.payment.RandomKeyResult;

/**
 * The user's bank cards and the bank payments made with them: saved cards, a new card, the
 * one-time password and random key of a card payment, and the bank gateway's payment page. The
 * blocking methods are for the data-layer callables, off the main thread.
 */
public class CardRepository extends BaseRepository {

    /**
     * One service per repository instance, bound to the client this instance was built with.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /** Answers on the main thread. */
    public Single<ResultWithOutData> requestOtp(CardOtpRequestBody body) {
        return apiService.requestCardOtp(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each blocking method waits on the calling thread and throws the request's error instead of
     * returning.
     */
    public ListOfCardsResult getCards() {
        return apiService.getCards().blockingGet();
    }

    public AddCardResult addCard(NewCardServerModel card) {
        return apiService.addCard(card).blockingGet();
    }

    /**
     * The random key of the card payment made with this card id.
     */
    public RandomKeyResult getRandomKey(String cardId) {
        return apiService.getRandomKey(cardId).blockingGet();
    }

    public IPGResult requestIpg(IPGRequestBody body) {
        return apiService.requestIpg(body).blockingGet();
    }
}
