/*
 * Looks up the three text views of a charge-remains row (type, cost and details) inside a given
 * root view by id and stores them in the holder. It fails with an exception if any view is absent
 * or is not a TextView. Unbind clears those references once; calling it again throws because
 * target is already null.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChargeRemainsAdapter$ChargeTypeVh_ViewBinding implements Unbinder {
  public ChargeRemainsAdapter.ChargeTypeVh target;

  public ChargeRemainsAdapter$ChargeTypeVh_ViewBinding(ChargeRemainsAdapter.ChargeTypeVh target,
      View source) {
    this.target = target;

    target.chargeType = Utils.castView(Utils.findRequiredView(source, R.id.charge_type_tv_charge_remains_item_view_adapter, "field 'chargeType'"), R.id.charge_type_tv_charge_remains_item_view_adapter, "field 'chargeType'", TextView.class);
    target.chargeCost = Utils.castView(Utils.findRequiredView(source, R.id.charge_price_charge_remains_items_adapter, "field 'chargeCost'"), R.id.charge_price_charge_remains_items_adapter, "field 'chargeCost'", TextView.class);
    target.detailsTv = Utils.castView(Utils.findRequiredView(source, R.id.details_tv_charge_remains_item_adapter, "field 'detailsTv'"), R.id.details_tv_charge_remains_item_adapter, "field 'detailsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeRemainsAdapter.ChargeTypeVh target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeType = null;
    target.chargeCost = null;
    target.detailsTv = null;
  }
}
