/*
 * Shows a list of score label/value rows, with each row's background chosen from its position so
 * the list reads as alternating stripes with rounded first and last ends. The constructor keeps
 * the list and context as given. getItemCount reads the list on every call, so changes to it
 * appear after a notify call. Holders get their views through ButterKnife.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Array.ScoreModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ClubGiveScoreItemAdapter extends RecyclerView.Adapter<ClubGiveScoreItemAdapter.ViewHolder> {
    private List<ScoreModel> scores;
    private Context context;

    public ClubGiveScoreItemAdapter(Context context, List<ScoreModel> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_inner_club_score_to_give, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(scores.get(position).getLabel());
        holder.valueView.setText(scores.get(position).getValue());

        // Even rows use the tinted style and odd rows white; position 0 gets the rounded top, and
        // the last row gets a rounded bottom in the colour of its parity. With four scores: 0 is
        // rounded top, 1 white, 2 tinted, 3 rounded-bottom white.
        if (position % 2 == 0) {

            if (position == 0) {
                holder.bgLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.layout_button_rounded_up));
            } else {

                if (position == getItemCount() - 1) {
                    holder.bgLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.layout_button_rounded_down));
                } else {
                    holder.bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.row_list_item_bg));
                }

            }


        } else {
            if (position == getItemCount() - 1) {
                holder.bgLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.layout_button_rounded_down_white));
            } else {
                holder.bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TextView valueView;

        LinearLayout bgLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills titleView, valueView and bgLayout through the generated injector, so they are
            // set before any bind.
            ButterKnife.inject(this, itemView);
        }
    }
}
