/*
 * Lists package category groups as tappable rows with an icon and a title, and reports the tapped
 * group through PackageGroupCallback. Each bind sets the title and then loads the icon. When the
 * group has an icon URL, that URL is loaded. Otherwise Glide loads the group's bundled image
 * resource at a pixel size chosen from the screen density bucket.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.List;


public class DynamicPackageAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed. It and groupCallback must be non-null, since the item count and tap handling
     * use them without checks.
     */
    public List<ConfigResult.Result.PackageCategoryGroup> packageGroups;

    public PackageGroupCallback groupCallback;

    /**
     * Told which group was tapped.
     */
    public interface PackageGroupCallback {
        void onGroupSelected(ConfigResult.Result.PackageCategoryGroup group);
    }

    public DynamicPackageAdapter(List<ConfigResult.Result.PackageCategoryGroup> packageGroups, PackageGroupCallback groupCallback) {
        this.packageGroups = packageGroups;
        this.groupCallback = groupCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).onBind(packageGroups.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return packageGroups.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_package_icon_iv)
        public ImageView iconIv;
        @BindView(R.id.item_package_title_tv)
        public TextView itemTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(ConfigResult.Result.PackageCategoryGroup group) {
            itemTv.setText(group.getTitle());
            // A null URL and an empty one both fall back to the bundled resource.
            if (group.getIconUrl() != null && !group.getIconUrl().isEmpty()) {
                ImageLoader.loadUrlScaledToDensity(itemView.getContext(), group.getIconUrl(), iconIv);
            } else {
                Context context = itemView.getContext();
                int staticImageResource = group.getStaticImageResource();
                ImageView imageView = iconIv;

                // Scale on the basis of its density
                String densityBucket = ImageLoader.getDensityBucket(context);
                // 48 px is kept for any bucket the switch doesn't list, which matches hdpi. For
                // example, an xxhdpi screen gives 96, so the image is requested at 96 × 96 px.
                int scaleSize = 48;
                switch (densityBucket) {
                    case "ldpi":

                        scaleSize = 24;
                        break;

                    case "mdpi":

                        scaleSize = 32;
                        break;

                    case "hdpi":

                        scaleSize = 48;
                        break;

                    case "xhdpi":

                        scaleSize = 64;
                        break;

                    case "xxhdpi":

                        scaleSize = 96;
                        break;

                    case "xxxhdpi":

                        scaleSize = 128;
                        break;
                }

                // override asks Glide for an image of scaleSize by scaleSize pixels, loaded from
                // the resource id.
                Glide.with(context).load(staticImageResource).apply(new RequestOptions().override(scaleSize, scaleSize)).into(imageView);

            }
            // Set on every bind, so the closure always holds this row's current group.
            itemView.setOnClickListener(v -> groupCallback.onGroupSelected(group));
        }
    }
}
