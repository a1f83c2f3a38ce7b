/*
 * Shows suggested router and modem products followed by one extra card for more items, and reports
 * taps to an AclSelectionListener. getItemViewType marks the extra last position as type 2 and
 * every product as type 1. onCreateViewHolder inflates a layout per type, and onBindViewHolder
 * fills only type 1 rows. A product tap passes the product object, while the extra card passes
 * null.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class SuggestedProductsAdapter extends RecyclerView.Adapter {
    public AclSelectionListener listener;
    public ArrayList<RoutersAndModemsResult.Result.Data> products;

    public SuggestedProductsAdapter(AclSelectionListener listener, ArrayList<RoutersAndModemsResult.Result.Data> products) {
        this.listener = listener;
        this.products = products;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a product row. Any other type gets the more-items layout.
        if (viewType == 1) {
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_item_adadpter, parent, false));
        } else
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_more_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Type 2 rows skip the title, since that layout's title field may be null.
        if (viewHolder.getItemViewType() == 1) {
            viewHolder.titleTv.setText(products.get(position).getTitle());

            viewHolder.itemView.setOnClickListener(v -> listener.onAclSelected(products.get(position)));
        } else {
            // Null tells the listener that the more-items card was tapped rather than a product.
            viewHolder.itemView.setOnClickListener(v -> listener.onAclSelected(null));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the product count, so an empty list still shows the more-items card alone.
        return products.size() + 1;
    }

    // The extra last position shows the "more items" card.
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 products, positions 0 to 2 are type 1 and position 3 is type 2.
        if (position == products.size())
            return 2;
        else
            return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv_shop_products_item_adapter)
        public TextView titleTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
