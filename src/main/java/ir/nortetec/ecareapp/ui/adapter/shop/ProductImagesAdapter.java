/*
 * Creates one ImageView per position on demand and returns it as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Each page gets the same click
 * listener.
 */
package ir.nortetec.ecareapp.ui.adapter.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** A product's pictures in a pager; a tap on one goes to the listener. */
public class ProductImagesAdapter extends PagerAdapter {

    public final Context context;
    public final List<Drawable> images;
    public final View.OnClickListener listener;

    public ProductImagesAdapter(Context context, List<Drawable> images, View.OnClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Uses the adapter's context rather than the container's.
        ImageView image = new ImageView(context);
        image.setImageDrawable(images.get(position));
        // One listener serves all pages; it tells pages apart only by the view it receives.
        image.setOnClickListener(listener);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
