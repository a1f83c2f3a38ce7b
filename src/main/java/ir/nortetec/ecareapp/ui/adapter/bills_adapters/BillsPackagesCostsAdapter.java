/*
 * Lists package wage codes in a RecyclerView with code, title and price columns, alternating
 * between a brand and a light red row layout. The list is passed in the constructor and read on
 * every bind. A non-empty description fills the price column. Otherwise the price is shown, and it
 * is formatted through AppUtils only when it is a whole number that contains a 0.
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

public class BillsPackagesCostsAdapter extends RecyclerView.Adapter<BillsPackagesCostsAdapter.ViewHolder> {

    /**
     * Must be non-null: getItemCount and onBindViewHolder read it without a check.
     */
    public ArrayList<ConfigResult.Result.Data.CostCodes.PackageWageCodes> packageWageCodes;

    public BillsPackagesCostsAdapter(ArrayList<ConfigResult.Result.Data.CostCodes.PackageWageCodes> packageWageCodes) {
        this.packageWageCodes = packageWageCodes;
    }

    @Override
    public int getItemCount() {
        return packageWageCodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 0 and odd positions 1, e.g. position 5 gives 1 and so uses the light
        // red layout.
        return position % 2 == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same two layouts as the wage codes list, so both lists look alike.
        return viewType == 0 ? new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_codes_and_service_cost_items_adapter_ligh_brand_bg, parent, false))) : new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_codes_and_service_cost_items_adapter_light_red_bg, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selection lets a marquee-ellipsized TextView scroll, if the layout enables marquee.
        holder.title.setSelected(true);
        holder.price.setSelected(true);
        holder.title.setText(packageWageCodes.get(position).getTitle());
        holder.code.setText(packageWageCodes.get(position).getCode());
        if (packageWageCodes.get(position).getDescription() != null) {
            if (!packageWageCodes.get(position).getDescription().isEmpty()) {
                // A non-empty description replaces the price outright; the price is not read for
                // this row.
                holder.price.setText(packageWageCodes.get(position).getDescription());
            } else {
                // Only a whole-number price containing the digit 0 is parsed as a long, e.g. "3000".
                // "75" and "10.5" are shown as received.
                if (packageWageCodes.get(position).getPrice() != null && packageWageCodes.get(position).getPrice().contains("0") && packageWageCodes.get(position).getPrice().matches("-?\\d+")) {
                    holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.valueOf(packageWageCodes.get(position).getPrice()))) ;
                } else {
                    holder.price.setText(packageWageCodes.get(position).getPrice());
                }

            }
        } else {
            if (packageWageCodes.get(position).getPrice() != null) {
                // No description, so the same rule applies here: "-20" contains a 0 and is
                // formatted, "-5" is shown unchanged, and a null price sets no text.
                if (packageWageCodes.get(position).getPrice().contains("0") && packageWageCodes.get(position).getPrice().matches("-?\\d+")) {
                    holder.price.setText(AppUtils.formatPrice(holder.itemView.getContext(), Long.valueOf(packageWageCodes.get(position).getPrice()))) ;
                } else {
                    holder.price.setText(packageWageCodes.get(position).getPrice());
                }
            }

        }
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
