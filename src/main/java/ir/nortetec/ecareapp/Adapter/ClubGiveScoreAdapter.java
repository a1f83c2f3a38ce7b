/*
 * Outer list of score groups where each row holds its own RecyclerView listing one group's
 * ScoreModel entries. The ViewHolder sets up the inner list once when created, and every bind
 * attaches a new ClubGiveScoreItemAdapter for that row's group.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Array.ScoreModel;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.List;

public class ClubGiveScoreAdapter extends RecyclerView.Adapter<ClubGiveScoreAdapter.ViewHolder> {

    private Context context;
    private List<List<ScoreModel>> scoreGroups;

    public ClubGiveScoreAdapter(Context context, List<List<ScoreModel>> scoreGroups) {
        this.context = context;
        this.scoreGroups = scoreGroups;
    }

    @Override
    public int getItemCount() {
        return scoreGroups.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh inner adapter on each bind means a reused row never shows the previous group.
        holder.scoresList.setAdapter(new ClubGiveScoreItemAdapter(context, scoreGroups.get(position)));
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void setScoreGroups(List<List<ScoreModel>> scoreGroups) {
        this.scoreGroups = new ArrayList<>();
        this.scoreGroups = scoreGroups;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_club_score_to_give, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView scoresList;

        public ViewHolder(View itemView) {
            super(itemView);
            // Injection must run first: it fills scoresList, which the next lines configure.
            ButterKnife.inject(this, itemView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            scoresList.setLayoutManager(mLayoutManager);
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer one.
            scoresList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Swaps in an empty list so getItemCount returns 0 and every row is removed.
     */
    public void clearScoreGroups() {
        scoreGroups = new ArrayList<>();
        notifyDataSetChanged();
    }

}
