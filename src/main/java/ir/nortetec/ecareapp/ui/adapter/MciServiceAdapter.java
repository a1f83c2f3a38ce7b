/*
 * RecyclerView adapter that draws a list of MciServiceModel entries, each as an icon, a scrolling
 * title and an optional badge card. A tap reports only the entry's MciServiceType to the listener.
 * onCreateViewHolder inflates item_mci_service, and ServiceVh binds its views through Butter
 * Knife. onBindViewHolder then fills those views from the model at the given position. The list is
 * held by reference, so the caller owns it and must notify the adapter after changing it.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.MciServiceModel;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.OnItemClickListener;

public class MciServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = MciServicesAdapter.class.getSimpleName();

    public ArrayList<MciServiceModel> models;
    public OnItemClickListener<MciServiceModel.MciServiceType> clickListener;

    public long lastClickTime = 0;

    public MciServiceAdapter(ArrayList<MciServiceModel> models, OnItemClickListener<MciServiceModel.MciServiceType> clickListener) {
        this.models = models;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // models must be non-null, since the count is read straight from it.
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ServiceVh and the adapter has a
        // single view type.
        ServiceVh serviceVh = (ServiceVh) holder;
        MciServiceModel model = models.get(position);
        serviceVh.serviceLogo.setImageResource(model.getServiceIconResourceId());
        serviceVh.serviceTitle.setText(model.getServiceName());
        // A TextView scrolls marquee text only while it is selected, so this enables scrolling
        // when the layout sets marquee ellipsizing.
        serviceVh.serviceTitle.setSelected(true);
        // Both branches set the visibility, so a recycled holder does not keep the badge left over
        // from an earlier active row.
        if (model.isServiceActive()) {
            serviceVh.serviceBadgeCv.setVisibility(View.VISIBLE);
        } else {
            serviceVh.serviceBadgeCv.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this model, so a recycled card
        // reports the type of the entry it currently shows.
        serviceVh.serviceItem.setOnClickListener(v -> clickListener.onItemClick(model.getServiceType()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself. The parent is still
        // passed so the layout params from the XML apply.
        return new ServiceVh(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mci_service, parent, false));
    }

    public class ServiceVh extends RecyclerView.ViewHolder {
        @BindView(R.id.service_logo_iv)
        public ImageView serviceLogo;
        @BindView(R.id.service_badge_cv)
        public MaterialCardView serviceBadgeCv;
        @BindView(R.id.service_title_tv_adapter)
        public TextView serviceTitle;
        @BindView(R.id.service_item_cv)
        public MaterialCardView serviceItem;

        public ServiceVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
