/*
 * Connects the ten views of one SIM plan row to a SimCardPlansAdapter.ViewHolder and undoes it.
 * Three sections (packageLl, chargeLl and jibBejibLl) each get a text view, a round icon and their
 * LinearLayout, plus the row's title text. The constructor assigns all fields in one pass. unbind
 * nulls every field and the target reference, and a second unbind throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimCardPlansAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    public SimCardPlansAdapter.ViewHolder target;

    public SimCardPlansAdapter$ViewHolder_ViewBinding(SimCardPlansAdapter.ViewHolder target, View source) {
        this.target = target;
        // If any id is missing from the inflated row, or belongs to a view of another class,
        // construction throws with the quoted field name in the message. All ten views must
        // therefore exist in the layout.
        target.packageTv = Utils.castView(Utils.findRequiredView(source, R.id.package_tv_sim_card_detail_item_adapter, "field 'packageTv'"), R.id.package_tv_sim_card_detail_item_adapter, "field 'packageTv'", TextView.class);
        target.packageIv = Utils.castView(Utils.findRequiredView(source, R.id.circle_shape_package_iv_sim_card_detail_adapter, "field 'packageIv'"), R.id.circle_shape_package_iv_sim_card_detail_adapter, "field 'packageIv'", ImageView.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_sim_cards_plans_item_adapter, "field 'titleTv'"), R.id.title_tv_sim_cards_plans_item_adapter, "field 'titleTv'", TextView.class);
        // These LinearLayout containers are what the adapter shows or hides as one unit per
        // section.
        target.packageLl = Utils.castView(Utils.findRequiredView(source, R.id.package_ll, "field 'packageLl'"), R.id.package_ll, "field 'packageLl'", LinearLayout.class);
        target.chargeTv = Utils.castView(Utils.findRequiredView(source, R.id.charge_tv_sim_card_detail_item_adapter, "field 'chargeTv'"), R.id.charge_tv_sim_card_detail_item_adapter, "field 'chargeTv'", TextView.class);
        target.circleShapeCharge = Utils.castView(Utils.findRequiredView(source, R.id.circle_shape_charge_iv_sim_card_detail_adapter, "field 'circleShapeCharge'"), R.id.circle_shape_charge_iv_sim_card_detail_adapter, "field 'circleShapeCharge'", ImageView.class);
        target.chargeLl = Utils.castView(Utils.findRequiredView(source, R.id.charge_ll, "field 'chargeLl'"), R.id.charge_ll, "field 'chargeLl'", LinearLayout.class);
        target.jibBejib = Utils.castView(Utils.findRequiredView(source, R.id.jib_be_jib_tv_sim_card_detail_item_adapter, "field 'jibBejib'"), R.id.jib_be_jib_tv_sim_card_detail_item_adapter, "field 'jibBejib'", TextView.class);
        target.jibBejibIv = Utils.castView(Utils.findRequiredView(source, R.id.circle_shape_jib_charge_iv_sim_card_detail_adapter, "field 'jibBejibIv'"), R.id.circle_shape_jib_charge_iv_sim_card_detail_adapter, "field 'jibBejibIv'", ImageView.class);
        target.jibBejibLl = Utils.castView(Utils.findRequiredView(source, R.id.jib_be_jib_ll, "field 'jibBejibLl'"), R.id.jib_be_jib_ll, "field 'jibBejibLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SimCardPlansAdapter.ViewHolder target = this.target;
        // Only the first call finds a target. It clears every field so the holder no longer refers
        // to the views.
        if (target != null) {
            this.target = null;
            target.packageTv = null;
            target.packageIv = null;
            target.titleTv = null;
            target.packageLl = null;
            target.chargeTv = null;
            target.circleShapeCharge = null;
            target.chargeLl = null;
            target.jibBejib = null;
            target.jibBejibIv = null;
            target.jibBejibLl = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
