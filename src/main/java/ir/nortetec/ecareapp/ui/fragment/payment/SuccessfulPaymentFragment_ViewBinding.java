/*
 * Binds SuccessfulPaymentFragment's own views on top of what
 * BaseFullBottomSheetStyleFragment_ViewBinding binds. The constructor lets the base binding run
 * first, then stores each found and cast view on the target. It routes clicks on the ewano button,
 * the back-to-main button and the share icon to target.onClick through debounced listeners. unbind
 * works in reverse: it clears this class's fields and listeners before handing over to the base
 * unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SuccessfulPaymentFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Separate from whatever the base binding keeps; nulled by unbind to mark this binding as
   * cleared.
   */
  public SuccessfulPaymentFragment target;

  public View backToMainBtnView;

  public View dlEwanoBtnView;

  public View shareView;

  /**
   * super runs first, so the base class's views are bound before any of the fragment's own; a
   * missing id or a wrong view type throws IllegalStateException from Utils.
   */
  public SuccessfulPaymentFragment_ViewBinding(final SuccessfulPaymentFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_successful_payment_fragment, "field 'recyclerView'"), R.id.recycler_view_successful_payment_fragment, "field 'recyclerView'", RecyclerView.class);
    target.purchaseAmountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_successful_payment_fragment, "field 'purchaseAmountTv'"), R.id.amount_tv_successful_payment_fragment, "field 'purchaseAmountTv'", TextView.class);
    target.successfulBillHint = Utils.castView(Utils.findRequiredView(source, R.id.successful_bill_hint_tv_successful_payment_fragment, "field 'successfulBillHint'"), R.id.successful_bill_hint_tv_successful_payment_fragment, "field 'successfulBillHint'", TextView.class);
    target.userCreditTv = Utils.castView(Utils.findRequiredView(source, R.id.wallet_remain_tv_successful_payment_fragment, "field 'userCreditTv'"), R.id.wallet_remain_tv_successful_payment_fragment, "field 'userCreditTv'", TextView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_successful_payment_fragment, "field 'loading'"), R.id.loading_successful_payment_fragment, "field 'loading'", SpinKitView.class);
    target.amountTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_title_successful_payment_fragment, "field 'amountTitleTv'"), R.id.amount_title_successful_payment_fragment, "field 'amountTitleTv'", TextView.class);
    target.ewanoLl = Utils.castView(Utils.findRequiredView(source, R.id.ewano_ll_successful_payment_fragment, "field 'ewanoLl'"), R.id.ewano_ll_successful_payment_fragment, "field 'ewanoLl'", LinearLayout.class);
    target.ewanoTv = Utils.castView(Utils.findRequiredView(source, R.id.ewano_text_tv, "field 'ewanoTv'"), R.id.ewano_text_tv, "field 'ewanoTv'", TextView.class);
    // The ewano and back buttons are stored on the target and also get a listener, so each is
    // referenced both by the fragment field and by the View field here.
    view = Utils.findRequiredView(source, R.id.free_download_ewano_btn, "field 'dlEwanoBtn' and method 'onClick'");
    target.dlEwanoBtn = Utils.castView(view, R.id.free_download_ewano_btn, "field 'dlEwanoBtn'", MaterialButton.class);
    dlEwanoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_main_btn_successful_payment_fragment, "field 'backToMainBtn' and method 'onClick'");
    target.backToMainBtn = Utils.castView(view, R.id.back_to_main_btn_successful_payment_fragment, "field 'backToMainBtn'", MaterialButton.class);
    backToMainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share icon has no fragment field; shareView is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.share_iv_successful_payment, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulPaymentFragment target = this.target;
    // A repeat call throws here, before super.unbind could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.purchaseAmountTv = null;
    target.successfulBillHint = null;
    target.userCreditTv = null;
    target.loading = null;
    target.amountTitleTv = null;
    target.ewanoLl = null;
    target.ewanoTv = null;
    target.dlEwanoBtn = null;
    target.backToMainBtn = null;

    // Listeners are detached from the stored views, and the views themselves stay in place.
    dlEwanoBtnView.setOnClickListener(null);
    dlEwanoBtnView = null;
    backToMainBtnView.setOnClickListener(null);
    backToMainBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
