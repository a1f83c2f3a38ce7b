/*
 * Binds the active SMS page's list and empty-state layout into the fragment's fields, and nulls
 * them on unbind. A missing id or a view of the wrong type makes the constructor throw. A second
 * unbind call throws as well.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ActiveSmsPackageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  public ActiveSmsPackageFragment target;

  public ActiveSmsPackageFragment_ViewBinding(ActiveSmsPackageFragment target, View source) {
    this.target = target;

    target.smsPackageRv = Utils.castView(Utils.findRequiredView(source, R.id.sms_package_rv_active_sms_package_fragment, "field 'smsPackageRv'"), R.id.sms_package_rv_active_sms_package_fragment, "field 'smsPackageRv'", RecyclerView.class);
    target.noActivePackage = Utils.castView(Utils.findRequiredView(source, R.id.no_active_sms_package_ll_internet_package_fragment, "field 'noActivePackage'"), R.id.no_active_sms_package_ll_internet_package_fragment, "field 'noActivePackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveSmsPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsPackageRv = null;
    target.noActivePackage = null;
  }
}
