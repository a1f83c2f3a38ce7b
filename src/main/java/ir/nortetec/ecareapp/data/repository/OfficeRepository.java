package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.OperatorService;

/** The office requests of the operator API; one instance in DataManager.officeRepository. */
public class OfficeRepository extends BaseRepository {

    /**
     * Callers use this service directly; this class adds no requests of its own.
     */
    public final OperatorService officeService = retrofit.create(OperatorService.class);
}
