/*
 * Lists bill history entries. Each HistoryResults.Result.Data row shows its own title, an amount
 * formatted through AppUtils.formatPrice, and its timestamp split across a date line and a
 * separate time view. The list passed in is kept by reference, so the caller mutates it and
 * notifies the adapter. getItemViewType is not overridden, so holders are recycled across all
 * rows.
 */
package ir.nortetec.ecareapp.ui.adapter.history_details_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.HistoryResults;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AppUtils;

public class BillHistoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced in the constructor, so items ends up as the caller's list.
     */
    public ArrayList<HistoryResults.Result.Data> items = new ArrayList<>();

    public BillHistoryDetailsAdapter(ArrayList<HistoryResults.Result.Data> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_details_item_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.historyAmount.setText(AppUtils.formatPrice(viewHolder.itemView.getContext(), items.get(position).getAmount()));
        // formatDateTime(ts) is split on single spaces. Piece 0 follows formatDate(ts) after two
        // spaces, and piece 1 goes to timeTv. For a formatted value "P Q", the date line reads
        // formatDate(ts) + "  P" and the time reads "Q". A value with no space makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        viewHolder.historyDate.setText(AppUtils.formatDate(items.get(position).getTs()) + "  " + AppUtils.formatDateTime(items.get(position).getTs()).split(" ")[0]);
        // The title comes from each entry, unlike the charge list, which uses one fixed string.
        viewHolder.historyTitle.setText(items.get(position).getTitle());
        viewHolder.timeTv.setText(AppUtils.formatDateTime(items.get(position).getTs()).split(" ")[1]);



    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title_tv_history_details_item_adapter)
        public TextView historyTitle;

        @BindView(R.id.amount_tv_history_details_item_adapter)
        public TextView historyAmount;

        @BindView(R.id.date_tv_history_details_adapter)
        public TextView historyDate;

        @BindView(R.id.time_tv_history_details_adapter)
        public TextView timeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
