/*
 * Shows support tickets in rows that can expand to reveal the ticket's answer. Lists arrive
 * through submitList and go to an AsyncListDiffer, which compares them with the current list on a
 * background thread using diffCallback and then updates this adapter; getItemCount and
 * onBindViewHolder always read differ.getCurrentList(). Binding collapses any open detail panel,
 * shows the arrow only when the ticket has an answer, and builds a status line coloured by status.
 * Tapping the arrow toggles the panel and rotates the arrow 180 degrees one way or the other.
 */
package ir.nortetec.ecareapp.ui.adapter.tickets;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.TicketsResult;

import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.ViewHolder> {


    /**
     * Both checks use equals, so an item counts as the same only when it is also unchanged;
     * whatever equals decides differs is animated as a removal plus an insertion, not as a change.
     */
    public final DiffUtil.ItemCallback<TicketsResult.Result.Data> diffCallback = new DiffUtil.ItemCallback<TicketsResult.Result.Data>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areItemsTheSame(TicketsResult.Result.Data oldItem, TicketsResult.Result.Data newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(TicketsResult.Result.Data oldItem, TicketsResult.Result.Data newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Takes this adapter as the update target, so the differ sends its insert, remove and move
     * notifications here.
     */
    public final AsyncListDiffer<TicketsResult.Result.Data> differ = new AsyncListDiffer<>(this, diffCallback);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_reports, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A holder may come back with its panel still open; it is closed and the arrow turned back
        // to its start angle, with no duration set on this animation.
        if (holder.detailsCl.getVisibility() == View.VISIBLE) {
            holder.detailsCl.setVisibility(View.GONE);
            RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            holder.moreDetails.startAnimation(rotateAnimation);
        }
        // Only a non-empty answer gets an arrow; the else branch also clears the answer text so a
        // reused row does not show another ticket's answer.
        if (!differ.getCurrentList().get(position).getResult().isEmpty()) {
            holder.moreDetails.setVisibility(View.VISIBLE);
            holder.ticketResultTv.setText(differ.getCurrentList().get(position).getResult());
        } else {
            holder.moreDetails.setVisibility(View.GONE);
            holder.ticketResultTv.setText("");
        }
        // Reads the panel's visibility at tap time: GONE opens it and turns the arrow down,
        // anything else closes it and turns the arrow up.
        holder.moreDetails.setOnClickListener(v -> {
            if (holder.detailsCl.getVisibility() == View.GONE) {
                holder.detailsCl.setVisibility(View.VISIBLE);
                animateArrowDown(holder);
            } else {
                holder.detailsCl.setVisibility(View.GONE);
                animateArrowUp(holder);
            }
        });
        String status;
        // Picks the hex colour for the status text: "FEEDBACK" and "CLOSED" each have their own,
        // and any other status, including unknown ones, gets the third.
        if (differ.getCurrentList().get(position).getStatus().equals("FEEDBACK"))
            status = "#00AECD";
        else if (differ.getCurrentList().get(position).getStatus().equals("CLOSED"))
            status = "#35944F";
        else status = "#F48138";

        // Wraps the description in a font tag, for example status "CLOSED" gives <font
        // color=#35944F>description</font>.
        String result = String.format(new StringBuilder().append("<font color=%s>").append("%s").append("</font>").toString(), status, differ.getCurrentList().get(position).getDescription());
        holder.ticketsNumberTv.setText(differ.getCurrentList().get(position).getCode());
        // Every space in the formatted timestamp becomes " - ", so a value like "a b" shows as "a
        // - b".
        holder.dateTimeTv.setText(AppUtils.formatDateTime(differ.getCurrentList().get(position).getTs()).replace(" ", " - "));

        // Html.fromHtml parses the label plus the tagged description, so only the description
        // takes the status colour.
        holder.descriptionTv.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.ticket_status) + " " + result));
        holder.title.setText(differ.getCurrentList().get(position).getTitle());


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /** Shows the given tickets; the differ works out the changes from the list shown now. */
    public void submitList(List<TicketsResult.Result.Data> tickets) {
        differ.submitList(tickets);
    }

    /**
     * Turns the arrow from 180 back to 0 degrees over 200 ms; setFillAfter keeps the final angle
     * after the animation ends.
     */
    public final void animateArrowUp(ViewHolder holder) {
        RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        holder.moreDetails.startAnimation(rotateAnimation);
    }

    /**
     * Mirror of animateArrowUp: 0 to 180 degrees over 200 ms, kept at the end angle.
     */
    public final void animateArrowDown(ViewHolder holder) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        holder.moreDetails.startAnimation(rotateAnimation);
    }

    /**
     * Inner class whose fields ButterKnife.bind fills from the row, one per bound id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_time_tv)
        public TextView dateTimeTv;

        @BindView(R.id.more_details_iv)
        public ImageView moreDetails;

        @BindView(R.id.details_cl)
        public ConstraintLayout detailsCl;

        @BindView(R.id.parent_container_mv)
        public MaterialCardView materialCardView;

        @BindView(R.id.title_tv)
        public TextView title;

        @BindView(R.id.description_tv)
        public TextView descriptionTv;

        @BindView(R.id.ticket_number_tv)
        public TextView ticketsNumberTv;

        @BindView(R.id.ticket_answer_tv)
        public TextView ticketResultTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
