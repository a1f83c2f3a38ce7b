/*
 * Binds the three TextViews of a SIM card row's ViewHolder to their views in the row layout and
 * clears them again on unbind. The constructor fills the holder's fields, and unbind may then run
 * once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SimCardsAdapter.ViewHolder target;

  public SimCardsAdapter$ViewHolder_ViewBinding(SimCardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view id is absent from the row or its view is
    // not a TextView.
    target.numberTv = Utils.castView(Utils.findRequiredView(source, R.id.number_tv_sim_card_item, "field 'numberTv'"), R.id.number_tv_sim_card_item, "field 'numberTv'", TextView.class);
    target.pin1Tv = Utils.castView(Utils.findRequiredView(source, R.id.pin_1_tv_sim_card_item, "field 'pin1Tv'"), R.id.pin_1_tv_sim_card_item, "field 'pin1Tv'", TextView.class);
    target.pin2Tv = Utils.castView(Utils.findRequiredView(source, R.id.pin_2_tv_sim_card_item, "field 'pin2Tv'"), R.id.pin_2_tv_sim_card_item, "field 'pin2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimCardsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second call stop here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.pin1Tv = null;
    target.pin2Tv = null;
  }
}
