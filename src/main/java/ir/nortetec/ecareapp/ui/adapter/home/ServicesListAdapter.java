/*
 * Shows each service title in the platform's simple_list_item_1 row. A tap passes the title string
 * to the callback. The list starts empty and is read directly by getItemCount and
 * onBindViewHolder, so callers fill it and then notify the adapter.
 */
package ir.nortetec.ecareapp.ui.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * A list of services by title; a tap hands the service's title to the callback. Its pages fill
 * services before they show the list.
 */
public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceVh> {

    public final ItemCallback callback;
    /**
     * Final but mutable: callers change its contents and never replace the list.
     */
    public final List<String> services = new ArrayList<>();

    public ServicesListAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ServiceVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceVh(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceVh holder, int position) {
        String service = services.get(position);
        holder.titleTv.setText(service);
        // The listener captures the title bound at this moment; when the row is rebound, a new
        // listener replaces it.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(service));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static class ServiceVh extends RecyclerView.ViewHolder {
        public final TextView titleTv;

        public ServiceVh(View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1.
            titleTv = itemView.findViewById(android.R.id.text1);
        }
    }
}
