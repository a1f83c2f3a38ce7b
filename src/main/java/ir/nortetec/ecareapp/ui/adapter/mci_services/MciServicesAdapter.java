/*
 * Shows the services page as a list of rows, each chosen by its category type. A service category
 * gets a titled card with a four-column grid of items, a banner row gets a slider, and a
 * multi-banner row gets a nested list of banners. getItemViewType and onCreateViewHolder map the
 * type strings to view types 0, 1 and 2, and onBindViewHolder fills holders by the same strings.
 * Binding records each service category's position and holder in shared fields and forwards item
 * taps to itemListener. setServices swaps the list and sets loaded, which multi-banner rows need
 * before they show banners.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.mci_services.MciServices;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.widgets.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class MciServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = MciServicesAdapter.class.getName();
    /**
     * Receives the page chosen by a page banner tap and is passed on to each MultiBannerAdapter.
     * bannerListener skips the call while it is null.
     */
    public ItemCallback<ClubSubPage> callback;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created. Binding, banner conversion and the highlight animation all read it.
     */
    public Context context;
    /**
     * Service rows and unknown types use view type 0, so these two numbers must stay distinct from
     * 0 and from each other.
     */
    public int bannerViewType = 1;
    public int multiBannerViewType = 2;
    public ArrayList<MciServices> services;
    /**
     * Handed to every category's item adapter as its serviceIcons, so all grids share this one
     * map.
     */
    public HashMap<String, String> extraParams;
    /**
     * Lets only one highlight run at a time; animateCardHighlight sets it and its delayed reset
     * clears it.
     */
    public boolean animating = false;
    /**
     * Becomes true in setServices; until then multi-banner rows leave their nested list empty.
     */
    public boolean loaded = false;
    public long lastUpdateTime = 0;

    /**
     * Receives taps on single service items from every category grid; taps are dropped while it is
     * null.
     */
    public MciServiceItemAdapter.OnServiceClickListener itemListener;
    /**
     * Each points to the holder that showed that category at its last bind. Holders are recycled,
     * so one may since show another row.
     */
    public MciServiceCatVh topCatVh;
    public MciServiceCatVh cipCatVh;

    /**
     * Start as defaults and are overwritten with the real adapter position when that category's
     * row is bound. Top and CIP both start at 0.
     */
    public int topCatPosition = 0;
    public int cipCatPosition = 0;
    public int simCatPosition = 1;
    public int voiceCatPosition = 2;
    public int smsCatPosition = 3;
    public int otherCatPosition = 4;
    public int financialCatPosition = 5;

    public MciServiceCatVh simCatVh;
    public MciServiceCatVh voiceCatVh;
    public MciServiceCatVh smsCatVh;
    public MciServiceCatVh otherCatVh;
    public MciServiceCatVh financialCatVh;

    /**
     * Banner taps: a page banner opens its page through callback (its action names a ClubSubPage),
     * a web or browser banner opens its address.
     */
    public final ItemCallback<ImageSliderModel> bannerListener = new ItemCallback<ImageSliderModel>() {
        @Override
        public <T> void onItemClick(T item) {
            ImageSliderModel banner = (ImageSliderModel) item;
            // Each ClubSubPage constant is compared by name with the action. An action equal to a
            // page's exact name fires callback once; any other action fires nothing.
            if (ImageSliderModel.TYPE_PAGE.equals(banner.getType())) {
                for (ClubSubPage page : ClubSubPage.values())
                    if (callback != null && page.name().equals(banner.getActionUrl())) callback.onItemClick(page);
            } else if (banner.getActionUrl() != null) {
                // Any non-page banner with an action opens it through ACTION_VIEW. A non-page
                // banner without an action does nothing.
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(banner.getActionUrl())));
            }
        }
    };

    /**
     * The list is kept by reference and must not be null, since getItemCount and binding read it
     * directly.
     */
    public MciServicesAdapter(ArrayList<MciServices> services, ItemCallback<ServiceItemModel> callback) {
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the field defaults, SERVICE and any unknown type map to 0, BANNER to 1 and
        // MULTI_BANNER to 2. A null type throws, because switching on a String requires it to be
        // non-null.
        switch (services.get(position).getServiceCat().getType()) {
            case "SERVICE":
                return 0;
            case "BANNER":
                return bannerViewType;
            case "MULTI_BANNER":
                return multiBannerViewType;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        MciServices navigation = services.get(position);

        // Uses the same strings as getItemViewType, so each cast below matches the holder created
        // for that type. An unknown type builds a category holder but binds nothing into it.
        switch (navigation.getServiceCat().getType()) {
            case "SERVICE":
                // catFa is shown as the title, while cat is the key that picks which category
                // fields are updated below.
                String title = navigation.getServiceCat().getService().getCatFa();
                String cat = navigation.getServiceCat().getService().getCat();
                ((MciServiceCatVh) holder).serviceCategoryTitle.setText(title);
                // A new four-column grid manager is built on each bind, because one layout manager
                // cannot serve two RecyclerViews.
                RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
                ((MciServiceCatVh) holder).serviceItemsRv.setLayoutManager(layoutManager);
                // remember where each category sits and which holder shows it
                switch (cat) {
                    // A cat outside these seven leaves every stored position and holder unchanged.
                    case "TOP":
                        topCatPosition = position;
                        topCatVh = (MciServiceCatVh) holder;
                        break;
                    case "CIP":
                        cipCatPosition = position;
                        cipCatVh = (MciServiceCatVh) holder;
                        break;
                    case "SIM":
                        simCatPosition = position;
                        simCatVh = (MciServiceCatVh) holder;
                        break;
                    case "VOICE":
                        voiceCatPosition = position;
                        voiceCatVh = (MciServiceCatVh) holder;
                        break;
                    case "SMS":
                        smsCatPosition = position;
                        smsCatVh = (MciServiceCatVh) holder;
                        break;
                    case "OTHER":
                        otherCatPosition = position;
                        otherCatVh = (MciServiceCatVh) holder;
                        break;
                    case "FINANCIAL":
                        financialCatPosition = position;
                        financialCatVh = (MciServiceCatVh) holder;
                        break;
                }
                // Each bind creates a fresh item adapter for this category's services. Its own
                // callback does nothing, and taps travel through listener instead.
                MciServiceItemAdapter servicesAdapter = new MciServiceItemAdapter(navigation.getServices(), new ItemCallback<ServiceItemModel>() {
                    @Override
                    public <T> void onItemClick(T t) {
                    }
                });
                // itemListener is read at tap time, not at bind time, so a listener set after
                // binding still receives taps.
                servicesAdapter.listener = item -> {
                    if (itemListener != null) itemListener.onServiceClick(item);
                };
                servicesAdapter.serviceIcons = extraParams;
                ((MciServiceCatVh) holder).serviceItemsRv.setAdapter(servicesAdapter);
                break;
            case "BANNER":
                RelativeLayout servicesBannerRel = ((MciServiceBannerVh) holder).servicesBannerRel;
                ViewPager bannerVp = ((MciServiceBannerVh) holder).bannerVp;
                // Without banners the slider's adapter is left as it was.
                if (!services.isEmpty()) {
                    if (navigation.getBanners() != null && !navigation.getBanners().isEmpty()) {
                        // Banners become slider models tagged with the source name services, and
                        // their taps go to bannerListener.
                        bannerVp.setAdapter(new BannerSliderAdapter(context, toImageSliderModels(navigation.getBanners()), bannerListener, "services"));
                    }
                }
                break;
            case "MULTI_BANNER":
                RecyclerView multiBannerRv = ((MciServiceMultiBannerVh) holder).multiBannerRv;
                // Rows bound from the list given to the constructor show no banners. Only a rebind
                // after setServices has set loaded fills them.
                if (navigation.getBanners() != null && !navigation.getBanners().isEmpty() && loaded) {
                    // callback is passed by value at bind time, so a callback assigned later
                    // reaches only rows bound afterwards.
                    multiBannerRv.setAdapter(new MultiBannerAdapter(toImageSliderModels(navigation.getBanners()), callback));
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder creation refreshes context from the parent; nothing else in this class sets
        // it.
        context = parent.getContext();
        // View type 0 and any unrecognised number both inflate the category layout.
        if (viewType == 0) {
            return new MciServiceCatVh(CommonUtils.inflate(parent, R.layout.item_service, parent, false));
        } else if (viewType == bannerViewType) {
            return new MciServiceBannerVh(CommonUtils.inflate(parent, R.layout.item_service_banner, parent, false));
        } else if (viewType == multiBannerViewType) {
            return new MciServiceMultiBannerVh(CommonUtils.inflate(parent, R.layout.item_service_multi_banner, parent, false));
        } else {
            return new MciServiceCatVh(CommonUtils.inflate(parent, R.layout.item_service, parent, false));
        }
    }

    /**
     * Holder for a banner row; ButterKnife fills the slider and its container from the row view.
     */
    public class MciServiceBannerVh extends RecyclerView.ViewHolder {
        @BindView(R.id.services_banner_slider)
        public ViewPager bannerVp;
        @BindView(R.id.services_banner_rel)
        public RelativeLayout servicesBannerRel;

        public MciServiceBannerVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a multi-banner row, exposing the nested banner list.
     */
    public class MciServiceMultiBannerVh extends RecyclerView.ViewHolder {
        @BindView(R.id.multi_banner_rv)
        public RecyclerView multiBannerRv;

        public MciServiceMultiBannerVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for a service category row: title, item grid and the card around them.
     */
    public class MciServiceCatVh extends RecyclerView.ViewHolder {
        @BindView(R.id.service_cat_title_tv)
        public TextView serviceCategoryTitle;
        @BindView(R.id.service_items_rv)
        public RecyclerView serviceItemsRv;
        @BindView(R.id.service_cv)
        public MaterialCardView serviceCv;

        public MciServiceCatVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds one slider model per banner, in order, carrying its image, action type and action,
     * with the same localised title string on each. It reads context, so it works only after a
     * holder has been created.
     */
    public final ArrayList<ImageSliderModel> toImageSliderModels(ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> banners) {
        ArrayList<ImageSliderModel> items = new ArrayList<>();
        for (ConfigResult.Result.Data.ServicesPage.Services.Banner banner : banners) {
            items.add(new ImageSliderModel(banner.getImgUrl(), banner.getActionType(), context.getString(R.string.my_mci_fa), banner.getAction()));
        }
        return items;
    }

    /**
     * Fades the card background from container_color to ripple_color over 250 ms. At 300 ms it
     * sets container_color back and clears animating, so the ripple colour holds for about 50 ms.
     * Calls made during that window return at once.
     */
    public void animateCardHighlight(final MaterialCardView view) {
        if (animating)
            return;
        else
            animating = true;

        int fromColor = this.context.getResources().getColor(R.color.container_color);
        int toColor = this.context.getResources().getColor(R.color.ripple_color);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.addUpdateListener(animator -> view.setCardBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();

        view.postDelayed(() -> {
            view.setCardBackgroundColor(fromColor);
            animating = false;
        }, 300);

    }

    /**
     * Replaces the list by reference and redraws every row. loaded is set after
     * notifyDataSetChanged, which still works because rows rebind on a later layout pass rather
     * than inside that call.
     */
    public void setServices(ArrayList<MciServices> services) {
        this.services = services;
        notifyDataSetChanged();
        this.loaded = true;
    }
}
