/*
 * Shows a list of special wage codes as rows whose background alternates between two layouts by
 * position parity. Each row holds three text views, bound through ButterKnife when the holder is
 * built. Binding fills code and title as given, and puts either the item's description or its
 * price in the price view. The list passed to the constructor is kept by reference, so its current
 * size drives the row count.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.ArrayList;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class BillsVipServiceCodesAndCostsAdapter extends RecyclerView.Adapter<BillsVipServiceCodesAndCostsAdapter.ViewHolder> {
    public ArrayList<ConfigResult.Result.Data.CostCodes.SpecialWageCodes> items;

    public BillsVipServiceCodesAndCostsAdapter(ArrayList<ConfigResult.Result.Data.CostCodes.SpecialWageCodes> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd positions give type 1. For example, rows 0, 2 and 4
        // use the first layout, and rows 1 and 3 use the second.
        if (position % 2 == 0) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the ligh_brand_bg row layout; any other type inflates the light_red_bg
        // one.
        if (viewType == 0) {
            View view = CommonUtils.inflate(parent, R.layout.bills_codes_and_service_cost_items_adapter_ligh_brand_bg, parent, false);
            return new ViewHolder(view);
        } else {
            View view = CommonUtils.inflate(parent, R.layout.bills_codes_and_service_cost_items_adapter_light_red_bg, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.code.setText(items.get(position).getCode());
        // A non-empty description takes the place of the price. An empty one falls back to the
        // price.
        if (items.get(position).getDescription() != null) {
            if (!items.get(position).getDescription().isEmpty())
                holder.price.setText(items.get(position).getDescription());
            else {
                // A whole-number price containing a zero digit is parsed as a long, e.g. "50000"
                // goes to Y as 50000. "15" and "10.5" are shown as written.
                if (items.get(position).getPrice() != null && items.get(position).getPrice().contains("0") && items.get(position).getPrice().matches("-?\\d+")) {
                    holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(),
                            Long.valueOf(items.get(position).getPrice())));
                } else {
                    holder.price.setText(items.get(position).getPrice());
                }
            }
        } else if (items.get(position).getPrice() != null) {
            // The regex also admits a leading minus, so "-100" is formatted, while "1,000" fails
            // the match and is shown raw.
            if (items.get(position).getPrice().contains("0") && items.get(position).getPrice().matches("-?\\d+")) {
                holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(),
                        Long.valueOf(items.get(position).getPrice())));
            } else {
                holder.price.setText(items.get(position).getPrice());
            }
        }
        holder.title.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.code_tv_cost_codes)
        public TextView code;
        @BindView(R.id.price_tv_cost_codes)
        public TextView price;
        @BindView(R.id.title_tv_cost_codes)
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
