package ir.nortetec.ecareapp.ui.listener;

/**
 * Marks a page that handles the second activation button of a package row (T the package, B the
 * button); it declares no methods of its own.
 */
public interface PackageButtonListener<T, B> {
}
