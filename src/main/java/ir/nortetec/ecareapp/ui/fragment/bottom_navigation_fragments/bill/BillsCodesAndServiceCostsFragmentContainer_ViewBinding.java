/*
 * Connects the container sheet's fields and click handler to its inflated layout. The superclass
 * binds the base sheet's views first, then this class looks up the tab layout and view pager. It
 * also routes taps on the close icon to the fragment's onClick, and unbind reverses each step.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BillsCodesAndServiceCostsFragmentContainer_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public BillsCodesAndServiceCostsFragmentContainer target;

  public View closeView;

  @UiThread
  public BillsCodesAndServiceCostsFragmentContainer_ViewBinding(
      BillsCodesAndServiceCostsFragmentContainer target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the layout
    // or has the wrong type, so a layout change fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_bills_codes_and_service_fragments, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_bills_and_codes_service_fragment, "field 'viewPager'", ViewPager2.class);
    // castView only checks that the view is an ImageView, and its result is discarded. The view is
    // kept in closeView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.close_iv_bills_codes_and_service_costs_fragment_container, "field 'closeIv' and method 'onClick'");
    Utils.castView(view, R.id.close_iv_bills_codes_and_service_costs_fragment_container, "field 'closeIv'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillsCodesAndServiceCostsFragmentContainer target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    closeView.setOnClickListener(null);
    closeView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
