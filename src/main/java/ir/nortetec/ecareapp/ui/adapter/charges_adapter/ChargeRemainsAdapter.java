/*
 * Shows up to five charge balances, one per row, labelling each by its fixed slot: normal, wow,
 * loyalty, women_gift and first_charge_gift. The Integer list is read by index, so its order must
 * match these slots, and its size sets the row count. Tapping a row's details text reports that
 * row's position through the callback.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.ui.listener.Callback;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ChargeRemainsAdapter extends RecyclerView.Adapter<ChargeRemainsAdapter.ChargeTypeVh> {
    public ArrayList<Integer> charges;
    public Callback listener ;
    public long lastSelectedId=0L;

    public ChargeRemainsAdapter(ArrayList<Integer> charges, Callback listener) {
        this.charges = charges;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChargeTypeVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = CommonUtils.inflate(parent, R.layout.charge_remains_item_view_adapter, parent, false);
        return new ChargeRemainsAdapter.ChargeTypeVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeTypeVh holder, int position) {
        // Visibility is reset first because a recycled holder may come from row 0, where details
        // was hidden.
        holder.detailsTv.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                holder.chargeType.setText(R.string.normal);
                // INVISIBLE keeps the details view's space so the row lines up with the others. An
                // invisible view is not dispatched touches, so the listener set below does not
                // fire for row 0 on tap.
                holder.detailsTv.setVisibility(View.INVISIBLE);
                // Each case formats the Integer at its own index. For example, with charges [5000,
                // 0, ...] the formatted 5000 goes on the normal row.
                holder.chargeCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), charges.get(0)));
                break;
            case 1:
                holder.chargeType.setText(R.string.wow);
                holder.chargeCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), charges.get(1)));
                break;
            case 2:
                holder.chargeType.setText(R.string.loyalty);
                holder.chargeCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), charges.get(2)));
                break;
            case 3:
                holder.chargeType.setText(R.string.women_gift);
                holder.chargeCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), charges.get(3)));
                break;
            case 4:
                holder.chargeType.setText(R.string.first_charge_gift);
                holder.chargeCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), charges.get(4)));
                break;
        }

        // The position captured here is what the callback receives.
        holder.detailsTv.setOnClickListener(view -> listener.onResult(position));

    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    public class ChargeTypeVh extends RecyclerView.ViewHolder{

        @BindView(R.id.charge_type_tv_charge_remains_item_view_adapter)
        public TextView chargeType ;
        @BindView(R.id.charge_price_charge_remains_items_adapter)
        public TextView chargeCost ;
        @BindView(R.id.details_tv_charge_remains_item_adapter)
        public TextView detailsTv;
        public ChargeTypeVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
