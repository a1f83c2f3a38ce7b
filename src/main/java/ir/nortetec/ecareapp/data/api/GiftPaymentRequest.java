package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;

/**
 * The gift for paying the bill of a kind (1 free calls, 2 club score, 3 internet), activated, for Single.fromCallable.
 */
public class GiftPaymentRequest implements Callable<CampaignActivatedResult> {

    public final RequestFactory requestFactory;
    public final String giftType;

    public GiftPaymentRequest(RequestFactory requestFactory, String giftType) {
        this.requestFactory = requestFactory;
        this.giftType = giftType;
    }

    @Override
    public CampaignActivatedResult call() {
        // giftType fills the path as given, e.g. "3" posts gifts/payment/3 (internet). The call
        // blocks until the answer arrives.
        return requestFactory.apiService.activatePaymentGift(giftType).blockingGet();
    }
}
