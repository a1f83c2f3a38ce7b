package ir.nortetec.ecareapp.utils;

import java.util.ArrayList;

/**
 * A list that tells its listener about each add and remove. An item is held once: adding it again
 * leaves the list as it is, but the listener still hears of it.
 */
public class ObservableList<T> extends ArrayList<T> {

    public interface Listener {
        void onItemAdded(Object item);

        void onItemRemoved(Object item);
    }

    public final Listener listener;

    public ObservableList(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean add(T item) {
        // Only add(T) keeps items unique. addAll, add(index, item) and set bypass both this check
        // and the listener.
        boolean added = !contains(item) && super.add(item);
        listener.onItemAdded(item);
        return added;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        // The listener hears of the remove even when the item was not in the list.
        listener.onItemRemoved(item);
        return removed;
    }
}
