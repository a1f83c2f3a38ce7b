/*
 * Shows a numbered list of winners in a RecyclerView using winners_item_adapter rows. Each row
 * gets its rank, the entry's msisdn and its reward text. setWinnersList replaces the list and
 * redraws all rows.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;

import java.util.List;

public class WinnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied. getItemCount reads its size, so it must not be null.
     */
    public List<WinnersListResult.Result.Data.Winners>winners;

    public WinnersAdapter(List<WinnersListResult.Result.Data.Winners> winners) {
        this.winners = winners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent,R.layout.winners_item_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The rank counts from one: position 0 shows "1" and position 4 shows "5".
        viewHolder.noTv.setText(String.valueOf(position+1));
        viewHolder.winnerPhoneNumberTv.setText(winners.get(position).getMsisdn());
        viewHolder.winnerPrizeTv.setText(winners.get(position).getReward());
    }

    /** Shows another lottery's winners. */
    public void setWinnersList(List<WinnersListResult.Result.Data.Winners> winners) {
        // The old list is dropped outright, and notifyDataSetChanged rebinds every row, so ranks
        // restart from one for the new list.
        this.winners = winners;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The item count follows whichever list was set most recently.
        return winners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.no_tv_winners_item_adapter)
        public TextView noTv;
        @BindView(R.id.winner_prize_tv)
        public TextView winnerPrizeTv;
        @BindView(R.id.winner_phone_number_tv)
        public TextView winnerPhoneNumberTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
