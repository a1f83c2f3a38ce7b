/*
 * Connects BuyRoamingPackageFragment to its inflated layout. The constructor finds the title text
 * view and the package list by id and casts them into the fragment's fields. It also attaches
 * click listeners that forward the close icon and the select-country view to the fragment's
 * onClick. It keeps both clickable views so that unbind can detach their listeners and clear the
 * fragment's fields, and unbind may run only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BuyRoamingPackageFragment_ViewBinding implements Unbinder {
  public BuyRoamingPackageFragment target;

  public View closeView;

  public View selectCountryView;

  @UiThread
  public BuyRoamingPackageFragment_ViewBinding(final BuyRoamingPackageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing from the layout, and
    // castView throws if the view is not of the stated type, so a mismatched layout shows up at
    // bind time.
    target.countryName = Utils.castView(Utils.findRequiredView(source, R.id.roaming_package_country_name_tv_buy_roaming_package_fragment, "field 'countryName'"), R.id.roaming_package_country_name_tv_buy_roaming_package_fragment, "field 'countryName'", TextView.class);
    target.roamingPackageRv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_package_rv_buy_roaming_package_fragment, "field 'roamingPackageRv'"), R.id.roaming_package_rv_buy_roaming_package_fragment, "field 'roamingPackageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_package_iv, "method 'onClick'");
    closeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.roaming_package_select_country, "method 'onClick'");
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRoamingPackageFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.roamingPackageRv = null;

    // Clearing the listeners removes the anonymous classes that captured target, so the views no
    // longer reference the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
  }
}
