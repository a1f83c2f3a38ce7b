/*
 * Shows one receipt line per row. Each bind also hands that line to the listener, so whatever the
 * listener builds depends on which rows get bound and in what order.
 */
package ir.nortetec.ecareapp.ui.adapter.payment_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.Callback;

/**
 * The lines of a payment receipt (what was bought, the number, the card, the time); each line
 * shown is also handed to the listener, which builds the receipt's share text.
 */
public class SuccessFullPaymentAdapter extends RecyclerView.Adapter<SuccessFullPaymentAdapter.ItemVh> {

    public final List<String> items;
    public final Callback listener;

    public SuccessFullPaymentAdapter(List<String> items, Callback listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_successful_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVh holder, int position) {
        holder.valueTv.setText(items.get(position));
        // This runs on every bind, so a row rebound after scrolling or a refresh reports its line
        // again.
        listener.onResult(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemVh extends RecyclerView.ViewHolder {
        public final TextView valueTv;

        public ItemVh(View itemView) {
            super(itemView);
            valueTv = itemView.findViewById(R.id.value_tv_successful_payment_item);
        }
    }
}
