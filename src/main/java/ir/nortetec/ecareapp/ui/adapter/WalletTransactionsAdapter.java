/*
 * Shows a list of wallet transactions, one transaction_item row per entry, in a RecyclerView.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder then fills the row from the list entry at that position: the status badge, the
 * formatted date and amount, the id, the title, the card tracking reference, and a withdraw or
 * deposit icon. The adapter keeps the caller's list reference, so the list's contents at bind time
 * decide what is shown.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ir.nortetec.ecareapp.ui.model.TransactionPaymentType;

public class WalletTransactionsAdapter extends RecyclerView.Adapter<WalletTransactionsAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; each entry needs non-null class, status
     * and payment type strings, since bind dereferences them without checks.
     */
    public ArrayList<TransactionResult.Result.Data> transactions;
    public Context context;

    public WalletTransactionsAdapter(ArrayList<TransactionResult.Result.Data> transactions, Context context) {
        this.transactions = transactions;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionResult.Result.Data transaction = transactions.get(position);
        // A holder can be bound more than once, so the details block and tracking text are reset
        // first; without this, a non-card entry could keep a reference shown by an earlier bind.
        holder.transactionDetailsLin.setVisibility(View.GONE);
        holder.trackingNumbTv.setText(null);
        // The match is a case-sensitive substring test: a class of "card" or "debitcard" enters,
        // "Card" does not. The tracking text is set even when the reference id is too short to
        // reveal the block.
        if (transactions.get(position).getClassX().contains("card")) {
            // The details block is revealed only for a reference id of two or more characters.
            // It is hidden above at the start of each bind.
            if (transactions.get(position).getReferenceId() != null && transactions.get(position).getReferenceId().length() > 1) {
                holder.transactionDetailsLin.setVisibility(View.VISIBLE);
            }
            holder.trackingNumbTv.setText(transactions.get(position).getReferenceId());
        }
        // Anything other than a completed transaction is shown as unsuccessful
        switch (transaction.getStatus()) {
            case "COMPLETED":
                holder.statusTv.setText(holder.itemView.getContext().getString(R.string.successful));
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.green));
                holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.light_green_rounded_box));
                break;
            case "REQUESTED":
                holder.statusTv.setText(holder.itemView.getContext().getString(R.string.unsuccessful));
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.redd));
                holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.light_red_rounded_box));
                break;
            default:
                holder.statusTv.setText(holder.itemView.getContext().getString(R.string.unsuccessful));
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.redd));
                holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.light_red_rounded_box));
                break;

        }

        AtomicBoolean isDetailVisible = new AtomicBoolean(false);
        // Timestamp and amount formatting are left to AppUtils; the amount uses the row's own
        // context.
        holder.timeAndDateTv.setText(AppUtils.formatDateTime(transaction.getTs()));
        holder.transactionAmount.setText(AppUtils.formatPrice(holder.itemView.getContext(), transaction.getAmount()));
        // The reference label carries the transaction id, while the card reference id goes to the
        // tracking label above.
        holder.referenceIdTv.setText(transaction.getId());
        // Only a null title falls back to the pay string; an empty title is shown as empty.
        if (transaction.getTitle() != null)
            holder.titleTv.setText(transaction.getTitle());
        else holder.titleTv.setText(holder.itemView.getContext().getString(R.string.pay));
        // The payment type string is compared with the enum constants' toString values; an entry
        // that matches neither gets its icon hidden.
        if (transactions.get(position).getTransactionPaymentType().equals(TransactionPaymentType.WITHDRAW.toString())) {
            holder.transactionIv.setBackgroundResource(R.drawable.withdraw_credit);
        } else if (transactions.get(position).getTransactionPaymentType().equals(TransactionPaymentType.DEPOSIT.toString()))
            holder.transactionIv.setBackgroundResource(R.drawable.deposit_credit);
        else holder.transactionIv.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports -1, the value RecyclerView uses for "no stable id".
        return -1L;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; the type reaches onCreateViewHolder as i and is not used there.
        return position;
    }

    /**
     * Inner holder with the widgets the bind code writes to; the ButterKnife binding fills these
     * annotated fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv_transaction_item)
        public TextView titleTv;
        @BindView(R.id.transaction_status_tv_transaction_item)
        public TextView statusTv;
        @BindView(R.id.time_and_date_tv_transaction_item)
        public TextView timeAndDateTv;
        @BindView(R.id.amount_tv_transaction_item)
        public TextView transactionAmount;
        @BindView(R.id.reference_id_tv_transaction_item)
        public TextView referenceIdTv;
        @BindView(R.id.tracking_number_tv_transaction_item)
        public TextView trackingNumbTv;
        @BindView(R.id.transaction_details_lin)
        public LinearLayout transactionDetailsLin;
        @BindView(R.id.payment_method_iv_transaction_item)
        public ImageView transactionIv;

        public ViewHolder(View view) {
            super(view);
            // Assigns each annotated field from the view; a missing or mistyped id makes
            // construction fail.
            ButterKnife.bind(this, view);
        }
    }
}
