/*
 * Finds the RecyclerView of the service fees layout, assigns it to the fragment, and nulls that
 * field again when unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsServiceFeesFragment_ViewBinding implements Unbinder {
  public BillsServiceFeesFragment target;

  @UiThread
  public BillsServiceFeesFragment_ViewBinding(BillsServiceFeesFragment target, View source) {
    this.target = target;

    // Binding fails fast: a missing id, or a view that is not a RecyclerView, throws here rather
    // than later.
    target.recyclerView =
        Utils.castView(
            Utils.findRequiredView(
                source, R.id.recyclerview_bills_service_fees_fragment, "field 'recyclerView'"),
            R.id.recyclerview_bills_service_fees_fragment,
            "field 'recyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsServiceFeesFragment target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
