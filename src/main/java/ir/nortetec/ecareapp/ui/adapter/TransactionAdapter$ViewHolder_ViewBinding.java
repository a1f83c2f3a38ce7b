/*
 * Connects a TransactionAdapter.ViewHolder to the views of one row. The constructor finds each
 * view by id under source, checks its type and stores it in the matching holder field. unbind
 * later sets those fields back to null. The constructor must run on the UI thread, and unbind is
 * meant to be called once after it.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionAdapter.ViewHolder target;

    @UiThread
    public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is not found under source.
        // The cast throws likewise if the view is not of the given class, so the row layout must
        // contain every id listed here.
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_transaction_item, "field 'titleTv'"), R.id.title_tv_transaction_item, "field 'titleTv'", TextView.class);
        target.statusTv = Utils.castView(Utils.findRequiredView(source, R.id.transaction_status_tv_transaction_item, "field 'statusTv'"), R.id.transaction_status_tv_transaction_item, "field 'statusTv'", TextView.class);
        target.timeAndDateTv = Utils.castView(Utils.findRequiredView(source, R.id.time_and_date_tv_transaction_item, "field 'timeAndDateTv'"), R.id.time_and_date_tv_transaction_item, "field 'timeAndDateTv'", TextView.class);
        target.transactionAmount = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_transaction_item, "field 'transactionAmount'"), R.id.amount_tv_transaction_item, "field 'transactionAmount'", TextView.class);
        target.referenceIdTv = Utils.castView(Utils.findRequiredView(source, R.id.reference_id_tv_transaction_item, "field 'referenceIdTv'"), R.id.reference_id_tv_transaction_item, "field 'referenceIdTv'", TextView.class);
        target.trackingNumbTv = Utils.castView(Utils.findRequiredView(source, R.id.tracking_number_tv_transaction_item, "field 'trackingNumbTv'"), R.id.tracking_number_tv_transaction_item, "field 'trackingNumbTv'", TextView.class);
        // Still required in the layout, but not kept on the holder
        LinearLayout moreInfoLayout = Utils.castView(Utils.findRequiredView(source, R.id.more_info_ll_transaction_item, "field 'moreInfoTv'"), R.id.more_info_ll_transaction_item, "field 'moreInfoTv'", LinearLayout.class);
        target.transactionDetailsLin = Utils.castView(Utils.findRequiredView(source, R.id.transaction_details_lin, "field 'transactionDetailsLin'"), R.id.transaction_details_lin, "field 'transactionDetailsLin'", LinearLayout.class);
        // Like the more-info layout, the chevron must exist and be an ImageView, and the found
        // view stays in this local only.
        ImageView detailsIv = Utils.castView(Utils.findRequiredView(source, R.id.chevron_iv_transaction_item, "field 'detailsIv'"), R.id.chevron_iv_transaction_item, "field 'detailsIv'", ImageView.class);
        target.transactionIv = Utils.castView(Utils.findRequiredView(source, R.id.payment_method_iv_transaction_item, "field 'transactionIv'"), R.id.payment_method_iv_transaction_item, "field 'transactionIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the holder into a local and clears this.target before nulling the fields, so a
        // second call sees null and throws instead of clearing twice.
        TransactionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight fields assigned in the constructor are cleared; the two views kept in
        // locals there leave nothing on the holder to clear.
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
