/*
 * Shows payment transactions in a RecyclerView, one transaction_item row per list entry. The list
 * and context come in at construction and are read on every bind. onCreateViewHolder inflates the
 * row, ViewHolder binds its views through ButterKnife, and onBindViewHolder fills status, date,
 * amount, id, title, tracking number and a payment-type icon from the entry at that position.
 * Because getItemViewType returns the position, each position has a view type of its own.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ir.nortetec.ecareapp.ui.model.TransactionPaymentType;
import ir.nortetec.ecareapp.utils.AppUtils;

public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, so getItemCount and every bind read its current contents;
     * changes need a notify call before rows update.
     */
    public ArrayList<TransactionResult.Result.Data> transactions;
    /**
     * Supplies the status colour and background drawable; the status text and title fallback come
     * from the row's own context.
     */
    public Context context;

    public TransactionAdapter(ArrayList<TransactionResult.Result.Data> transactions, Context context) {
        this.transactions = transactions;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every position inflates the same layout; attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TransactionResult.Result.Data transaction = transactions.get(position);
        // Resets the details block and tracking text first, so a holder bound again does not keep
        // earlier values; only card entries set them below.
        viewHolder.transactionDetailsLin.setVisibility(View.GONE);
        viewHolder.trackingNumbTv.setText(null);
        // Entries whose class string contains "card" get the tracking number. For example,
        // reference id "A" sets the text but leaves the block hidden, while "AB" also shows it.
        if (transactions.get(position).getClassX().contains("card")) {
            // The details block is shown only for a reference id of two or more characters; it is
            // hidden above at the start of each bind.
            if (transactions.get(position).getReferenceId() != null)
                if (transactions.get(position).getReferenceId().length() > 1)
                    viewHolder.transactionDetailsLin.setVisibility(View.VISIBLE);
            viewHolder.trackingNumbTv.setText(transactions.get(position).getReferenceId());
        }
        // Only the exact string "COMPLETED" counts as successful; any other status, lowercase
        // "completed" included, gets the red unsuccessful style.
        switch (transaction.getStatus()) {
            case "COMPLETED":
                viewHolder.statusTv.setText(viewHolder.itemView.getContext().getString(R.string.successful));
                viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.green));
                viewHolder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.light_green_rounded_box));
                break;
            default:
                viewHolder.statusTv.setText(viewHolder.itemView.getContext().getString(R.string.unsuccessful));
                viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.redd));
                viewHolder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.light_red_rounded_box));
                break;
        }

        final AtomicBoolean isMoreInfoClicked = new AtomicBoolean(false);

        viewHolder.timeAndDateTv.setText(AppUtils.formatDate(transaction.getTs()));
        viewHolder.transactionAmount.setText(AppUtils.formatPrice(holder.itemView.getContext(), transaction.getAmount()));
        // This field shows the transaction id, while the entry's reference id goes to
        // trackingNumbTv above.
        viewHolder.referenceIdTv.setText(transaction.getId());
        // A null title falls back to the pay string; an empty title is shown as it is.
        if (transaction.getTitle() != null)
            viewHolder.titleTv.setText(transaction.getTitle());
        else
            viewHolder.titleTv.setText(viewHolder.itemView.getContext().getString(R.string.pay));

        // Compares against the enum constants' toString text, so the stored type must match
        // exactly; any other value hides the icon.
        if (transactions.get(position).getTransactionPaymentType().equals(TransactionPaymentType.WITHDRAW.toString())) {
            viewHolder.transactionIv.setBackgroundResource(R.drawable.withdraw_credit);
        } else if (transactions.get(position).getTransactionPaymentType().equals(TransactionPaymentType.DEPOSIT.toString())) {
            viewHolder.transactionIv.setBackgroundResource(R.drawable.deposit_credit);
        } else {
            viewHolder.transactionIv.setVisibility(View.GONE);
        }
    }

    // Every position gets its own view type, so rows are not shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns -1, RecyclerView.NO_ID, for every position, so rows carry no stable id.
        return -1;
    }

    /**
     * ButterKnife fills the fields in the constructor, which throws if the row lacks any bound id.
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
            ButterKnife.bind(this, view);
        }
    }
}
