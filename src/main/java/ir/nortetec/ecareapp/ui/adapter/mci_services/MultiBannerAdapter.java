/*
 * Lists banner images in a nested list, loading each with Glide at a fixed size. A tap is turned
 * into a ClubSubPage for the listener. The parent adapter builds this from banner models and hands
 * over its page callback. context is taken when the first holder is created and is used by every
 * bind.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class MultiBannerAdapter extends RecyclerView.Adapter {
    public ArrayList<ImageSliderModel> banners;
    public ItemCallback<ClubSubPage> listener;

    public Context context;

    /**
     * Keeps the list by reference. listener must be non-null before a banner whose action names a
     * page is tapped.
     */
    public MultiBannerAdapter(ArrayList<ImageSliderModel> items, ItemCallback<ClubSubPage> listener) {
        this.listener = listener;
        banners = items;
    }


    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = this.context;
        String url = banners.get(position).getImageUrl();
        // Glide resizes the image to 264 by 330 pixels and caches it on disk in both source and
        // resized forms, with memory caching left on.
        ImageView bannerIv = ((MultiBannerVh) holder).bannerIv;
        // 700 ms cross-fade for the first load, 300 ms for the final one
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade(700))
                .override(264, 330).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade(300)).into(bannerIv);
        // a banner's action names the page it opens
        ((MultiBannerVh) holder).bannerIv.setOnClickListener(v -> {
            // The action is read at tap time. valueOf throws on null, hence the null check, and
            // throws IllegalArgumentException on an unknown name, which is caught to mean no page.
            String action = banners.get(position).getActionUrl();
            ClubSubPage page;
            try {
                page = action == null ? null : ClubSubPage.valueOf(action);
            } catch (IllegalArgumentException e) {
                page = null;
            }
            if (page != null) {
                listener.onItemClick(page);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sets the context that every later bind uses for Glide.
        this.context = parent.getContext();
        return new MultiBannerVh(CommonUtils.inflate(parent, R.layout.item_banner, parent, false));
    }

    /**
     * Holder whose single image view ButterKnife fills from item_banner.
     */
    public class MultiBannerVh extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_iv)
        public ImageView bannerIv;

        public MultiBannerVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
