/*
 * Shows the shop landing screen: a banner carousel that advances by itself, built from the home
 * banners in the app config; two horizontal product rows filled by one routers-and-modems request;
 * and buttons that open the SIM card and item screens. onCreate binds the views first, because
 * every later step uses the bound fields. It then sets up the carousel, where a Timer thread hands
 * each page change to a main-thread Handler, and subscribes the products request, whose observer
 * fills both rows from the shared routersAndModems list. onDestroy stops the observer, the timer
 * and the handler queue before unbinding, because all three touch views that unbinding sets to
 * null.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;


import ir.nortetec.ecareapp.data.api.DataManager;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.NewProductsAdapter;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.SuggestedProductsAdapter;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fully qualified class name, sent with every logged click as the screen the click came from.
     */
    public static final String CLASS_NAME = ShopActivity.class.getName();

    @BindView(R.id.suggested_products_rv_shop_activity)
    public RecyclerView suggestedProductsRv;
    @BindView(R.id.new_products_rv_shop_activity)
    public RecyclerView newProductsRv;
    @BindView(R.id.view_pager_shop_activity)
    public ViewPager viewPager;
    @BindView(R.id.toolbar_title_tv_white_layout)
    public TextView title;
    @BindView(R.id.loading_second_shop_activity)
    public SpinKitView secondLoading;
    @BindView(R.id.loading_first_shop_activity)
    public SpinKitView firstLoading;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it once, which sets the six
     * view fields above to null.
     */
    public Unbinder unbinder;

    /**
     * Number of banners, set only when at least one exists, so the modulo in the page-change
     * runnable never divides by this zero default.
     */
    public int bannerCount = 0;
    /**
     * Count of timer ticks so far, post-incremented on each tick; taken modulo bannerCount, it
     * gives the page to show. With 3 banners the ticks pick pages 0, 1, 2, 0, 1 and so on, so the
     * first tick selects the page already showing.
     */
    public int currentPage = 0;

    /**
     * Created only when there are banners, hence the null checks in onDestroy.
     */
    private Timer swipeTimer;
    /**
     * Created on the main thread in onCreate, so it runs posted page changes there; Timer tasks
     * run on the Timer's own thread and must not touch the ViewPager directly.
     */
    private Handler handler;

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Products from the latest successful response, cleared before each refill so a second
     * delivery does not duplicate entries; the same list object is passed to both row adapters.
     */
    public ArrayList<RoutersAndModemsResult.Result.Data> routersAndModems = new ArrayList<>();


    @Override
    @OnClick({R.id.buy_sim_btn_shop_activity, R.id.buy_modem_btn_shop_activity, R.id.back_iv_white_toolbar})
    public void onClick(View v) {
        // Each click is logged before it is handled, keyed by the view's resource entry name (its
        // id name in R) and this screen's class name.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), CLASS_NAME));

        switch (v.getId()) {
            case R.id.buy_sim_btn_shop_activity:
                Intent simCardShop = new Intent(this, ShopSimCardsActivity.class);
                startActivity(simCardShop);
                break;
            case R.id.buy_modem_btn_shop_activity:
                Intent intent = new Intent(this, ShopItemsActivity.class);
                startActivity(intent);
                break;
            case R.id.back_iv_white_toolbar:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop);
        // Must come before every use of the bound view fields below; a view missing from
        // activity_shop fails here rather than later.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        ArrayList<ImageSliderModel> sliderModels = new ArrayList<>();
        // The config's home banners are copied into a new list, and each becomes an
        // ImageSliderModel carrying its image URL, action type, title and action, in that order.
        ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> banners =
                new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getBanners().getHomeBanners());


        for (int i = 0; i < banners.size(); i++) {
            ConfigResult.Result.Data.Banners.HomeBanners item = banners.get(i);
            sliderModels.add(new ImageSliderModel(
                    item.getImageUrl(), item.getActionType(), item.getTitle(), item.getAction()));
        }
        // With no banners the ViewPager gets no adapter, and no timer or handler is made, so those
        // fields stay null.
        if (!sliderModels.isEmpty()) {
            // a banner opens its address
            BannerSliderAdapter bannerSliderAdapter = new BannerSliderAdapter(this, sliderModels, new ItemCallback<ImageSliderModel>() {
                @Override
                public <T> void onItemClick(T banner) {
                    // The callback is generic, so the banner is cast back to ImageSliderModel; its
                    // action URL must parse into something an installed app can view, or
                    // startActivity throws.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ImageSliderModel) banner).getActionUrl())));
                }
            }, "shop");
            viewPager.setAdapter(bannerSliderAdapter);

            bannerCount = sliderModels.size();

            // Made only here, after the adapter and bannerCount are set, so the first posted page
            // change already has pages to choose from.
            handler = new Handler();
            // every five seconds the next banner, round and round
            final Runnable pageChangeRunnable = () -> viewPager.setCurrentItem(currentPage++ % bannerCount, true);

            // Runs the page change every five seconds, starting after five seconds
            swipeTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Only hands the runnable to the main-thread queue; the tick itself does no UI
                    // work.
                    handler.post(pageChangeRunnable);
                }
            };

            // The Timer is kept on the activity and cancelled in onDestroy.
            swipeTimer.schedule(timerTask, 5000, 5000);
        }

        applyHomeStatusBarColor();

        title.setText(getString(R.string.mci_shop));

        // The same request ShopItemsActivity makes, wrapped by CommonUtils.retryWithDelay with 2
        // and 2000 before subscription.
        Single<RoutersAndModemsResult> routersRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getRoutersAndModems());
        Scheduler scheduler = Schedulers.io();
        // the products show in both rows; a product opens its details, "more" the whole list
        DisposableSingleObserver<RoutersAndModemsResult> shopItemsLoadObserver = new DisposableSingleObserver<RoutersAndModemsResult>() {
            @Override
            public void onSuccess(RoutersAndModemsResult result) {
                // Both spinners are hidden on success and on error alike.
                firstLoading.setVisibility(View.GONE);
                secondLoading.setVisibility(View.GONE);
                routersAndModems.clear();
                routersAndModems.addAll(result.getResult().getData());
                // One listener serves both rows: a null item opens the full item list, and any
                // other item is cast to a product and passed under the product_more_detail key
                // that ShopItemsActivity also uses.
                AclSelectionListener openProduct = item -> {
                    if (item == null) {
                        startActivity(new Intent(ShopActivity.this, ShopItemsActivity.class));
                    } else {
                        Intent details = new Intent(ShopActivity.this, ShopProductsDetailsActivity.class);
                        details.putExtra("product_more_detail", (RoutersAndModemsResult.Result.Data) item);
                        startActivity(details);
                    }
                };
                // Each row gets its own horizontal, non-reversed LinearLayoutManager, because a
                // layout manager cannot be shared between two RecyclerViews.
                suggestedProductsRv.setLayoutManager(new LinearLayoutManager(ShopActivity.this, RecyclerView.HORIZONTAL, false));
                suggestedProductsRv.setAdapter(new SuggestedProductsAdapter(openProduct, routersAndModems));
                newProductsRv.setLayoutManager(new LinearLayoutManager(ShopActivity.this, RecyclerView.HORIZONTAL, false));
                newProductsRv.setAdapter(new NewProductsAdapter(openProduct, routersAndModems));
            }

            @Override
            public void onError(Throwable e) {
                firstLoading.setVisibility(View.GONE);
                secondLoading.setVisibility(View.GONE);
                showErrorMessage(e);
            }
        };
        // The request is subscribed on Schedulers.io, with the same scheduler handed to
        // CommonUtils.applySchedulers; the observer goes into disposables so onDestroy can pass it
        // to disposeSubscription.
        CommonUtils.applySchedulers(routersRequest.subscribeOn(scheduler), scheduler).subscribe(shopItemsLoadObserver);
        disposables.add(shopItemsLoadObserver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs before unbind, because the observer, the Timer and the Handler queue all reference
        // views that unbind sets to null.
        disposeSubscription(disposables);

        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (handler != null) {
            // A null token removes every pending page-change runnable, including any the Timer
            // posted just before it was cancelled.
            handler.removeCallbacksAndMessages(null);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
