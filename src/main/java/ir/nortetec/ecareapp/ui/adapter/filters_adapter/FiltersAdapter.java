/*
 * Shows each Filters entry as a MaterialButton labelled with its duration and styled by its state.
 * When the state is true, the button gets the accent tint, the brand stroke and bold text; when it
 * is false, it gets the container tint, the border stroke and normal text. The caller's list is
 * kept by reference, so the caller changes states in that list and notifies the adapter to restyle
 * the buttons. A tap hands the tapped Filters to the ItemCallback.
 */
package ir.nortetec.ecareapp.ui.adapter.filters_adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.Filters;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class FiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ItemCallback clickListener;
    public ArrayList<Filters> filters;
    public String filterKey = "";


    /**
     * Both arguments are stored as given, without copying, so later changes to the list show up
     * after the adapter is notified.
     */
    public FiltersAdapter(ArrayList<Filters> filters, ItemCallback clickListener) {
        this.clickListener = clickListener;
        this.filters = filters;

    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only at the same position and inflates a fresh one for each other row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The plain label is set first. Each branch then reads it back and sets it again wrapped
        // in a span over its full length; for example, a 7-character label gets a span from 0 to
        // 7.
        viewHolder.button.setText(filters.get(position).getDuration());
        if (filters.get(position).getState()) {
            // Both branches set the tint and stroke, so a holder rebound after its Filters changes
            // state replaces the colors of the other branch.
            viewHolder.button.setBackgroundTintList(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.blue_accent));
            viewHolder.button.setStrokeColor(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.brandColor));
            String text = viewHolder.button.getText().toString();
            SpannableString string = new SpannableString(text);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            viewHolder.button.setText(string);
        } else{
            viewHolder.button.setBackgroundTintList(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.container_color));
            viewHolder.button.setStrokeColor(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.border_color));
            String text = viewHolder.button.getText().toString();
            SpannableString string = new SpannableString(text);
            string.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), 0);
            viewHolder.button.setText(string);

        }
        // The lambda gets filters.get(position) for the position passed to this bind, and reads
        // clickListener only when tapped. If clickListener is null, the tap throws
        // NullPointerException.
        viewHolder.button.setOnClickListener(v -> clickListener.onItemClick(filters.get(position)));

    }

    /**
     * Holds the single button of filters_adapter_item. ButterKnife.bind fills it in the
     * constructor, before any onBindViewHolder call reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_cv_filters_adapter_item)
        public MaterialButton button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
