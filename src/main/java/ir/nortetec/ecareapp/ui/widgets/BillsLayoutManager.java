package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The bill items' list: laid out in full inside the page's scroll view, so it never scrolls itself.
 */
public class BillsLayoutManager extends LinearLayoutManager {

    public final Fragment fragment;

    public BillsLayoutManager(Fragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
