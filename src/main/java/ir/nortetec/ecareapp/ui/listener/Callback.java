package ir.nortetec.ecareapp.ui.listener;

/**
 * Hands a result (a choice, a confirmation, an item) back to the page that asked for it. Every
 * implementer and caller uses this one method name.
 */
public interface Callback {
    /**
     * data is an Object, so each receiver must cast it to the type its asker sends.
     */
    void onResult(Object data);
}
