package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

/**
 * Single.retryWhen function: a failed request is tried again up to maxRetries times, each after
 * delayMillis; the error after the last try goes to the observer.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    public final int maxRetries;
    public final int delayMillis;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // One count per subscription, so a resubscribed request gets all its retries again.
        int[] retries = {0};
        // The count rises before the test, so maxRetries 3 with delayMillis 500 allows four tries
        // and 1.5 s of waiting; maxRetries 0 passes the first error straight on.
        return errors.flatMap(error -> ++retries[0] <= maxRetries
                ? Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                : Flowable.error(error));
    }
}
