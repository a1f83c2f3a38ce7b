package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.repository.BaseRepository;

/**
 * The operator API's requests as the data-layer callables (…Source, …Call, …Callable) and the
 * screens build them; each feature appends its request methods on apiService.
 */
public class RequestFactory extends BaseRepository {

    /**
     * Made once per RequestFactory; every callable holding this factory shares this proxy.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /** The companion (incentive) packages of a kind for a number. */
    public io.reactivex.Single<ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult> getIncentivePackages(String type, String msisdn) {
        // Unlike fetchOffer and fetchSimType, no scheduler is set here; the request runs wherever
        // the caller subscribes.
        return apiService.getIncentives(type, msisdn);
    }

    /** Turns the companion call incentive on for the line. */
    public io.reactivex.Single<ir.nortetec.ecareapp.data.model.ResultWithOutData> activateIncentiveCall(String type) {
        return apiService.activateIncentive(type);
    }

    /** An incentive campaign's offer (a package), read off the main thread. */
    public io.reactivex.Single<ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel> fetchOffer(String offerId) {
        // Results arrive on an io thread, so callers must switch with observeOn before touching
        // the UI.
        return apiService.getOffer(offerId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /** Activates an incentive campaign's offer for the number; its price comes off the credit. */
    public io.reactivex.Single<ir.nortetec.ecareapp.data.model.ResultWithOutData> activateOffer(String offerId, String msisdn) {
        // No scheduler is set here either; the caller chooses where it runs.
        return apiService.activateOffer(offerId, msisdn);
    }

    /** The sim type of a number, read off the main thread. */
    public io.reactivex.Single<ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult> fetchSimType(String msisdn) {
        return apiService.getSimType(msisdn).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
