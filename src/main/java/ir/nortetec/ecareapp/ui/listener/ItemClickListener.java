package ir.nortetec.ecareapp.ui.listener;

/** Hands the tapped item of a list back to whoever owns the list. */
public interface ItemClickListener<T> {
    /**
     * Only the item is passed, with no position or tapped view.
     */
    void onItemClick(T item);
}
