/*
 * Finds the city name text and the active-state checkbox in an inflated city row and stores them
 * in the holder. It throws if either id is missing or has the wrong type, and unbind clears both
 * fields.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SupportNetWorkStatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SupportNetWorkStatesAdapter.ViewHolder target;

  public SupportNetWorkStatesAdapter$ViewHolder_ViewBinding(
      SupportNetWorkStatesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cityName = Utils.castView(Utils.findRequiredView(source, R.id.cities_name_item_adapter, "field 'cityName'"), R.id.cities_name_item_adapter, "field 'cityName'", TextView.class);
    // The view with this id must be a CheckBox, or castView throws.
    target.activeIv = Utils.castView(Utils.findRequiredView(source, R.id.active_cities_iv_item_adapter, "field 'activeIv'"), R.id.active_cities_iv_item_adapter, "field 'activeIv'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SupportNetWorkStatesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.activeIv = null;
  }
}
