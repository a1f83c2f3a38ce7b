/*
 * Lists operator service codes as rows that show each service's name and code. A tapped row
 * reports its code string to the callback given at construction. Rows come from the
 * item_service_codes layout, and their holders bind both text views through ButterKnife before any
 * bind call fills them.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceCodes;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

public class ServiceCodeAdapter extends RecyclerView.Adapter {
    public ArrayList<ServiceCodes> serviceCodes;
    public ItemCallback<String> clickListener;


    public ServiceCodeAdapter(ArrayList<ServiceCodes> serviceCodes, ItemCallback<String> clickListener) {
        this.serviceCodes = serviceCodes;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return serviceCodes.size();
    }

    /**
     * Sets the name and code for this position and replaces the whole row's click listener. The
     * lambda captures this position and reads serviceCodes when tapped, so it reports the code of
     * whatever item sits at that index at click time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ServicesCodeVH) holder).codeTitle.setText(serviceCodes.get(position).getServiceName());
        ((ServicesCodeVH) holder).codeTv.setText(serviceCodes.get(position).getServiceCode());
        ((ServicesCodeVH) holder).itemView.setOnClickListener(view -> clickListener.onItemClick(serviceCodes.get(position).getServiceCode()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicesCodeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_codes,
                parent, false));
    }

    public static class ServicesCodeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.service_code_title_tv)
        public TextView codeTitle;
        @BindView(R.id.service_code_tv)
        public TextView codeTv;

        public ServicesCodeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
