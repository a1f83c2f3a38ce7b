package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.repository.BaseRepository;

/**
 * The package catalogue of a number, read through the operator API.
 */
public class PackagesService extends BaseRepository {

    /**
     * The retrofit field must already be set when this initializer runs, that is, by
     * BaseRepository's own construction.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /** The catalogue packages of one type for a number; blocks, so call it off the main thread. */
    public AllPackagesResult getPackages(String msisdn, String type) {
        return apiService.getAllPackages(msisdn, type).blockingGet();
    }
}
