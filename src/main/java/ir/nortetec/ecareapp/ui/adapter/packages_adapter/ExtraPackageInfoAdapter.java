/*
 * Shows pairs of strings, one title and one description per row, on alternating background
 * colours. The two lists are parallel: row n shows titles[n] with descriptions[n]. The row count
 * comes from titles alone.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class ExtraPackageInfoAdapter extends RecyclerView.Adapter {

    public ArrayList<String> titles;
    /**
     * Must have at least as many entries as titles, or binding the extra rows fails with an index
     * error.
     */
    public ArrayList<String> descriptions;

    /**
     * Captured in onCreateViewHolder and used by onBind for the colours. A holder is always
     * created before it is bound, so this is set by then.
     */
    public Context context;

    public ExtraPackageInfoAdapter(ArrayList<String> titles, ArrayList<String> descriptions) {
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ExtraInfoVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_extra_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ExtraInfoVh) holder).onBind(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ExtraInfoVh extends RecyclerView.ViewHolder {

        @BindView(R.id.extra_info_background)
        public RelativeLayout extraInfoRel;
        @BindView(R.id.extra_info_title)
        public TextView title;
        @BindView(R.id.extra_info_description)
        public TextView description;

        public ExtraInfoVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            title.setText(titles.get(position));
            description.setText(descriptions.get(position));

            // Alternate the background color between even and odd rows
            if (position % 2 == 0) {
                // Positions 0, 2, 4 and so on get super_light_orange, and positions 1, 3, 5 and so
                // on get light_brandColor. The colour is set on every bind, so a recycled row
                // takes the shade of its new position.
                extraInfoRel.setBackgroundColor(ContextCompat.getColor(context, R.color.super_light_orange));
            } else {
                extraInfoRel.setBackgroundColor(ContextCompat.getColor(context, R.color.light_brandColor));
            }
        }
    }
}
