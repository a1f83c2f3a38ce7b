/*
 * Connects a BillsMoreDetailsAdapter row holder's title and details fields to the text views with
 * matching IDs, and releases them in unbind. unbind works only once.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsMoreDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillsMoreDetailsAdapter.ViewHolder target;

    @UiThread
    public BillsMoreDetailsAdapter$ViewHolder_ViewBinding(BillsMoreDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the layout has no view with this ID or the view is not a TextView;
        // both alternating layouts need these IDs.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_more_bill_details, "field 'title'"), R.id.title_tv_more_bill_details, "field 'title'", TextView.class);
        target.details = Utils.castView(Utils.findRequiredView(source, R.id.details_tv_more_bill_details, "field 'details'"), R.id.details_tv_more_bill_details, "field 'details'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BillsMoreDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the stored holder is nulled first, calling unbind again throws
        // IllegalStateException.
        this.target = null;

        target.title = null;
        target.details = null;
    }
}
