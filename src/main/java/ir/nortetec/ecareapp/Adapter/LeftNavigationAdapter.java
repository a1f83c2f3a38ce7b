/*
 * Shows navigation entries in a RecyclerView, each row with a title, an icon and an optional count
 * badge. onCreateViewHolder inflates a row and keeps its three views in a holder. onBindViewHolder
 * passes the item at that position and the shared click listener to bind, which fills the views
 * and wires the row click. The list and the listener are set once by the constructor and shared by
 * every row.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_Array.NavigationItem;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class LeftNavigationAdapter extends RecyclerView.Adapter<LeftNavigationAdapter.NavigationViewHolder> {

    private List<NavigationItem> items;
    private OnItemClickListener clickListener;

    public LeftNavigationAdapter(List<NavigationItem> items, OnItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Called with the item of the tapped row, which is the item that row was last bound to.
     */
    public interface OnItemClickListener {
        public void onItemClick(NavigationItem item);
    }

    @Override
    public int getItemCount() {
        // items is set by the constructor, so the list can ask for its size at any time.
        return items.size();
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // Each bind sets the click handler again, so a recycled row reports its current item and
        // not an earlier one.
        holder.bind(items.get(position), clickListener);
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets layout params, but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.partial_left_navigation_item, parent, false);
        return new NavigationViewHolder(view);
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private TextView badgeView;

        public NavigationViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.left_navigation_text);
            iconView = view.findViewById(R.id.left_navigation_icon);
            badgeView = view.findViewById(R.id.left_navigation_badge);
        }

        public void bind(final NavigationItem item, final OnItemClickListener listener) {
            titleView.setText(item.getTitle());
            iconView.setImageResource(item.getIconResId());

            // A count of 0 hides the badge; any other value, negative included, is shown as its
            // number, so 3 shows "3". INVISIBLE keeps the badge's space, so the row layout does
            // not shift between items.
            if (item.getBadgeCount() == 0) {
                badgeView.setVisibility(View.INVISIBLE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(item.getBadgeCount()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
