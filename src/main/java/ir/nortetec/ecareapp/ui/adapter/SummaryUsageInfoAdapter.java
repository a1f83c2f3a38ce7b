/*
 * Shows a list of SummaryInfo entries, one row per entry, each with the entry's title and icon
 * resource. The constructor stores the caller's list itself, not a copy, so the row count follows
 * whatever that list holds when RecyclerView asks.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.SummaryInfo;

import java.util.ArrayList;

public class SummaryUsageInfoAdapter extends RecyclerView.Adapter {
    public ArrayList<SummaryInfo> summaryInfos;

    public class SummaryInfoVh extends RecyclerView.ViewHolder {
        @BindView(R.id.summary_package_icon_iv)
        public ImageView packageIcon;
        @BindView(R.id.summary_package_name_tv)
        public TextView packageName;

        public SummaryInfoVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SummaryUsageInfoAdapter(ArrayList<SummaryInfo> summaryInfos) {
        this.summaryInfos = summaryInfos;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw; an empty list yields no rows.
        return this.summaryInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SummaryInfoVh, whatever the view
        // type.
        SummaryInfoVh summaryInfoVh = (SummaryInfoVh) holder;
        summaryInfoVh.packageName.setText(this.summaryInfos.get(position).getTitle());
        summaryInfoVh.packageIcon.setImageResource(this.summaryInfos.get(position).getIconResource());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getContext();
        // viewType is ignored: every row uses the item_summary_info layout, which must contain
        // both ids bound by SummaryInfoVh.
        return new SummaryInfoVh(CommonUtils.inflate(viewGroup, R.layout.item_summary_info, viewGroup, false));
    }
}
