/*
 * Shows charge types as selectable cards with a title and an icon loaded from the item's URL, and
 * tracks one selected row in selectedPosition. Every bind paints the row as selected or not from
 * that field. A tap stores the row's current position, rebinds all rows through
 * notifyDataSetChanged and passes the type string to the listener. The constructor does not set
 * the listener, so it must be assigned before the first tap.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.topUp.TopUpTypeModel;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.List;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class ChargeTypeAdapter extends RecyclerView.Adapter<ChargeTypeAdapter.ChargeTypeViewHolder> {
    public List<TopUpTypeModel> types;
    /**
     * Starts at 0, so the first row is highlighted before any tap; a value of -1 paints every row
     * unselected.
     */
    public int selectedPosition = 0;
    public TypeSelectionListener listener;

    public ChargeTypeAdapter(List<TopUpTypeModel> types) {
        this.types = types;
    }

    @NonNull
    @Override
    public ChargeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = CommonUtils.inflate(parent, R.layout.item_charge_type, parent, false);
        return new ChargeTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeTypeViewHolder holder, int position) {
        int currentAPI = Build.VERSION.SDK_INT;
        Context context = holder.itemView.getContext();
        // Background tint lists exist from API 21, so older devices get a plain background colour
        // instead. The same split recurs in each branch below.
        if (currentAPI >= 21 && position == 0 && selectedPosition == -1){
            holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.blue_accent));
        }else if (position == 0 && selectedPosition == -1){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.blue_accent));
        }

        holder.typeTv.setText(types.get(position).getTitle());
        ImageLoader.loadUrlScaledToDensity(holder.itemView.getContext(), types.get(position).getIconUrl(), holder.typeIv);

        TopUpTypeModel type = types.get(position);

        // With no selection, every row gets the neutral container colours and stroke.
        if (selectedPosition == -1) {
            if (currentAPI >= 21 )
                holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.container_color2));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.container_color2));
            holder.typeCv.setStrokeColor(ContextCompat.getColor(context, R.color.container_color));
        } else if (selectedPosition == holder.getAdapterPosition()) {
            if (currentAPI >= 21 )
                holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.blue_accent));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.blue_accent));
            holder.typeCv.setStrokeColor(ContextCompat.getColor(context, R.color.brandColor));

        } else {
            if (currentAPI >= 21 )
                holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.container_color2));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.container_color2));
            holder.typeCv.setStrokeColor(ContextCompat.getColor(context, R.color.container_color));
        }

        holder.itemView.setOnClickListener(view -> {
            // Only the newly tapped row is stored. Rebinding every row is what takes the highlight
            // off the previous one.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            // type was captured at bind time, so the listener gets the type of the item bound to
            // this holder.
            listener.selectChargeType(type.getType());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class ChargeTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.charge_type_iv)
        public ImageView typeIv;
        @BindView(R.id.charge_type_tv)
        public TextView typeTv;
        @BindView(R.id.charge_type_cv)
        public MaterialCardView typeCv;

        public ChargeTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TypeSelectionListener {
        void selectChargeType(String chargeType);
    }
}
