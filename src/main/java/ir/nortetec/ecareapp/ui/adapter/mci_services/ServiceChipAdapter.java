/*
 * Shows category chips as cards, each labelled with its category name, and reports the tapped
 * chip's model to the listener given at construction. The chip list is kept by reference, so edits
 * to it show only after the caller notifies the adapter.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ServiceChipModel;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class ServiceChipAdapter extends RecyclerView.Adapter {

    public ArrayList<ServiceChipModel> chips;

    public ItemCallback<ServiceChipModel> listener;

    /**
     * listener must be non-null before any chip is tapped, because the click handler calls it
     * without a check.
     */
    public ServiceChipAdapter(ArrayList<ServiceChipModel> chips, ItemCallback<ServiceChipModel> callback) {
        this.chips = chips;
        this.listener = callback;
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each bind sets the label and replaces the card's click handler, so a recycled holder
        // reports the chip it currently shows.
        String catName = chips.get(position).getCategoryName();
        ((ChipVh) holder).catName.setText(catName);
        ((ChipVh) holder).serviceCatCv.setOnClickListener(v -> listener.onItemClick(chips.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // Every chip uses the same layout; viewType is not consulted.
        return new ChipVh(CommonUtils.inflate(parent, R.layout.item_service_chip, parent, false));
    }

    /**
     * Holder whose label and card ButterKnife fills from the chip view.
     */
    public class ChipVh extends RecyclerView.ViewHolder {
        @BindView(R.id.service_cat_name)
        public TextView catName;
        @BindView(R.id.service_cat_cv)
        public MaterialCardView serviceCatCv;

        public ChipVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
