/*
 * Looks up the view with id first_btn_sim_card_to_buy_adapter under source as a required view and
 * casts it to MaterialButton; the constructor then throws, and unbind throws IllegalStateException
 * on every call.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChooseSimCardsAdapter$ViewHolder_ViewBinding implements Unbinder {

  public ChooseSimCardsAdapter$ViewHolder_ViewBinding(ChooseSimCardsAdapter$ViewHolder target, View source) {
    MaterialButton materialButton = Utils.castView(Utils.findRequiredView(source, R.id.first_btn_sim_card_to_buy_adapter, "field 'materialButton'"), R.id.first_btn_sim_card_to_buy_adapter, "field 'materialButton'", MaterialButton.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
