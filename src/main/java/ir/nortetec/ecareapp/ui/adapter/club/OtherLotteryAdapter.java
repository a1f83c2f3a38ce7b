/*
 * Lists lottery entries by title as a single-choice list. The entry whose id equals selectedId
 * shows the succesful drawable, and every other entry shows circle_black. Tapping a row only
 * passes that entry's id to the listener. The adapter never changes selectedId itself, so the
 * owner must update it and refresh the list to move the mark.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class OtherLotteryAdapter extends RecyclerView.Adapter {

    public ArrayList<WinnersListResult.Result.Data> items;
    /**
     * equals is called on it against every item id during bind, so it must not be null. An item
     * with a null id simply never matches.
     */
    public String selectedId;
    public ItemCallback<String> listener;

    public OtherLotteryAdapter(ArrayList<WinnersListResult.Result.Data> items, String selectedId, ItemCallback<String> listener) {
        this.items=items;
        this.selectedId=selectedId;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.lotteryNameTv.setText(items.get(position).getTitle());
        if (selectedId.equals(items.get(position).getId()))
            viewHolder.lotterySelectedIv.setImageResource(R.drawable.succesful);
        else
            viewHolder.lotterySelectedIv.setImageResource(R.drawable.circle_black);

        // The listener is called without a null check, so one must be supplied. The id is looked
        // up by the position captured at bind time.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemClick(items.get(position).getId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates other_lottery_item_adapter without attaching it, because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_lottery_item_adapter,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lottery_selected_iv)
        public ImageView lotterySelectedIv;
        @BindView(R.id.lottery_item_name_tv)
        public TextView lotteryNameTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
