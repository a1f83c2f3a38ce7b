/*
 * Binds the icon image, title text and card of a charge-type row holder from a given root view.
 * Each view is found by id and cast to its own type, and a missing or mismatched view raises an
 * exception. Unbind nulls the three references and accepts only one call, since it clears target
 * first.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChargeTypeAdapter$ChargeTypeViewHolder_ViewBinding implements Unbinder {
  public ChargeTypeAdapter.ChargeTypeViewHolder target;

  public ChargeTypeAdapter$ChargeTypeViewHolder_ViewBinding(
      ChargeTypeAdapter.ChargeTypeViewHolder target, View source) {
    this.target = target;

    target.typeIv = Utils.castView(Utils.findRequiredView(source, R.id.charge_type_iv, "field 'typeIv'"), R.id.charge_type_iv, "field 'typeIv'", ImageView.class);
    target.typeTv = Utils.castView(Utils.findRequiredView(source, R.id.charge_type_tv, "field 'typeTv'"), R.id.charge_type_tv, "field 'typeTv'", TextView.class);
    // The card is cast to MaterialCardView so the adapter can change its stroke colour.
    target.typeCv = Utils.castView(Utils.findRequiredView(source, R.id.charge_type_cv, "field 'typeCv'"), R.id.charge_type_cv, "field 'typeCv'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ChargeTypeAdapter.ChargeTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.typeTv = null;
    target.typeCv = null;
  }
}
