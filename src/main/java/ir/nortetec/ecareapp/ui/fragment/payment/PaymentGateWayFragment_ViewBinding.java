/*
 * Connects PaymentGateWayFragment to its inflated layout. The constructor looks up each view by id
 * in source, casts it to the field's type and stores it on the target. Five views also get a
 * debounced click listener that forwards to target.onClick: the card number text, the pay button,
 * the second password button, the second password field and the toolbar back icon. Those five are
 * kept in this object's own fields because unbind needs them to detach the listeners after nulling
 * the target's fields. unbind may run only once per instance.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class PaymentGateWayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  public PaymentGateWayFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other View
   * fields below.
   */
  public View cardNumbersTvView;

  public View payButtonView;

  public View secondPassBtnView;

  public View secondPassEtView;

  public View toolbarBackView;

  /**
   * Utils.findRequiredView throws IllegalStateException naming the quoted field or method when
   * source has no view with the id, and Utils.castView throws when the view is not of the given
   * class, so a layout lacking any of these ids fails here rather than at first use.
   */
  public PaymentGateWayFragment_ViewBinding(final PaymentGateWayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_numbers_tv_payment_gate_way_fragment, "field 'cardNumbersTv' and method 'onClick'");
    target.cardNumbersTv = Utils.castView(view, R.id.card_numbers_tv_payment_gate_way_fragment, "field 'cardNumbersTv'", TextView.class);
    cardNumbersTvView = view;
    // Every listener forwards to the single target.onClick, which has to tell the views apart by
    // v.getId(); the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_payment_gate_way_fragment, "field 'payButton' and method 'onClick'");
    target.payButton = Utils.castView(view, R.id.pay_btn_payment_gate_way_fragment, "field 'payButton'", LoadingButton.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_pass_btn_payment_gate_way_fragment, "field 'secondPassBtn' and method 'onClick'");
    target.secondPassBtn = Utils.castView(view, R.id.second_pass_btn_payment_gate_way_fragment, "field 'secondPassBtn'", Button.class);
    secondPassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Month, year and the views bound after secondPassEt are stored as fields only and get no
    // click listener.
    target.monthEt = Utils.castView(Utils.findRequiredView(source, R.id.month_et_payment_gateway_fragment, "field 'monthEt'"), R.id.month_et_payment_gateway_fragment, "field 'monthEt'", EditText.class);
    target.yearEt = Utils.castView(Utils.findRequiredView(source, R.id.year_et_payment_gateway_fragment, "field 'yearEt'"), R.id.year_et_payment_gateway_fragment, "field 'yearEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.second_pass_et_payment_gate_way_fragment, "field 'secondPassEt' and method 'onClick'");
    target.secondPassEt = Utils.castView(view, R.id.second_pass_et_payment_gate_way_fragment, "field 'secondPassEt'", EditText.class);
    secondPassEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cvv2Et = Utils.castView(Utils.findRequiredView(source, R.id.cvv2_et_payment_gateway_fragment, "field 'cvv2Et'"), R.id.cvv2_et_payment_gateway_fragment, "field 'cvv2Et'", EditText.class);
    target.bankLogo = Utils.castView(Utils.findRequiredView(source, R.id.bank_logo_iv_payment_gateway_fragment, "field 'bankLogo'"), R.id.bank_logo_iv_payment_gateway_fragment, "field 'bankLogo'", ImageView.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.purchaseAmountTv = Utils.castView(Utils.findRequiredView(source, R.id.purchase_amount_tv_payment_gate_way_fragment, "field 'purchaseAmountTv'"), R.id.purchase_amount_tv_payment_gate_way_fragment, "field 'purchaseAmountTv'", TextView.class);
    target.purchaseTitle = Utils.castView(Utils.findRequiredView(source, R.id.purchase_title_payment_gate_way_fragment, "field 'purchaseTitle'"), R.id.purchase_title_payment_gate_way_fragment, "field 'purchaseTitle'", TextView.class);
    target.phoneNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.user_phone_no_tv_payment_gate_way_fragment, "field 'phoneNumberTv'"), R.id.user_phone_no_tv_payment_gate_way_fragment, "field 'phoneNumberTv'", TextView.class);
    target.storeCardInfoIv = Utils.castView(Utils.findRequiredView(source, R.id.store_card_info_iv_payment_gate_way_fragment, "field 'storeCardInfoIv'"), R.id.store_card_info_iv_payment_gate_way_fragment, "field 'storeCardInfoIv'", CheckBox.class);
    // The toolbar back icon gets a click listener but no field on the target, so toolbarBackView
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentGateWayFragment target = this.target;
    // A second call finds target already null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's code reads null from every one of these fields.
    target.cardNumbersTv = null;
    target.payButton = null;
    target.secondPassBtn = null;
    target.monthEt = null;
    target.yearEt = null;
    target.secondPassEt = null;
    target.cvv2Et = null;
    target.bankLogo = null;
    target.toolbarTitle = null;
    target.purchaseAmountTv = null;
    target.purchaseTitle = null;
    target.phoneNumberTv = null;
    target.storeCardInfoIv = null;

    // Listeners are removed from the stored views, which still exist, so a later click no longer
    // reaches the fragment.
    cardNumbersTvView.setOnClickListener(null);
    cardNumbersTvView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    secondPassBtnView.setOnClickListener(null);
    secondPassBtnView = null;
    secondPassEtView.setOnClickListener(null);
    secondPassEtView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
