package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import h.b.c_2;

import ir.nortetec.ecareapp.R;

public class ChooseSimCardsAdapter$ViewHolder_ViewBinding implements Unbinder {

  public ChooseSimCardsAdapter$ViewHolder_ViewBinding(ChooseSimCardsAdapter$ViewHolder target, View source) {
    // Resolves first_btn_sim_card_to_buy_adapter from source as a MaterialButton, labelled
    // 'materialButton'.
    MaterialButton materialButton = c_2.a(c_2.b(source, R.id.first_btn_sim_card_to_buy_adapter, "field 'materialButton'"), R.id.first_btn_sim_card_to_buy_adapter, "field 'materialButton'", MaterialButton.class);
    throw null;
  }

  @Override
  public void a() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
