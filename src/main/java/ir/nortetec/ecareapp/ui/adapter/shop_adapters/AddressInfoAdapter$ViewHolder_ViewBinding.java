/*
 * Looks up the holder's address text view by id in the inflated item view, assigns it to the
 * holder, and drops that reference again when unbound.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AddressInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddressInfoAdapter.ViewHolder target;

  public AddressInfoAdapter$ViewHolder_ViewBinding(AddressInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address_info_item_adapter, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressInfoAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
  }
}
