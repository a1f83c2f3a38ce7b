package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.payment.CardInfoEncrypted;
import ir.nortetec.ecareapp.data.model.payment.ConfirmRequestBody;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;
import ir.nortetec.ecareapp.data.model.submit.SubmitId;
import ir.nortetec.ecareapp.ui.model.PurchaseType;

/**
 * Payments of one purchase type (BUY_CHARGE_BY_WALLET, BUY_PACKAGE_BY_WALLET, BILL_BY_WALLET, or
 * the type a card payment is for), and the wallet's own requests: transactions and cash-out.
 */
public class PaymentRepository extends BaseRepository {

    public final OperatorService apiService = retrofit.create(OperatorService.class);
    /**
     * Sent as purchaseType.name(), the enum constant's name, so renaming a PurchaseType constant
     * changes what the server receives.
     */
    public final PurchaseType purchaseType;

    public PaymentRepository(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    /** Pays the purchase the body describes from the wallet. */
    public Single<ResultWithOutData> payByWallet(Object body) {
        return apiService.payByWallet(purchaseType.name(), body);
    }

    /** Pays the purchase that a bank gateway return address carries (its signed token). */
    public Single<ResultWithOutData> payWithDeepLink(String deepLinkUri, String extra) {
        return apiService.payWithDeepLink(purchaseType.name(), deepLinkUri, extra);
    }

    /** Starts an in-app card payment into the wallet; the answer's id, on the main thread, is confirmed next. */
    public Single<SubmitId> submitCardPayment(CardInfoEncrypted cardInfo) {
        return apiService.submitCardPayment(purchaseType.name(), cardInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The bank's answer to the card payment, on the main thread. */
    public Single<ResultWithOutData> confirmCardPayment(String submittedId, ConfirmRequestBody body) {
        return apiService.confirmCardPayment(submittedId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Wallet transactions between two times ("yyyy-MM-dd'T'HH:mm:ss"). */
    public Single<TransactionResult> getTransactions(String from, String to) {
        return apiService.getTransactions(from, to);
    }

    /** Pays amount (rials, digits) of the wallet out to the user's bank account; blocks. */
    public ResultWithOutData cashOut(String amount) {
        return apiService.cashOut(amount).blockingGet();
    }
}
