/*
 * Lists country names as tappable rows and passes the tapped name to the ItemCallback given at
 * construction. Each row shows the string at its position, and the holder binds only the name
 * view.
 */
package ir.nortetec.ecareapp.ui.adapter.roaming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.List;

public class RoamingCountriesAdapter extends RecyclerView.Adapter {

    public List<String> countries;
    /**
     * Raw ItemCallback type, so onItemClick receives the country String with no compile-time type
     * check.
     */
    public ItemCallback countryListener;

    public RoamingCountriesAdapter(List<String> countries, ItemCallback countryListener) {
        this.countries = countries;
        this.countryListener = countryListener;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so callers must notify the adapter after changing it.
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        RoamingPackageVh viewHolder = (RoamingPackageVh) holder;

        viewHolder.countryNameTv.setText(countries.get(position));

        // The tapped name is read again at click time, using the position captured during this
        // bind.
        viewHolder.itemView.setOnClickListener(v -> countryListener.onItemClick(countries.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoamingPackageVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    public static class RoamingPackageVh extends RecyclerView.ViewHolder {

        @BindView(R.id.country_name_tv)
        public TextView countryNameTv;

        public RoamingPackageVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
