package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;

/**
 * The birthday gift of a kind (1 free calls, 2 club score, 3 internet), activated, for Single.fromCallable.
 */
public class ActivationRequest implements Callable<CampaignActivatedResult> {

    public final RequestFactory requestFactory;
    public final String giftType;

    public ActivationRequest(RequestFactory requestFactory, String giftType) {
        this.requestFactory = requestFactory;
        this.giftType = giftType;
    }

    @Override
    public CampaignActivatedResult call() {
        // giftType is sent as given, unchecked; every subscription sends the activation again.
        return requestFactory.apiService.activateBirthdayGift(giftType).blockingGet();
    }
}
