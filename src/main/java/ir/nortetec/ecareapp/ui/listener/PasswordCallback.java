package ir.nortetec.ecareapp.ui.listener;

/** The answer to a Bomino password check. */
public interface PasswordCallback {

    /**
     * onSuccess carries no data. A failed check arrives as onError's Throwable instead.
     */
    void onSuccess();

    void onError(Throwable error);
}
