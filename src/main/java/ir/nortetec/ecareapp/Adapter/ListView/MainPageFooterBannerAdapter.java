/*
 * Shows one banner page per ImageURLModel, loading its image with Picasso while a spinner stands
 * in for it. A tap logs analytics and then acts on the first non-empty target: a USSD code to
 * dial, an in-app deep link, or a target URL opened in-app or in a browser. Pages are added to the
 * container in instantiateItem and removed in destroyItem.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import java.util.HashMap;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Activity.MainActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ImageURLModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.List;

public class MainPageFooterBannerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<ImageURLModel> imageModels;

    public MainPageFooterBannerAdapter(Context context, List<ImageURLModel> imageModels) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageModels = imageModels;
    }

    @Override
    public int getCount() {
        // A null list yields no pages instead of failing.
        if (imageModels != null) {
            return imageModels.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself, so identity is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_mainpage_footer_banner, container, false);
        final ImageView image = (ImageView) itemView.findViewById(R.id.viewPagerItem_image1);
        final SpinKitView progress = (SpinKitView) itemView.findViewById(R.id.mainPage_banner_footer_progress);
        // The image stays hidden until onSuccess swaps it in. On error nothing changes, so the
        // spinner keeps showing.
        progress.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        Picasso.get().load(imageModels.get(position).getImageUrl()).into(image, new Callback() {
            @Override
            public void onSuccess() {
                image.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        // Added before returning, so the page object the pager gets back is already in the
        // container.
        container.addView(itemView);


        //listening to image click
        image.setOnClickListener(view -> {
            // The double-brace map logs the tapped position and that model's event label.
            Application.logEvent("HomePage_banner", new HashMap<String, String>() {{
                put("position", String.valueOf(position));
                put("label", imageModels.get(position).getEventLabel());
            }});
            AdTrace.trackEvent(EnumAdtraceEventItem.click_slider_home.getEvent());
            ImageURLModel imageURLModel = imageModels.get(position);
            Intent intent;
            // Null and "" both count as absent. The order is USSD, then deep link, then target
            // URL, and only the first present one acts.
            if (imageURLModel.getUssd() != null && !imageURLModel.getUssd().equals("")) {
                // The code is URI-encoded so characters such as # survive in the tel: URI handed
                // to the dialer.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(imageURLModel.getUssd())));
                context.startActivity(intent);
            } else if (imageURLModel.getAndroidDeepLink() != null && !imageURLModel.getAndroidDeepLink().equals("")) {
                MainActivity.handleDeeplink(Uri.parse(imageModels.get(position).getAndroidDeepLink()));
            } else if (imageURLModel.getImageTargetUrl() != null && !imageURLModel.getImageTargetUrl().equals("")) {
                // When getExternalLink() is false, the page opens inside the app with source id
                // 28; otherwise the URL goes to a browser intent.
                if (imageURLModel.getExternalLink() == false)
                    DrawerMainPageFragment.showPageWithSource(imageModels.get(position).getImageTargetUrl(), 28);
                else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageURLModel.getImageTargetUrl()));
                    context.startActivity(intent);
                }
            }
            // Runs whatever branch was taken, including when no target was set and nothing opened.
            Application.trackEvent("Homepage_Slider", "banner_press", imageModels.get(position).getEventLabel());

        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the item layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }

}
