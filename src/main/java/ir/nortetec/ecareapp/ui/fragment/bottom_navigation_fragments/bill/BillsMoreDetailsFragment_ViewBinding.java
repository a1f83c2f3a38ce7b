/*
 * Binds the more-details sheet's RecyclerView and close icon to the fragment after the base
 * sheet's own bindings. Close taps are debounced before they reach onClick. unbind clears the
 * field and the listener, then calls the base unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BillsMoreDetailsFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public BillsMoreDetailsFragment target;

  public View closeView;

  @UiThread
  public BillsMoreDetailsFragment_ViewBinding(BillsMoreDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException when the layout lacks this ID or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bills_more_details_fragment, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_iv_bills_more_details_fragment, "field 'closeIv' and method 'onClick'");
    // Only checks that the close view is an ImageView. The reference is kept in closeView so
    // unbind can remove the listener.
    Utils.castView(view, R.id.close_iv_bills_more_details_fragment, "field 'closeIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillsMoreDetailsFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
