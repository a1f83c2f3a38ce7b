/*
 * Shows a list of router and modem products two per row and reports card taps to an activation
 * listener. The row count is half the list, rounded up. Each row's second card takes an item from
 * the first half, and its first card takes the matching item from the second half. With an odd
 * count the middle item sits alone in the last row, whose first card is hidden and replaced by a
 * filler view.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

public class ShopItemsAdapter extends RecyclerView.Adapter {
    public ActivationListener listener;
    /**
     * Products in list order. The adapter reads this list as two halves, each getItemCount() long.
     */
    public ArrayList<RoutersAndModemsResult.Result.Data> items;

    public ShopItemsAdapter(ActivationListener listener, ArrayList<RoutersAndModemsResult.Result.Data> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_items_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Odd count: for example, 5 items give 3 rows. Row 0 shows items 0 and 3, row 1 shows
        // items 1 and 4, and row 2 shows only item 2.
        if (items.size() % 2 != 0) {

            viewHolder.titleTvSecond.setText(items.get(position).getTitle());
            // Skipping the last row keeps position + getItemCount() inside the list. For 5 items,
            // row 2 would read index 5.
            if (position != items.size() / 2)
                viewHolder.titleTv.setText(items.get(position + getItemCount()).getTitle());
            // The lone last row hides its first card and shows the filler view in its place.
            if (position == items.size() / 2) {
                viewHolder.firstItem.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.VISIBLE);

            } else {
                viewHolder.firstItem.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.GONE);
            }

        } else {
            // Even count: for example, 4 items give 2 rows. Row 0 shows items 2 and 0, and row 1
            // shows items 3 and 1.
            viewHolder.titleTv.setText(items.get(position + getItemCount()).getTitle());
            viewHolder.titleTvSecond.setText(items.get(position).getTitle());


        }
        // Both listeners get the index into items of the product their card shows.
        viewHolder.firstItem.setOnClickListener(v -> listener.onActivate(position + getItemCount(), v));
        // On the lone last row of an odd list, only this card is visible, since the first card is
        // GONE and can't be tapped.
        viewHolder.secondItem.setOnClickListener(v -> listener.onActivate(position, v));



    }

    // Two items per row; an odd count leaves a half-filled last row.
    @Override
    public int getItemCount() {
        // For example, 4 items give 2 rows and 5 items give 3.
        if (items.size() % 2 == 0)
            return items.size() / 2;
        else
            return (items.size() / 2) + 1;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are only usable once
     * construction finishes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv_first_shop_products_item_adapter)
        public TextView titleTv;
        @BindView(R.id.title_tv_second_shop_products_item_adapter)
        public TextView titleTvSecond;
        @BindView(R.id.first_item_shop_item_adapter)
        public MaterialCardView firstItem;
        @BindView(R.id.view_shop_items_adapter)
        public View view;
        @BindView(R.id.second_item_shop_items_adapter)
        public MaterialCardView secondItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
