/*
 * Connects the packages screen's layout to PackagesFragment. The pager, tab row, buy button and
 * loading spinner go into the fragment's fields. The speed-test and dialgram icons forward clicks
 * to the fragment's shared onClick through debouncing listeners. Those two icons are held only by
 * this binding so unbind can remove their listeners. unbind clears the fields, detaches the
 * listeners and throws if called a second time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PackagesFragment_ViewBinding implements Unbinder {
  public PackagesFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment has no field for either icon.
   */
  public View dialgramView;

  public View speedTestView;

  public PackagesFragment_ViewBinding(final PackagesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.packagesViewPager = Utils.castView(Utils.findRequiredView(source, R.id.my_packages_viewpager_packages_fragment, "field 'packagesViewPager'"), R.id.my_packages_viewpager_packages_fragment, "field 'packagesViewPager'", ViewPager2.class);
    target.packagesTab = Utils.castView(Utils.findRequiredView(source, R.id.my_packages_tab_packages_fragment, "field 'packagesTab'"), R.id.my_packages_tab_packages_fragment, "field 'packagesTab'", TabLayout.class);
    target.buyPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.buy_package_btn_packages_fragment, "field 'buyPackageBtn'"), R.id.buy_package_btn_packages_fragment, "field 'buyPackageBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.speed_test_iv_packages_fragment, "field 'speedTest' and method 'onClick'");
    // Only checks the view type; the fragment keeps no field for it.
    Utils.castView(view, R.id.speed_test_iv_packages_fragment, "field 'speedTest'", ImageView.class);
    speedTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_active_sv_packages_fragment, "field 'loadingView'"), R.id.loading_active_sv_packages_fragment, "field 'loadingView'", SpinKitView.class);
    // The description names only the method, so no type is checked for this icon and nothing is
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.dialgram_iv_package_fragment, "method 'onClick'");
    dialgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PackagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packagesViewPager = null;
    target.packagesTab = null;
    target.buyPackageBtn = null;
    target.loadingView = null;

    speedTestView.setOnClickListener(null);
    speedTestView = null;
    dialgramView.setOnClickListener(null);
    dialgramView = null;
  }
}
