/*
 * Lists loyalty score history entries in a RecyclerView, one item_score_report row per entry.
 * onBindViewHolder writes the title, the signed and coloured score, the calculation date, the
 * received date and the usage text into each row. Most fields are set in both branches of their
 * check, which overwrites values a recycled row held from an earlier entry. replaceData swaps in a
 * whole new list and redraws.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.LoyaltyScoresHistoryResult;

import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * adapter گزارش مصرف امتیاز
 */
public class ScoresHistoryReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Changed only through replaceData. getItemCount reads its size, so it must not be null.
     */
    public List<LoyaltyScoresHistoryResult.Result.Data> data;

    public ScoresHistoryReportAdapter(List<LoyaltyScoresHistoryResult.Result.Data> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoresHistoryReportVh(CommonUtils.inflate(parent, R.layout.item_score_report, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoresHistoryReportVh reportVh = (ScoresHistoryReportVh) holder;
        reportVh.ScoreTitleTv.setText(data.get(position).getTitle());
        // The sign is appended after the digits. A score of -30 becomes "30-" in red and 30
        // becomes "30+" in green, each then localized. A score of 0 shows "0" and leaves the text
        // colour as it was.
        if (data.get(position).getScore()< 0) {
            reportVh.scoreAmountTv.setText(AppUtils.localizeNumber(reportVh.itemView.getContext(),
                    (String.valueOf(Math.abs(data.get(position).getScore()))).concat("-")));
            reportVh.scoreAmountTv.setTextColor(ContextCompat.getColor(reportVh.itemView.getContext(), R.color.redd));

        }else if(data.get(position).getScore()> 0){
            reportVh.scoreAmountTv.setText(AppUtils.localizeNumber(reportVh.itemView.getContext(),
                    (String.valueOf(data.get(position).getScore()).concat("+"))));
            reportVh.scoreAmountTv.setTextColor(ContextCompat.getColor(reportVh.itemView.getContext(), R.color.green));

        }else {
            reportVh.scoreAmountTv.setText(AppUtils.localizeNumber(reportVh.itemView.getContext(), String.valueOf(data.get(position).getScore())));

        }
        // A null calculation date clears the text.
        if (data.get(position).getCalcDate()!=null) {
            reportVh.scoreCalculatedDateTv.setText(AppUtils.formatDate(data.get(position).getCalcDate()));
        } else {
            reportVh.scoreCalculatedDateTv.setText("");
        }

        // With a timestamp, a negative score hides the received-date row and any other score shows
        // it. With no timestamp the row is hidden.
        if (data.get(position).getScorets() != null) {
            if (data.get(position).getScore() < 0) reportVh.scoreReceivedLl.setVisibility(View.GONE);
            else {
                reportVh.scoreReceivedLl.setVisibility(View.VISIBLE);
                reportVh.scoreReceivedDate.setText(AppUtils.formatDateTime(data.get(position).getScorets()));
            }
        } else {
            reportVh.scoreReceivedLl.setVisibility(View.GONE);
            reportVh.scoreReceivedDate.setText("");
        }

        // Usage text is blanked at position 0 even when that entry has a usage value. At any later
        // position, a null usage also blanks it.
        if (data.get(position).getUsage() != null&& position !=0) {
            reportVh.usageTv.setText(data.get(position).getUsage());
        } else {
            reportVh.usageTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Takes the new list as given and calls notifyDataSetChanged, so every visible row is rebound.
     * No per-item change events are sent.
     */
    public void replaceData(List<LoyaltyScoresHistoryResult.Result.Data> data){
        this.data =data;
        notifyDataSetChanged();
    }

    /**
     * An inner class whose constructor has ButterKnife fill the annotated fields from itemView.
     */
    public class ScoresHistoryReportVh extends RecyclerView.ViewHolder {

        @BindView(R.id.score_report_title_Tv)
        public TextView ScoreTitleTv;
        @BindView(R.id.score_amount_tv)
        public TextView scoreAmountTv;
        @BindView(R.id.score_calculated_date_tv)
        public TextView scoreCalculatedDateTv;
        @BindView(R.id.score_received_date_tv)
        public TextView scoreReceivedDate;
        @BindView(R.id.usage_received_date_tv)
        public TextView usageTv;
        @BindView(R.id.score_received_date_ll)
        public LinearLayout scoreReceivedLl;

        public ScoresHistoryReportVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
