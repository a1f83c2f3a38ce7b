/*
 * Adds click wiring to the base bottom-sheet binding. After super binds the base views, the
 * transparent background and the back button each get a debounced listener that forwards to
 * target.onClick. unbind removes both listeners before calling the base unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class UnknownPaymentFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public UnknownPaymentFragment target;

  /**
   * No fields are set on the target; these two View references exist only so unbind can detach the
   * listeners.
   */
  public View transparentBackgroundView;

  public View backBtnView;

  public UnknownPaymentFragment_ViewBinding(final UnknownPaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
    transparentBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn_unknown_payment_fragment, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnknownPaymentFragment target = this.target;
    // A repeat call throws here, so super.unbind runs at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    transparentBackgroundView.setOnClickListener(null);
    transparentBackgroundView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    super.unbind();
  }
}
