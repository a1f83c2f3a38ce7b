/*
 * Lists the user's complaints with date, reason, serial number and status, and supports paged
 * loading with a spinner row at the end. While a page is fetched, addLoading appends a placeholder
 * ComplainResponse and sets loading, which makes the last position render as a ProgressHolder.
 * removeLoading clears the flag and drops that placeholder. Rows whose complaint has been answered
 * or closed offer a link that asks the owning SupportFollowUpComplaintsFragment to fetch the
 * follow-up for that serial number.
 */
package ir.nortetec.ecareapp.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportFollowUpComplaintsFragment;
import ir.nortetec.ecareapp.Models_Array.ComplainResponse;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class FollowUpComplaintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    SupportFollowUpComplaintsFragment fragment;
    List<ComplainResponse> items;
    /**
     * True only between addLoading and removeLoading; while it is set, the last element of items
     * is the placeholder, not a real complaint.
     */
    private boolean loading = false;

    public FollowUpComplaintsAdapter(List<ComplainResponse> items, SupportFollowUpComplaintsFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public interface ShowResponseI {
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the spinner and type 1 a complaint row. With 10 complaints and loading on,
        // items has 11 entries and only position 10 is type 0.
        return (loading && position == items.size() - 1) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            case 1:
                return new FollowUpComplaintsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_up_complaints, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spinner holder has nothing to bind, so only complaint rows are filled.
        if (holder instanceof FollowUpComplaintsViewHolder) {
            FollowUpComplaintsViewHolder viewHolder = (FollowUpComplaintsViewHolder) holder;
            viewHolder.bind(items.get(position));
        }
    }

    /**
     * Appends to the same list the adapter holds. Call removeLoading first; otherwise the
     * placeholder stays in the middle and a later removeLoading drops the last real item.
     */
    public void addItems(List<ComplainResponse> results) {
        items.addAll(results);
        notifyDataSetChanged();
    }

    public void addLoading() {
        loading = true;
        // The placeholder carries no data; it only reserves the last position for the spinner.
        items.add(new ComplainResponse());
        notifyItemInserted(items.size() - 1);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    ComplainResponse getItem(int position) {
        return items.get(position);
    }

    public void removeLoading() {
        loading = false;
        // Must follow addLoading with no other change to the end of the list, since it removes
        // whatever element is last.
        int position = items.size() - 1;
        ComplainResponse item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }


    public class FollowUpComplaintsViewHolder extends RecyclerView.ViewHolder {
        TextView registerDateView;
        TextView registerReasonView;
        TextView followUpNumberView;
        TextView followUpResultView;
        TextView responseView;

        public FollowUpComplaintsViewHolder(View itemView) {
            super(itemView);

            registerDateView = itemView.findViewById(R.id.tt_txt_register_date);
            registerReasonView = itemView.findViewById(R.id.tt_txt_register_reason);
            followUpNumberView = itemView.findViewById(R.id.tt_txt_follow_up_number);
            followUpResultView = itemView.findViewById(R.id.tt_txt_follow_up_result);
            responseView = itemView.findViewById(R.id.tt_txt_response);
        }

        void bind(final ComplainResponse complainResponse) {
            // Each view is checked for null before use, so a layout that lacks one of these ids
            // still binds the rest.
            if (registerDateView != null) {
                registerDateView.setText(complainResponse.getCreationTime());
            }
            if (registerReasonView != null) {
                registerReasonView.setText(complainResponse.getReason());
            }
            if (followUpNumberView != null) {
                followUpNumberView.setText(complainResponse.getSerialNumber());
            }
            if (followUpResultView != null) {
                followUpResultView.setText(complainResponse.getStatus());
            }
            if (responseView != null) {
                // Only a "feedback" or "close" status, in any letter case, gets the response link;
                // getLatinStatus must not return null.
                if (complainResponse.getLatinStatus().equalsIgnoreCase("feedback") || complainResponse.getLatinStatus().equalsIgnoreCase("close")) {
                    responseView.setText("مشاهده پاسخ");
                    responseView.setOnClickListener(view -> {
                        // A reused holder whose text has since been set to "-" keeps the old
                        // handler, and this check makes that handler do nothing.
                        if (!responseView.getText().toString().equalsIgnoreCase("-"))
                            fragment.fetchFollowUp(complainResponse.getSerialNumber());
                    });
                } else {
                    responseView.setText("-");
                    responseView.setLinkTextColor(Color.BLACK);
                }
            }
        }
    }

    public class ProgressHolder extends RecyclerView.ViewHolder {

        ProgressHolder(View v) {
            super(v);
        }
    }
}
