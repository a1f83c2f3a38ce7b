/*
 * Fetches the campaigns with getCampaigns and waits on blockingGet. The result is passed on as it
 * comes, and a failed request is rethrown from call.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignV101Result;

/**
 * The incentive plans' campaigns, for Single.fromCallable.
 */
public class CampaignListRequest implements Callable<ActiveCampaignV101Result> {

    public final RequestFactory requestFactory;

    public CampaignListRequest(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ActiveCampaignV101Result call() {
        return requestFactory.apiService.getCampaigns().blockingGet();
    }
}
