/*
 * Shows bill info entries as title/value rows in a RecyclerView, alternating two row layouts by
 * position. filterBillInfos fills the list with entries whose value is not empty or zero.
 * onBindViewHolder then reads each row from that list and rewrites date and price values through
 * AppUtils. Until a list is set, rows are still created but none of their text is set.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;

import java.util.ArrayList;
import java.util.List;

public class BillInfoAdapter extends RecyclerView.Adapter<BillInfoAdapter.ViewHolder> {

    /**
     * Null until filterBillInfos runs; while it is null, onBindViewHolder sets no text on any row.
     */
    public ArrayList<BillItemsResult.Result.Data.BillInfo> billInfos;

    // Without data a fixed count of 13 rows is reported
    @Override
    public int getItemCount() {
        return billInfos != null ? billInfos.size() : 13;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd positions give 1 (position 4 gives 0, position 7
        // gives 1), so consecutive rows use different layouts.
        return position % 2 == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public BillInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the light brand background layout and any other type the transparent
        // one; the parent is passed only for layout parameters, not for attaching.
        return viewType == 0 ? new BillInfoAdapter.ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_items_adapter_light_brand_bg, parent, false))) : new BillInfoAdapter.ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_items_adapter_transparent_bg, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull BillInfoAdapter.ViewHolder holder, int position) {
        if (billInfos != null) {
            holder.billItemTv.setText(billInfos.get(position).getTitle());
            // The raw value is set first and stays for any data type other than date or price, and
            // for a date whose value is empty.
            holder.billValueTv.setText(billInfos.get(position).getValue());
            if (billInfos.get(position).getDataType() != null) {
                if (billInfos.get(position).getDataType().equals("date")) {
                    if (!billInfos.get(position).getValue().isEmpty()) {
                        holder.billValueTv.setText(AppUtils.formatDate(billInfos.get(position).getValue()));
                    }
                } else if (billInfos.get(position).getDataType().equals("price")) {
                    // A price value must be numeric, or a parse below throws. "12.05" splits into
                    // "12" and "05"; the fraction starts with 0, so 12 is formatted. "12.5" goes
                    // through Double and is truncated to 12. "1500" has one part and is parsed
                    // directly.
                    String[] l = billInfos.get(position).getValue().split("\\.");
                    if (l.length > 1) {
                        if (l[1].startsWith("0")) {
                            holder.billValueTv.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.parseLong(billInfos.get(position).getValue().split("\\.")[0])));
                        } else {
                            holder.billValueTv.setText(AppUtils.formatPrice(holder.itemView.getContext(), (long) Double.parseDouble(billInfos.get(position).getValue())));
                        }
                    } else {
                        holder.billValueTv.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.parseLong(billInfos.get(position).getValue())));
                    }
                }
            }
            if (billInfos.get(position).getValue().equals("")) {
            }
        }
    }

    /**
     * Its binding class is found by ButterKnife from this class's name with "_ViewBinding"
     * appended.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.billItemTv)
        public TextView billItemTv;
        @BindView(R.id.billValueTv)
        public TextView billValueTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a new list instead of appending and does not notify the RecyclerView, so a change
     * made after the adapter is attached appears only once the caller notifies it. Only the exact
     * strings "", "0" and "0.0" are dropped; "0.00" is kept.
     */
    public void filterBillInfos(List<BillItemsResult.Result.Data.BillInfo> billInfoList) {
        billInfos = new ArrayList<>();
        for (BillItemsResult.Result.Data.BillInfo billInfo : billInfoList) {
            if (!billInfo.getValue().equals("") && !billInfo.getValue().equals("0.0") && !billInfo.getValue().equals("0")) {
                billInfos.add(billInfo);
            }
        }
    }

}
