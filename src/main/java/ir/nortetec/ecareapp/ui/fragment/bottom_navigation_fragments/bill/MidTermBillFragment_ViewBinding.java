/*
 * Connects MidTermBillFragment's layout views to its fields, sends its five clickable views to the
 * fragment's onClick, and later undoes both. The constructor looks up each id with
 * findRequiredView and casts the view to the expected type through castView. Each clickable view
 * gets a DebouncingOnClickListener and is kept in a field here, so unbind can remove that
 * listener. unbind sets every bound fragment field to null and works only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ir.nortetec.ecareapp.R;

public class MidTermBillFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  public MidTermBillFragment target;

  /**
   * The five clickable views are held here rather than on the fragment, so unbind can detach their
   * listeners even for views the fragment has no field for.
   */
  public View moreDetailsView;

  public View paymentView;

  public View captionView;

  public View shareView;

  public View billsCodesView;

  @UiThread
  public MidTermBillFragment_ViewBinding(final MidTermBillFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_midterm_bill_fragment, "field 'recyclerView'"), R.id.recycler_view_midterm_bill_fragment, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_details_btn_midterm_bill_fragment, "field 'moreDetailsButton' and method 'onClick'");
    Button moreDetailsButton = Utils.castView(view, R.id.more_details_btn_midterm_bill_fragment, "field 'moreDetailsButton'", Button.class);
    moreDetailsView = view;
    // The debouncing listener passes clicks to doClick and drops rapid repeat taps. doClick hands
    // the view to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bills_codes_btn_midterm_bill_fragment, "field 'billsCodesButton' and method 'onClick'");
    Button billsCodesButton = Utils.castView(view, R.id.bills_codes_btn_midterm_bill_fragment, "field 'billsCodesButton'", Button.class);
    billsCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payableMidtermTv = Utils.castView(Utils.findRequiredView(source, R.id.midterm_payable_tv_midterm_bill_fragment, "field 'payableMidtermTv'"), R.id.midterm_payable_tv_midterm_bill_fragment, "field 'payableMidtermTv'", MaterialTextView.class);
    target.payableMidtermHint = Utils.castView(Utils.findRequiredView(source, R.id.midterm_payable_hint_tv_midterm_bill_fragment, "field 'payableMidtermHint'"), R.id.midterm_payable_hint_tv_midterm_bill_fragment, "field 'payableMidtermHint'", MaterialTextView.class);
    target.debtMidTerm = Utils.castView(Utils.findRequiredView(source, R.id.debt_midterm_tv_midterm_bill_fragment, "field 'debtMidTerm'"), R.id.debt_midterm_tv_midterm_bill_fragment, "field 'debtMidTerm'", MaterialTextView.class);
    MaterialTextView debtMidTermHint = Utils.castView(Utils.findRequiredView(source, R.id.debt_midterm_hint_tv_midterm_bill_fragment, "field 'debtMidTermHint'"), R.id.debt_midterm_hint_tv_midterm_bill_fragment, "field 'debtMidTermHint'", MaterialTextView.class);
    target.midtermBillDate = Utils.castView(Utils.findRequiredView(source, R.id.date_tv_midterm_bill_fragment, "field 'midtermBillDate'"), R.id.date_tv_midterm_bill_fragment, "field 'midtermBillDate'", MaterialTextView.class);
    view = Utils.findRequiredView(source, R.id.midterm_payment_btn_midterm_bill_fragment, "field 'midtermPaymentBtn' and method 'onClick'");
    // This view is both stored on the fragment and given a click listener, so it appears in both
    // cleanup lists in unbind.
    target.midtermPaymentBtn = Utils.castView(view, R.id.midterm_payment_btn_midterm_bill_fragment, "field 'midtermPaymentBtn'", MaterialButton.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_items_midterm_bill_fragment, "field 'loading'"), R.id.loading_sv_items_midterm_bill_fragment, "field 'loading'", SpinKitView.class);
    target.midTermDetailsLl = Utils.castView(Utils.findRequiredView(source, R.id.linear_ll_midterm_details_midterm_bill_fragment, "field 'midTermDetailsLl'"), R.id.linear_ll_midterm_details_midterm_bill_fragment, "field 'midTermDetailsLl'", LinearLayout.class);
    target.paidHint = Utils.castView(Utils.findRequiredView(source, R.id.paid_hint_tv, "field 'paidHint'"), R.id.paid_hint_tv, "field 'paidHint'", MaterialTextView.class);
    target.billInfoRv = Utils.castView(Utils.findRequiredView(source, R.id.bill_info_rv_midterm_bill_fragment, "field 'billInfoRv'"), R.id.bill_info_rv_midterm_bill_fragment, "field 'billInfoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_btn_midterm_bill_fragment, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn_midterm_bill_fragment, "field 'shareBtn'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caption view has no field on the fragment, so only its listener is set here.
    view = Utils.findRequiredView(source, R.id.bills_caption_btn_mid_term_bill_fragment, "method 'onClick'");
    captionView = view;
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
    MidTermBillFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Setting these fields to null makes the fragment's views unusable after onDestroyView.
    target.recyclerView = null;
    target.payableMidtermTv = null;
    target.payableMidtermHint = null;
    target.debtMidTerm = null;
    target.midtermBillDate = null;
    target.midtermPaymentBtn = null;
    target.loading = null;
    target.midTermDetailsLl = null;
    target.paidHint = null;
    target.billInfoRv = null;
    target.shareBtn = null;

    // Removing each listener drops the view's reference to the fragment through target.
    moreDetailsView.setOnClickListener(null);
    moreDetailsView = null;
    billsCodesView.setOnClickListener(null);
    billsCodesView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    captionView.setOnClickListener(null);
    captionView = null;
  }
}
