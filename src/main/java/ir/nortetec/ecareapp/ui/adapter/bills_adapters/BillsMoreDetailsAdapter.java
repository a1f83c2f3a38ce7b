/*
 * Shows each more-details entry as a title and a description row in a RecyclerView. The list comes
 * from the constructor, and rows alternate between a brand color and a light red background
 * layout. Binding copies the two strings directly, with no formatting.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.ArrayList;

public class BillsMoreDetailsAdapter extends RecyclerView.Adapter<BillsMoreDetailsAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null before the
     * adapter is attached.
     */
    public ArrayList<ConfigResult.Result.Data.MoreDetails> moreDetails;

    public BillsMoreDetailsAdapter(ArrayList<ConfigResult.Result.Data.MoreDetails> moreDetails) {
        this.moreDetails = moreDetails;
    }

    @Override
    public int getItemCount() {
        return moreDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Parity decides the type: position 0 gives 0 and position 1 gives 1, so consecutive rows
        // alternate backgrounds.
        return position % 2 == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the brand color layout and type 1 the light red one.
        return viewType == 0 ? new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_more_items_adapter_details_brand_color_bg, parent, false))) : new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_more_items_adapter_details_light_red_color_bg, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(moreDetails.get(position).getTitle());
        // The description goes to the details field unchanged, even when it is empty.
        holder.details.setText(moreDetails.get(position).getDescription());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv_more_bill_details)
        public TextView title;
        @BindView(R.id.details_tv_more_bill_details)
        public TextView details;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
