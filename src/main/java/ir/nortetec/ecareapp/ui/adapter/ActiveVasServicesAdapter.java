/*
 * Lists active services in a RecyclerView, showing each entry's title and short code with a
 * details button and a deactivate button. onCreateViewHolder inflates the row and keeps the
 * parent's Context, and onBindViewHolder fills a ViewHolder from vasList. Clicks reach the two
 * ItemCallback listeners as adapter positions, so the caller looks the entry up in vasList itself.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.ActiveVastResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class ActiveVasServicesAdapter extends RecyclerView.Adapter {

    /**
     * Filled from the parent in onCreateViewHolder, so it is null until the first row has been
     * created.
     */
    public Context context;
    public ArrayList<ActiveVastResult.Result.Data> vasList = new ArrayList<>();
    /**
     * detailsListener handles both the row and its details button; deactivateListener handles only
     * the deactivate button.
     */
    public ItemCallback detailsListener, deactivateListener;


    public ActiveVasServicesAdapter(ArrayList<ActiveVastResult.Result.Data> vasList,
                                    ItemCallback detailsListener,
                                    ItemCallback deactivateListener) {
        this.vasList = vasList;
        this.detailsListener = detailsListener;
        this.deactivateListener = deactivateListener;
    }

    @Override
    public int getItemCount() {
        return vasList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (vasList.size() > 0) {
            vh.serviceName.setText(vasList.get(position).getTitle());
            // setSelected(true) puts the view in the selected state, which a TextView needs before
            // marquee ellipsizing scrolls, if the layout enables it.
            vh.serviceName.setSelected(true);
            // Cost and activation date are cleared on every bind, so a recycled row never shows
            // text left from another entry.
            vh.serviceCost.setText("");
            vh.vasServiceId.setText(vasList.get(position).getShortCode());
            vh.serviceActivationDate.setText("");
            // Callbacks get the position captured at bind time, not the data object. For example,
            // tapping the third row calls onItemClick(2).
            vh.moreInfoBtn.setOnClickListener(v -> detailsListener.onItemClick(position));

            vh.itemView.setOnClickListener(v -> detailsListener.onItemClick(position));

            vh.deActivateBtn.setOnClickListener(v -> deactivateListener.onItemClick(position));

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = CommonUtils.inflate(parent, R.layout.active_vas_service_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vas_service_name_tv_active_vas_item_adapter)
        public TextView serviceName;
        @BindView(R.id.amount_tv_active_vas_item_adapter)
        public TextView serviceCost;
        @BindView(R.id.date_activate_tv_active_vas_item_adapter)
        public TextView serviceActivationDate;
        @BindView(R.id.vas_service_id_tv_active_vas_item_adapter)
        public TextView vasServiceId;
        @BindView(R.id.more_details_btn_active_vas_item_adapter)
        public MaterialButton moreInfoBtn;
        @BindView(R.id.deActivate_btn_active_vas_item_adapter)
        public MaterialButton deActivateBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
