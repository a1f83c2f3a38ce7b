package ir.nortetec.ecareapp.ui.listener;

/** Hands a tapped or chosen item (a list entry, a code, a position) back to the screen that owns the list or sheet. */
public interface ItemCallback<T> {
    <T> void onItemClick(T item);
}
