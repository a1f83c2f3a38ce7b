/*
 * Connects a BillsCodesAndServicesCostsAdapter row holder to its code, price and title text views
 * by ID, and later releases them. The constructor assigns all three fields. unbind nulls them and
 * refuses a second call.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsCodesAndServicesCostsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillsCodesAndServicesCostsAdapter.ViewHolder target;

    @UiThread
    public BillsCodesAndServicesCostsAdapter$ViewHolder_ViewBinding(BillsCodesAndServicesCostsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each of the three lookups throws if the row layout lacks the ID or holds a view of
        // another type there. Both row layouts used by the adapter must therefore contain all
        // three IDs.
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code_tv_cost_codes, "field 'code'"), R.id.code_tv_cost_codes, "field 'code'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price_tv_cost_codes, "field 'price'"), R.id.price_tv_cost_codes, "field 'price'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_cost_codes, "field 'title'"), R.id.title_tv_cost_codes, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BillsCodesAndServicesCostsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder before its fields means a repeated unbind sees null and
        // throws instead of clearing twice.
        this.target = null;

        target.code = null;
        target.price = null;
        target.title = null;
    }
}
