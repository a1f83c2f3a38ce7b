/*
 * Lists cities in a RecyclerView, each with a name and a checkbox that is checked only for the
 * city whose code equals selectedCode. A tap on the row, or checking its box, passes the city and
 * its position to selectionListener. The adapter only reads selectedCode, so a new selection shows
 * only after the field is reassigned and the rows are rebound.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ActivationListener;

public class SupportNetWorkStatesAdapter extends RecyclerView.Adapter {
    public ArrayList<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails> cities;
    public ActivationListener selectionListener;
    /**
     * Compared with each city's code on bind to decide which box is checked. It must be non-null,
     * since equals is called on it.
     */
    public String selectedCode;


    public SupportNetWorkStatesAdapter(ArrayList<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails> cities, ActivationListener selectionListener, String selectedCode) {
        this.cities = cities;
        this.selectionListener = selectionListener;
        this.selectedCode = selectedCode;

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;


        // A recycled holder's listener (of its old row) must not hear the state set below.
        viewHolder.activeIv.setOnCheckedChangeListener(null);
        if (selectedCode.equals(cities.get(position).getCode())){
            viewHolder.activeIv.setChecked(true);
        }else  viewHolder.activeIv.setChecked(false);


        viewHolder.cityName.setText(cities.get(position).getFaName());
        // position is captured at bind time, so the reported city stays right only while the list
        // is unchanged or the rows are rebound after a change.
        viewHolder.itemView.setOnClickListener(v -> selectionListener.onActivate(cities.get(position), position));
        // Attached after setChecked so that binding itself never reports. Unchecking reports
        // nothing; only a check does.
        viewHolder.activeIv.setOnCheckedChangeListener((button, checked) -> {
            if (checked) selectionListener.onActivate(cities.get(position), position);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cities_item_adapter , parent , false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cities_name_item_adapter) public TextView cityName;
        @BindView(R.id.active_cities_iv_item_adapter) public CheckBox activeIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
}
