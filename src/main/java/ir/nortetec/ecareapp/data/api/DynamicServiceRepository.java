package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.DynamicWebServiceResult;
import ir.nortetec.ecareapp.data.repository.BaseRepository;

/** The per-line addresses of the config's web services whose address is dynamic. */
public class DynamicServiceRepository extends BaseRepository {

    /**
     * Initialized after BaseRepository's constructor has set retrofit, so the service is bound to
     * that client. A later base URL change needs a new repository.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /** The line's address of the web service of the given type name; blocks, so run it off the main thread. */
    public DynamicWebServiceResult getDynamicUrl(String serviceName) {
        // serviceName fills the path as given.
        return apiService.getDynamicServiceUrl(serviceName).blockingGet();
    }
}
