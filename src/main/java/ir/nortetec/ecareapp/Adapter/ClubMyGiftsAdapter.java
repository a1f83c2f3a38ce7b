/*
 * Shows the user's gifts as numbered rows with title, date, cost and score, plus up to three state
 * panels: a view button, a finished marker and a reserved marker. onBindViewHolder passes each
 * ListItem, its 1-based number and the shared listener to the holder's bind. bind decides which
 * panels show from the item's code and status. Tapping the view panel reports the item back
 * through onMyGiftItemClickListener.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ClubMyGiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListItem> items;
    private final onMyGiftItemClickListener listener;

    public ClubMyGiftsAdapter(List<ListItem> items, onMyGiftItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_my_gift, parent, false);
        return new ClubGiftViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClubGiftViewHolder giftViewHolder = (ClubGiftViewHolder) holder;
        // Every holder made by onCreateViewHolder is a ClubGiftViewHolder, so the cast holds; the
        // number shown is position + 1.
        giftViewHolder.bind(items.get(position), String.valueOf(position + 1), listener);
    }

    public class ClubGiftViewHolder extends RecyclerView.ViewHolder {

        LinearLayout finishedLayout;
        LinearLayout viewLayout;
        LinearLayout reserveLayout;
        TextView idView;
        TextView titleView;
        TextView dateView;
        TextView costView;
        TextView costTitleView;
        TextView scoreView;

        public ClubGiftViewHolder(View itemView) {
            super(itemView);

            finishedLayout = itemView.findViewById(R.id.l_layout_item_my_gift_finished);
            viewLayout = itemView.findViewById(R.id.l_layout_item_my_gift_view);
            reserveLayout = itemView.findViewById(R.id.l_layout_item_my_gift_reserve);
            idView = itemView.findViewById(R.id.text_item_my_gift_id);
            titleView = itemView.findViewById(R.id.text_item_my_gift_title);
            dateView = itemView.findViewById(R.id.text_item_my_gift_date);
            costView = itemView.findViewById(R.id.text_item_my_gift_cost);
            costTitleView = itemView.findViewById(R.id.text_item_my_gift_cost_title);
            scoreView = itemView.findViewById(R.id.text_item_my_gift_score);
        }

        public void bind(final ListItem item, String number, final onMyGiftItemClickListener listener) {
            // Holders are reused, so all three panels are hidden first; otherwise a panel shown
            // for an earlier item would stay visible for this one.
            viewLayout.setVisibility(View.GONE);
            finishedLayout.setVisibility(View.GONE);
            reserveLayout.setVisibility(View.GONE);
            // Items of type "evoucher" label the cost as a charge, and all others as a cost;
            // getType must not return null, since equals is called on it.
            costTitleView.setText(item.getType().equals("evoucher") ? R.string.item_my_gift_charge : R.string.item_my_gift_cost);
            idView.setText(number);
            titleView.setText(item.getTitle());
            dateView.setText(item.getDate());
            costView.setText(item.getCost());
            scoreView.setText(item.getScore());
            // The view panel appears only when the item has a non-empty code, and only then is a
            // click handler attached that captures this item.
            if (item.getCode() != null && !item.getCode().equals("")) {
                viewLayout.setVisibility(View.VISIBLE);
                viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(item);
                    }
                });

            }
            // Status "finished" shows the finished marker and "reserved" shows the reserve marker;
            // any other status leaves both hidden. getStatus must not return null.
            if (item.getStatus().equals("finished")) {
                finishedLayout.setVisibility(View.VISIBLE);
            } else if (item.getStatus().equals("reserved")) {
                reserveLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called on a tap with the item whose view panel was tapped.
     */
    public interface onMyGiftItemClickListener {
        void onItemClick(ListItem item);
    }
}
