/*
 * Wires the five views of an installment row holder, four text views and one material button, from
 * a given root view, and releases them on unbind. Each lookup fails with an exception if the id is
 * missing from the inflated layout or the view is not of the cast type. Unbind nulls the holder's
 * references and then refuses any second call.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class InstallmentPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InstallmentPaymentAdapter.ViewHolder target;

  public InstallmentPaymentAdapter$ViewHolder_ViewBinding(
      InstallmentPaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_installment_payment_item_adapter, "field 'amountTv'"), R.id.amount_tv_installment_payment_item_adapter, "field 'amountTv'", TextView.class);
    target.numberTv = Utils.castView(Utils.findRequiredView(source, R.id.installment_number_installment_payment_item_adapter, "field 'numberTv'"), R.id.installment_number_installment_payment_item_adapter, "field 'numberTv'", TextView.class);
    // The pay button is cast to MaterialButton because the holder reads and sets its stroke colour
    // and width, which a plain Button lacks.
    target.payButton = Utils.castView(Utils.findRequiredView(source, R.id.pay_installment_btn_installment_payment_item_adapter, "field 'payButton'"), R.id.pay_installment_btn_installment_payment_item_adapter, "field 'payButton'", MaterialButton.class);
    target.dateTv = Utils.castView(Utils.findRequiredView(source, R.id.date_installment_payment_item_adapter, "field 'dateTv'"), R.id.date_installment_payment_item_adapter, "field 'dateTv'", TextView.class);
    target.payDateTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.pay_date_title_tv, "field 'payDateTitleTv'"), R.id.pay_date_title_tv, "field 'payDateTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InstallmentPaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeat call hit the exception
    // above.
    this.target = null;

    target.amountTv = null;
    target.numberTv = null;
    target.payButton = null;
    target.dateTv = null;
    target.payDateTitleTv = null;
  }
}
