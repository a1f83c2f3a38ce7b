/*
 * Lists score detail entries in a RecyclerView using item_score_history rows. onBindViewHolder
 * writes each entry's title, its localized score and its formatted date into the holder. It shows
 * the separator under every row except the last.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.LoyaltyReservedInquiry;

import java.util.List;

/**
 * adapter تاریخچه مصرف امتیاز
 */
public class ScoresHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in. No method here replaces it, so the caller's list backs what is displayed.
     */
    public List<LoyaltyReservedInquiry.ResultBean.DataBean.DetailsBean> details;

    public ScoresHistoryAdapter(List<LoyaltyReservedInquiry.ResultBean.DataBean.DetailsBean> details) {
        this.details = details;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoresHistoryVh(CommonUtils.inflate(parent, R.layout.item_score_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScoresHistoryVh holder = (ScoresHistoryVh) viewHolder;
        holder.ScoreTitleTv.setText(details.get(position).getTitle());
        // The Context comes from the row view, so the adapter does not need to store one.
        holder.scoreValueTv.setText(AppUtils.localizeNumber(holder.itemView.getContext(), String.valueOf(details.get(position).getScore())));
        holder.scoreDateTv.setText(AppUtils.formatDate(details.get(position).getDate()));

        // Both branches set the visibility because a recycled holder may still have the separator
        // hidden. With three entries, positions 0 and 1 show it and position 2 hides it.
        if (position == details.size() - 1) holder.separator.setVisibility(View.GONE);
        else holder.separator.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }


    public class ScoresHistoryVh extends RecyclerView.ViewHolder {

        @BindView(R.id.score_title_tv)
        public TextView ScoreTitleTv;
        @BindView(R.id.score_value_tv)
        public TextView scoreValueTv;
        @BindView(R.id.score_date_tv)
        public TextView scoreDateTv;
        @BindView(R.id.separator)
        public View separator;

        public ScoresHistoryVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
