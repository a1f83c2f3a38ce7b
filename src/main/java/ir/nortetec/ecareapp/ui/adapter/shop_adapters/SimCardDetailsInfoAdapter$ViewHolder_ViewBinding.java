/*
 * Binding counterpart for the SIM card details holder. Its constructor looks up the detail text
 * view by id and casts it to TextView, which throws an exception naming detailTv if the view is
 * missing or of another class.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimCardDetailsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SimCardDetailsInfoAdapter$ViewHolder_ViewBinding(SimCardDetailsInfoAdapter$ViewHolder target, View source) {
        TextView detailTv = Utils.castView(Utils.findRequiredView(source, R.id.package_tv_sim_card_detail_item_adapter, "field 'detailTv'"), R.id.package_tv_sim_card_detail_item_adapter, "field 'detailTv'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
