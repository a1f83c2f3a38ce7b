package ir.nortetec.ecareapp.Rest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit 1 callback of the older screens. A screen that leaves (or starts a newer request) calls
 * setCancelled(true); the answer of a cancelled request is then dropped and reaches neither method.
 */
public abstract class RetrofitCancelCallBack<T> implements Callback<T> {
    /**
     * Volatile because the screen sets the flag while the answer may be delivered on another
     * thread.
     */
    private volatile boolean cancelled;

    public void setCancelled(boolean cancelled) {
        // Passing false again lets later answers through.
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final void success(T result, Response response) {
        if (!cancelled) {
            handleResult(result, response);
        }
    }

    @Override
    public final void failure(RetrofitError error) {
        if (!cancelled) {
            handleFailure(error);
        }
    }

    protected abstract void handleResult(T result, Response response);

    protected abstract void handleFailure(RetrofitError error);
}
