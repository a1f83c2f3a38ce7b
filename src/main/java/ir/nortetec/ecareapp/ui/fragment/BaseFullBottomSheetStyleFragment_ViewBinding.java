package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import h.b.b;
import h.b.c_2;

import ir.nortetec.ecareapp.R;

/**
 * Binds the shared backdrop of every full bottom-sheet fragment to onClick.
 */
public class BaseFullBottomSheetStyleFragment_ViewBinding implements Unbinder {
  public BaseFullBottomSheetStyleFragment target;

  public View transparentView;

  @UiThread
  public BaseFullBottomSheetStyleFragment_ViewBinding(final BaseFullBottomSheetStyleFragment target,
      View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentViewFl' and method 'onClick'");
    c_2.a(view, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentViewFl'", FrameLayout.class);
    transparentView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // target.onClick is virtual, so a subclass override handles the tap.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFullBottomSheetStyleFragment target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    transparentView.setOnClickListener(null);
    transparentView = null;
  }
}
