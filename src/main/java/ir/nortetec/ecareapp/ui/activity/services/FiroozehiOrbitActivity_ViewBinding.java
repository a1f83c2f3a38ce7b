/*
 * Binds FiroozehiOrbitActivity's four annotated views from source and routes the toolbar back
 * view's clicks, through a debouncing listener, to target.onClick. unbind clears those fields and
 * the listener; a second call throws because target is already null.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.R;

public class FiroozehiOrbitActivity_ViewBinding implements Unbinder {
  public FiroozehiOrbitActivity target;

  public View backBtnView;

  public FiroozehiOrbitActivity_ViewBinding(final FiroozehiOrbitActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_firoozei_orbit_activity, "field 'viewPager'"), R.id.view_pager_firoozei_orbit_activity, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_firoozehi_orbit_activity, "field 'tabLayout'"), R.id.tab_layout_firoozehi_orbit_activity, "field 'tabLayout'", TabLayout.class);
    // Requires container_full_page in the layout; a missing id fails the binding with this field's
    // description.
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiroozehiOrbitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.frameLayout = null;
    target.toolbarTitle = null;

    // The back view is kept in a field only so its listener can be detached here.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
