package ir.nortetec.ecareapp.ui.listener;

/**
 * Callback of a list or sheet that asks its host to act on an item (activate, confirm, answer,
 * submit a code): the item and a second value such as the view or position that asked. Every
 * implementer and caller uses this one method name.
 */
public interface ActivationListener<A, B> {

    /**
     * What extra means is set by each caller. Check its type before using it.
     */
    void onActivate(A item, B extra);
}
