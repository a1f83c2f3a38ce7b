/*
 * Lists bill detail entries as title/value rows in a RecyclerView, using two row layouts that
 * alternate by position. filterDetails sets the list, keeping only entries with a non-empty,
 * non-zero value. onBindViewHolder reads each row from it and rewrites date and price values
 * through AppUtils. While no list is set, rows are created without any bound text.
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

public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.ViewHolder> {

    /**
     * Stays null until filterDetails is called; while null, binding leaves every row's text
     * untouched.
     */
    public ArrayList<BillItemsResult.Result.Data.Details> details;

    // Without data a fixed count of 13 rows is reported
    @Override
    public int getItemCount() {
        return details != null ? details.size() : 13;
    }

    @Override
    public int getItemViewType(int position) {
        // Position parity picks the type: 0, 2, 4 give 0 and 1, 3, 5 give 1.
        return position % 2 == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 maps to the light brand background layout, type 1 to the transparent layout.
        return viewType == 0 ? new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_items_adapter_light_brand_bg, parent, false))) : new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_items_adapter_transparent_bg, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (details != null) {
            viewHolder.billItemTv.setText(details.get(position).getTitle());
            // This raw value is what remains shown when the data type is null, unknown, or a date
            // with an empty value.
            viewHolder.billValueTv.setText(details.get(position).getValue());
            if (details.get(position).getDataType() != null) {
                if (details.get(position).getDataType().equals("date")) {
                    if (!details.get(position).getValue().isEmpty()) {
                        viewHolder.billValueTv.setText(AppUtils.formatDate(details.get(position).getValue()));
                    }
                } else if (details.get(position).getDataType().equals("price")) {
                    // The value must parse as a number. "80.00" splits into "80" and "00", and
                    // because the fraction starts with 0, only 80 is parsed. "80.75" is parsed as
                    // a double and cast to 80. "80" is parsed directly as a long.
                    String[] l = details.get(position).getValue().split("\\.");
                    if (l.length > 1) {
                        if (l[1].startsWith("0")) {
                            viewHolder.billValueTv.setText(AppUtils.formatPrice(viewHolder.itemView.getContext(), Long.parseLong(details.get(position).getValue().split("\\.")[0])));
                        } else {
                            viewHolder.billValueTv.setText(AppUtils.formatPrice(viewHolder.itemView.getContext(), (long) Double.parseDouble(details.get(position).getValue())));
                        }
                    } else {
                        viewHolder.billValueTv.setText(AppUtils.formatPrice(viewHolder.itemView.getContext(), Long.parseLong(details.get(position).getValue())));
                    }
                }
            }
            if (details.get(position).getValue().equals("")) {

            }
        }
    }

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
     * Replaces any earlier list rather than merging into it, and leaves notifying the RecyclerView
     * to the caller. The comparison is by exact string, so "0" and "0.0" are removed but "0.00" or
     * "00" stay.
     */
    public void filterDetails(List<BillItemsResult.Result.Data.Details> detailsList) {
        details = new ArrayList<>();
        for (BillItemsResult.Result.Data.Details detail : detailsList) {
            if (!detail.getValue().equals("") && !detail.getValue().equals("0.0") && !detail.getValue().equals("0")) {
                details.add(detail);
            }
        }
    }

}
