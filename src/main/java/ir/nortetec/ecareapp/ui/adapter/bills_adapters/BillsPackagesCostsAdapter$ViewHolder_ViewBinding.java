/*
 * Connects a BillsPackagesCostsAdapter row holder to its code, price and title text views by ID.
 * The same three fields are cleared in unbind. A second unbind call throws.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsPackagesCostsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillsPackagesCostsAdapter.ViewHolder target;

    @UiThread
    public BillsPackagesCostsAdapter$ViewHolder_ViewBinding(BillsPackagesCostsAdapter.ViewHolder target, View source) {
        this.target = target;

        // These IDs are the same ones the wage codes rows use, since both adapters inflate the
        // same two layouts. Any layout lacking them makes this lookup throw.
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code_tv_cost_codes, "field 'code'"), R.id.code_tv_cost_codes, "field 'code'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price_tv_cost_codes, "field 'price'"), R.id.price_tv_cost_codes, "field 'price'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_cost_codes, "field 'title'"), R.id.title_tv_cost_codes, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BillsPackagesCostsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the stored holder to null first is what turns a repeated unbind into an
        // IllegalStateException.
        this.target = null;

        target.code = null;
        target.price = null;
        target.title = null;
    }
}
