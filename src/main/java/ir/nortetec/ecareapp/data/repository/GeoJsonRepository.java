package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.OperatorService;

/** The geojson requests of the operator API; one instance in DataManager.geoJsonRepository. */
public class GeoJsonRepository extends BaseRepository {

    /**
     * Callers use this service directly; this class adds no requests of its own.
     */
    public final OperatorService geoJsonApi = retrofit.create(OperatorService.class);
}
