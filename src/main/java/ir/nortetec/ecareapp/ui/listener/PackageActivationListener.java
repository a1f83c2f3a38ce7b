/*
 * A single callback whose item and view are untyped, so implementers cast them to their own row
 * model and view.
 */
package ir.nortetec.ecareapp.ui.listener;

/**
 * A package page asks to activate the package picked in its list, with the row's button that asked
 * (the incentive internet and SMS pages confirm, then buy it from the line's credit).
 */
public interface PackageActivationListener {

    void onItemClick(Object item, Object view);
}
