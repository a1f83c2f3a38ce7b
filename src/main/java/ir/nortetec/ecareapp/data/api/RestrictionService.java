package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;
import ir.nortetec.ecareapp.data.repository.BaseRepository;

/**
 * The call restriction (CALLRESTRICTION) service of the line: its status and its switch. Each call
 * blocks, so run it off the main thread.
 */
public class RestrictionService extends BaseRepository {

    public final OperatorService apiService = retrofit.create(OperatorService.class);

    /**
     * All three calls must name the same service code, CALLRESTRICTION. Each blocks and rethrows a
     * failed request as an exception.
     */
    public ServiceStatusResult getCallRestrictionResult() {
        return apiService.getServiceStatus("CALLRESTRICTION").blockingGet();
    }

    public ServiceStatusResult activateCallRestriction() {
        return apiService.activateService("CALLRESTRICTION").blockingGet();
    }

    public ServiceStatusResult deactivateCallRestriction() {
        return apiService.deactivateService("CALLRESTRICTION").blockingGet();
    }
}
