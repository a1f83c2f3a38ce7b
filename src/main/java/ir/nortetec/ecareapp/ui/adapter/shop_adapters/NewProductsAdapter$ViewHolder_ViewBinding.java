/*
 * Connects a NewProductsAdapter row holder to its title text and nulls that field in unbind, which
 * may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class NewProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewProductsAdapter.ViewHolder target;

  public NewProductsAdapter$ViewHolder_ViewBinding(NewProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Uses plain findViewById rather than a required lookup, so when the inflated layout has no
    // view with this id, the lookup returns null and titleTv is left null instead of failing.
    target.titleTv = Utils.castView(source.findViewById(R.id.title_tv_shop_products_item_adapter), R.id.title_tv_shop_products_item_adapter, "field 'titleTv'", TextView.class);
    ImageView productIv = Utils.castView(source.findViewById(R.id.product_iv_shop_products_item_adapter), R.id.product_iv_shop_products_item_adapter, "field 'productIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
