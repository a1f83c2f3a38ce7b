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

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity.BannerPageChangeAction;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity.BannerSliderType;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity.BannerTimerTask;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity.ShopItemsLoadObserver;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Shop landing screen: a banner slider built from the app config's home banners, plus buttons into
 * the SIM card and modem shops. The routers-and-modems list is also requested here.
 */
public class ShopActivity extends BaseActivity implements View.OnClickListener {

    public static final String CLASS_NAME = ShopActivity.class.getName();

    @BindView
    public RecyclerView suggestedProductsRv;
    @BindView
    public RecyclerView newProductsRv;
    @BindView
    public ViewPager viewPager;
    @BindView
    public TextView title;
    @BindView
    public SpinKitView secondLoading;
    @BindView
    public SpinKitView firstLoading;

    public Unbinder unbinder;

    public int bannerCount = 0;
    public int currentPage = 0;

    public k.b.t.a disposables = new k.b.t.a();
    public ArrayList<RoutersAndModemsResult.Result.Data> routersAndModems = new ArrayList<>();


    @Override
    @OnClick
    public void onClick(View v) {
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
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        ArrayList<ImageSliderModel> sliderModels = new ArrayList<>();
        // Copies the configured home banners; a null at any step of this chain throws before the
        // screen is populated.
        ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> banners =
                new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getBanners().getHomeBanners());


        for (int i = 0; i < banners.size(); i++) {
            ConfigResult.Result.Data.Banners.HomeBanners item = banners.get(i);
            sliderModels.add(new ImageSliderModel(
                    item.getImageUrl(), item.getActionType(), item.getTitle(), item.getAction()));
        }
        // With no banners the adapter is never set and no timer starts, so bannerCount stays 0.
        if (!sliderModels.isEmpty()) {
            BannerSliderAdapter bannerSliderAdapter = new BannerSliderAdapter(this, sliderModels, BannerSliderType.INSTANCE, "shop");
            viewPager.setAdapter(bannerSliderAdapter);

            // Kept on the activity so the page-change action can wrap currentPage against it.
            bannerCount = sliderModels.size();

            // The Handler is created on the main thread, so the timer thread can post page changes
            // back to the UI thread through it.
            final Handler handler = new Handler();
            final BannerPageChangeAction pageChangeRunnable = new BannerPageChangeAction(this);

            // Runs the page change every five seconds, starting after five seconds
            Timer swipeTimer = new Timer();
            TimerTask timerTask = new BannerTimerTask(this, handler, pageChangeRunnable);

            // The Timer is a local and is never cancelled in onDestroy, so it keeps firing after
            // the activity is gone.
            swipeTimer.schedule(timerTask, 5000, 5000);
        }

        setHomeStatusBarColor();

        title.setText(getString(R.string.mci_shop));

        // Retry arguments: 2 attempts, 2000 ms apart.
        n_2 routersRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getShopService().getRoutersAndModems());
        m_2 scheduler = k.b.y.a.b;
        ShopItemsLoadObserver shopItemsLoadObserver = new ShopItemsLoadObserver(this);
        // Both subscribe and observe use the same scheduler taken from k.b.y.a.b.
        CommonUtils.applySchedulers(routersRequest.n(scheduler), scheduler).b(shopItemsLoadObserver);
        // Registered so onDestroy can dispose the request and stop it calling back into a
        // destroyed activity.
        disposables.c(shopItemsLoadObserver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dispose before unbinding so no observer touches view fields after they are nulled.
        disposeSafely(disposables);

        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
