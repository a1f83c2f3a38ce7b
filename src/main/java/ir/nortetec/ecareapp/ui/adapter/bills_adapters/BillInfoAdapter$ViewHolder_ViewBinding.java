/*
 * Binds the two text views of a BillInfoAdapter row holder to views found by ID in the row layout,
 * and releases them again. The constructor fills the holder's fields and unbind nulls them; each
 * binding can be unbound only once.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillInfoAdapter.ViewHolder target;

    @UiThread
    public BillInfoAdapter$ViewHolder_ViewBinding(BillInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with this ID or the view is not a TextView,
        // so a layout mismatch fails when the row is created, not later when it is bound.
        target.billItemTv = Utils.castView(Utils.findRequiredView(source, R.id.billItemTv, "field 'billItemTv'"), R.id.billItemTv, "field 'billItemTv'", TextView.class);
        target.billValueTv = Utils.castView(Utils.findRequiredView(source, R.id.billValueTv, "field 'billValueTv'"), R.id.billValueTv, "field 'billValueTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BillInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.billItemTv = null;
        target.billValueTv = null;
    }
}
