/*
 * Connects a CitiesAdapter row holder to its city name, selection icon and separator line, and
 * nulls those references in unbind.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CitiesAdapter.ViewHolder target;

  public CitiesAdapter$ViewHolder_ViewBinding(CitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the type does not match, so a wrong layout is caught when the holder is created.
    target.cityName = Utils.castView(Utils.findRequiredView(source, R.id.cities_name_item_adapter, "field 'cityName'"), R.id.cities_name_item_adapter, "field 'cityName'", TextView.class);
    target.activeIv = Utils.castView(Utils.findRequiredView(source, R.id.active_cities_iv_item_adapter, "field 'activeIv'"), R.id.active_cities_iv_item_adapter, "field 'activeIv'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line_separator_cities_item_adapter, "field 'line'");
  }

  @Override
  public void unbind() {
    CitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.cityName = null;
    target.activeIv = null;
    target.line = null;
  }
}
