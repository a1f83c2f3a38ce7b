/*
 * Finds the RecyclerView in the packages costs layout and assigns it to the fragment, then clears
 * that field again on unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsPackagesCostsFragment_ViewBinding implements Unbinder {
  public BillsPackagesCostsFragment target;

  @UiThread
  public BillsPackagesCostsFragment_ViewBinding(BillsPackagesCostsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RecyclerView, so layout errors show up at bind time.
    target.recyclerView =
        Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.recyclerview_bills_packages_costs_fragment,
                "field 'recyclerView'"),
            R.id.recyclerview_bills_packages_costs_fragment,
            "field 'recyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsPackagesCostsFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
