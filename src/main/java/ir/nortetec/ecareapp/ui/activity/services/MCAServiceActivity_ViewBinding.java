/*
 * Connects MCAServiceActivity's four view fields to its layout and routes clicks on the rules
 * button to the activity's onClick. The constructor finds and casts each required view by id.
 * unbind clears the fields, removes the rules click listener and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MCAServiceActivity_ViewBinding implements Unbinder {
  public MCAServiceActivity target;

  /**
   * The rules button is not a field of the activity; it is kept here only so unbind can remove the
   * listener set on it.
   */
  public View rulesView;

  public MCAServiceActivity_ViewBinding(final MCAServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mcaSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.mca_switch_mca_service_activity, "field 'mcaSwitch'"), R.id.mca_switch_mca_service_activity, "field 'mcaSwitch'", SwitchMaterial.class);
    target.mcaStatusTv = Utils.castView(
        Utils.findRequiredView(source, R.id.mca_status_tv_mca_service_activity, "field 'mcaStatusTv'"), R.id.mca_status_tv_mca_service_activity, "field 'mcaStatusTv'", TextView.class);
    target.toolBar = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolBar'"), R.id.toolbar_title_tv, "field 'toolBar'", TextView.class);
    target.back = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'back'"), R.id.toolbar_back_iv, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Otherwise it
    // passes the clicked view to the activity's onClick, which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MCAServiceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mcaSwitch = null;
    target.mcaStatusTv = null;
    target.toolBar = null;
    target.back = null;

    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
