/*
 * Connects a BulkSmsActivity to its layout. It writes five required views into the activity's
 * fields and routes the back arrow and the rules button to the activity's onClick. The constructor
 * does the binding and unbind reverses it. Each view is looked up as required, so a layout without
 * one of these ids fails at bind time rather than later with a null view.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;

/**
 * Binds the activity's views and both click targets, as its @BindView and @OnClick name them.
 */
public class BulkSmsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  public BulkSmsActivity target;
  public View toolbarBackView;
  public View rulesButtonView;

  /**
   * The source is the view tree to search, and each field name string appears only in the message
   * thrown when a view is missing.
   */
  public BulkSmsActivity_ViewBinding(final BulkSmsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.operatorStatusTv = Utils.findRequiredViewAsType(source, R.id.operator_status_tv_bulk_sms_activity, "field 'operatorStatusTv'", TextView.class);
    target.nonOperatorStatusTv = Utils.findRequiredViewAsType(source, R.id.non_operator_status_tv_bulk_sms_activity, "field 'nonOperatorStatusTv'", TextView.class);
    target.operatorSwitch = Utils.findRequiredViewAsType(source, R.id.operator_switch_bulk_sms_activity, "field 'operatorSwitch'", SwitchMaterial.class);
    target.nonOperatorAdsSwitch = Utils.findRequiredViewAsType(source, R.id.non_operator_ads_switch_bulk_sms_activity, "field 'nonOperatorAdsSwitch'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    BulkSmsActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.operatorStatusTv = null;
    target.nonOperatorStatusTv = null;
    target.operatorSwitch = null;
    target.nonOperatorAdsSwitch = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes once it is released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;
  }
}
