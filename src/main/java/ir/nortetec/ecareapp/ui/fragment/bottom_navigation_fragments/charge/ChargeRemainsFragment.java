package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import g.m.b.b0;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.ChargeBalanceDetails;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.ChargeRemainsAdapter;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.ui.listener.Callback;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.Timer;

import org.acra.ACRA;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Displays the top up related options.
 */
public class ChargeRemainsFragment extends BaseFragment2 implements View.OnClickListener, Callback {
    /**
     * Used as the ACRA custom-data value when the view is created, so crash reports show this
     * screen was opened.
     */
    public static final String TAG = ChargeRemainsFragment.class.getName();

    /**
     * Index of the banner page shown; the slider tasks use it together with bannerCount.
     */
    public int currentPosition = 0;
    /**
     * Stays 0 when the config has no top-up banners, since then no adapter or timer is set up.
     */
    public int bannerCount = 0;
    public ArrayList<ConfigResult.Result.Data.Banners.TopupBanners> topupBanners = new ArrayList<ConfigResult.Result.Data.Banners.TopupBanners>();

    /**
     * Holds the balance request so it can be disposed when the view is destroyed; a late result
     * would otherwise touch unbound views.
     */
    public k.b.t.a disposables = new k.b.t.a();

    public Timer sliderTimer;
    public Handler sliderHandler;
    public Runnable sliderRunnable;
    public BroadcastReceiver purchaseReceiver;
    /**
     * Last fetched total balance, reset to 0 on a failed fetch; handed to the purchase screen when
     * it opens.
     */
    public int remainCharge = 0;

    @BindView(R.id.charge_remains_tv_charge_remains_fragment)
    public TextView chargeRemains;

    @BindView(R.id.rv_charge_remains_fragment)
    public RecyclerView recyclerView;

    @BindView(R.id.buy_charge_btn_charge_remains_fragment)
    public Button chargeButton;

    @BindView(R.id.view_pager_charge_remains_fragment)
    public ViewPager viewPager;

    @BindView(R.id.charge_remains_loading_sv_charge_remains_fragment)
    public SpinKitView chargeRemainsLoading;

    @BindView(R.id.loading_banners_sv_charge_remains_fragment)
    public SpinKitView bannersLoading;

    @BindView(R.id.include_banner_cv_charge_remains_fragment)
    public CardView bannersCv;

    public Unbinder unbinder;


    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here makes the annotated views usable from B0 onward and until unbind in l0.
        View view = inflater.inflate(R.layout.charge_remains_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        ACRA.getErrorReporter().putCustomData("Event at " + System.currentTimeMillis(), TAG);
        // Copies the config banners into the field, so the loop below reads a list that no later
        // config change can alter.
        topupBanners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getTopupBanners());

        // Registered in B0 and unregistered in l0; the two calls must stay paired or the receiver
        // outlives the view.
        purchaseReceiver = new PurchaseReceiver(this);
        LocalBroadcastManager.getInstance(C().getApplicationContext()).registerReceiver(purchaseReceiver, new IntentFilter("updater_after_purchase"));

        // Runs before the banner setup because it only starts an async request and shows the
        // loading spinner at once.
        fetchRemainCharge();

        int imageWidth = Q().getDisplayMetrics().widthPixels;
        ArrayList<ImageSliderModel> imageSliderModels = new ArrayList<>();

        for (int i = 0; i < topupBanners.size(); i++) {
            ConfigResult.Result.Data.Banners.TopupBanners topupBanner = topupBanners.get(i);
            imageSliderModels.add(new ImageSliderModel(topupBanner.getImageUrl(),
                    topupBanner.getActionType(), topupBanner.getTitle(),
                    topupBanner.getAction()));


        }

        // With no banners the pager gets no adapter and no timer is scheduled, so slider fields
        // stay null.
        if (!imageSliderModels.isEmpty()) {
            BannerSliderAdapter bannerAdapter = new BannerSliderAdapter(C(), imageSliderModels, new ChargeBannerListener(this), new BannerClickListener(this), null, "charge_remains");
            viewPager.setAdapter(bannerAdapter);
            bannerCount = imageSliderModels.size();

            // Handler created on the calling main thread, so a Runnable posted from the timer
            // thread can update the pager.
            sliderHandler = new Handler();
            sliderRunnable = new SliderRunnable(this);
            sliderTimer = new Timer();
            // First tick after 5000 ms, then every 5000 ms, on a background Timer thread.
            sliderTimer.schedule(new SliderTimerTask(this), 5000, 5000);
        }

