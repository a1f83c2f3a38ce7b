/*
 * Connects BuyPackageFragment to its inflated view. The constructor looks up the required recycler
 * view and close icon, and routes close-icon clicks through a debouncing listener to the
 * fragment's onClick. unbind reverses this and may run only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BuyPackageFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public BuyPackageFragment target;

  public View closeView;

  public BuyPackageFragment_ViewBinding(final BuyPackageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dynamicRv = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_package_item_rv, "field 'dynamicRv'"), R.id.dynamic_package_item_rv, "field 'dynamicRv'", RecyclerView.class);
    // The lookup throws if the close icon is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.close_bottomsheet_iv_buy_fragment_package, "method 'onClick'");
    // The view is kept in a field so that unbind can detach the listener, which holds the target.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyPackageFragment target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of running twice.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dynamicRv = null;

    closeView.setOnClickListener(null);
    closeView = null;

    // The base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
