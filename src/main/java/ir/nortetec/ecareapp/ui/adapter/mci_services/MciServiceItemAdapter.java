/*
 * Binds ServiceItemModel rows into ServiceVh tiles. Each icon comes from a local drawable or from
 * the serviceIcons map through ImageLoader, and each badge from the item's active state or its own
 * title. The items list is held by reference, while serviceIcons and listener are public fields
 * the caller assigns. serviceIcons must be non-null before binding any item whose icon resource id
 * is -1, since containsKey would throw. Taps go to the OnServiceClickListener field, which is read
 * at tap time.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Shows service tiles with an icon, a scrolling title and an optional badge. A tap hands the
 * tile's service to the listener.
 */
public class MciServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = MciServicesAdapter.class.getSimpleName();
    public ArrayList<ServiceItemModel> items;
    /**
     * Keys are a service type's enum name or a dynamic service name. Values are passed to
     * ImageLoader.loadUrlWithScale as the image address.
     */
    public HashMap<String, String> serviceIcons;
    public long selectedId = 0;
    public OnServiceClickListener listener;

    /**
     * The list is stored as given, without copying, so the caller's later edits show up once the
     * adapter is notified.
     */
    public MciServiceItemAdapter(ArrayList<ServiceItemModel> items, ItemCallback<ServiceItemModel> clickListener) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mci_service, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            final int position
    ) {
        ServiceVh vh = (ServiceVh) holder;


        ServiceItemModel item = items.get(position);
        // The icon is chosen in three steps. A resource id other than -1 wins. Otherwise the
        // serviceIcons entry for the service type's name is used. Otherwise, if the model has a
        // dynamic name, the entry under that name is used. When no step applies, the image view is
        // left unchanged.
        if (item.getServiceIconResourceId() != -1)
            vh.serviceLogo.setImageResource(item.getServiceIconResourceId());
        else if (serviceIcons.containsKey(item.getServiceType().name()))
            ImageLoader.loadUrlWithScale(vh.serviceLogo.getContext(),
                    serviceIcons.get(item.getServiceType().name()), true,
                    vh.serviceLogo);
        else if (item.getDynamicServiceName() != null)
            ImageLoader.loadUrlWithScale(vh.serviceLogo.getContext(),
                    serviceIcons.get(item.getDynamicServiceName()), true,
                    vh.serviceLogo);
        vh.serviceTitle.setText(item.getServiceName());
        // Selecting the title lets a TextView set to marquee ellipsizing scroll its text.
        vh.serviceTitle.setSelected(true);


        // Active services always show the badge with the layout's own badge text.
        if (item.isServiceActive()) {
            vh.serviceBadgeCv.setVisibility(View.VISIBLE);
            vh.serviceBadgeTv.setText(vh.defaultBadgeText);
        } else {
            // For an inactive service, the badge shows only when its own title is non-empty;
            // otherwise the card is GONE. getOwnBadgeTitle must not return null here. Every path
            // sets visibility, so a recycled tile never keeps the previous item's badge state.
            if (!item.getOwnBadgeTitle().isEmpty()) {
                vh.serviceBadgeCv.setVisibility(View.VISIBLE);
                vh.serviceBadgeTv.setText(item.getOwnBadgeTitle());
            } else vh.serviceBadgeCv.setVisibility(View.GONE);
        }

        // The listener field is read at tap time. Assigning it after binding therefore still takes
        // effect, and while it is null taps do nothing. The item passed is the model bound in this
        // call.
        vh.serviceItem.setOnClickListener(v -> {
            if (listener != null)
                listener.onServiceClick(item);
        });
    }


    public class ServiceVh extends RecyclerView.ViewHolder {

        @BindView(R.id.service_logo_iv)
        public ImageView serviceLogo;

        @BindView(R.id.service_badge_cv)
        public MaterialCardView serviceBadgeCv;

        @BindView(R.id.service_badge_tv)
        public TextView serviceBadgeTv;

        @BindView(R.id.service_title_tv)
        public TextView serviceTitle;

        @BindView(R.id.service_item_cv)
        public RelativeLayout serviceItem;

        /**
         * Captured once, right after binding and before any onBindViewHolder replaces the text
         * with an item's own badge title. Active services therefore always get the layout's
         * original badge text, even on a recycled holder.
         */
        private final CharSequence defaultBadgeText;

        public ServiceVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBadgeText = serviceBadgeTv.getText();
        }

    }

    /**
     * Called with the model of the tapped tile.
     */
    public interface OnServiceClickListener {
        void onServiceClick(ServiceItemModel model);
    }
}
