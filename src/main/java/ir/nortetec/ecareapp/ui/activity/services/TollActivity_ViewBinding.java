/*
 * Binds TollActivity's switch, status text and title, and routes the back and rules clicks to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners, and it
 * can run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class TollActivity_ViewBinding implements Unbinder {
  public TollActivity target;

  public View toolbarBackView;

  public View rulesButtonView;

  public TollActivity_ViewBinding(final TollActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing from the layout, and the message
    // names the field.
    target.statusSwitch = Utils.castView(Utils.findRequiredView(source, R.id.status_switch_call_restriction_activity, "field 'statusSwitch'"), R.id.status_switch_call_restriction_activity, "field 'statusSwitch'", SwitchMaterial.class);
    target.statusTv = Utils.castView(Utils.findRequiredView(source, R.id.status_tv_call_restriction_activity, "field 'statusTv'"), R.id.status_tv_call_restriction_activity, "field 'statusTv'", TextView.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener lets one click through until the main thread's next frame, before
    // the activity's own isClickAllowed check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    TollActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusSwitch = null;
    target.statusTv = null;
    target.toolbarTitle = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;
  }
}
