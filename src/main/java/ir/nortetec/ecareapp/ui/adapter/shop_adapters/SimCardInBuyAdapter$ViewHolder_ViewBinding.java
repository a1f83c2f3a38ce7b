/*
 * Fills and clears the icon and text fields of a SimCardInBuyAdapter.ViewHolder. The constructor
 * finds both views by id in the row and stores them in the holder. unbind releases the holder and
 * nulls both fields, and a repeated call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimCardInBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SimCardInBuyAdapter.ViewHolder target;

    public SimCardInBuyAdapter$ViewHolder_ViewBinding(SimCardInBuyAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing or wrongly typed view stops construction with an exception naming the field.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.circle_shape_iv_sim_card_detail_adapter, "field 'imageView'"), R.id.circle_shape_iv_sim_card_detail_adapter, "field 'imageView'", ImageView.class);
        target.details = Utils.castView(Utils.findRequiredView(source, R.id.package_tv_sim_card_detail_item_adapter, "field 'details'"), R.id.package_tv_sim_card_detail_item_adapter, "field 'details'", TextView.class);
    }

    @Override
    public void unbind() {
        SimCardInBuyAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imageView = null;
            target.details = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
