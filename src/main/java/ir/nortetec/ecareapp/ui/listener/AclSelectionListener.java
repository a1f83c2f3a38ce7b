package ir.nortetec.ecareapp.ui.listener;

/**
 * Callback of a picker: one of the user's own numbers (ACL), or another picked item, was selected.
 * Every implementer and caller uses this one method name.
 */
public interface AclSelectionListener<T> {

    /**
     * T is whatever the picker lists. No position or view is passed.
     */
    void onAclSelected(T item);
}
