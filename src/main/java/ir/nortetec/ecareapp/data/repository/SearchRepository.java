package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.OperatorService;

/** The search requests of the operator API; one instance in DataManager.searchRepository. */
public class SearchRepository extends BaseRepository {

    /**
     * Callers use this service directly; this class adds no requests of its own.
     */
    public final OperatorService searchApi = retrofit.create(OperatorService.class);
}
