/*
 * Lists office search results with their address and their distance from the user. Each bind reads
 * the result at its position from items, computes the distance from userLocation to the result's
 * lat and lon, and shows it in kilometres or metres. Tapping a row sends that result to listener.
 * items, listener and userLocation all come from the constructor and are read on every bind.
 */
package ir.nortetec.ecareapp.ui.adapter.search_adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.office_around_me.SearchOfficeResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class SearchAddressAdapter extends RecyclerView.Adapter {
    public ArrayList<SearchOfficeResult> items;
    public AclSelectionListener listener;
    public LatLng userLocation;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The last row hides its separator.
        if (position == items.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        }

        holder.addressTv.setText(items.get(position).getDisplay_name());

        double latitudeOne = userLocation.latitude;
        double latitudeTwo = Double.valueOf(items.get(position).getLat());

        // Great-circle distance between the user location and the result, in kilometres
        double delta = userLocation.longitude - Double.valueOf(items.get(position).getLon());
        double dist = Math.sin(toRadians(latitudeOne)) * Math.sin(toRadians(latitudeTwo)) +
                Math.cos((toRadians(latitudeOne))) * Math.cos(toRadians(latitudeTwo)) *
                        Math.cos(toRadians(delta));
        // acos gives the central angle in radians. Multiplying by 180/π gives degrees, by 60
        // nautical miles, by 1.1515 statute miles and by 1.609344 kilometres, so one degree of arc
        // is about 111.19 km.
        double dis = Math.acos(dist) * 180 / Math.PI * 60 * 1.1515 * 1.609344;
        // At 1 km and above the value is rounded to whole kilometres in the default locale, so 2.6
        // shows as "3 km ". Below that it is converted to metres and truncated, so 0.4567 shows as
        // "456 m ".
        if (dis >= 1) {
            holder.distanceTv.setText(String.format("%.0f", dis).concat(" km "));
        } else {
            holder.distanceTv.setText(String.valueOf(Double.valueOf(dis * 1000).intValue()).concat(" m "));
        }

        holder.itemView.setOnClickListener(v -> listener.onAclSelected(items.get(position)));
    }

    /**
     * Converts degrees to radians; 90 gives π/2.
     */
    public final double toRadians(double deg) {
        return deg * Math.PI / 180;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.address_item_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SearchAddressAdapter(ArrayList<SearchOfficeResult> items, AclSelectionListener listener, LatLng latLng) {
        this.items = items;
        this.listener = listener;
        userLocation = latLng;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_tv_item_adapter)
        public TextView addressTv;
        @BindView(R.id.separator_address_item_adapter)
        public View separator;
        @BindView(R.id.distance_tv_address_item_adapter)
        public TextView distanceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
