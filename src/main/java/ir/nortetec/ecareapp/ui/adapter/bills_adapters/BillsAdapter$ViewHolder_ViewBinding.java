/*
 * Looks up the title and value text views of a BillsAdapter row by ID and stores them in the
 * holder's fields, then clears those fields again in unbind. A second unbind throws.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillsAdapter.ViewHolder target;

    @UiThread
    public BillsAdapter$ViewHolder_ViewBinding(BillsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing ID or a view that is not a TextView makes the lookup throw here, when the
        // holder is created.
        target.billItemTv = Utils.castView(Utils.findRequiredView(source, R.id.billItemTv, "field 'billItemTv'"), R.id.billItemTv, "field 'billItemTv'", TextView.class);
        target.billValueTv = Utils.castView(Utils.findRequiredView(source, R.id.billValueTv, "field 'billValueTv'"), R.id.billValueTv, "field 'billValueTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BillsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored holder first is what makes any repeated unbind call fail with
        // IllegalStateException.
        this.target = null;

        target.billItemTv = null;
        target.billValueTv = null;
    }
}
