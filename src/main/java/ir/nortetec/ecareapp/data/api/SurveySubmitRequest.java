/*
 * Defers submitting one survey's answers until a Single calls it, then sends the body through the
 * survey repository's API service.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.survey.SurveyRequestBody;
import ir.nortetec.ecareapp.data.repository.SurveyRepository;

import java.util.concurrent.Callable;

/** Sends the survey's answers, for Single.fromCallable; blocks, so it runs off the main thread. */
public class SurveySubmitRequest implements Callable<ResultWithOutData> {

    /**
     * Only its apiService field is read, and it is read on each call.
     */
    public final SurveyRepository repository;
    public final SurveyRequestBody body;

    public SurveySubmitRequest(SurveyRepository repository, SurveyRequestBody body) {
        this.repository = repository;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // Each subscription sends the same body again, because fromCallable invokes call() anew.
        return repository.apiService.submitSurvey(body).blockingGet();
    }
}
