/*
 * Shows top-up amounts as buttons, one per model; an amount of -1 is shown as a text resource
 * instead of a number. The highlight comes from each model's isSelected flag, which the adapter
 * only reads. A tap reports the row position and raw amount to the listener given at construction,
 * so a new highlight appears only once the models change and the rows are rebound.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.topUp.TopUpModel;

import java.util.List;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
    public List<TopUpModel> prices;
    public OnPriceSelectedListener listener;

    public PriceAdapter(List<TopUpModel> prices, OnPriceSelectedListener listener) {
        this.prices = prices;
        this.listener =listener;
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.item_charge_price, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        // -1 marks the open amount. For example, 10000 is formatted as a price, while -1 shows the
        // R.string.desired text and is also the amount the listener receives on tap.
        if (prices.get(position).getAmount() != -1)
            holder.priceBtn.setText(AppUtils.formatPrice(holder.itemView.getContext(), prices.get(position).getAmount()));
        else
            holder.priceBtn.setText(holder.itemView.getContext().getString(R.string.desired));
        prices.get(position).isSelected();
        Context context=holder.itemView.getContext();
        // Both colours are set in each branch so a recycled button does not keep the selected look
        // of its previous row.
        if (prices.get(position).isSelected()) {
            holder.priceBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_accent));
            holder.priceBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.brandColor));

        } else {
            holder.priceBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.unselected_background));
            holder.priceBtn.setStrokeColor(ContextCompat.getColorStateList(context, R.color.border_color));
        }
        // The listener receives the position captured at bind time.
        holder.priceBtn.setOnClickListener(view -> {
            listener.onPriceSelected(position, prices.get(position).getAmount());
        });
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.charge_price_btn)
        public MaterialButton priceBtn;

        public PriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(int position, int amount);
    }
}
