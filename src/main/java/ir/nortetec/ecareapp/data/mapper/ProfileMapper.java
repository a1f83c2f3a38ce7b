package ir.nortetec.ecareapp.data.mapper;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import ir.nortetec.ecareapp.data.repository.BaseRepository;
import ir.nortetec.ecareapp.network.core.MCIException;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;

/**
 * Single.onErrorResumeNext function that turns a failed request into an MCIException: code is
 * the HTTP status and subCode the error body's result.status.code, read with the repository's
 * Retrofit converter; a request that got no answer (IOException, also as the cause a blocking
 * call wraps it in) gives code 0. Other errors pass unchanged.
 */
public class ProfileMapper<T> implements Function<Throwable, SingleSource<T>> {

    public final BaseRepository repository;

    public ProfileMapper(BaseRepository repository) {
        this.repository = repository;
    }

    @Override
    public SingleSource<T> apply(Throwable error) {
        // A blocking call (a Callable's blockingGet) hands the HTTP failure over wrapped.
        if (!(error instanceof HttpException) && error.getCause() instanceof HttpException) error = error.getCause();
        // Only the direct cause is unwrapped, so an HTTP failure nested deeper than one level
        // passes through as it is.
        if (error instanceof HttpException) {
            MCIException exception = new MCIException();
            exception.code = ((HttpException) error).code();
            // errorBody() may be null or not JSON. Any failure from here through the code lookup
            // is swallowed below.
            ResponseBody body = ((HttpException) error).response().errorBody();
            try {
                JsonObject envelope = repository.retrofit
                        .<JsonObject>responseBodyConverter(JsonObject.class, new Annotation[0]).convert(body);
                // Walks result.status.code. getAsInt accepts a number or a numeric string, and
                // anything else leaves subCode 0.
                exception.subCode = envelope.getAsJsonObject("result").getAsJsonObject("status").get("code").getAsInt();
            } catch (Exception e) {
                // A body without the envelope leaves subCode 0.
            }
            return Single.error(exception);
        }
        // Checked after the HTTP branch, so an HTTP failure never lands here. A network failure
        // gives an MCIException with both codes at their defaults.
        if (error instanceof IOException || error.getCause() instanceof IOException) {
            return Single.error(new MCIException());
        }
        // Any other error keeps its own type, so callers must also handle errors that are not
        // MCIException.
        return Single.error(error);
    }
}
