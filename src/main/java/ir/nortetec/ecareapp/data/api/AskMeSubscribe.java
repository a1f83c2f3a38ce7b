package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import java.util.concurrent.Callable;

/**
 * Subscribes the user's line to the ask-me service, for Single.fromCallable; blocks, so it runs
 * off the main thread.
 */
public class AskMeSubscribe implements Callable<ResultWithOutData> {

    public final RequestFactory requestFactory;

    public AskMeSubscribe(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public ResultWithOutData call() {
        // Each subscription sends the request again; a failure thrown here becomes the Single's
        // error.
        return requestFactory.apiService.subscribeAskMe().blockingGet();
    }
}
