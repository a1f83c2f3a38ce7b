package ir.nortetec.ecareapp.ui.listener;

/**
 * A list's host acts on the item the user picked, with the view that asked (a package and its
 * buy button, a shop item, a SIM card and its type ...). Every implementer uses this one method name.
 */
public interface PackageActionListener2 {

    /**
     * Both arguments are Objects, so receivers cast them according to what the list sends.
     */
    void onItemClick(Object item, Object view);
}
