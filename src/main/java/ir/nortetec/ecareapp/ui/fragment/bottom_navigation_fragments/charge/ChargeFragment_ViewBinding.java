/*
 * Wires the charge layout into ChargeFragment: it assigns the tab layout and pager, checks the
 * diagram icon's type, and routes clicks on both icons to the fragment's onClick. The clicked
 * views are kept in fields so unbind can detach their listeners after clearing the fragment's view
 * fields.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChargeFragment_ViewBinding implements Unbinder {
  public ChargeFragment target;

  public View diagramView;

  public View chargeDetailsView;

  @UiThread
  public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
    this.target = target;

    target.tabLayout =
        Utils.castView(
            Utils.findRequiredView(source, R.id.tab_layout_charge_fragment, "field 'tabLayout'"),
            R.id.tab_layout_charge_fragment,
            "field 'tabLayout'",
            TabLayout.class);
    target.viewPager =
        Utils.castView(
            Utils.findRequiredView(source, R.id.view_pager_charge_fragment, "field 'viewPager'"),
            R.id.view_pager_charge_fragment,
            "field 'viewPager'",
            ViewPager2.class);
    // The description text appears only in the exception that is thrown when the id is missing.
    View view =
        Utils.findRequiredView(source, R.id.dialgram_iv_charge_fragment, "field 'chargeIv' and method 'onClick'");
    // the image view is only type-checked, nothing is stored
    Utils.castView(
        view,
        R.id.dialgram_iv_charge_fragment,
        "field 'chargeIv'",
        ImageView.class);
    diagramView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs. It then
    // forwards the clicked view to target.onClick, whose id picks the branch.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.charge_details_iv_charge_fragment, "method 'onClick'");
    // Kept so unbind can remove this listener later.
    chargeDetailsView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeFragment target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    diagramView.setOnClickListener(null);
    diagramView = null;

    chargeDetailsView.setOnClickListener(null);
    chargeDetailsView = null;
  }
}
