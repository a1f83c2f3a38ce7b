/*
 * Connects AutomaticRefundFragment's fields and click handling to its inflated layout: it stores
 * seven views into the fragment's fields and routes clicks on five views to the fragment's
 * onClick. unbind reverses this by nulling the fields, removing each listener and then letting the
 * base binding do the same for its own view.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AutomaticRefundFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public AutomaticRefundFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the confirm and close views are
   * also stored in fragment fields, while the cancel, rules and background views are not.
   */
  public View confirmBtnView;

  public View closeBottomSheetView;

  public View cancelBtnView;

  public View rulesBtnView;

  public View transparentBackgroundView;

  @UiThread
  public AutomaticRefundFragment_ViewBinding(final AutomaticRefundFragment target, View source) {
    // The base binding runs first and attaches its own listener to the transparent background; the
    // listener set further down replaces it, and both call the same onClick on the fragment.
    super(target, source);

    this.target = target;

    View view;
    target.amountTV = Utils.castView(Utils.findRequiredView(source, R.id.amount_bottom_sheet_automatic_refund_fragment, "field 'amountTV'"), R.id.amount_bottom_sheet_automatic_refund_fragment, "field 'amountTV'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.amountErrorTV = Utils.castView(Utils.findRequiredView(source, R.id.error_amount_bottom_sheet_automatic_refund_fragment, "field 'amountErrorTV'"), R.id.error_amount_bottom_sheet_automatic_refund_fragment, "field 'amountErrorTV'", TextView.class);
    target.rule_cb = Utils.castView(Utils.findRequiredView(source, R.id.rule_checkbox_bottom_sheet_automatic_refund_fragment, "field 'rule_cb'"), R.id.rule_checkbox_bottom_sheet_automatic_refund_fragment, "field 'rule_cb'", CheckBox.class);
    // The description text names both the field and the method, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.confirm_btn_bottom_sheet_automatic_refund_fragment, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn_bottom_sheet_automatic_refund_fragment, "field 'confirmBtn'", MaterialButton.class);
    confirmBtnView = view;
    // The debouncing listener filters repeated clicks before forwarding them, and onClick then
    // applies its own 150 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bottom_sheet_automatic_refund_fragment, "field 'closeBottomSheet' and method 'onClick'");
    target.closeBottomSheet = Utils.castView(view, R.id.close_bottom_sheet_automatic_refund_fragment, "field 'closeBottomSheet'", ImageView.class);
    closeBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    // Views that only have a click method use the same lookup but no cast, since no field receives
    // them.
    view = Utils.findRequiredView(source, R.id.cancel_btn_bottom_sheet_automatic_refund_fragment, "method 'onClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
    transparentBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomaticRefundFragment target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTV = null;
    target.title = null;
    target.amountErrorTV = null;
    target.rule_cb = null;
    target.confirmBtn = null;
    target.closeBottomSheet = null;
    target.description = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // listener classes.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBottomSheetView.setOnClickListener(null);
    closeBottomSheetView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    rulesBtnView.setOnClickListener(null);
    rulesBtnView = null;
    transparentBackgroundView.setOnClickListener(null);
    transparentBackgroundView = null;

    // The base unbind runs last and clears the background view's listener again, which this class
    // has already removed.
    super.unbind();
  }
}
