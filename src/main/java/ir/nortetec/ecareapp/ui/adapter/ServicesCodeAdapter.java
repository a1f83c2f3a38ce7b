/*
 * Lists operator service codes as cards that show each service's name and its code, and hands the
 * whole tapped ServiceCodes item to a callback. Rows come from the item_service_code layout, and
 * each holder binds its three views through ButterKnife.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceCodes;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

public class ServicesCodeAdapter extends RecyclerView.Adapter {

    /**
     * Raw type: onItemClick receives a ServiceCodes object here, so the implementation must accept
     * that element type, and the compiler does not check it.
     */
    public ItemCallback clickListener;
    public ArrayList<ServiceCodes> serviceCodes;

    public ServicesCodeAdapter(ArrayList<ServiceCodes> serviceCodes, ItemCallback clickListener) {
        this.clickListener = clickListener;
        this.serviceCodes = serviceCodes;
    }

    @Override
    public int getItemCount() {
        return serviceCodes.size();
    }

    /**
     * The code string goes into codeDescription. The click listener is set on the card rather than
     * the whole item view. It captures the bound position and reads serviceCodes at that index
     * when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ServicesCodeVh) holder).codeTitle.setText(serviceCodes.get(position).getServiceName());
        ((ServicesCodeVh) holder).codeDescription.setText(serviceCodes.get(position).getServiceCode());
        ((ServicesCodeVh) holder).serviceCodeCv.setOnClickListener(view -> clickListener.onItemClick(serviceCodes.get(position)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicesCodeVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_code,
                parent, false));
    }

    public static class ServicesCodeVh extends RecyclerView.ViewHolder {
        @BindView(R.id.code_title_tv)
        public TextView codeTitle;
        @BindView(R.id.code_description_tv)
        public TextView codeDescription;
        @BindView(R.id.services_code_cv)
        public MaterialCardView serviceCodeCv;

        public ServicesCodeVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
