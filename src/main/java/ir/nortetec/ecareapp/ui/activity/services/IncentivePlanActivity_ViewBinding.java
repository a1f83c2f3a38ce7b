/*
 * Connects IncentivePlanActivity to its layout. The tab layout, pager, full-page frame, toolbar
 * title and loading spinner are looked up by id and cast into the activity's fields. The back
 * arrow gets a DebouncingOnClickListener that forwards to target.onClick. ButterKnife.bind in the
 * activity's onCreate creates this binding, so the fields are set before the campaign request
 * starts. unbind nulls these fields and the listener, and throws IllegalStateException if called a
 * second time.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class IncentivePlanActivity_ViewBinding implements Unbinder {
  public IncentivePlanActivity target;

  public View toolbarBackView;

  public IncentivePlanActivity_ViewBinding(final IncentivePlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_incentive_plan_activity, "field 'tabLayout'"), R.id.tab_layout_incentive_plan_activity, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_incentive_plan_activity, "field 'viewPager'"), R.id.view_pager_incentive_plan_activity, "field 'viewPager'", ViewPager2.class);
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_tabs_view, "field 'loading'"), R.id.loading_tabs_view, "field 'loading'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncentivePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    // After this the activity's view fields are null, so code still running for the activity must
    // not touch them.
    target.frameLayout = null;
    target.toolbarTitle = null;
    target.loading = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
