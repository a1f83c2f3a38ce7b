/*
 * Finds the charge price button in a given root view by id, casts it to MaterialButton and stores
 * it in the holder. Unbind clears it and throws if called a second time.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PriceAdapter$PriceViewHolder_ViewBinding implements Unbinder {
  public PriceAdapter.PriceViewHolder target;

  public PriceAdapter$PriceViewHolder_ViewBinding(PriceAdapter.PriceViewHolder target, View source) {
    this.target = target;

    target.priceBtn = Utils.castView(Utils.findRequiredView(source, R.id.charge_price_btn, "field 'priceBtn'"), R.id.charge_price_btn, "field 'priceBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    PriceAdapter.PriceViewHolder target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceBtn = null;
  }
}
