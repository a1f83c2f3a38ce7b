/*
 * Lists one office's business hours in a RecyclerView, one row per entry in the hours list held by
 * the office's Items object. Each row inflates the item layout, and its ViewHolder gets its views
 * through ButterKnife. On binding, the row shows the weekday and a from–to time range, and the
 * last row drops its divider.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.office_around_me.OfficeLocationResult;

public class OfficeHoursAdapter extends RecyclerView.Adapter<OfficeHoursAdapter.ViewHolder> {

    public OfficeLocationResult.Items items;

    public OfficeHoursAdapter(OfficeLocationResult.Items items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The row count follows the business-hours list, so items must be set before the list is
        // laid out.
        return this.items.getBusinessHours().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (this.items != null) {
            holder.dayTv.setText(this.items.getBusinessHours().get(position).getWeekDay());
            // The range joins start and end with a spaced dash, so "08:00" and "16:00" give "08:00
            // - 16:00".
            String time = this.items.getBusinessHours().get(position).getFromTime().
                    concat(" - ").concat(this.items.getBusinessHours().get(position).getToTime());
            holder.timeTv.setText(time);
            // Only the final position hides its separator, so no divider trails below the last
            // row.
            if (position == this.items.getBusinessHours().size() - 1) {
                holder.separator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.office_more_info_item_adapter, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv_office_more_info_item_adapter)
        public TextView dayTv;
        @BindView(R.id.value_tv_office_more_info_item_adapter)
        public TextView timeTv;
        @BindView(R.id.line_separator_office_more_info_item_adapter)
        public View separator;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the three annotated fields from itemView, so they stay null until this
            // call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
