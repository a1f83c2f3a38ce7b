/*
 * Carries a filled suggestion body and sends it through the support service's own OperatorService
 * when call() runs.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.survey.SuggestionRequestBody;

import java.util.concurrent.Callable;

/** Sends a suggestion, for Single.fromCallable; blocks, so it runs off the main thread. */
public class SuggestionRequestCall implements Callable<ResultWithOutData> {

    /**
     * Unlike its siblings, this goes through SupportService, whose apiService is created from
     * BaseRepository's retrofit.
     */
    public final SupportService supportService;
    public final SuggestionRequestBody body;

    public SuggestionRequestCall(SupportService supportService, SuggestionRequestBody body) {
        this.supportService = supportService;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // The body is sent as given, and a failed send surfaces as the exception thrown here.
        return supportService.apiService.sendSuggestion(body).blockingGet();
    }
}
