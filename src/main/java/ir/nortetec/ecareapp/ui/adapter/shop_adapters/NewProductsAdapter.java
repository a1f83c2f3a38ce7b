/*
 * Shows routers and modems as rows, followed by one extra trailing row. getItemCount adds one to
 * the list size, and getItemViewType gives type 2 to position items.size() and type 1 to every
 * other position. onCreateViewHolder inflates a layout per type, and onBindViewHolder sets the
 * title and item click only for type 1. Tapping a product passes that item to listener, while
 * tapping the trailing row passes null.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class NewProductsAdapter extends RecyclerView.Adapter {

    public AclSelectionListener listener;
    public ArrayList<RoutersAndModemsResult.Result.Data> items;

    public NewProductsAdapter(AclSelectionListener listener, ArrayList<RoutersAndModemsResult.Result.Data> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With three products this returns 4: positions 0 to 2 are products and 3 is the trailing
        // row. An empty list still gives one row.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Checking the holder's view type keeps items.get from being called with position
        // items.size(), which would be out of range.
        if (holder.getItemViewType() == 1) {
            holder.titleTv.setText(items.get(position).getTitle());
            holder.itemView.setOnClickListener(v -> listener.onAclSelected(items.get(position)));
        } else {
            holder.itemView.setOnClickListener(v -> listener.onAclSelected(null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_item_adadpter, parent, false));
        } else {
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_more_items, parent, false));
        }
    }

    // The trailing extra item is the "more products" entry
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv_shop_products_item_adapter)
        public TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
