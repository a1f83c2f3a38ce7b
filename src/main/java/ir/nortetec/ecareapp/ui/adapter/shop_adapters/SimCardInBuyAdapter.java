/*
 * Lists text lines describing a SIM card purchase, one row per string, each with a round icon.
 * Rows have no tap handling, and the adapter only reads the list it was given.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;

public class SimCardInBuyAdapter extends RecyclerView.Adapter {
    /**
     * Row texts. The row count equals the list's size.
     */
    public ArrayList<String> details;

    public SimCardInBuyAdapter(ArrayList<String> details) {
        this.details = details;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.sim_card_details_item_adaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Newlines are deleted, not replaced by spaces, so the lines of a multi-line entry run
        // together.
        viewHolder.details.setText(details.get(position).replace("\n", ""));
        // Only the first row gets the internet icon, and every later row gets the charge icon.
        // Both branches set an image, so a reused holder always gets a fresh icon.
        if (position != 0)
            viewHolder.imageView.setImageResource(R.drawable.charge_simcard);
        else
            viewHolder.imageView.setImageResource(R.drawable.internet_simcard);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_shape_iv_sim_card_detail_adapter)
        public ImageView imageView;
        @BindView(R.id.package_tv_sim_card_detail_item_adapter)
        public TextView details;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
