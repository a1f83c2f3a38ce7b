/*
 * ButterKnife binding for GiftVoucherCodeBottomSheet. It stores the code and expiry text views on
 * the target and wires the copy button, return button and close icon to target.onClick through
 * debouncing listeners. unbind nulls both text-view fields, detaches the three listeners and
 * throws if it is called again.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class GiftVoucherCodeBottomSheet_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is the only marker of a cleared binding.
   */
  public GiftVoucherCodeBottomSheet target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  public View copyBtnView;

  public View returnBtnView;

  public View closeView;

  public GiftVoucherCodeBottomSheet_ViewBinding(GiftVoucherCodeBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    // Cast only to confirm that the copy button is a TextView; the result is not stored on the
    // target.
    TextView copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_code_tv, "field 'voucherTv'");
    target.voucherTv = Utils.castView(view, R.id.voucher_code_tv, "field 'voucherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_to_club_btn_bottom_sheet_gift_voucher, "field 'returnBtn' and method 'onClick'");
    // The same applies to the return button, which must be a MaterialButton.
    MaterialButton returnBtn = Utils.castView(view, R.id.return_to_club_btn_bottom_sheet_gift_voucher, "field 'returnBtn'", MaterialButton.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_expire_date_tv, "field 'expireTv'");
    target.expireTv = Utils.castView(view, R.id.gift_expire_date_tv, "field 'expireTv'", TextView.class);
    // The close icon is bound for its click only.
    view = Utils.findRequiredView(source, R.id.close_bottom_sheet_iv, "method 'onClick'");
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
    GiftVoucherCodeBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherTv = null;
    target.expireTv = null;

    // Listeners come off before the references are dropped, so the views stop calling into the
    // sheet.
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
