/*
 * Builds one ImageView per banner only when the pager asks for that position. A non-null URL is
 * loaded through ImageLoader; otherwise the banner's drawable resource is used. A tap logs an
 * analytics click and then hands the banner to one of three listeners, chosen by its type.
 * instantiateItem returns the view itself as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Banner pager: one image a page. A tap hands the banner to the listener of its type: a web view
 * banner (WEBVIEW), a browser banner (BROWSER) or an in-app page banner (PAGE). A null listener
 * ignores its banners.
 */
public class BannerSliderAdapter extends PagerAdapter {

    public final Context context;
    public final List<ImageSliderModel> banners;
    /**
     * Any of the three may be null; a tapped banner whose listener is null is still logged but
     * goes nowhere.
     */
    public final ItemCallback<ImageSliderModel> webViewListener;
    public final ItemCallback<ImageSliderModel> browserListener;
    public final ItemCallback<ImageSliderModel> pageListener;
    /** Names the screen in the banner click events. */
    public final String analyticCategory;

    public BannerSliderAdapter(Context context, List<ImageSliderModel> banners, ItemCallback<ImageSliderModel> webViewListener,
                               ItemCallback<ImageSliderModel> browserListener, ItemCallback<ImageSliderModel> pageListener,
                               String analyticCategory) {
        this.context = context;
        this.banners = banners;
        this.webViewListener = webViewListener;
        this.browserListener = browserListener;
        this.pageListener = pageListener;
        this.analyticCategory = analyticCategory;
    }

    /** One listener for banners of every type. */
    public BannerSliderAdapter(Context context, List<ImageSliderModel> banners, ItemCallback<ImageSliderModel> listener,
                               String analyticCategory) {
        // The same listener fills all three slots, so a banner's type no longer changes who
        // receives it.
        this(context, banners, listener, listener, listener, analyticCategory);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageSliderModel banner = banners.get(position);
        ImageView imageView = new ImageView(container.getContext());
        // FIT_XY stretches the image to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only a null URL falls back to the drawable; an empty string still goes to ImageLoader.
        if (banner.getImageUrl() != null) {
            ImageLoader.loadUrl(container.getContext(), banner.getImageUrl(), imageView);
        } else {
            imageView.setImageResource(banner.getImageDrawable());
        }
        imageView.setOnClickListener(v -> {
            // Example: category "home" and position 2 log "home_banner_2".
            AnalyticsTracker.logClick(analyticCategory + "_banner_" + position);
            // The constants are the receivers of equals, so a null type is safe here; any type
            // other than WEBVIEW or BROWSER, null included, goes to pageListener.
            ItemCallback<ImageSliderModel> listener = ImageSliderModel.TYPE_WEBVIEW.equals(banner.getType()) ? webViewListener
                    : ImageSliderModel.TYPE_BROWSER.equals(banner.getType()) ? browserListener : pageListener;
            if (listener != null) listener.onItemClick(banner);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
