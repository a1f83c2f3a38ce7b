/*
 * Binds SimStatusActivity's views. The constructor looks each required view up in source, casts it
 * to the field's type, stores it on the target, and routes both button clicks to target.onClick
 * through debouncing listeners. unbind clears those fields and listeners, and it can run only
 * once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SimStatusActivity_ViewBinding implements Unbinder {
  public SimStatusActivity target;

  public View toolbarBackView;

  public View rulesButtonView;

  public SimStatusActivity_ViewBinding(final SimStatusActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.simListRv = Utils.castView(Utils.findRequiredView(source, R.id.status_list_rv_sim_status_activity, "field 'simListRv'"), R.id.status_list_rv_sim_status_activity, "field 'simListRv'", RecyclerView.class);
    // container_full_page is looked up only so that a layout without it fails at bind time; the
    // view itself is not kept.
    FrameLayout frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    // DebouncingOnClickListener lets one click through until the main thread's next frame; this
    // applies on top of the activity's own isClickAllowed check.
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
    SimStatusActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.simListRv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;
  }
}
