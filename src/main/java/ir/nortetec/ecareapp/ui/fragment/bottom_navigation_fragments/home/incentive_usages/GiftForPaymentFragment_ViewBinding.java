/*
 * Connects GiftForPaymentFragment to its layout. The constructor looks up eight views by id,
 * stores four of them in the fragment's radio and activate fields, and gives all eight a debounced
 * click listener that forwards to the fragment's onClick. It also keeps each view in a field of
 * its own, so unbind can detach the listeners. unbind clears the fragment's fields and this
 * object's target, after which a second unbind throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class GiftForPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a repeated call.
   */
  public GiftForPaymentFragment target;

  public View viewFreeCall;

  public View viewBonus;

  public View viewNet;

  public View viewActivate;

  public View viewGiftCall;

  public View viewBonusGift;

  public View viewNetGift;

  public View viewRules;

  public GiftForPaymentFragment_ViewBinding(final GiftForPaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not a RadioButton. A changed layout therefore breaks binding at once rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.free_call_radio_btn_gift_for_payment_fragment, "field 'freeCallRadioButton' and method 'onClick'");
    target.freeCallRadioButton = Utils.castView(view, R.id.free_call_radio_btn_gift_for_payment_fragment, "field 'freeCallRadioButton'", RadioButton.class);
    viewFreeCall = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a double tap reaches onClick once. The radio also keeps
    // the checked listener the fragment adds after binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonous_radio_btn_gift_for_payment_fragment, "field 'bonusRadioButton' and method 'onClick'");
    target.bonusRadioButton = Utils.castView(view, R.id.bonous_radio_btn_gift_for_payment_fragment, "field 'bonusRadioButton'", RadioButton.class);
    viewBonus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_radio_btn_gift_for_payment_fragment, "field 'netRadioButton' and method 'onClick'");
    target.netRadioButton = Utils.castView(view, R.id.net_radio_btn_gift_for_payment_fragment, "field 'netRadioButton'", RadioButton.class);
    viewNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.activate_gift_btn_gift_for_payment_fragment, "field 'activateButton' and method 'onClick'");
    target.activateButton = Utils.castView(view, R.id.activate_gift_btn_gift_for_payment_fragment, "field 'activateButton'", LoadingButton.class);
    viewActivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The three label views and the rules button are looked up only to attach the click listener.
    // No fragment field holds them, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.gift_call_tv_gift_for_payment_fragment, "method 'onClick'");
    viewGiftCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.firoozehi_gift_tv_gift_for_payment_fragment, "method 'onClick'");
    viewBonusGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_gift_tv_gift_for_payment_fragment, "method 'onClick'");
    viewNetGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    GiftForPaymentFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after unbind finds these four fields null.
    target.freeCallRadioButton = null;
    target.bonusRadioButton = null;
    target.netRadioButton = null;
    target.activateButton = null;

    // Removing the listeners drops the views' references to this object and, through it, to the
    // fragment.
    viewFreeCall.setOnClickListener(null);
    viewFreeCall = null;
    viewBonus.setOnClickListener(null);
    viewBonus = null;
    viewNet.setOnClickListener(null);
    viewNet = null;
    viewActivate.setOnClickListener(null);
    viewActivate = null;
    viewGiftCall.setOnClickListener(null);
    viewGiftCall = null;
    viewBonusGift.setOnClickListener(null);
    viewBonusGift = null;
    viewNetGift.setOnClickListener(null);
    viewNetGift = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
  }
}
