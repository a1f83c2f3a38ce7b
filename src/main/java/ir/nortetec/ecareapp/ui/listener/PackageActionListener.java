package ir.nortetec.ecareapp.ui.listener;

/**
 * A package list's host buys the package the user picked (T is the list's package type).
 */
public interface PackageActionListener<T> {

    <P> void purchasePackage(P packge);
}
