// Stands in for ir.hami.hamipush_core.Callback (Hami push client, not served here): the result of
// an asynchronous push call.
package ir.hami.hamipush_core;

public interface Callback<T> {
    void onSuccess(T data);

    void onFailure(Exception e);
}
