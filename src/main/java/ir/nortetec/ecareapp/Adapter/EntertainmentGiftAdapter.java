/*
 * Shows entertainment subcategories as cards, each with a remote image and a description, and
 * reports a tapped card's item through onEntertainmentCategoryClickListener. Each card is inflated
 * from item_entertainment. Each bind loads the image, sets the text and replaces the click handler
 * on the card's root layout.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Models_Array.SubCategoryClubItem;
import ir.nortetec.ecareapp.R;

import java.util.List;

/**
 * The constructor sets items, context and listener, which getItemCount, image loading and clicks
 * depend on.
 */
public class EntertainmentGiftAdapter extends RecyclerView.Adapter<EntertainmentGiftAdapter.EntertainmentViewHolder>{

    /**
     * Held by reference, not copied; getItemCount and binds read it directly.
     */
    private List<SubCategoryClubItem> items;
    private Context context;
    private onEntertainmentCategoryClickListener listener;

    public EntertainmentGiftAdapter(Context context, List<SubCategoryClubItem> items, onEntertainmentCategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(EntertainmentViewHolder holder, int position) {
        // The same listener instance is passed to every row.
        holder.bind(items.get(position), listener);
    }

    @Override
    public EntertainmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertainment, parent, false);
        return new EntertainmentViewHolder(itemView);
    }

    public class EntertainmentViewHolder extends RecyclerView.ViewHolder{

        TextView descriptionView;
        ImageView imageView;
        RelativeLayout layout;

        public EntertainmentViewHolder(View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.text_entertainment_description);
            imageView = itemView.findViewById(R.id.image_entertainment);
            layout = itemView.findViewById(R.id.r_layout_entertainment);
        }


        public void bind(final SubCategoryClubItem item, final onEntertainmentCategoryClickListener listener) {
            // Picasso loads the image off the main thread and sets it when ready. Binding a reused
            // holder starts a new request for the same ImageView, and Picasso cancels the earlier
            // request for that target.
            Picasso.get().load(item.getImageUrl()).into(imageView);
            descriptionView.setText(item.getDescription());
            // The whole card is the tap target. Each bind sets a new handler that captures this
            // row's item, so a reused holder reports the current item.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(item);
                }
            });
        }
    }

    /**
     * Called once per tap with the item bound to that card.
     */
    public interface onEntertainmentCategoryClickListener {
        void onCategoryClick(SubCategoryClubItem item);
    }
}
