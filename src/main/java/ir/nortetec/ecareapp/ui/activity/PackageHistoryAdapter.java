/*
 * Shows package history records in a RecyclerView, one row per record with its title, status,
 * activation date and expiry date. onCreateViewHolder inflates the row layout and the holder binds
 * its text views through ButterKnife, then onBindViewHolder fills them from the record at that
 * position. Both dates go through formatDate, which combines two AppUtils conversions. The adapter
 * keeps the caller's list reference, so later changes to that list appear only after the adapter
 * is notified.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.PackageHistoryResult;

import java.util.ArrayList;
import ir.nortetec.ecareapp.utils.AppUtils;

public class PackageHistoryAdapter extends RecyclerView.Adapter {

    public ArrayList<PackageHistoryResult.Result.Data> items;

    public PackageHistoryAdapter(ArrayList<PackageHistoryResult.Result.Data> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageHistoryViewHolder viewHolder = (PackageHistoryViewHolder) holder;

        viewHolder.typeTv.setText(this.items.get(position).getTitle());
        viewHolder.activationDateTv.setText(formatDate(this.items.get(position).getEffts()));
        viewHolder.expDateTv.setText(formatDate(this.items.get(position).getExpts()));

        // A null status throws here, because a switch on a String dereferences it. Any status
        // outside these four leaves statusTv untouched, so it keeps whatever text the recycled
        // view held.
        switch (items.get(position).getStatus()) {
            case "RESERVED":
                viewHolder.statusTv.setText(R.string.reserve);
                break;
            case "ACTIVE":
                viewHolder.statusTv.setText(R.string.active);
                break;
            case "EXPIRED":
                viewHolder.statusTv.setText(R.string.inactive);
                break;
            case "SUSPENDED":
                viewHolder.statusTv.setText(R.string.suspended);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PackageHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_history, parent, false));
    }

    // Joins the date part of the first conversion with the time part of the second.
    public String formatDate(String date) {
        String persianDate = AppUtils.formatDate(date);
        // Only the text before the first space is kept as the date.
        String[] split = persianDate.split(" ");
        String jalaliDateStr = split[0];

        // The second conversion must yield at least two space-separated parts, or index 1 throws.
        // For "D T", time is "T".
        String time = AppUtils.formatDateTime(date).split(" ")[1];
        // Since time came from a split on spaces, it has no space, so this split returns it
        // unchanged.
        String[] time2 = time.split(" ");
        String timeStr = time2[0];

        // With date "D" and time "T" the result is "D - T".
        return jalaliDateStr+ " - " + timeStr;
    }

    public static class PackageHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_type_tv_package_history)
        public TextView typeTv;
        @BindView(R.id.status_tv_package_history)
        public TextView statusTv;
        @BindView(R.id.activation_date_tv_package_history)
        public TextView activationDateTv;
        @BindView(R.id.expire_date_tv_package_history)
        public TextView expDateTv;

        public PackageHistoryViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, and throws if any of
            // the four ids is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
