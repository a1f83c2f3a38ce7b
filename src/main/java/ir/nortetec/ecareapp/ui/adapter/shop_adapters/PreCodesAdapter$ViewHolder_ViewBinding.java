/*
 * Connects a PreCodesAdapter row holder to its details text and separator view, and clears both in
 * unbind, which may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PreCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PreCodesAdapter.ViewHolder target;

  public PreCodesAdapter$ViewHolder_ViewBinding(PreCodesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView and castView throw an exception naming detailsTv when the id is missing or
    // the view is not a TextView.
    target.detailsTv = Utils.castView(Utils.findRequiredView(source, R.id.detail_tv_pre_codes_and_numbres_item_adapter, "field 'detailsTv'"), R.id.detail_tv_pre_codes_and_numbres_item_adapter, "field 'detailsTv'", TextView.class);
    // The separator only has to exist, so it is not cast.
    target.separator = Utils.findRequiredView(source, R.id.separator_view_pre_codes_and_numbers_item_adapter, "field 'separator'");
  }

  @Override
  public void unbind() {
    PreCodesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTv = null;
    target.separator = null;
  }
}
