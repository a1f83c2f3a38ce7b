/*
 * Lists cities, marking the one whose id equals selectedId and reporting a tapped city to
 * listener. Each bind reads the city at its position from items, sets its title and click handler,
 * chooses the selection icon and hides the separator on the last row.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.CitiesResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class CitiesAdapter extends RecyclerView.Adapter {
    /**
     * A raw ItemCallback; it receives the tapped CitiesResult.Result.Data item.
     */
    public ItemCallback listener;
    public ArrayList<CitiesResult.Result.Data> items;
    /**
     * Only the constructor here assigns it, and each bind compares city ids against it.
     */
    public String selectedId;

    public CitiesAdapter(ArrayList<CitiesResult.Result.Data> items, ItemCallback listener, String selectedId) {
        this.items = items;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.cityName.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(items.get(position)));
        // getId is compared with equals, so a null selectedId marks no row. With ids "5" and "5"
        // the row shows the succesful icon, and any other id shows circle_black.
        if (items.get(position).getId().equals(selectedId)) {
            holder.activeIv.setImageResource(R.drawable.succesful);
        } else {
            holder.activeIv.setImageResource(R.drawable.circle_black);
        }
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_cities_item_adapter, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cities_name_item_adapter)
        public TextView cityName;
        @BindView(R.id.active_cities_iv_item_adapter)
        public ImageView activeIv;
        @BindView(R.id.line_separator_cities_item_adapter)
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
