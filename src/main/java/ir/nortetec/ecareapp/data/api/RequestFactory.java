package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.repository.BaseRepository;

/**
 * The operator API's requests as the data-layer callables (…Source, …Call, …Callable) and the
 * screens build them; each feature appends its request methods on apiService.
 */
public class RequestFactory extends BaseRepository {

    public final OperatorService apiService = retrofit.create(OperatorService.class);
}
