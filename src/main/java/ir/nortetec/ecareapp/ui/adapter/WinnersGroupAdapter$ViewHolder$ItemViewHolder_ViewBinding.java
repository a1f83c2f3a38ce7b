/*
 * Fills the number, name and gift fields of a WinnersGroupAdapter item holder from an
 * expandable_item view, and nulls them on unbind. Each lookup fails if its id is missing or is not
 * a TextView. Clearing the target marks the binding as used up.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WinnersGroupAdapter$ViewHolder$ItemViewHolder_ViewBinding implements Unbinder {
  public WinnersGroupAdapter.ViewHolder.ItemViewHolder target;

  public WinnersGroupAdapter$ViewHolder$ItemViewHolder_ViewBinding(
      WinnersGroupAdapter.ViewHolder.ItemViewHolder target, View source) {
    this.target = target;

    // The description string only labels the error that is raised when the view cannot be found or
    // cast.
    target.giftTv = Utils.castView(
        Utils.findRequiredView(source, R.id.winner_gift_tv, "field 'giftTv'"), R.id.winner_gift_tv, "field 'giftTv'", TextView.class);
    target.nameTv = Utils.castView(
        Utils.findRequiredView(source, R.id.winner_name_tv, "field 'nameTv'"), R.id.winner_name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.castView(
        Utils.findRequiredView(source, R.id.winner_number_tv, "field 'numberTv'"), R.id.winner_number_tv, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnersGroupAdapter.ViewHolder.ItemViewHolder target = this.target;
    // A repeated unbind fails here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTv = null;
    target.nameTv = null;
    target.numberTv = null;

  }
}
