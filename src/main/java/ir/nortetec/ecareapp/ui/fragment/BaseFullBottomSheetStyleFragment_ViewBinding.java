/*
 * Routes clicks on a bottom sheet fragment's transparent background to that fragment's onClick,
 * and unbind removes that listener again.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BaseFullBottomSheetStyleFragment_ViewBinding implements Unbinder {
  public BaseFullBottomSheetStyleFragment target;

  public View transparentView;

  @UiThread
  public BaseFullBottomSheetStyleFragment_ViewBinding(final BaseFullBottomSheetStyleFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentViewFl' and method 'onClick'");
    // The cast only checks that the background is a FrameLayout; no field receives it.
    Utils.castView(view, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentViewFl'", FrameLayout.class);
    transparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick is virtual, so a subclass override such as AutomaticRefundFragment's receives
        // the click.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFullBottomSheetStyleFragment target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    transparentView.setOnClickListener(null);
    transparentView = null;
  }
}
