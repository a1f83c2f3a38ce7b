/*
 * Binds BillMonthsBottomSheetFragment's month list and close icon. A close click is logged to
 * analytics with the icon's resource entry name and the sheet's TAG, then dismisses the sheet.
 * unbind nulls the list field and removes the listener, and throws if it has already run.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class BillMonthsBottomSheetFragment_ViewBinding implements Unbinder {
  public BillMonthsBottomSheetFragment target;

  /**
   * Held only so unbind can remove the close icon's listener.
   */
  public View closeView;

  public BillMonthsBottomSheetFragment_ViewBinding(BillMonthsBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.monthsRv = Utils.castView(Utils.findRequiredView(source, R.id.months_rv, "field 'monthsRv'"), R.id.months_rv, "field 'monthsRv'", RecyclerView.class);
    // The close icon has no field on the sheet and is found only to attach the listener; a layout
    // without it fails the bind.
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_bill_months_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getResourceEntryName gives the id's name without its package, here
        // close_bottomsheet_bill_months_iv.
        AnalyticsTracker.logClick(new ClickTracker(p0.getResources().getResourceEntryName(p0.getId()),
            BillMonthsBottomSheetFragment.TAG));
        // Only the close icon carries this listener, so this check always passes here.
        if (p0.getId() == R.id.close_bottomsheet_bill_months_iv) {
          target.dismiss();
        }
      }
    });
  }

  @Override
  public void unbind() {
    BillMonthsBottomSheetFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthsRv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