        // Brought to the top of its parent's drawing order so overlapping views cannot hide it.
        chargeButton.bringToFront();
    }

    // Only records the new visibility hint.
    @Override
    public void S0(boolean isVisibleToUser) {
        if (D != isVisibleToUser)
            D = isVisibleToUser;
    }

    @Override
    public void l0() {
        super.l0();
        // The field is still bound here, since unbinding happens later in this method.
        BaseFragment2.hideKeyboard(C(), chargeButton);
        ((BaseActivity) z()).disposeSafely(disposables);

        // Uses the same application-context LocalBroadcastManager as registration; another
        // instance would not find the receiver.
        if (purchaseReceiver != null)
            LocalBroadcastManager.getInstance(C().getApplicationContext()).unregisterReceiver(purchaseReceiver);

        // Called last, because everything above may still touch bound views; unbinding twice
        // throws, hence the null check.
        if (unbinder != null)
            unbinder.unbind();

    }

    @Override
    public void onActionSelected(Object object) {
        // Codes 1 to 4 each open a rules dialog; any other value is ignored.
        switch ((int) object) {
            case 1:
                new RulesDialog(C(), RulesType.WOW_CHARGE).showDialog();
                break;
            case 2:
                new RulesDialog(C(), RulesType.LOYALITY).showDialog();
                break;
            case 3:
                new RulesDialog(C(), RulesType.LADIES).showDialog();
                break;
            case 4:
                new RulesDialog(C(), RulesType.CHARGE_GIFT).showDialog();
                break;
        }

    }

    /**
     * Shows the spinner and hides the amount until the request either succeeds or fails.
     */
    public final void fetchRemainCharge() {
        chargeRemainsLoading.setVisibility(View.VISIBLE);
        chargeRemains.setVisibility(View.INVISIBLE);


        k.b.w.c_2 observer = new k.b.w.c_2() {
            @Override
            public void onSuccess(Object result) {
                ChargeBalanceDetails balanceDetails = (ChargeBalanceDetails) result;
                chargeRemainsLoading.setVisibility(View.GONE);
                chargeRemains.setVisibility(View.VISIBLE);
                // The total goes through Double into a long for formatting; the int field below
                // keeps the unformatted value.
                chargeRemains.setText(AppUtils.formatPrice(C(), Double.valueOf(balanceDetails.getResult().getData().getTotal()).longValue()));
                remainCharge = balanceDetails.getResult().getData().getTotal();

                ChargeBalanceDetails.Result.Data chargeData = balanceDetails.getResult().getData();

                // Amounts per charge type; the first gift is listed only when it is not zero.
                ArrayList<Integer> chargeAmounts = new ArrayList<>();

                chargeAmounts.add(chargeData.getNormal());
                chargeAmounts.add(chargeData.getWow());
                chargeAmounts.add(chargeData.getLoyalty());
                chargeAmounts.add(chargeData.getLadies());
                if (chargeData.getFirstgift() != 0) {
                    chargeAmounts.add(chargeData.getFirstgift());
                }

                // The fragment is passed as the Callback, so item actions come back through
                // onActionSelected.
                ChargeRemainsAdapter adapter = new ChargeRemainsAdapter(chargeAmounts, ChargeRemainsFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(C()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void b(Throwable e) {
                e.printStackTrace();
                chargeRemainsLoading.setVisibility(View.GONE);
                chargeRemains.setVisibility(View.VISIBLE);
                chargeRemains.setText(R.string.fetch_remain_charge_error);
                // The red color is never reset, so after a failed fetch the text stays red on a
                // later successful one.
                chargeRemains.setTextColor(ContextCompat.getColor(z(), R.color.redd));
                remainCharge = 0;

            }
        };
        // Retries the balance request up to 2 times, 2000 ms apart. Runs off the main thread and
        // delivers results on the main thread.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getChargeService().getChargeBalance()).n(k.b.y.a.b).i(k.b.s.a.a.a()).b(observer);
        // Added after subscribing so l0 can dispose it; the callbacks touch views that unbind sets
        // to null.
        disposables.c(observer);
    }


    @OnClick(R.id.buy_charge_btn_charge_remains_fragment)
    @Override
    public void onClick(View view) {
        // Clicks the activity does not allow are dropped, so fast repeated taps open only one
        // purchase screen.
        if (((BaseActivity) z()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.buy_charge_btn_charge_remains_fragment:
                    AnalyticsTracker.logEvent("buy_new_charge");
                    int chargeRemain = remainCharge;
                    NewChargeFragment newChargeFragment = new NewChargeFragment();
                    b0 fragmentManager = z().D();
                    g.m.b.a ft = new g.m.b.a(fragmentManager);
                    // Both fields get the same balance; they can differ later only through
                    // NewChargeFragment's own changes.
                    newChargeFragment.remainCharge = chargeRemain;
                    newChargeFragment.initialRemainCharge = chargeRemain;
                    ft.i(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    ((MainActivity) z()).showFullPageLayout();
                    ft.h(R.id.container_full_page, newChargeFragment);
                    // Added to the back stack, so Back removes the purchase screen instead of
                    // leaving the activity.
                    ft.d(null);
                    ft.e();
                    break;
            }
        }

    }

    @Override
    public void t0() {
        super.t0();
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("charge_remains", ChargeRemainsFragment.class.getSimpleName());

    }


}
