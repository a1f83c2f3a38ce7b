/*
 * Binds the active internet package page's list and empty-state layout into the fragment's fields,
 * and clears them again on unbind. Either lookup throws if its id is missing from the inflated
 * view or the view has the wrong type. Calling unbind twice throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ActiveInternetPackageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public ActiveInternetPackageFragment target;

  public ActiveInternetPackageFragment_ViewBinding(ActiveInternetPackageFragment target,
      View source) {
    this.target = target;

    target.notrinoPackageRv = Utils.castView(Utils.findRequiredView(source, R.id.notrino_packages_rv_internet_package_fragment, "field 'notrinoPackageRv'"), R.id.notrino_packages_rv_internet_package_fragment, "field 'notrinoPackageRv'", RecyclerView.class);
    target.noActivePackage = Utils.castView(Utils.findRequiredView(source, R.id.no_active_internet_package_ll_internet_package_fragment, "field 'noActivePackage'"), R.id.no_active_internet_package_ll_internet_package_fragment, "field 'noActivePackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveInternetPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notrinoPackageRv = null;
    target.noActivePackage = null;
  }
}
