/*
 * Lists child profiles, showing each one's name and phone number, plus either its package name
 * with an active status or an inactive label. The profiles list and the showMoreIcons flag are
 * read on every bind. A tap on a row's more icon reports that row's current position to the
 * callback given at construction.
 */
package ir.nortetec.ecareapp.ui.bomino_service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.ui.listener.ChildAdapterCallback;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.bomino.BominoProfilesModel;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {
    public ChildAdapterCallback callback;
    public long lastClickTime = 0;
    /**
     * Must be assigned before the adapter is shown; getItemCount reads its size with no null
     * check.
     */
    public ArrayList<BominoProfilesModel.Result.Data.Profile> profiles;
    /**
     * Drives the more icon's visibility for every row; rows already bound change only after they
     * are rebound.
     */
    public boolean showMoreIcons = false;


    public ChildAdapter(ChildAdapterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.children_item, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        holder.nameTv.setSelected(true);

        holder.nameTv.setText(profiles.get(position).getName());
        holder.phoneNumberTv.setText(profiles.get(position).getMsisdn());

        // Both branches set both views, because holders are recycled and would otherwise keep
        // another profile's text or visibility.
        if (!profiles.get(position).isActive()) {
            holder.planNameTv.setText("غیرفعال");
            holder.statusTv.setVisibility(View.GONE);
        } else {
            holder.planNameTv.setText(profiles.get(position).getBominoPackage());
            holder.statusTv.setText(" (فعال) ");
            holder.statusTv.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the icon's space, so the row layout does not shift when the icons are
        // toggled.
        holder.moreIv.setVisibility(showMoreIcons ? View.VISIBLE : View.INVISIBLE);
        // getAdapterPosition may return RecyclerView.NO_POSITION if the row is being removed when
        // tapped.
        holder.moreIv.setOnClickListener(v -> callback.onChildMoreClicked(holder.getAdapterPosition()));


    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more_setting_children_item)
        public AppCompatImageView moreIv;
        @BindView(R.id.name_tv_children_item)
        public TextView nameTv;
        @BindView(R.id.number_tv_children_item)
        public TextView phoneNumberTv;
        @BindView(R.id.plan_status_tv_children_item)
        public TextView statusTv;
        @BindView(R.id.plan_name_tv_children_item)
        public TextView planNameTv;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
