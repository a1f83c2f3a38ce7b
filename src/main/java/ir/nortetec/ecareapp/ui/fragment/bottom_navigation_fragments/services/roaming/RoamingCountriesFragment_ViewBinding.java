/*
 * Binds RoamingCountriesFragment's country list by id and forwards taps on the close icon to the
 * fragment's onClick through a debouncing listener. unbind, allowed once, clears the list field
 * and detaches the close listener.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RoamingCountriesFragment_ViewBinding implements Unbinder {
  public RoamingCountriesFragment target;

  public View closeView;

  @UiThread
  public RoamingCountriesFragment_ViewBinding(final RoamingCountriesFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view there is not a RecyclerView.
    target.roamingPackagesRv = Utils.castView(Utils.findRequiredView(source, R.id.packages_rv_roaming_countries_fragment, "field 'roamingPackagesRv'"), R.id.packages_rv_roaming_countries_fragment, "field 'roamingPackagesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_roaming_package_iv, "method 'onClick'");
    closeView = view;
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
    RoamingCountriesFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roamingPackagesRv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
