package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.OperatorService;

/** The survey requests on the operator API; one instance in DataManager.surveyRepository. */
public class SurveyRepository extends BaseRepository {

    /**
     * Callers use this service directly; this class adds no requests of its own.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);
}
