package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner's adapter so that the spinner first shows a "nothing selected" row (its own
 * layout) in front of the wrapped items; that row can't be picked from the drop-down.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    /**
     * This is the offset between the two adapters' positions: position 1 here is item 0 of the
     * wrapped adapter.
     */
    protected static final int EXTRA = 1;
    protected SpinnerAdapter adapter;
    protected Context context;
    protected int nothingSelectedLayout;
    protected LayoutInflater layoutInflater;

    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter, int nothingSelectedLayout, Context context) {
        this.adapter = spinnerAdapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The wrapped adapter's views are not recycled here: its getView gets no convertView.
        if (position == 0) {
            return layoutInflater.inflate(nothingSelectedLayout, parent, false);
        }
        return adapter.getView(position - EXTRA, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The "nothing selected" row is an empty row in the drop-down.
        if (position == 0) {
            return new View(context);
        }
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0, not 1, so the spinner is empty instead of showing only
        // the "nothing selected" row.
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 holds no item, so a selection read before a real choice is made gives null.
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Every view here is created fresh, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gets the id -1 (0 - EXTRA); the wrapped adapter's ids pass through unchanged.
        return position >= EXTRA ? adapter.getItemId(position - EXTRA) : position - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so its notifyDataSetChanged also
        // refreshes the spinner.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The drop-down asks this only because areAllItemsEnabled returns false.
        return position != 0;
    }
}
