/*
 * Shows a list of plain strings as reward rows in a RecyclerView. Each row is inflated from the
 * reward_item layout, and its holder binds the text view through ButterKnife. Binding a position
 * writes that list element into the row's text.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's own list object, so later changes made to that list are what the
     * adapter reads.
     */
    public List<String> rewardItems;

    public RewardsAdapter(List<String> rewardItems) {
        this.rewardItems = rewardItems;
    }

    @Override
    public int getItemCount() {
        return rewardItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RewardVh) holder).rewardTv.setText(rewardItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item,
                parent, false));
    }

    public class RewardVh extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_item_tv)
        public TextView rewardTv;

        public RewardVh(View itemView) {
            super(itemView);
            // Fills rewardTv by its view id, so it is set before the adapter's first bind call
            // touches it.
            ButterKnife.bind(this, itemView);
        }
    }
}
