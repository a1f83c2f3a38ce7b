/*
 * Shows the subscriber's remaining charge balance, a list of amounts per charge type and an
 * auto-rotating banner pager, and opens the purchase screen from its button. onCreateView binds
 * the views. onViewCreated then registers a local broadcast receiver, starts the balance request
 * and builds the banner slider from the app config. fetchRemainCharge fills the balance text, the
 * amounts list and remainCharge, and onClick later hands remainCharge to NewChargeFragment. The
 * amounts adapter reports back through onResult, which opens the matching rules dialog, and
 * onDestroy disposes pending requests, unregisters the receiver and clears the bindings.
 */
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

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
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.Callback;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.acra.ACRA;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Displays the top up related options.
 */
public class ChargeRemainsFragment extends BaseRoutingFragment implements View.OnClickListener, Callback {
    public static final String TAG = ChargeRemainsFragment.class.getName();

    /**
     * Pager index advanced by the slider. It only grows, and the page shown is this value modulo
     * bannerCount.
     */
    public int currentPosition = 0;
    /**
     * Number of banner pages. It is set only when at least one banner exists, so the slider never
     * takes a modulo by zero.
     */
    public int bannerCount = 0;
    /**
     * Top-up banners copied from the app-wide config in onViewCreated.
     */
    public ArrayList<ConfigResult.Result.Data.Banners.TopupBanners> topupBanners = new ArrayList<ConfigResult.Result.Data.Banners.TopupBanners>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public Timer sliderTimer;
    public Handler sliderHandler;
    public Runnable sliderRunnable;
    public BroadcastReceiver purchaseReceiver;
    /**
     * Latest total balance. It is zero until a fetch succeeds, is reset to zero when a fetch
     * fails, and is passed to the purchase screen on click.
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

    /**
     * Handle returned by ButterKnife.bind. Calling unbind in onDestroy sets every bound view field
     * back to null.
     */
    public Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.charge_remains_fragment, container, false);
        // Binding fills the @BindView fields here, so every later method that touches those views
        // relies on onCreateView having already run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ACRA.getErrorReporter().putCustomData("Event at " + System.currentTimeMillis(), TAG);
        // Reads the banners from the config held by MciApp, so that config must already be loaded,
        // since each getter in the chain is dereferenced.
        topupBanners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getTopupBanners());

        purchaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // a purchase changed the balance
                fetchRemainCharge();
            }
        };
        // Registered with the application context and removed in onDestroy with the same context.
        // Any later broadcast with this action reruns the balance request.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(purchaseReceiver, new IntentFilter("updater_after_purchase"));

        fetchRemainCharge();

        int imageWidth = getResources().getDisplayMetrics().widthPixels;
        ArrayList<ImageSliderModel> imageSliderModels = new ArrayList<>();

        // Each config banner becomes an ImageSliderModel holding its image URL, action type, title
        // and action, in config order.
        for (int i = 0; i < topupBanners.size(); i++) {
            ConfigResult.Result.Data.Banners.TopupBanners topupBanner = topupBanners.get(i);
            imageSliderModels.add(new ImageSliderModel(topupBanner.getImageUrl(),
                    topupBanner.getActionType(), topupBanner.getTitle(),
                    topupBanner.getAction()));


        }

        if (!imageSliderModels.isEmpty()) {
            ItemCallback<ImageSliderModel> webViewListener = new ItemCallback<ImageSliderModel>() {
                @Override
                public <T> void onItemClick(T banner) {
                    openWebPage(((ImageSliderModel) banner).getActionUrl(), ((ImageSliderModel) banner).getWebsiteTitle());
                }
            };
            ItemCallback<ImageSliderModel> browserListener = new ItemCallback<ImageSliderModel>() {
                @Override
                public <T> void onItemClick(T banner) {
                    openBrowser(((ImageSliderModel) banner).getActionUrl());
                }
            };
            // Two listeners are passed so the adapter can send a banner's action URL either to an
            // in-app page together with the banner title, or to openBrowser.
            BannerSliderAdapter bannerAdapter = new BannerSliderAdapter(getContext(), imageSliderModels, webViewListener, browserListener, null, "charge_remains");
            viewPager.setAdapter(bannerAdapter);
            bannerCount = imageSliderModels.size();

            sliderHandler = new Handler();
            // With 3 banners, currentPosition 0 becomes 1 and shows page 1, then page 2, then 3 %
            // 3 = 0 wraps back to the first page. The null check covers ticks that arrive after
            // unbind has cleared the pager.
            sliderRunnable = () -> {
                if (viewPager != null) viewPager.setCurrentItem(++currentPosition % bannerCount, true);
            };
            // The Timer fires on its own thread every 5000 ms after a first delay of 5000 ms. It
            // therefore posts to the Handler, created on the main thread here, so the page change
            // runs on the UI thread.
            sliderTimer = new Timer();
            sliderTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sliderHandler.post(sliderRunnable);
                }
            }, 5000, 5000);
        }

        chargeButton.bringToFront();
    }

    // Only records the new visibility hint.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before unbind so that chargeButton is still bound when it is passed to
        // hideKeyboard.
        BaseRoutingFragment.hideKeyboard(getContext(), chargeButton);
        ((BaseActivity) getActivity()).disposeSubscription(disposables);

        // purchaseReceiver is null if onViewCreated never ran, and the check skips unregistering a
        // receiver that was never registered.
        if (purchaseReceiver != null)
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(purchaseReceiver);

        if (unbinder != null)
            unbinder.unbind();

    }

    @Override
    public void onResult(Object object) {
        // Expects an Integer from the amounts adapter. Values 1 to 4 open the rules dialog for
        // wow, loyalty, ladies and gift charge, and any other value does nothing.
        switch ((int) object) {
            case 1:
                new RulesDialog(getContext(), RulesType.WOW_CHARGE).showDialog();
                break;
            case 2:
                new RulesDialog(getContext(), RulesType.LOYALITY).showDialog();
                break;
            case 3:
                new RulesDialog(getContext(), RulesType.LADIES).showDialog();
                break;
            case 4:
                new RulesDialog(getContext(), RulesType.CHARGE_GIFT).showDialog();
                break;
        }

    }

    /**
     * Shows the spinner in place of the balance, requests the balance on an io thread and handles
     * the single result on the main thread so views can be updated. It is called on view creation
     * and on each purchase broadcast.
     */
    public final void fetchRemainCharge() {
        chargeRemainsLoading.setVisibility(View.VISIBLE);
        chargeRemains.setVisibility(View.INVISIBLE);


        DisposableSingleObserver<ChargeBalanceDetails> observer = new DisposableSingleObserver<ChargeBalanceDetails>() {
            @Override
            public void onSuccess(ChargeBalanceDetails balanceDetails) {
                chargeRemainsLoading.setVisibility(View.GONE);
                chargeRemains.setVisibility(View.VISIBLE);
                // The total is widened to long for formatting. For example, a total of 50000 is
                // passed to formatPrice as 50000L.
                chargeRemains.setText(AppUtils.formatPrice(getContext(), Double.valueOf(balanceDetails.getResult().getData().getTotal()).longValue()));
                remainCharge = balanceDetails.getResult().getData().getTotal();

                ChargeBalanceDetails.Result.Data chargeData = balanceDetails.getResult().getData();

                // Amounts per charge type; the first gift is listed only when it is not zero.
                ArrayList<Integer> chargeAmounts = new ArrayList<>();

                // The order of these calls fixes the row order in the adapter: normal, wow,
                // loyalty, ladies, then first gift when present.
                chargeAmounts.add(chargeData.getNormal());
                chargeAmounts.add(chargeData.getWow());
                chargeAmounts.add(chargeData.getLoyalty());
                chargeAmounts.add(chargeData.getLadies());
                if (chargeData.getFirstgift() != 0) {
                    chargeAmounts.add(chargeData.getFirstgift());
                }

                ChargeRemainsAdapter adapter = new ChargeRemainsAdapter(chargeAmounts, ChargeRemainsFragment.this);
                // A new adapter and layout manager are set on every success, so a refetch replaces
                // the whole list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                chargeRemainsLoading.setVisibility(View.GONE);
                chargeRemains.setVisibility(View.VISIBLE);
                // On failure the balance text shows an error message in red, and the list keeps
                // whatever it showed before.
                chargeRemains.setText(R.string.fetch_remain_charge_error);
                chargeRemains.setTextColor(ContextCompat.getColor(getActivity(), R.color.redd));
                remainCharge = 0;

            }
        };
        // The request is wrapped by CommonUtils.retryWithDelay with 2 and 2000 before subscribing.
        // The observer is added to disposables so onDestroy can hand a request still in flight to
        // disposeSubscription.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getChargeBalance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }


    @OnClick(R.id.buy_charge_btn_charge_remains_fragment)
    @Override
    public void onClick(View view) {
        // The activity's isClickAllowed check gates the tap before any navigation happens.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.buy_charge_btn_charge_remains_fragment:
                    AnalyticsTracker.logEvent("buy_new_charge");
                    int chargeRemain = remainCharge;
                    NewChargeFragment newChargeFragment = new NewChargeFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The current balance is used as both usedAmount and baseAmount of the new
                    // screen, so after a failed fetch both are 0.
                    newChargeFragment.usedAmount = chargeRemain;
                    newChargeFragment.baseAmount = chargeRemain;
                    // The four animations slide the purchase screen up when it enters and down
                    // when it exits, for both forward and back-stack transitions.
                    ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    ((MainActivity) getActivity()).showFullPageLayout();
                    ft.replace(R.id.container_full_page, newChargeFragment);
                    // Adding the transaction to the back stack lets Back pop the purchase screen
                    // and return here.
                    ft.addToBackStack(null);
                    ft.commit();
                    break;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the fragment resumes, not only when it is first shown.
        AnalyticsTracker.logScreenView("charge_remains", ChargeRemainsFragment.class.getSimpleName());

    }


}
