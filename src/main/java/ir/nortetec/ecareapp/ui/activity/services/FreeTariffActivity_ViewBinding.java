/*
 * Connects FreeTariffActivity to its layout. Three views are looked up by id and cast into the
 * activity's fields, and the back arrow and the rules button get DebouncingOnClickListener
 * wrappers that forward to target.onClick. The switch's checked listener is not set here; the
 * activity adds it itself once the status is known. unbind clears the fields and both click
 * listeners, and works only once: a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class FreeTariffActivity_ViewBinding implements Unbinder {
  public FreeTariffActivity target;

  public View rulesButtonView;

  public View toolbarBackView;

  public FreeTariffActivity_ViewBinding(final FreeTariffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail with an exception naming the field when the id is missing
    // from the layout or the view has another type.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbar'"), R.id.toolbar_title_tv, "field 'toolbar'", TextView.class);
    target.tariffSwitch = Utils.castView(Utils.findRequiredView(source, R.id.free_tariff_switch_free_tariff_activity, "field 'tariffSwitch'"), R.id.free_tariff_switch_free_tariff_activity, "field 'tariffSwitch'", SwitchMaterial.class);
    target.tariffStatusTv = Utils.castView(Utils.findRequiredView(source, R.id.free_tariff_tv_status_free_tariff_activity, "field 'tariffStatusTv'"), R.id.free_tariff_tv_status_free_tariff_activity, "field 'tariffStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTariffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tariffSwitch = null;
    target.tariffStatusTv = null;

    // The two clicked views are kept in fields so their listeners can be removed here.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;
  }
}
