/*
 * Keeps the request body until a Single invokes call(), then posts it once and blocks for the
 * result.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import java.util.concurrent.Callable;

/**
 * Asks for an emergency call (umbrella) for a number, for Single.fromCallable.
 */
public class UmbrellaCallSource implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;
    /**
     * UmbrellaChargeSource uses the same body type, so one body object can be passed to either
     * request; only the endpoint differs.
     */
    public final ir.nortetec.ecareapp.data.model.operator_service.UmbrellaRequestBody requestBody;

    public UmbrellaCallSource(RequestFactory requestFactory, ir.nortetec.ecareapp.data.model.operator_service.UmbrellaRequestBody requestBody) {
        this.requestFactory = requestFactory;
        this.requestBody = requestBody;
    }

    @Override
    public ResultWithOutData call() {
        // The reply carries no data worth reading, so success or the thrown error is the outcome
        // callers see.
        return requestFactory.apiService.requestUmbrellaCall(requestBody).blockingGet();
    }
}
