/*
 * Binds the prefix text and its separator view into a SimNumbersToBuyAdapter.ViewHolder and clears
 * them again. unbind nulls both fields and the target reference, and calling it twice throws
 * IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimNumbersToBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SimNumbersToBuyAdapter.ViewHolder target;

    public SimNumbersToBuyAdapter$ViewHolder_ViewBinding(SimNumbersToBuyAdapter.ViewHolder target, View source) {
        this.target = target;
        target.detailsTv = Utils.castView(Utils.findRequiredView(source, R.id.detail_tv_pre_codes_and_numbres_item_adapter, "field 'detailsTv'"), R.id.detail_tv_pre_codes_and_numbres_item_adapter, "field 'detailsTv'", TextView.class);
        // The separator is kept as a plain View because only its visibility is changed.
        target.separator = Utils.findRequiredView(source, R.id.separator_view_pre_codes_and_numbers_item_adapter, "field 'separator'");
    }

    @Override
    public void unbind() {
        SimNumbersToBuyAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.detailsTv = null;
            target.separator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
