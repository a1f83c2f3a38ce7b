/*
 * Exposes the server-time request of an OperatorService built from the inherited retrofit; nothing
 * runs until the returned Single is subscribed.
 */
package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;

import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.data.model.time.TimeResult;

/** The server's clock; one instance in DataManager.timeRepository. */
public class TimeRepository extends BaseRepository {

    public final OperatorService timeService = retrofit.create(OperatorService.class);

    public Single<TimeResult> getServerTime() {
        // No scheduler is set here; the subscriber chooses the threads.
        return timeService.getServerTime();
    }
}
