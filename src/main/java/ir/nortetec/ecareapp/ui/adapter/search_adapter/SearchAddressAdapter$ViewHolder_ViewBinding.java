/*
 * Connects a SearchAddressAdapter row holder to its address text, separator and distance text, and
 * clears those references in unbind, which may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter.search_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchAddressAdapter.ViewHolder target;

  public SearchAddressAdapter$ViewHolder_ViewBinding(SearchAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addressTv = Utils.castView(Utils.findRequiredView(source, R.id.address_tv_item_adapter, "field 'addressTv'"), R.id.address_tv_item_adapter, "field 'addressTv'", TextView.class);
    // The separator is kept as a plain View, so only its presence is checked, not its type.
    target.separator = Utils.findRequiredView(source, R.id.separator_address_item_adapter, "field 'separator'");
    target.distanceTv = Utils.castView(Utils.findRequiredView(source, R.id.distance_tv_address_item_adapter, "field 'distanceTv'"), R.id.distance_tv_address_item_adapter, "field 'distanceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAddressAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.separator = null;
    target.distanceTv = null;
  }
}
