package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.repository.BaseRepository;

/** The support requests (suggestions) on the operator API; one instance in DataManager.supportService. */
public class SupportService extends BaseRepository {

    /**
     * This runs after BaseRepository's constructor, so retrofit must already be set there.
     */
    public final OperatorService apiService = retrofit.create(OperatorService.class);
}
