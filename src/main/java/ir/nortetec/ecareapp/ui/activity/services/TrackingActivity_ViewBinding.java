/*
 * Wires a TrackingActivity to its layout. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the activity. It also sends back-button clicks to the
 * activity's onClick, and unbind undoes all of that once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.R;

public class TrackingActivity_ViewBinding implements Unbinder{
  public TrackingActivity target;
  /**
   * Kept only so that unbind can take its click listener off again.
   */
  public View toolbarBackView;

  public TrackingActivity_ViewBinding(final TrackingActivity target, View source){
    this.target = target;

    View view;
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_tracking_activity, "field 'tabLayout'"), R.id.tab_layout_tracking_activity, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_tracking_activity, "field 'viewPager'"), R.id.view_pager_tracking_activity, "field 'viewPager'", ViewPager2.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again after the first, so one quick double tap cannot press back twice.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
        public void doClick(View p){
          target.onClick(p);
        }
      });
  }

  @Override
  public void unbind(){
    TrackingActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarTitle = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

  }
}
