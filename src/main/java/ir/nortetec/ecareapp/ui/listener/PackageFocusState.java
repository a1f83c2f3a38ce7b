package ir.nortetec.ecareapp.ui.listener;

/**
 * Marks a page that is told about the focused (suggested) package of a list; it declares no
 * methods of its own.
 */
public interface PackageFocusState<T> {
}
