package ir.nortetec.ecareapp.ui.listener;

/** Hands the tapped row's item (a service, a package ...) back to the screen that owns the list. */
public interface OnItemClickListener<T> {

    /**
     * Only the item is passed. The tapped view and its position are not.
     */
    void onItemClick(T item);
}
