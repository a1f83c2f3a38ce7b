/*
 * Looks up a plan row's radio button, title text and details card in a row view by their ids and
 * stores them into the holder's fields; unbind later clears those fields so the holder no longer
 * references the views.
 */
package ir.nortetec.ecareapp.ui.bomino_service;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BominoPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BominoPlanAdapter.ViewHolder target;

  @UiThread
  public BominoPlanAdapter$ViewHolder_ViewBinding(BominoPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the row layout, and castView throws when
    // the view has another type, so a layout change fails at bind time.
    target.radioButton = Utils.castView(Utils.findRequiredView(source, R.id.select_rb, "field 'radioButton'"), R.id.select_rb, "field 'radioButton'", RadioButton.class);
    target.planTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.plan_title_tv, "field 'planTitleTv'"), R.id.plan_title_tv, "field 'planTitleTv'", TextView.class);
    target.btn = Utils.castView(Utils.findRequiredView(source, R.id.show_btn_plan_item, "field 'btn'"), R.id.show_btn_plan_item, "field 'btn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BominoPlanAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.planTitleTv = null;
    target.btn = null;
  }
}
