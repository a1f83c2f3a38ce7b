/*
 * Lists value-added services in a RecyclerView and passes a tapped one to an AclSelectionListener.
 * Items start empty and are read from the public list at each count and bind, so a caller fills
 * the list and notifies the adapter. Each bind writes the name, a daily cost line and the
 * description into the service_item views that ButterKnife found, then sets a click handler on the
 * row.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.VasResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.utils.AppUtils;

public class VasServiceAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable; getItemCount and onBindViewHolder both index this list, so its size must
     * not change between a notify and the binds that follow.
     */
    public ArrayList<VasResult.Result.Data> items = new ArrayList<>();

    public AclSelectionListener listener;

    public VasServiceAdapter(AclSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.service_item,
                        parent,
                        false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VasServiceAdapter.ViewHolder holder = (VasServiceAdapter.ViewHolder) viewHolder;
        holder.serviceNameTv.setText(items.get(position).getServiceName());
        // Joins a space, the daily label, a space and the formatted price; for example, a label
        // "daily" and price text P give " daily P".
        holder.serviceCostTv.setText(" ".concat(holder.itemView.getContext().getString(R.string.daily)).concat(" ")
                .concat(AppUtils.formatPrice(holder.itemView.getContext(), items.get(position).getPrice())));
        // The field named data, bound to the activation-date view, receives the service
        // description.
        holder.data.setText(
                items.get(position).getDescription()
        );

        // Replaces any earlier click handler on the row; on a tap the lambda looks up items at the
        // position captured in this bind.
        holder.itemView.setOnClickListener(v -> listener.onAclSelected(items.get(position)));
    }


    @Override
    public int getItemCount() {
        // The count comes straight from items, so an empty list shows no rows.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_name_tv)
        public TextView serviceNameTv;
        @BindView(R.id.service_cost_tv)
        public TextView serviceCostTv;
        @BindView(R.id.service_activation_date_tv)
        public TextView data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
