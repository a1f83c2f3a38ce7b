/*
 * Connects a VasServiceAdapter.ViewHolder to a service_item row. The constructor looks up the
 * name, cost and activation-date text views by id and throws with the field name if one is absent
 * or not a TextView. unbind nulls the three fields.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class VasServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VasServiceAdapter.ViewHolder target;

    @UiThread
    public VasServiceAdapter$ViewHolder_ViewBinding(VasServiceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.serviceNameTv = Utils.castView(Utils.findRequiredView(source, R.id.service_name_tv, "field 'serviceNameTv'"), R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
        target.serviceCostTv = Utils.castView(Utils.findRequiredView(source, R.id.service_cost_tv, "field 'serviceCostTv'"), R.id.service_cost_tv, "field 'serviceCostTv'", TextView.class);
        target.data = Utils.castView(Utils.findRequiredView(source, R.id.service_activation_date_tv, "field 'data'"), R.id.service_activation_date_tv, "field 'data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VasServiceAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceNameTv = null;
        target.serviceCostTv = null;
        target.data = null;
    }
}
