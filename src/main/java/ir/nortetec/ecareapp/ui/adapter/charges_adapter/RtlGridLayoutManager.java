package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager  extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
    /**
     * isLayoutRTL always returns true for this grid, whatever the span count.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
