package ir.nortetec.ecareapp.data.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Observable.retryWhen function: a request that failed with an HTTP error or a connection problem
 * is tried again up to maxRetries times, each after delayMillis; other errors, and the error after
 * the last try, go to the observer.
 */
public class RetryWithDelayHttpOrConnectionIssue implements Function<Observable<Throwable>, ObservableSource<?>> {

    public final int maxRetries;
    public final int delayMillis;

    public RetryWithDelayHttpOrConnectionIssue(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // An array so the lambda can change it; made inside apply, so each subscription starts at
        // zero.
        int[] retries = {0};
        // The type test comes first, so other errors fail at once without using up a retry;
        // HttpException covers non-2xx answers.
        return errors.flatMap(error -> (error instanceof HttpException || error instanceof IOException) && ++retries[0] <= maxRetries
                ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                : Observable.error(error));
    }
}
