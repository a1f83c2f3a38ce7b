/*
 * Fills the widget fields of a WalletTransactionsAdapter.ViewHolder from a transaction row view,
 * and clears them again on unbind. The constructor finds each id under the source view, checks
 * that the view has the expected widget class, and stores it on the target holder. unbind nulls
 * the same eight fields and drops the target reference, so a binding can be cleared only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WalletTransactionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  public WalletTransactionsAdapter.ViewHolder target;

  public WalletTransactionsAdapter$ViewHolder_ViewBinding(WalletTransactionsAdapter.ViewHolder target,
          View source) {
    this.target = target;

    // Every lookup fails at once if the id is absent under source or has the wrong widget class,
    // and the quoted field description names the culprit in the error, so a layout that lacks one
    // of these ids cannot produce a holder.
    target.titleTv = Utils.castView(
        Utils.findRequiredView(source, R.id.title_tv_transaction_item, "field 'titleTv'"), R.id.title_tv_transaction_item, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.castView(
        Utils.findRequiredView(source, R.id.transaction_status_tv_transaction_item, "field 'statusTv'"), R.id.transaction_status_tv_transaction_item, "field 'statusTv'", TextView.class);
    target.timeAndDateTv = Utils.castView(
        Utils.findRequiredView(source, R.id.time_and_date_tv_transaction_item, "field 'timeAndDateTv'"), R.id.time_and_date_tv_transaction_item, "field 'timeAndDateTv'", TextView.class);
    target.transactionAmount = Utils.castView(
        Utils.findRequiredView(source, R.id.amount_tv_transaction_item, "field 'transactionAmount'"), R.id.amount_tv_transaction_item, "field 'transactionAmount'", TextView.class);
    target.referenceIdTv = Utils.castView(
        Utils.findRequiredView(source, R.id.reference_id_tv_transaction_item, "field 'referenceIdTv'"), R.id.reference_id_tv_transaction_item, "field 'referenceIdTv'", TextView.class);
    target.trackingNumbTv = Utils.castView(
        Utils.findRequiredView(source, R.id.tracking_number_tv_transaction_item, "field 'trackingNumbTv'"), R.id.tracking_number_tv_transaction_item, "field 'trackingNumbTv'", TextView.class);
    Utils.castView(
        Utils.findRequiredView(source, R.id.more_info_ll_transaction_item, "field 'moreInfoTv'"), R.id.more_info_ll_transaction_item, "field 'moreInfoTv'", LinearLayout.class);
    target.transactionDetailsLin = Utils.castView(
        Utils.findRequiredView(source, R.id.transaction_details_lin, "field 'transactionDetailsLin'"), R.id.transaction_details_lin, "field 'transactionDetailsLin'", LinearLayout.class);
    Utils.castView(
        Utils.findRequiredView(source, R.id.chevron_iv_transaction_item, "field 'detailsIv'"), R.id.chevron_iv_transaction_item, "field 'detailsIv'", ImageView.class);
    target.transactionIv = Utils.castView(
        Utils.findRequiredView(source, R.id.payment_method_iv_transaction_item, "field 'transactionIv'"), R.id.payment_method_iv_transaction_item, "field 'transactionIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletTransactionsAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first one already set the target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the eight fields assigned in the constructor; nulling them lets the row views be
    // released while the holder object lives on.
    target.titleTv = null;
    target.statusTv = null;
    target.timeAndDateTv = null;
    target.transactionAmount = null;
    target.referenceIdTv = null;
    target.trackingNumbTv = null;
    target.transactionDetailsLin = null;
    target.transactionIv = null;

  }
}
