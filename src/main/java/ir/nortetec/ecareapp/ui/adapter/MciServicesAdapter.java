/*
 * RecyclerView adapter that shows MciService entries as cards with a title, a description and an
 * icon. A tap passes the whole MciService to a raw OnItemClickListener. onCreateViewHolder
 * inflates rows from item_mci_services, and MciServicesVh binds them through Butter Knife.
 * onBindViewHolder fills the views from the entry at the given position and shows a new-messages
 * hint only for entries whose type is VOICE_ANSWERING_MACHINE. The list is kept by reference, not
 * copied, so later changes to it are seen after the adapter is notified.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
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
import ir.nortetec.ecareapp.data.model.MciService;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.ui.listener.OnItemClickListener;

public class MciServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener clickListener;
    public ArrayList<MciService> models;

    /**
     * The context argument is not stored. models must be non-null, because getItemCount and every
     * bind read from it.
     */
    public MciServicesAdapter(Context context, ArrayList<MciService> models, OnItemClickListener clickListener) {
        this.models = models;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MciServicesVh.
        MciServicesVh vh = (MciServicesVh) holder;
        vh.serviceTitleTv.setText(models.get(position).getTitle());
        vh.serviceDescriptionTv.setText(models.get(position).getDescription());
        vh.serviceIconImv.setImageResource(models.get(position).getIconResource());
        // The listener is reset on every bind. On a tap it reads models at the position captured
        // at bind time and passes that MciService to the raw listener, which takes it as an
        // Object.
        vh.serviceCv.setOnClickListener(v -> clickListener.onItemClick(models.get(position)));
        // equals is called on the entry's type, so every entry needs a non-null ServiceType. An
        // entry built with the no-argument constructor and never given a type would throw here.
        if (models.get(position).getServiceType().equals(ServiceType.VOICE_ANSWERING_MACHINE)) {
            // The hint is made visible here and set back to GONE for rows of other types, so a
            // recycled holder does not keep showing it.
            vh.newMessagesHint.setVisibility(View.VISIBLE);
        } else {
            vh.newMessagesHint.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new MciServicesVh(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mci_services, parent, false));
    }

    public class MciServicesVh extends RecyclerView.ViewHolder {
        @BindView(R.id.service_title_tv)
        public TextView serviceTitleTv;
        @BindView(R.id.service_description_tv)
        public TextView serviceDescriptionTv;
        @BindView(R.id.service_icon_imv)
        public ImageView serviceIconImv;
        @BindView(R.id.service_cv)
        public MaterialCardView serviceCv;
        @BindView(R.id.new_messages_tv_item_mci_service)
        public TextView newMessagesHint;

        public MciServicesVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
