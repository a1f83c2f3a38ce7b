package ir.nortetec.ecareapp.ui.listener;

/**
 * Callback of a package list: the user asked to buy the given package (D is the list's package type).
 * Every implementer and caller uses this one method name.
 */
public interface PackageCallback<D> {
    <T> void onPurchaseClicked(T item);
}
