/*
 * Finds a child profile row's name, phone number, plan name, status and more-options views by id
 * and stores them into the holder; unbind releases them again.
 */
package ir.nortetec.ecareapp.ui.bomino_service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChildAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public ChildAdapter.ChildViewHolder target;

  @UiThread
  public ChildAdapter$ChildViewHolder_ViewBinding(ChildAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the description string names the field in that error.
    target.nameTv = Utils.castView(Utils.findRequiredView(source, R.id.name_tv_children_item, "field 'nameTv'"), R.id.name_tv_children_item, "field 'nameTv'", TextView.class);
    target.phoneNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.number_tv_children_item, "field 'phoneNumberTv'"), R.id.number_tv_children_item, "field 'phoneNumberTv'", TextView.class);
    target.planNameTv = Utils.castView(Utils.findRequiredView(source, R.id.plan_name_tv_children_item, "field 'planNameTv'"), R.id.plan_name_tv_children_item, "field 'planNameTv'", TextView.class);
    target.statusTv = Utils.castView(Utils.findRequiredView(source, R.id.plan_status_tv_children_item, "field 'statusTv'"), R.id.plan_status_tv_children_item, "field 'statusTv'", TextView.class);
    target.moreIv = Utils.castView(Utils.findRequiredView(source, R.id.more_setting_children_item, "field 'moreIv'"), R.id.more_setting_children_item, "field 'moreIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAdapter.ChildViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners are attached here, so none need removing.
    target.nameTv = null;
    target.phoneNumberTv = null;
    target.planNameTv = null;
    target.statusTv = null;
    target.moreIv = null;
  }
}
