/*
 * Lists wage codes in a RecyclerView, each row showing a code, a title and a price column. Row
 * layouts alternate between a brand and a light red background. The list is passed once in the
 * constructor and read directly on every bind. The price column shows a non-empty description when
 * there is one, and otherwise the price. The price is formatted through AppUtils only when it is a
 * plain whole number.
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
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.ArrayList;

public class BillsCodesAndServicesCostsAdapter extends RecyclerView.Adapter<BillsCodesAndServicesCostsAdapter.ViewHolder> {

    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    public ArrayList<ConfigResult.Result.Data.CostCodes.WageCodes> wageCodes;

    public BillsCodesAndServicesCostsAdapter(ArrayList<ConfigResult.Result.Data.CostCodes.WageCodes> wageCodes) {
        this.wageCodes = wageCodes;
    }

    @Override
    public int getItemCount() {
        return wageCodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions return 0 and odd positions 1, so rows 0, 2, 4 use the brand layout and
        // rows 1, 3, 5 the light red one.
        return position % 2 == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_codes_and_service_cost_items_adapter_ligh_brand_bg, parent, false))) : new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_codes_and_service_cost_items_adapter_light_red_bg, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A selected TextView is what marquee ellipsizing needs before it scrolls, if the layout
        // sets that mode; the title gets the same treatment below.
        holder.price.setSelected(true);
        holder.code.setText(wageCodes.get(position).getCode());
        if (wageCodes.get(position).getDescription() != null) {
            if (!wageCodes.get(position).getDescription().isEmpty()) {
                // A non-empty description replaces the price outright; the price is then not read
                // at all.
                holder.price.setText(wageCodes.get(position).getDescription());
            } else {
                // Only a whole-number price is parsed as a long and formatted, e.g.
                // "5000". Any other price, such as "10.5", is shown as received.
                if (wageCodes.get(position).getPrice() != null && wageCodes.get(position).getPrice().matches("-?\\d+")) {
                    holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.valueOf(wageCodes.get(position).getPrice()))) ;
                } else {
                    holder.price.setText(wageCodes.get(position).getPrice());
                }
            }
        } else {
            // With a null description and a null price, no price text is set. Otherwise the same
            // whole-number rule applies: "-200" is formatted, while "1,000" is shown unchanged.
            if (wageCodes.get(position).getPrice() != null) {
                if (wageCodes.get(position).getPrice().matches("-?\\d+")) {
                    holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.valueOf(wageCodes.get(position).getPrice()))) ;
                } else {
                    holder.price.setText(wageCodes.get(position).getPrice());
                }

            }
        }
        holder.title.setSelected(true);
        // The title is set after the price branches and does not depend on them, so every row gets
        // one.
        holder.title.setText(wageCodes.get(position).getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.code_tv_cost_codes)
        public TextView code;
        @BindView(R.id.price_tv_cost_codes)
        public TextView price;
        @BindView(R.id.title_tv_cost_codes)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
