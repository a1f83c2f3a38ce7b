/*
 * Binds the RecyclerView of the special service codes layout to the fragment's recyclerView field,
 * and clears it on unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsVipServiceCodesAndCostsFragment_ViewBinding implements Unbinder {
  public BillsVipServiceCodesAndCostsFragment target;

  @UiThread
  public BillsVipServiceCodesAndCostsFragment_ViewBinding(
      BillsVipServiceCodesAndCostsFragment target, View source) {
    this.target = target;

    // findRequiredView throws when source holds no view with this id, and castView throws when the
    // view is of another class, so a broken layout is reported at bind time.
    target.recyclerView =
        Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.recyclerview_vip_service_codes_and_costs_fragment,
                "field 'recyclerView'"),
            R.id.recyclerview_vip_service_codes_and_costs_fragment,
            "field 'recyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsVipServiceCodesAndCostsFragment target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
