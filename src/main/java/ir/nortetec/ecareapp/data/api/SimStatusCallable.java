package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

/**
 * For Single.fromCallable: without a number, reads the status of every own SIM card
 * (SimStatusInquiry); with a number and a status, asks for that SIM card to get the status.
 */
public class SimStatusCallable implements Callable<Object> {

    public final RequestFactory requestFactory;
    public final String msisdn;
    public final String status;

    public SimStatusCallable(RequestFactory requestFactory) {
        this(requestFactory, null, null);
    }

    public SimStatusCallable(RequestFactory requestFactory, String msisdn, String status) {
        this.requestFactory = requestFactory;
        this.msisdn = msisdn;
        this.status = status;
    }

    /**
     * The result type depends on the branch taken, so callers cast to whichever answer they asked
     * for.
     */
    @Override
    public Object call() {
        // Only msisdn picks the request. A null number reads every status and ignores status,
        // while a number with a null status still goes to changeSimStatus.
        if (msisdn == null) return requestFactory.apiService.getSimStatuses().blockingGet();
        return requestFactory.apiService.changeSimStatus(msisdn, status).blockingGet();
    }
}
