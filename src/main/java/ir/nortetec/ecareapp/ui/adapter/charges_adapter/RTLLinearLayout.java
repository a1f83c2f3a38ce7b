package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * isLayoutRTL is overridden to always return true, whatever orientation or reverse flag is passed.
 */
public class RTLLinearLayout extends LinearLayoutManager {

    public RTLLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }



}
