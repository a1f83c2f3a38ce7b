/*
 * Lists lottery winners as numbered rows that show each winner's name and prize, all in one
 * bundled bold font. The typeface is loaded from assets once, when the adapter is built, and every
 * holder shares it. Each holder applies it when created, so binds only set text. The list stays
 * null, and the view empty, until setWinners supplies one.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_UI.ClubLotteryWinnerUiModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ClubLotteryWinnerAdapter extends RecyclerView.Adapter<ClubLotteryWinnerAdapter.WinnerViewHolder> {

    private Typeface typeface;
    private List<ClubLotteryWinnerUiModel.Winner> winners;

    public ClubLotteryWinnerAdapter(Context context) {

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BMitraBd.ttf");
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setWinners call; that case counts as zero rows, so no
        // bind runs.
        return winners == null ? 0 : winners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerViewHolder holder, int position) {
        holder.bind(winners.get(position), position);
    }

    public void setWinners(List<ClubLotteryWinnerUiModel.Winner> winners) {
        // The given list is kept by reference, and the whole list is redrawn.
        this.winners = winners;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_club_lottery_winners, parent, false);
        return new WinnerViewHolder(view);
    }

    class WinnerViewHolder extends RecyclerView.ViewHolder {

        private TextView numberView;
        private TextView phoneView;
        private TextView prizeView;

        WinnerViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvNumber);
            phoneView = itemView.findViewById(R.id.tvPhoneNumber);
            prizeView = itemView.findViewById(R.id.tvPrize);

            numberView.setTypeface(typeface);
            phoneView.setTypeface(typeface);
            prizeView.setTypeface(typeface);
        }

        public void bind(ClubLotteryWinnerUiModel.Winner winner, int position) {
            // Rank is 1-based: position 0 shows 1.
            numberView.setText(String.valueOf(position + 1));
            // The phone-number view is filled from the winner's name field.
            phoneView.setText(winner.name);
            prizeView.setText(winner.prize);
        }
    }
}
