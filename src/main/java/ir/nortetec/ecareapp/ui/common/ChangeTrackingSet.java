package ir.nortetec.ecareapp.ui.common;

import java.util.LinkedHashSet;

/**
 * A set that tells its listener when an item really joins or leaves it (e.g. the profile fields
 * that differ from their loaded values).
 */
public class ChangeTrackingSet<T> extends LinkedHashSet<T> {

    public final Listener listener;

    public ChangeTrackingSet(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        if (added && listener != null) listener.onItemAdded(item);
        return added;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed && listener != null) listener.onItemRemoved(item);
        return removed;
    }

    public interface Listener {
        void onItemAdded(Object item);

        void onItemRemoved(Object item);
    }
}
