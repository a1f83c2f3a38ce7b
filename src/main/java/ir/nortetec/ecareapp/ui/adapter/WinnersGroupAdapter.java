/*
 * Shows one winner group as an expandable list: a header row at position 0 and, when expanded is
 * true, one row per winner item after it. getItemViewType gives type 0 for the header and 1 for
 * the rest; onCreateViewHolder maps that type to a holder class, and onBindViewHolder chooses what
 * to fill by checking the holder's class. getItemCount reads expanded on each call, so the adapter
 * must be notified after the flag changes.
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
import ir.nortetec.ecareapp.data.Winner;

public class WinnersGroupAdapter extends RecyclerView.Adapter<WinnersGroupAdapter.ViewHolder> {

    /**
     * While false, getItemCount is 1 and only the header row is shown.
     */
    public boolean expanded = false;

    public Winner winner;

    public WinnersGroupAdapter(Winner winner) {
        this.winner = winner;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder.HeaderViewHolder) {
            Winner.Header header = winner.getHeader();
            ViewHolder.HeaderViewHolder headerViewHolder = (ViewHolder.HeaderViewHolder) holder;
            headerViewHolder.titleTv.setText(header.getHeaderTitle());
            headerViewHolder.itemView.setOnClickListener(v -> {
            });
        } else if (holder instanceof ViewHolder.ItemViewHolder) {
            // Position 0 is the header, so items start one position later
            Winner.WinnerItem winnerItem = (Winner.WinnerItem) winner.getWinnerItems().get(position - 1);
            ViewHolder.ItemViewHolder itemViewHolder = (ViewHolder.ItemViewHolder) holder;
            itemViewHolder.numberTv.setText(winnerItem.getNumber());
            itemViewHolder.nameTv.setText(winnerItem.getName());
            itemViewHolder.giftTv.setText(winnerItem.getGiftAmount());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Example: position 0 gives type 0 and the header layout, and position 3 gives type 1 and
        // an item layout. Any other type also gets a header.
        switch (i){
            case 1:
                return new ViewHolder.ItemViewHolder(layoutInflater.inflate(R.layout.expandable_item, viewGroup, false));
            case 0:
                return new ViewHolder.HeaderViewHolder(layoutInflater.inflate(R.layout.expandable_header, viewGroup, false));
            default:
                return new ViewHolder.HeaderViewHolder(layoutInflater.inflate(R.layout.expandable_header, viewGroup, false));
        }
    }


    @Override
    public int getItemCount() {
        // Example: with 4 winner items and expanded set, the count is 5, and positions 1 to 4 bind
        // items 0 to 3.
        if (expanded) {
            return winner.getWinnerItems().size() + 1;
        }
        return 1;

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Static base type, so the adapter's one holder type can cover both row kinds; each subclass
     * binds its own fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static class HeaderViewHolder extends ViewHolder {
            @BindView(R.id.header_title_tv)
            public TextView titleTv;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public static class ItemViewHolder extends ViewHolder {
            @BindView(R.id.winner_number_tv)
            public TextView numberTv;
            @BindView(R.id.winner_name_tv)
            public TextView nameTv;
            @BindView(R.id.winner_gift_tv)
            public TextView giftTv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Selecting the name view lets a marquee ellipsize scroll the text, if the layout
                // sets one.
                nameTv.setSelected(true);
            }
        }
    }
}
