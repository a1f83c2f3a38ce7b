/*
 * Binds the fragment's final-term bill screen to its inflated layout, in the ButterKnife style.
 * The constructor looks up each required view by id in `source`, casts it to the expected widget
 * type and assigns it to a field on the fragment. Six of those views also get debouncing click
 * listeners that all forward to the same `target.onClick`. The binder keeps `target` and the six
 * clickable views until `unbind`, which nulls the fragment's fields, detaches every listener and
 * refuses a second call.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ir.nortetec.ecareapp.R;

public class FinalTermBillFragment_ViewBinding implements Unbinder {
  public FinalTermBillFragment target;

  /**
   * These six view fields exist so `unbind` can detach listeners; for the more-details,
   * bills-codes and bills-caption buttons they are the only references kept, since the fragment
   * has no field for them.
   */
  public View moreDetailsView;

  public View billsCodesView;

  public View currentMonthView;

  public View finalTermPaymentView;

  public View shareView;

  public View billsCaptionView;

  /**
   * `source` must be the root of a layout holding every id below. `findRequiredView` throws when
   * an id is absent, so binding fails in the constructor, and fields assigned before the failing
   * lookup stay set.
   */
  public FinalTermBillFragment_ViewBinding(final FinalTermBillFragment target, View source) {
    this.target = target;

    View view;
    // The quoted field text is used only to name the field in the error message when the lookup or
    // cast fails.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_final_term_bill_fragment, "field 'recyclerView'"), R.id.recycler_view_final_term_bill_fragment, "field 'recyclerView'", RecyclerView.class);
    // `view` is reused for each clickable lookup so the same instance can be cast, remembered in a
    // binder field and given a listener.
    view = Utils.findRequiredView(source, R.id.more_details_btn_final_term_bill_fragment, "field 'moreDetailsButton' and method 'onClick'");
    // Type check only; the result is not stored on the target
    Utils.castView(view, R.id.more_details_btn_final_term_bill_fragment, "field 'moreDetailsButton'", Button.class);
    moreDetailsView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so rapid taps reach `onClick` once. Every listener calls the same
    // `target.onClick(v)`, which has to tell the buttons apart by `v`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bills_codes_btn_final_term_bill_fragment, "field 'billsCodesBtn' and method 'onClick'");
    // Type check only; the result is not stored on the target
    Utils.castView(view, R.id.bills_codes_btn_final_term_bill_fragment, "field 'billsCodesBtn'", Button.class);
    billsCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The month text view is both a fragment field and clickable, so it is referenced twice: by
    // `target.currentMonthTv` and by `currentMonthView`.
    view = Utils.findRequiredView(source, R.id.month_pop_up_tv_final_term_bill_fragment, "field 'currentMonthTv' and method 'onClick'");
    target.currentMonthTv = Utils.castView(view, R.id.month_pop_up_tv_final_term_bill_fragment, "field 'currentMonthTv'", MaterialTextView.class);
    currentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payablePrice = Utils.castView(Utils.findRequiredView(source, R.id.payable_tv_final_term_bill_fragment, "field 'payablePrice'"), R.id.payable_tv_final_term_bill_fragment, "field 'payablePrice'", MaterialTextView.class);
    target.finalDebtTv = Utils.castView(Utils.findRequiredView(source, R.id.final_debt_tv_final_term_bill_fragment, "field 'finalDebtTv'"), R.id.final_debt_tv_final_term_bill_fragment, "field 'finalDebtTv'", MaterialTextView.class);
    target.payableHintTv = Utils.castView(Utils.findRequiredView(source, R.id.payable_hint_tv_final_term_bill_fragment, "field 'payableHintTv'"), R.id.payable_hint_tv_final_term_bill_fragment, "field 'payableHintTv'", MaterialTextView.class);
    target.finalDebtHintTv = Utils.castView(Utils.findRequiredView(source, R.id.final_debt_hint_tv_final_term_bill_fragment, "field 'finalDebtHintTv'"), R.id.final_debt_hint_tv_final_term_bill_fragment, "field 'finalDebtHintTv'", MaterialTextView.class);
    view = Utils.findRequiredView(source, R.id.final_term_payment_btn_final_term_bill_fragment, "field 'finalTermPaymentBtn' and method 'onClick'");
    target.finalTermPaymentBtn = Utils.castView(view, R.id.final_term_payment_btn_final_term_bill_fragment, "field 'finalTermPaymentBtn'", MaterialButton.class);
    finalTermPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hotBillPayHint = Utils.castView(Utils.findRequiredView(source, R.id.hot_payment_tv_final_term_fragment, "field 'hotBillPayHint'"), R.id.hot_payment_tv_final_term_fragment, "field 'hotBillPayHint'", TextView.class);
    target.billDetailsLin = Utils.castView(Utils.findRequiredView(source, R.id.bill_details_lin, "field 'billDetailsLin'"), R.id.bill_details_lin, "field 'billDetailsLin'", LinearLayout.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_final_term_bill_fragment, "field 'loading'"), R.id.loading_sv_final_term_bill_fragment, "field 'loading'", SpinKitView.class);
    target.paidHintTv = Utils.castView(Utils.findRequiredView(source, R.id.paid_hint_tv, "field 'paidHintTv'"), R.id.paid_hint_tv, "field 'paidHintTv'", MaterialTextView.class);
    target.billInfoRv = Utils.castView(Utils.findRequiredView(source, R.id.bill_info_rv_final_term_bill_fragment, "field 'billInfoRv'"), R.id.bill_info_rv_final_term_bill_fragment, "field 'billInfoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_btn_final_term_bill_fragment, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn_final_term_bill_fragment, "field 'shareBtn'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its click, without a cast, so any `View` type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.bills_caption_btn_final_term_bill_fragment, "method 'onClick'");
    billsCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after `this.target` is already null.
    FinalTermBillFragment target = this.target;
    // Calling `unbind` a second time throws, because `target` was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the fragment with no references to the views after
    // unbinding.
    target.recyclerView = null;
    target.currentMonthTv = null;
    target.payablePrice = null;
    target.finalDebtTv = null;
    target.payableHintTv = null;
    target.finalDebtHintTv = null;
    target.finalTermPaymentBtn = null;
    target.hotBillPayHint = null;
    target.billDetailsLin = null;
    target.loading = null;
    target.paidHintTv = null;
    target.billInfoRv = null;
    target.shareBtn = null;

    // The anonymous listeners capture `target`, so setting them to null breaks the link from each
    // view back to the fragment. Nulling the binder's fields then releases the views themselves.
    moreDetailsView.setOnClickListener(null);
    moreDetailsView = null;
    billsCodesView.setOnClickListener(null);
    billsCodesView = null;
    currentMonthView.setOnClickListener(null);
    currentMonthView = null;
    finalTermPaymentView.setOnClickListener(null);
    finalTermPaymentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    billsCaptionView.setOnClickListener(null);
    billsCaptionView = null;
  }
}
