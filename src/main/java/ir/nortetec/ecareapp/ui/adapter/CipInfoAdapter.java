/*
 * Lists customer levels from the configuration result, one row each with title, description and
 * image. onCreateViewHolder inflates item_cip into a CipInfoViewHolder. onBindViewHolder copies
 * the level at that position into its views and hands the image URL to ImageLoader.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.List;

public class CipInfoAdapter extends RecyclerView.Adapter {

    public List<ConfigResult.Result.Data.CustomerLevel> levels;

    public CipInfoAdapter(List<ConfigResult.Result.Data.CustomerLevel> levels) {
        this.levels = levels;
    }

    @Override
    public int getItemCount() {
        // levels must be non-null; an empty list gives zero rows.
        return levels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CipInfoViewHolder cipInfoViewHolder = (CipInfoViewHolder) holder;
        cipInfoViewHolder.levelTitleTv.setText(levels.get(position).getTitle());
        cipInfoViewHolder.levelDescTv.setText(levels.get(position).getDescription());
        // Each bind starts a new load into the same ImageView, passing the ic_cip_error drawable
        // along with the level's URL.
        ImageLoader.loadUrlResized(cipInfoViewHolder.itemView.getContext(),
                levels.get(position).getImageUrl(),
                R.drawable.ic_cip_error,
                cipInfoViewHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CipInfoViewHolder(CommonUtils.inflate(parent, R.layout.item_cip, parent, false));
    }

    public class CipInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_title)
        public TextView levelTitleTv;
        @BindView(R.id.level_desc)
        public TextView levelDescTv;
        @BindView(R.id.image)
        public ImageView imageView;

        public CipInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields from itemView, so they can be used
            // as soon as the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
