package ir.nortetec.ecareapp.ui.listener;

/**
 * The handler a page hands a package list for its rows' actions; the list only holds it and it
 * declares no methods of its own.
 */
public interface ImageLoaderHelper {
}
