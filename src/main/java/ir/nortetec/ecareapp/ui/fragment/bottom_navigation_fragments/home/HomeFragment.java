/*
 * Drives the home screen. It shows the active line's number, the prepaid charge balance or the
 * postpaid mid-period bill, the loyalty score, a timed banner slider and a carousel of active
 * package summaries. It also routes campaign offers, deep links and button taps to other screens.
 * onCreateView binds the views and starts the package and campaign requests; onViewCreated then
 * registers the reload receivers and runs setupSimType, whose aclList getCustomerLevel needs to
 * choose banners. Network calls are RxJava Singles whose observers join the shared disposables,
 * which onDestroyView disposes and nulls while it unregisters receivers, stops the slider timer
 * and unbinds the views. onResume opens a page named by the activity intent's action once, and
 * results of started activities return through onActivityResult keyed by request codes 9000, 1984,
 * 101 and 10000.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ChargeBalanceDetails;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.SummaryInfo;
import ir.nortetec.ecareapp.data.model.SummaryUsage;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignResult;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.data.model.operator_service.DtsResult;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;
import ir.nortetec.ecareapp.data.model.voice_search.VoiceSearchCategory;
import ir.nortetec.ecareapp.db.VoiceSearchDb;
import ir.nortetec.ecareapp.helper.BirthdayBottomSheet;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.MenuActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConversationDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.adapter.SummaryUsageAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.InAppSearchBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.NewChargeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.DtsCallable;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.AclSwitchBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.ChargeSelectionDialog;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.common.CampaignDialog;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.model.home.ChargeSource;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * The interfaces make this fragment its own listener. onMenuItemClick serves a PopupMenu and
 * onLongClick copies the active number. The two DiscreteScrollView interfaces receive carousel
 * events, which setupSummaryCards registers through addOnItemChangedListener and
 * addScrollStateChangeListener.
 */
public class HomeFragment extends BaseRoutingFragment implements PopupMenu.OnMenuItemClickListener, View.OnLongClickListener,
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * These views are bound by ButterKnife in onCreateView and released by unbinder.unbind in
     * onDestroyView. ButterKnife's unbinder sets these fields back to null, so a request callback
     * that may arrive after the view is gone checks a view such as loadingViewPager or
     * sliderViewpager for null before touching it.
     */
    @BindView(R.id.charge_remains_tv_homepage)
    public TextView chargeRemainsTv;
    @BindView(R.id.container_ll_charge_status_layout)
    public LinearLayout chargeLinerLayout;
    @BindView(R.id.loading_charge_status_layout)
    public SpinKitView chargeLoading;
    @BindView(R.id.container_ll_middle_of_period_status_layout)
    public LinearLayout middleOfPeriodContainer;
    @BindView(R.id.active_phone_number_tv)
    public TextView userActiveNumber;
    @BindView(R.id.slider_vp_home_fragment)
    public ViewPager sliderViewpager;
    @BindView(R.id.loading_viewpager)
    public SpinKitView loadingViewPager;
    @BindView(R.id.loading_banners_home_fragment)
    public SpinKitView loadingBanners;
    @BindView(R.id.middle_of_period_cost_tv)
    public TextView middleOfPeriodCost;
    @BindView(R.id.loading_middle_of_bill_layout)
    public SpinKitView billLoading;
    @BindView(R.id.loyaltyScoreTvHomeFragment)
    public TextView loyaltyScoreTv;
    @BindView(R.id.phone_number_chevron)
    public ImageView userPhoneNumberIv;
    @BindView(R.id.middle_of_period_rel)
    public RelativeLayout middleOfPeriodRel;
    @BindView(R.id.charge_status_rel)
    public RelativeLayout chargeStatusRel;
    @BindView(R.id.summary_packages_info_rv)
    public RecyclerView summaryPackageInfoRv;
    @BindView(R.id.prepaid_lin)
    public LinearLayout prepaidLin;
    @BindView(R.id.postpaid_lin)
    public LinearLayout postpaidLin;
    @BindView(R.id.summary_packages_rv)
    public DiscreteScrollView discreteScrollView;
    @BindView(R.id.user_club_scores_home_home_fragment)
    public RelativeLayout userClubScoreRel;
    @BindView(R.id.loading_loyalty_score_view)
    public SpinKitView loadingLoyaltyScoreView;
    @BindView(R.id.badge_incentive_plans_iv)
    public MaterialCardView incentiveBadgeIv;
    @BindView(R.id.package_slide_view_cv_home_fragment)
    public MaterialCardView packagesSlideViewCv;
    @BindView(R.id.badge_incentive_plans_iv_prepaid)
    public MaterialCardView incentivePlansBadgePrePaid;
    @BindView(R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment)
    public MaterialButton navigateToPaymentBottomSheet;
    /**
     * Set in onViewCreated from the inflated view. navigateWithArgument and the bill button
     * navigate through it, so neither works before onViewCreated has run.
     */
    public NavController navController;
    /**
     * Holds a campaign or page id. It is taken from the active campaign in loadActiveCampaign or
     * from the intent extra "Page_Extra_Info" in onResume, and copied into the inherited extraInfo
     * field that the page openers read.
     */
    public String campaignId;
    public UserProfile.Result.Data userProfile;
    /**
     * Holds every request observer so onDestroyView can dispose them together. It is created in
     * the constructor, and onCreateView creates a new one only when a previous onDestroyView has
     * set it to null.
     */
    public CompositeDisposable disposables;
    public String logTag = HomeFragment.class.getSimpleName();
    /**
     * updaterReceiver and campaignAdReceiver are created anew in each onViewCreated.
     * pageNameReceiver is created once in the constructor and registered again for each new view.
     */
    public BroadcastReceiver updaterReceiver;
    public Unbinder unbinder;
    public SummaryUsageAdapter summaryAdapter;
    public BroadcastReceiver campaignAdReceiver;
    public BroadcastReceiver pageNameReceiver;
    /**
     * Created on the voice search click. onActivityResult for request 1984 fills it with results
     * only while it is non-null.
     */
    public InAppSearchBottomSheet searchBottomSheet;
    /**
     * Banner auto-scroll state. refreshTimer fires on its own thread, handler posts
     * refreshRunnable to the main thread, sliderIndex counts ticks, and sliderCount is the number
     * of banners used as the modulus.
     */
    public Timer refreshTimer;
    public int sliderIndex = 0;
    public int sliderCount = 0;
    /**
     * Integer part of the loyalty score, taken from inquireLoyaltyScore or from a result of the
     * score screen. It is passed as text to MenuActivity under "score".
     */
    public int loyaltyScore = 0;
    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * Stored lines of the account, reloaded from preferences by setupSimType. getCustomerLevel and
     * the number switch read it, and it stays null until setupSimType first runs.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Starts as the config's home banners. It is replaced by the level-filtered CIP banners when
     * shouldShowCipBanner matches the current customer level.
     */
    public ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> homeBanners = new ArrayList<>();
    /**
     * Last charge balance total from loadChargeBalance, or 0 after a failed request. The prepaid
     * buy-charge click passes it to NewChargeFragment.
     */
    public int chargeRemains = 0;

    public HomeFragment() {
        // Created here so requests have a container before the first view exists. onCreateView
        // makes a new one only after onDestroyView has set this field to null.
        disposables = new CompositeDisposable();
        // Only an intent whose boolean "Page_Name" is true starts loadFiroozehi. The receiver is
        // registered in onViewCreated for "page_name_nav" and unregistered in onDestroyView.
        pageNameReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null)
                    if (intent.getBooleanExtra("Page_Name", false)) {
                        loadFiroozehi();
                    }
            }
        };
    }

    /**
     * Reads the ACL list from preferences on every call, not the aclList field. It returns the id
     * of the first entry whose msisdn equals the current number from DeviceUtils. With no stored
     * list, an empty list or no matching number, it returns "". loadActivePackages treats that as
     * a lost session and getCustomerLevel as no level.
     */
    public String getCurrentAclId() {
        ArrayList<LoginData.Result.Data.Acl> aclList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(MciApp.instance.getApplicationContext(), PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String currentUserNumber = DeviceUtils.getCurrentMsisdn(MciApp.instance);
        if (aclList != null && !aclList.isEmpty()) {
            for (LoginData.Result.Data.Acl acl : aclList) {
                if (acl.getMsisdn().equals(currentUserNumber)) {
                    return acl.getId();
                }
            }
        }
        return "";
    }

    /**
     * Registers the reload receivers, builds the banner slider, shows the line's balance or bill
     * through setupSimType, starts the loyalty score request and sets the incentive badges. It
     * runs after onCreateView, so the bound views exist and loadActivePackages and
     * loadActiveCampaign are already in flight.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two receivers below are registered through g.r.a.a.a and pageNameReceiver through
        // requireActivity(). onDestroyView unregisters each one through the same registry.
        // a purchase changes the packages and the balance or bill
        updaterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadActivePackages();
                setupSimType();
            }
        };
        // Uses local broadcasts on the application context's LocalBroadcastManager. A purchase
        // elsewhere sends "updater_after_purchase", and this reloads the package cards and,
        // through setupSimType, the charge balance or hot bill.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(updaterReceiver, new IntentFilter("updater_after_purchase"));
        campaignAdReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadActiveCampaign();
            }
        };
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(campaignAdReceiver, new IntentFilter("get_campaign_ad"));
        IntentFilter intentFilter = new IntentFilter("page_name_nav");
        // A system-wide registration on the activity, unlike the two local ones. A sender must use
        // Context.sendBroadcast with action "page_name_nav" for it to fire.
        requireActivity().registerReceiver(pageNameReceiver, intentFilter);
        // Cached profile from preferences. It may be null when none was stored, which the checks
        // that follow allow.
        userProfile = PreferenceStore.getObject(getActivity().getApplicationContext(), PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        if (userProfile != null) {
            if (userProfile.getFirstName() != null)
                userProfile.getFirstName();
            if (userProfile.getLastName() != null)
                userProfile.getLastName();
        }
        // Requires MciApp's config result to be loaded before the view is created. addAll appends
        // to whatever the field already holds.
        homeBanners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getHomeBanners());
        // Must run before getCustomerLevel below, because it loads aclList. Without it the level
        // would be "", and a CIP banner would match only if it listed an empty level.
        setupSimType();
        // Assumes the host is MainActivity. For a prepaid line the logged name is
        // "home_fragment_prepaid", built from the SimType name in lower case.
        AnalyticsTracker.logScreenView("home_fragment_" + ((MainActivity) getActivity()).getCurrentSimType().name().toLowerCase());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int weight = displayMetrics.widthPixels;
        final List<ConfigResult.Result.Data.Banners.CipBanners> cipBanners = MciApp.instance.getConfigResult().getResult().getData().getBanners().getCipBanners();
        ArrayList<ImageSliderModel> mArrayImages = new ArrayList<>();
        // If any CIP banner lists the customer's level, the home banners are replaced entirely by
        // the CIP banners for that level; otherwise the config's home banners stay. Example: level
        // B with CIP banners whose levels are [A] and [B, C] gives one banner, the second.
        if (shouldShowCipBanner(getCustomerLevel(), cipBanners)) {
            homeBanners = getBannerFromCip(cipBanners);
            homeBanners.toString();
        }

        // Each banner becomes an ImageSliderModel of image URL, action type, title and action.
        // openBanner later reads these back as type and action URL.
        for (int i = 0; i < homeBanners.size(); i++) {
            ConfigResult.Result.Data.Banners.HomeBanners banner = homeBanners.get(i);
            ImageSliderModel model = new ImageSliderModel(banner.getImageUrl()
                    , banner.getActionType(), banner.getTitle(), banner.getAction());
            mArrayImages.add(model);
        }
        // With no banners, no adapter, handler or timer is created, and onDestroyView's null
        // checks then skip the timer and the handler.
        if (!mArrayImages.isEmpty()) {
            // One listener fills all three callback slots of the adapter and routes any tapped
            // banner to openBanner.
            ItemCallback<ImageSliderModel> bannerListener = new ItemCallback<ImageSliderModel>() {
                @Override
                public <T> void onItemClick(T banner) {
                    openBanner((ImageSliderModel) banner);
                }
            };
            BannerSliderAdapter sliderAdapter = new BannerSliderAdapter(getContext(), mArrayImages, bannerListener,
                    bannerListener, bannerListener, "home");
            sliderViewpager.setAdapter(sliderAdapter);
            // Set before the timer starts, so the modulo in refreshRunnable never divides by zero.
            // Example with 3 banners: sliderIndex goes 1, 2, 3, 4, and the pages shown are 1, 2,
            // 0, 1, each with a smooth scroll.
            sliderCount = mArrayImages.size();
            // Created here on the main thread so that its posts run there. The Timer thread cannot
            // touch the ViewPager directly.
            handler = new Handler();
            refreshRunnable = () -> {
                // sliderViewpager is null after unbind, which guards against a tick posted just
                // before onDestroyView removed the callbacks.
                if (sliderViewpager != null) sliderViewpager.setCurrentItem(++sliderIndex % sliderCount, true);
            };
            refreshTimer = new Timer();
            final TimerTask sliderTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(refreshRunnable);
                }
            };
            // First advance after 5000 ms, then every 5000 ms. The timer exists only when there is
            // at least one banner, and onDestroyView cancels it.
            refreshTimer.schedule(sliderTimerTask, 5000, 5000);
        }

        // Resolved from this fragment's view, so it is available only from here on.
        navController = Navigation.findNavController(view);
        // The club score row stays unclickable, with its loader showing, until the score request
        // ends. Both callbacks make the row clickable again.
        userClubScoreRel.setClickable(false);
        loadingLoyaltyScoreView.setVisibility(View.VISIBLE);
        DisposableSingleObserver<LoyaltyScoreInquiryResult> loyaltyScoreObserver = new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
            @Override
            public void onSuccess(LoyaltyScoreInquiryResult result) {
                loadingLoyaltyScoreView.setVisibility(View.GONE);
                userClubScoreRel.setClickable(true);
                // The score arrives as text and may carry decimals. "1234.7" becomes 1234 through
                // parseFloat and the int cast, which truncates.
                loyaltyScore = (int) Float.parseFloat(result.getResult().getData().getScore());
                loyaltyScoreTv.setText(AppUtils.localizeNumber(getContext(), String.valueOf(loyaltyScore)));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadingLoyaltyScoreView.setVisibility(View.GONE);
                userClubScoreRel.setClickable(true);
            }
        };
        // Also added to disposables so onDestroyView disposes it along with the other requests.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().inquireLoyaltyScore().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(loyaltyScoreObserver);
        disposables.add(loyaltyScoreObserver);
        MciApp.instance.getConfigResult().getResult().getData().getBadges().isEncouragementPlans();
        // Badge visibility follows the config flag. Posting to each view's queue applies it once
        // the view is attached.
        if (MciApp.instance.getConfigResult().getResult().getData().getBadges().isEncouragementPlans()) {
            incentiveBadgeIv.post(() -> incentiveBadgeIv.setVisibility(View.VISIBLE));
            incentivePlansBadgePrePaid.post(() -> incentivePlansBadgePrePaid.setVisibility(View.VISIBLE));
        } else {
            incentiveBadgeIv.post(() -> incentiveBadgeIv.setVisibility(View.GONE));
            incentivePlansBadgePrePaid.post(() -> incentivePlansBadgePrePaid.setVisibility(View.GONE));
        }

    }

    /**
     * Sends activateCampaign for the id, wrapped by CommonUtils.retryWithDelay(2, 2000, ...), and
     * shows the outcome. A message with an action opens showMessageSheet, and a message alone
     * opens a plain MessageBottomSheet. An action alone runs handleCampaignAction, and with
     * neither nothing is shown. Exceptions while reading the result or showing a sheet are printed
     * and swallowed, and a failed request goes to handleError. It is reached from the confirmation
     * sheet's positive button.
     */
    public final void activateCampaign(String id) {
        Single campaign = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateCampaign(id));
        Scheduler io = Schedulers.io();
        this.observed(CommonUtils.applySchedulers(campaign.subscribeOn(io), io),
                new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        CampaignActivatedResult result = (CampaignActivatedResult) value;
                        try {
                            if (result.getResult().getData().getMessage() != null) {
                                if (result.getResult().getData().getAction() != null)
                                    showMessageSheet(HomeFragment.this, result.getResult().getData().getMessage()
                                            , result.getResult().getData().getAction());
                                else {
                                    try {
                                        MessageBottomSheet bottomSheet = MessageBottomSheet.newInstance();
                                        bottomSheet.message = result.getResult().getData().getMessage();
                                        bottomSheet.show(getChildFragmentManager(), "message");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (result.getResult().getData().getAction() != null)
                                    handleCampaignAction(HomeFragment.this, result.getResult().getData().getAction());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleError(e);
                    }
                });
    }

    /**
     * Every request goes through here so that onDestroyView can dispose it. After onDestroyView, disposables is null and
     * a call here throws NullPointerException.
     */
    private void observed(Single single, DisposableSingleObserver observer) {
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Fetches the active campaign and offers it in a dialog. Only status "ACTIVE" with a non-null
     * action type goes further. ACTION_SERVICE, WEBVIEW and BROWSER show showCampaignDialog
     * without a page, while for ACTION_PAGE the result depends on the page name. Errors are only
     * printed. It runs from onCreateView and on each "get_campaign_ad" broadcast.
     */
    public final void loadActiveCampaign() {
        Single campaign = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActiveCampaign());
        Scheduler io = Schedulers.io();
        this.observed(CommonUtils.applySchedulers(campaign.subscribeOn(io), io),
                new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        ActiveCampaignResult result = (ActiveCampaignResult) value;
                        // Written on every successful answer, whether or not the campaign is
                        // active.
                        PreferenceStore.putBoolean(MciApp.instance.getApplicationContext(), PreferenceKey.SHOW_DEEP_LINK, false);
                        if (result.getResult().getData().getStatus()
                                .equals("ACTIVE")) {
                            if (result.getResult().getData().getAction() != null
                                    && result.getResult().getData().getAction().getType() != null) {
                                result.getResult().getData().getAction().getType();
                                if (result.getResult().getData().getAction().getType()
                                        .equals(ActiveCampaignResult.Result.Data.Action.ACTION_SERVICE)) {
                                    showCampaignDialog(result.getResult().getData(), null);
                                } else if (result.getResult().getData().getAction().getType()
                                        .equals(ActiveCampaignResult.Result.Data.Action.ACTION_PAGE)) {
                                    if (result.getResult().getData().getAction().getPageName() != null) {
                                        result.getResult().getData().getAction().getPageName();
                                        String str = result.getResult().getData().getAction().getPageName();
                                        String page = str;
                                        try {

                                            // For the INCENTIVE_PLAN page the id is the action's
                                            // temp id; for other pages it is the campaign id, or
                                            // "" when missing. extraInfo changes only for a
                                            // non-empty id, so an empty one leaves the previous
                                            // value in place.
                                            if (result.getResult().getData().getAction().getPageName()
                                                    .equals(ClubSubPage.INCENTIVE_PLAN.name())) {
                                                campaignId = result.getResult().getData().getAction().getTempId() != null ?
                                                        result.getResult().getData().getAction().getTempId() : "";
                                            } else {
                                                campaignId = result.getResult().getData().getId() != null ?
                                                        result.getResult().getData().getId() :
                                                        "";
                                            }
                                            if (!campaignId.isEmpty()) {
                                                extraInfo = campaignId;
                                            }
                                            // A known ClubSubPage name gets a page dialog.
                                            // Otherwise a name containing BUY_DYNAMIC gets the
                                            // dynamic package dialog, and any other name shows
                                            // nothing.
                                            if (isPageName(str)) {
                                                showCampaignDialog(result.getResult().getData(),
                                                        Enum.valueOf(ClubSubPage.class, str));
                                            } else if (isBuyDynamicPage(str)) {
                                                showDynamicCampaignDialog(result.getResult().getData(), page);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if ((result.getResult()
                                        .getData()).getAction().getType().equals("WEBVIEW") || (result.getResult()
                                        .getData()).getAction().getType().equals("BROWSER")) {
                                    showCampaignDialog(result.getResult().getData(), null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the active packages, sorts them by primary service into internet, voice and SMS
     * lists, and rebuilds the summary carousel. The UI part runs only while loadingViewPager is
     * bound, so a result after onDestroyView changes nothing on screen. Called from onCreateView,
     * the purchase broadcast, sheet dismissal after an activation and the 9000 activity result.
     */
    public final void loadActivePackages() {
        Single activePackages = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActivePackages());
        Scheduler io = Schedulers.io();
        this.observed(CommonUtils.applySchedulers(activePackages.subscribeOn(io), io),
                new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        ActivePackagesResult result = (ActivePackagesResult) value;
                        if (loadingViewPager != null) {
                            loadingViewPager.setVisibility(View.GONE);
                            ArrayList<ActivePackagesResult.Result.Data> packages = new ArrayList<>(result.getResult().getData());
                            ArrayList<ActivePackagesResult.Result.Data> sms = new ArrayList<>();
                            ArrayList<ActivePackagesResult.Result.Data> voice = new ArrayList<>();
                            ArrayList<ActivePackagesResult.Result.Data> internet = new ArrayList<>();
                            for (ActivePackagesResult.Result.Data pack : packages) {
                                // Compared with the PackageCategory constants' string form. A
                                // package matching none of the three is left out of every card.
                                if (pack.getPrimaryService().equals(PackageCategory.INTERNET.toString()))
                                    internet.add(pack);
                                else if (pack.getPrimaryService().equals(PackageCategory.VOICE.toString()))
                                    voice.add(pack);
                                else if (pack.getPrimaryService().equals(PackageCategory.SMS.toString()))
                                    sms.add(pack);
                            }
                            // The lists are passed as sms, internet, voice, while
                            // setupSummaryCards orders the cards SMS, internet, conversation.
                            setupSummaryCards(sms, internet, voice, true);
                            if (PreferenceStore.getBoolean(getContext(), PreferenceKey.DARK_MODE, false)) {
                                packagesSlideViewCv.setCardBackgroundColor(getResources().getColor(R.color.blue_grey_800));
                                packagesSlideViewCv.setRadius(AppUtils.dpToPx(getContext(), 10f));
                            }
                            packagesSlideViewCv.invalidate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (loadingViewPager != null) {
                            loadingViewPager.setVisibility(View.GONE);
                            setupSummaryCards(null, null, null, false);
                        }
                        // On failure this check runs even without a view. If no stored line
                        // matches the current number, the session is cleared and LauncherActivity
                        // starts as a new task that replaces the current one.
                        if (getCurrentAclId().isEmpty()) {
                            DeviceUtils.clearSession(getContext());
                            Intent i = new Intent(getContext(), LauncherActivity.class);
                            i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                    }
                });
    }

    /**
     * Fetches the prepaid charge balance, shows it as a price and keeps the total in
     * chargeRemains. On failure it shows an error text in red and resets chargeRemains to 0.
     * Unlike the other loaders, it sets the main-thread observer directly instead of going through
     * CommonUtils.applySchedulers.
     */
    public final void loadChargeBalance() {
        Single chargeBalance = DataManager.getInstance().getOperatorService().getChargeBalance();
        this.observed(CommonUtils.retryWithDelay(2, 2000,
                chargeBalance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        ChargeBalanceDetails result = (ChargeBalanceDetails) value;
                        chargeLoading.setVisibility(View.GONE);
                        chargeLinerLayout.setVisibility(View.VISIBLE);
                        chargeRemainsTv.setVisibility(View.VISIBLE);
                        // The total is turned into a long for AppUtils.formatPrice; the raw value
                        // is kept in chargeRemains for the buy-charge screen.
                        chargeRemainsTv.setText(AppUtils.formatPrice(getContext(),
                                Double.valueOf(result.getResult().getData().getTotal()).longValue()));
                        chargeRemains = result.getResult().getData().getTotal();
                    }

                    @Override
                    public void onError(Throwable e) {
                        chargeLoading.setVisibility(View.GONE);
                        chargeLinerLayout.setVisibility(View.VISIBLE);
                        chargeRemainsTv.setVisibility(View.VISIBLE);
                        chargeRemains = 0;
                        e.printStackTrace();
                        chargeRemainsTv.setText(R.string.error_in_get_charge_remains);
                        chargeRemainsTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.redd));
                    }
                });
    }

    /**
     * Returns the level of the current line. It returns "" while aclList is still null; otherwise
     * it returns the level of the entry whose id equals getCurrentAclId(), or "" when none
     * matches. getCurrentAclId is evaluated for each entry, so every iteration reads the ACL list
     * from preferences again.
     */
    public final String getCustomerLevel() {
        String level = "";
        if (aclList == null) {
            return "";
        } else {
            // the last matching entry wins
            for (LoginData.Result.Data.Acl acl : aclList) {
                if (getCurrentAclId().equals(acl.getId())) {
                    acl.toString();
                    level = acl.getLevel();
                }
            }
        }
        return level;
    }

    /**
     * Turns CIP banners into HomeBanners for the current level: it keeps those whose customer
     * levels contain the level and copies action, action type, image URL and title. It is called
     * only after shouldShowCipBanner returned true, so the list is non-null. An empty list gives
     * an empty result.
     */
    private ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> getBannerFromCip(
            List<ConfigResult.Result.Data.Banners.CipBanners> cipBanners) {
        if (cipBanners.isEmpty())
            return new ArrayList<>();
        else {
            String customerLevel = getCustomerLevel();
            ArrayList<ConfigResult.Result.Data.Banners.CipBanners> filteredBanners = new ArrayList<>();
            for (ConfigResult.Result.Data.Banners.CipBanners cipBanner : cipBanners) {
                if (cipBanner.getCustomerLevels().contains(customerLevel))
                    filteredBanners.add(cipBanner);
            }
            filteredBanners.toString();
            ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> homeBanners = new ArrayList<>();
            for (ConfigResult.Result.Data.Banners.CipBanners banner : filteredBanners) {
                ConfigResult.Result.Data.Banners.HomeBanners homeBanner = new ConfigResult.Result.Data.Banners.HomeBanners();
                homeBanner.setAction(banner.getAction());
                homeBanner.setActionType(banner.getActionType());
                homeBanner.setImageUrl(banner.getImageUrl());
                homeBanner.setTitle(banner.getTitle());
                homeBanners.add(homeBanner);
            }
            return homeBanners;
        }
    }

    /**
     * True when the list is non-null and some banner's customer levels hold a level equal to
     * customerLevel. Example: level B with banners listing [A] and [B, C] gives true. A null list,
     * or a level found in no banner, gives false.
     */
    private boolean shouldShowCipBanner(String customerLevel, List<ConfigResult.Result.Data.Banners.CipBanners> cipBanners) {
        return cipBanners != null && cipBanners.stream().anyMatch(banner -> {
            banner.getCustomerLevels().toString();
            for (String level : banner.getCustomerLevels()) {
                if (level.equals(customerLevel))
                    return true;
            }
            return false;
        });
    }

    /**
     * Checks the string form of each ClubSubPage constant against pageName. Callers use it before
     * Enum.valueOf, which throws IllegalArgumentException for a name that is not a constant. A
     * null pageName equals no constant and returns false.
     */
    public final boolean isPageName(String pageName) {
        for (ClubSubPage page : EnumSet.allOf(ClubSubPage.class))
            if (String.valueOf(page).equals(pageName))
                return true;

        return false;
    }

    /**
     * A substring test, so any name with BUY_DYNAMIC anywhere in it counts, with or without text
     * around it. pageName must be non-null.
     */
    public final boolean isBuyDynamicPage(String pageName) {
        return pageName.contains("BUY_DYNAMIC");
    }

    /**
     * Free-form recognition in "fa". Request code 1984 is matched in onActivityResult. With no recognizer
     * activity on the device, a message is shown instead of starting the intent.
     */
    public final void startVoiceSearch() {
        Intent speechIn = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIn.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIn.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        speechIn.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_search_hint));
        try {
            startActivityForResult(speechIn, 1984);
        } catch (ActivityNotFoundException ae) {
            showError(getString(R.string.device_not_supported_speech_to_text));
        }
    }

    /**
     * Here extraInfo is the bundle key and growthInfoValue is the value. Example from
     * onMenuItemClick item 0: key "open_other_fragments_in_bills" with value
     * "open_final_bill_fragment_value", sent along the action to the bill fragment.
     */
    public final void navigateWithArgument(int destinationId, String extraInfo, String growthInfoValue) {
        Bundle args = new Bundle();
        args.putSerializable(extraInfo, growthInfoValue);
        navController.navigate(destinationId, args, null);
    }

    /**
     * Called when the carousel settles on a card. It maps the card's view type to a summary type,
     * with unknown types counting as NET, and takes that type's SummaryInfo list from the adapter.
     * It then marks the position and type as selected and, 50 ms later, runs SummaryScrollRunnable
     * with the list. A null adapter means no cards were built yet, and the call returns.
     */
    public void scrollToSummaryType(int position) {
        if (summaryAdapter == null) return;
        // view types of the adapter: 100 = SMS, 200 = internet, 300 = voice
        int type = summaryAdapter.getItemViewType(position);
        SummaryUsage.SummaryType summaryType;
        switch (type) {
            case 100:
                summaryType = SummaryUsage.SummaryType.SMS;
                break;
            case 300:
                summaryType = SummaryUsage.SummaryType.VOICE;
                break;
            case 200:
            default:
                summaryType = SummaryUsage.SummaryType.NET;
                break;
        }
        // ERROR and NONE cards, the placeholders built after a failed request or for a type with
        // no packages, give an empty list.
        ArrayList<SummaryInfo> cardInfos;
        switch (summaryType) {
            case SMS:
                cardInfos = summaryAdapter.filterInfosByType(SummaryUsage.SummaryType.SMS);
                break;
            case VOICE:
                cardInfos = summaryAdapter.filterInfosByType(SummaryUsage.SummaryType.VOICE);
                break;
            case NET:
                cardInfos = summaryAdapter.filterInfosByType(SummaryUsage.SummaryType.NET);
                break;
            case ERROR:
            case NONE:
            default:
                cardInfos = new ArrayList<>();
        }
        cardInfos.size();
        summaryAdapter.selectedPosition = position;
        // Positions follow the card order built in setupSummaryCards: 0 SMS, 1 internet, 2
        // conversation. Any other position keeps the previous selectedType.
        if (position == 0) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.SMS;
        } else if (position == 1) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.NET;
        } else if (position == 2) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.VOICE;
        }
        try {
            new Handler().postDelayed(new SummaryScrollRunnable(this, cardInfos), 50);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the package detail list when a carousel scroll starts. The position is not used.
     */
    public void hideSummaryList(int position) {
        summaryPackageInfoRv.setVisibility(View.INVISIBLE);
    }

    public void onSummaryChosen(int position) {
    }

    public void onSummaryMoved() {
    }

    /**
     * Registers the user in the club through registerInClub behind MainActivity's loading dialog,
     * then opens the named page, or the club itself for an empty name. page must be a ClubSubPage
     * constant name or empty; onResume checks this with isPageName before calling.
     */
    public final void openClubScore(String page) {
        ((MainActivity) getActivity()).showLoadingDialog();
        Single retry = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().registerInClub());
        Scheduler io = Schedulers.io();
        this.observed(CommonUtils.applySchedulers(retry.subscribeOn(io), io), new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object value) {
                ResultWithOutData result = (ResultWithOutData) value;
                ((MainActivity) getActivity()).dismissLoadingDialog();
                if (!page.isEmpty()) {
                    openPage(Enum.valueOf(ClubSubPage.class, page));
                } else {
                    openClub();
                }
            }

            @Override
            public void onError(Throwable e) {
                ((MainActivity) getActivity()).dismissLoadingDialog();
                handleError(e);
            }
        });

    }

    /**
     * Loads the stored lines into aclList and shows the number-switch chevron only when there is
     * more than one. It then prints the active number and shows the prepaid charge panel or the
     * postpaid mid-period bill. Each call starts a new balance or bill request. Panels are only
     * made visible here; onCreateView hides them first, so one call shows only the panel for the
     * current sim type.
     */
    public final void setupSimType() {
        aclList = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(getActivity().getApplicationContext(), PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        new StringBuilder("setupSimTypeConfig: acl : ").append(this.aclList).toString();
        if (aclList != null) {
            if (aclList.size() > 1) {
                userPhoneNumberIv.setVisibility(View.VISIBLE);
            } else
                userPhoneNumberIv.setVisibility(View.GONE);
        }
        // The stored number is shown with "0" prefixed when AppUtils.needsLeadingZero returns
        // true, and as stored otherwise.
        String activeNumber = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceKey.MOBILE_NUMBER, "");

        String number;
        if (AppUtils.needsLeadingZero(activeNumber)) {
            number = "0" + activeNumber;
        } else {
            number = activeNumber;
        }
        userActiveNumber.setText(number);

        if (((MainActivity) getActivity()).getCurrentSimType().equals(SimType.PREPAID)) {
            chargeStatusRel.setVisibility(View.VISIBLE);
            prepaidLin.setVisibility(View.VISIBLE);
            loadChargeBalance();
        } else {
            middleOfPeriodRel.setVisibility(View.VISIBLE);
            postpaidLin.setVisibility(View.VISIBLE);
            // Shows the price of the first bill item, with any fractional part dropped by
            // longValue. On failure the container appears with the cost text turned red, keeping
            // whatever text it had.
            DisposableSingleObserver<BillItemsResult> billCallback = new DisposableSingleObserver<BillItemsResult>() {
                @Override
                public void onSuccess(BillItemsResult result) {
                    billLoading.setVisibility(View.GONE);
                    middleOfPeriodContainer.setVisibility(View.VISIBLE);
                    middleOfPeriodCost.setText(AppUtils.formatPrice(getContext(), Double.valueOf(
                            result.getResult().getData().getData().get(0).getValue()).longValue()));
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    billLoading.setVisibility(View.GONE);
                    middleOfPeriodContainer.setVisibility(View.VISIBLE);
                    middleOfPeriodCost.setTextColor(ContextCompat.getColor(getContext(), R.color.redd));
                }
            };
            // Hot bill request for the postpaid line. It is added to disposables by hand, since it
            // does not go through observed.
            CommonUtils.retryWithDelay(2, 2000,
                            DataManager.getInstance().getOperatorService().getBillItems(BillType.HOTBILL.toString(), "{}}")).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(billCallback);
            this.disposables.add(billCallback);
        }
    }

    /**
     * Builds the three carousel cards in fixed order, SMS, internet, conversation, and installs a
     * new adapter. With firstTimeLoadingData true, a non-empty list gives a typed card and an
     * empty one a NONE card, so all three lists must be non-null. With false, all three are ERROR
     * cards without packages. Tapping a card calls onSummaryClick with its type.
     */
    public final void setupSummaryCards(List<ActivePackagesResult.Result.Data> sms, List<ActivePackagesResult.Result.Data> internet,
            List<ActivePackagesResult.Result.Data> voice, boolean firstTimeLoadingData) {
        ArrayList<SummaryUsage> tempPackageUsages = new ArrayList<>();
        if (firstTimeLoadingData) {
            if (sms.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(getString(R.string.sms), SummaryUsage.SummaryType.NONE, new ArrayList<>()));
            } else
                tempPackageUsages.add(new SummaryUsage(getString(R.string.sms), SummaryUsage.SummaryType.SMS, sms));

            if (internet.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(getString(R.string.internet), SummaryUsage.SummaryType.NONE, internet));
            } else
                tempPackageUsages.add(new SummaryUsage(getString(R.string.internet), SummaryUsage.SummaryType.NET, internet));
            if (voice.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(getString(R.string.conversation), SummaryUsage.SummaryType.NONE, voice));
            } else
                tempPackageUsages.add(new SummaryUsage(getString(R.string.conversation), SummaryUsage.SummaryType.VOICE, voice));
        } else {
            tempPackageUsages.add(new SummaryUsage(getString(R.string.sms), SummaryUsage.SummaryType.ERROR, null));
            tempPackageUsages.add(new SummaryUsage(getString(R.string.internet), SummaryUsage.SummaryType.ERROR, null));
            tempPackageUsages.add(new SummaryUsage(getString(R.string.conversation), SummaryUsage.SummaryType.ERROR, null));
        }
        discreteScrollView.setSlideOnFling(true);
        summaryAdapter = new SummaryUsageAdapter(tempPackageUsages);
        summaryAdapter.clickListener = new ItemCallback<SummaryUsage.SummaryType>() {
            @Override
            public <T> void onItemClick(T t) {
                SummaryUsage.SummaryType type = (SummaryUsage.SummaryType) t;
                HomeFragment.this.onSummaryClick(type);
            }
        };
        // Each call installs a new adapter and registers this fragment as listener again on the
        // same view.
        discreteScrollView.setAdapter(summaryAdapter);
        discreteScrollView.addOnItemChangedListener(this);
        discreteScrollView.addScrollStateChangeListener(this);
        discreteScrollView.setItemTransitionTimeMillis(50);
        // scale transformer with a minimum scale of 0.4 and both pivots at the center
        ScaleTransformer transformer = new ScaleTransformer.Builder()
                .setMinScale(0.4F)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build();
        discreteScrollView.setItemTransformer(transformer);
        // Starts centred on position 1, the internet card.
        discreteScrollView.scrollToPosition(1);
    }

    /**
     * Opens the packages screen on a tab chosen from the tapped card. SMS opens tab 0, VOICE opens
     * tab 1, and any other type, including NET, NONE and ERROR, opens tab 2. A null type is
     * ignored.
     */
    private void onSummaryClick(SummaryUsage.SummaryType type) {
        if (type != null) {
            int position;
            if (type == SummaryUsage.SummaryType.SMS) {
                position = 0;
            } else if (type == SummaryUsage.SummaryType.VOICE) {
                position = 1;
            } else {
                position = 2;
            }
            View v = getView();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", position);
            Navigation.findNavController(v).navigate(R.id.packages_fragment, bundle, null);
        }
    }

    /**
     * Shows the campaign dialog with the campaign's captions, description and image. Accepting
     * acts on the action type: ACTION_SERVICE asks for confirmation before activateCampaign, and
     * WEBVIEW and BROWSER open the action URL. Any other type opens page when it is non-null.
     * Failures while showing are printed and swallowed.
     */
    public final void showCampaignDialog(ActiveCampaignResult.Result.Data data, ClubSubPage page) {
        AnalyticsTracker.logEvent("view_campaign_home");
        try {
            final CampaignDialog campaignDialog = CampaignDialog.newInstance();
            String accept = data.getAcceptButtonCaption();
            String reject = data.getAbortButtonCaption();
            campaignDialog.acceptButtonCaption = accept;
            campaignDialog.abortButtonCaption = reject;
            campaignDialog.setContent(null, data.getDescription(), data.getImageUrl());
            campaignDialog.actionListener = () -> {
                String type = data.getAction().getType();
                if (type.equals(ActiveCampaignResult.Result.Data.Action.ACTION_SERVICE)) {
                    showConfirmation(data.getDescription(), data.getId());
                } else if (type.equals("WEBVIEW")) {
                    openWebView(data.getAction().getUrl());
                } else if (type.equals("BROWSER")) {
                    openBrowser(data.getAction().getUrl());
                } else if (page != null) {
                    openPage(page);
                }
            };
            campaignDialog.show(getChildFragmentManager(), "campaign");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes an activated campaign's follow-up action. BROWSER and WEBVIEW are compared with the
     * ClubSubPage constants' strings and open the URL, and "page" in any letter case opens the
     * named page. An unknown page name makes Enum.valueOf throw, which activateCampaign catches. A
     * null type does nothing.
     */
    public static void handleCampaignAction(HomeFragment fragment, CampaignActivatedResult.Result.Data.Action action) {
        if (action.getType() != null) {
            String type = action.getType();
            if (type.equals(ClubSubPage.BROWSER.toString())) {
                fragment.openBrowser(action.getUrl());
            } else if (type.equals(ClubSubPage.WEBVIEW.toString())) {
                fragment.openWebView(action.getUrl());
            } else if (type.equalsIgnoreCase("page")) {
                action.getPage();
                ClubSubPage page = Enum.valueOf(ClubSubPage.class, action.getPage());
                fragment.openPage(page);
            }
        }
    }

    /**
     * Shows the activation message, with its action passed as the serializable "action" argument.
     * Dismissing the sheet reloads the active packages. Exceptions while showing are printed and
     * swallowed.
     */
    public static void showMessageSheet(HomeFragment fragment, String message, CampaignActivatedResult.Result.Data.Action action) {
        try {
            Bundle bundle = new Bundle();
            MessageBottomSheet bottomSheet = new MessageBottomSheet();
            CampaignActivatedResult.Result.Data.Action singlePackage = action;
            bundle.putSerializable("action", singlePackage);
            bottomSheet.setArguments(bundle);
            // the activation may have added a package
            bottomSheet.dismissListener = fragment::loadActivePackages;
            bottomSheet.message = message;
            bottomSheet.show(fragment.getChildFragmentManager(), "message");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Groups voice search hits by category for the search sheet, keeping categories in the order
     * they first appear. For a postpaid line, CHARGE and TRANSFER merge into one CHARGE_SERVICES
     * category at the end of the list, which collects every BUY_CHARGE and TRANSFER_CREDIT hit.
     * Example for postpaid: categories [CHARGE, X] become [X, CHARGE_SERVICES]. Each item is a new
     * SearchSubCategory with the same three fields.
     */
    public static ArrayList<VoiceSearchCategory> groupSearchCategories(HomeFragment fragment, List<SearchSubCategory> subCategories) {
        ArrayList<String> categories = new ArrayList<>();
        ArrayList<VoiceSearchCategory> result = new ArrayList<>();
        for (SearchSubCategory subCategory : subCategories) {
            if (!categories.contains(subCategory.category)) {
                categories.add(subCategory.category);
            }
        }
        // postpaid lines show charge and transfer under a single charge-services category
        if (((BaseActivity) fragment.getActivity()).getCurrentSimType().equals(SimType.POSTPAID)) {
            ClubSubPage charge = ClubSubPage.CHARGE;
            // If neither category is present nothing is added, so CHARGE_SERVICES appears only
            // when some hit had one of them.
            if (categories.contains(charge.name()) || categories.contains(ClubSubPage.TRANSFER.name())) {
                categories.remove(charge.name());
                categories.remove(ClubSubPage.TRANSFER.name());
                categories.add(ClubSubPage.CHARGE_SERVICES.name());
            }
        }
        for (int i = 0; i < categories.size(); i++) {
            ArrayList<SearchSubCategory> items = new ArrayList<>();
            // contains rather than equals, so any category whose name includes CHARGE_SERVICES
            // collects only the charge and transfer hits.
            if (categories.get(i).contains(ClubSubPage.CHARGE_SERVICES.name())) {
                for (int j = 0; j < subCategories.size(); j++) {
                    if (subCategories.get(j).subCategory.equals(ClubSubPage.BUY_CHARGE.name())
                            || subCategories.get(j).subCategory.equals(ClubSubPage.TRANSFER_CREDIT.name())) {
                        SearchSubCategory subCategory = subCategories.get(j);
                        items.add(new SearchSubCategory(subCategory.category, subCategory.subCategory, subCategory.subCatFa));
                    }
                }
            } else {
                for (int j = 0; j < subCategories.size(); j++) {
                    if (categories.get(i).equals(subCategories.get(j).category)) {
                        SearchSubCategory subCategory = subCategories.get(j);
                        items.add(new SearchSubCategory(subCategory.category, subCategory.subCategory, subCategory.subCatFa));
                    }
                }
            }
            // Every category gets an entry, even when no hit matched it. This can happen for
            // CHARGE_SERVICES when the merged hits had other subcategories.
            result.add(new VoiceSearchCategory(categories.get(i), items));
        }
        return result;
    }

    /**
     * Switches the active line on the server behind the loading dialog. On success it stores the
     * new number and ACL id and recreates the activity, so every screen is rebuilt for that line.
     * On failure it closes the dialog and passes the error to the fragment's handleError. The
     * observer joins the disposables the fragment held when the call started.
     */
    public static void switchAcl(HomeFragment fragment, LoginData.Result.Data.Acl acl) {
        ((BaseActivity) fragment.requireActivity()).showLoadingDialog();
        CompositeDisposable disposables = fragment.disposables;
        Single single = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().switchNumber(acl.getMsisdn()));
        Scheduler io = Schedulers.io();
        Single scheduled = CommonUtils.applySchedulers(single.subscribeOn(io), io);
        // the home is built again for the chosen line: its number, sim type, balance or bill
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                BaseActivity activity = (BaseActivity) fragment.requireActivity();
                activity.dismissLoadingDialog();
                PreferenceStore.putString(activity, PreferenceKey.MOBILE_NUMBER, acl.getMsisdn());
                PreferenceStore.putString(activity, PreferenceKey.ACTIVE_ACL_ID, acl.getId());
                activity.recreate();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
                fragment.handleError(e);
            }
        };
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Asks for confirmation before activating a service campaign, using the parent fragment
     * manager. Cancel dismisses the sheet, and confirm calls activateCampaign with the campaign
     * id.
     */
    public final void showConfirmation(String description, final String id) {
        final ConfirmationBottomSheet sheet = ConfirmationBottomSheet.newInstance();
        String positive = getString(R.string.confirm);
        String reject = getString(R.string.cancel);
        sheet.positiveText = positive;
        sheet.negativeText = reject;
        sheet.description = description;
        sheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object view) {
                sheet.dismiss();
            }
        };
        sheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object view) {
                activateCampaign(id);
            }
        };
        sheet.show(getParentFragmentManager(), "confirm_popup_camp");
    }

    /**
     * Same dialog as showCampaignDialog, but accepting opens the dynamic package page named by
     * pageName.
     */
    public final void showDynamicCampaignDialog(final ActiveCampaignResult.Result.Data data, final String pageName) {
        AnalyticsTracker.logEvent("view_campaign_home");
        try {
            final CampaignDialog campaignDialog = CampaignDialog.newInstance();
            String accept = data.getAcceptButtonCaption();
            String reject = data.getAbortButtonCaption();
            campaignDialog.acceptButtonCaption = accept;
            campaignDialog.abortButtonCaption = reject;
            campaignDialog.setContent(null, data.getDescription(), data.getImageUrl());
            campaignDialog.actionListener = () -> openDynamicPackage(pageName);
            campaignDialog.show(getChildFragmentManager(), "campaign");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the Firoozehi page URL behind the loading dialog and opens it as a web page titled
     * with the firoozei_orbit string. The request is built through Single.fromCallable with a
     * DtsCallable, so the callable runs on subscription on the io scheduler. It then passes
     * through CommonUtils.handleErrors and retryWithDelayOn(2, 2000, ...). Started from the
     * Firoozehi buttons, the "page_name_nav" broadcast and the FIROOZEI deep link.
     */
    public final void loadFiroozehi() {
        AnalyticsTracker.logClick("firoozehi");
        ((MainActivity) getActivity()).showLoadingDialog();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Single dtsSingle = Single.fromCallable(new DtsCallable(requestFactory));
        Scheduler io = Schedulers.io();
        this.observed(
                CommonUtils.applySchedulers(
                        CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(dtsSingle.subscribeOn(io), io)), io)
                        , io
                ), new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        DtsResult result = (DtsResult) value;
                        ((BaseActivity) getActivity()).dismissLoadingDialog();
                        openWebPage(result.getResult().getData().getUrl(), getString(R.string.firoozei_orbit));
                        AnalyticsTracker.logScreenView("FiroozehiActivity");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ((BaseActivity) getActivity()).dismissLoadingDialog();
                        handleError(e);
                    }
                });
    }

    /**
     * A tapped home banner opens what its action names: a page, a web view or the browser.
     */
    public final void openBanner(ImageSliderModel banner) {
        String type = banner.getType();
        String action = banner.getActionUrl();
        // A banner missing its type or action is ignored. A page action that is not a ClubSubPage
        // name is ignored too, since Enum.valueOf would throw for it.
        if (type == null || action == null) return;
        if (type.equals(ImageSliderModel.TYPE_WEBVIEW)) {
            openWebView(action);
        } else if (type.equals(ImageSliderModel.TYPE_BROWSER)) {
            openBrowser(action);
        } else if (type.equals(ImageSliderModel.TYPE_PAGE) && isPageName(action)) {
            openPage(Enum.valueOf(ClubSubPage.class, action));
        }
    }

    /**
     * Opens GenericWebViewActivity on url, with a fixed title in its "web_title" extra.
     * requireActivity throws if the fragment is detached.
     */
    public final void openWebView(String url) {
        final Intent i = new Intent(requireActivity(), GenericWebViewActivity.class);
        i.putExtra("web_url", url);
        i.putExtra("web_title", "کمپین");
        requireActivity().startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Handles results only for RESULT_OK, by request code. 9000 updates the loyalty score and
     * reloads packages, 1984 carries voice recognition, 101 comes from MenuActivity and 10000 from
     * IncentivePlanActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9000) {
                if (data != null) {
                    String score = data.getStringExtra("update_loyalty_score");
                    // Integer.parseInt, so the score must be a whole number here. loyaltyPoints,
                    // an inherited field, is kept equal to loyaltyScore, and the packages reload
                    // below runs even when data is null.
                    loyaltyScore = Integer.parseInt(score);
                    loyaltyPoints = loyaltyScore;
                    loyaltyScoreTv.setText(AppUtils.localizeNumber(getActivity(), score));

                }
                loadActivePackages();
            } else if (requestCode == 1984) {
                if (data != null) {
                    ArrayList<String> speechToTextArrayList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used.
                    if (speechToTextArrayList != null && speechToTextArrayList.get(0) != null) {
                        String searchText = speechToTextArrayList.get(0);
                        searchText.trim();
                        // The trimmed text is wrapped in % signs before it reaches the search DAO;
                        // "charge " becomes "%charge%". The query runs on the io scheduler and the
                        // result arrives on the main thread.
                        Single<List<SearchSubCategory>> selectedSubCategories = VoiceSearchDb.getInstance(getContext()).searchDao().searchSubCategories("%" + searchText.trim() + "%");
                        Scheduler io = Schedulers.io();
                        selectedSubCategories.unsubscribeOn(io).subscribeOn(io)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<List<SearchSubCategory>>() {
                                    @Override
                                    public void onSuccess(List<SearchSubCategory> found) {
                                        // Results reach the search sheet opened by the voice
                                        // search click; without that sheet they are dropped. The
                                        // sheet shows the untrimmed text.
                                        if (searchBottomSheet != null) {
                                            searchBottomSheet.setSearchText(searchText);
                                            searchBottomSheet.setResults(groupSearchCategories(HomeFragment.this, found));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                    }
                }
            } else if (requestCode == 101) {
                // Any OK result from MenuActivity opens the wallet page.
                openPage(ClubSubPage.WALLET);
            } else if (requestCode == 10000) {

                // Request 10000 expects data to be non-null. The checks here are independent, so
                // one result can update the score and also open a page, a web view deep link and a
                // typed action. Only loyaltyPoints changes here, not loyaltyScore.
                if (data.getStringExtra("update_score_after_bonus") != null) {
                    String score = data.getStringExtra("update_score_after_bonus");
                    loyaltyPoints = Integer.parseInt(score);
                    loyaltyScoreTv.setText(AppUtils.localizeNumber(getActivity(), score));
                }
                // The "page" extra must be a ClubSubPage constant name, or Enum.valueOf throws.
                if (data.getBooleanExtra("is_lte_dl", false) && data.getStringExtra("page") != null) {
                    data.getStringExtra("page");
                    ClubSubPage page = Enum.valueOf(ClubSubPage.class, data.getStringExtra("page"));
                    openPage(page);
                }
                if (data.getBooleanExtra("web_view_dl", false) && data.getStringExtra("page") != null) {
                    openWebViewDeepLink(Enum.valueOf(ClubSubPage.class, data.getStringExtra("page")),
                            data.getStringExtra("web_view_dl_cat"),
                            data.getStringExtra("web_view_dl_id"));
                }
                if (data.getStringExtra("type") != null) {
                    data.getStringExtra("type");
                    String type = data.getStringExtra("type");
                    if (type.equals(ClubSubPage.WEBVIEW.toString())) {
                        if (data.getStringExtra("url") != null) {
                            openWebView(data.getStringExtra("url"));
                        }
                    } else if (type.equals(ClubSubPage.BROWSER.toString())) {
                        if (data.getStringExtra("url") != null) {
                            String url = data.getStringExtra("url");
                            data.getStringExtra("url");
                            openBrowser(url);
                        }
                    } else if (type.equalsIgnoreCase("page")) {
                        if (data.getStringExtra("page") != null) {
                            ClubSubPage page = Enum.valueOf(ClubSubPage.class, data.getStringExtra("page"));
                            openPage(page);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int lastPid = savedInstanceState.getInt("process_id", -1);
            // Example: state saved under pid 4120 and restored under pid 5312 means the process
            // died in between, so the app restarts rather than rebuilding from state. The view is
            // still inflated and returned after this.
            if (lastPid != android.os.Process.myPid()) {
                getActivity().finish();
                Intent i = new Intent(getActivity(), LauncherActivity.class);
                i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (disposables == null)
            disposables = new CompositeDisposable();
        setScreenName(HomeFragment.class.getSimpleName());
        middleOfPeriodContainer.setVisibility(View.GONE);
        middleOfPeriodRel.setVisibility(View.GONE);
        chargeStatusRel.setVisibility(View.GONE);
        chargeLinerLayout.setVisibility(View.GONE);
        loadActivePackages();
        ((MainActivity) requireActivity()).onHomeCreated();
        loadingViewPager.setVisibility(View.VISIBLE);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // BIRTHDAY is set only when today matches, together with TOMORROW_OF_BIRTH, and is
            // not set again until the else branch clears the flag.
            if (!PreferenceStore.getBoolean(getContext(), PreferenceKey.BIRTHDAY, false)) {
                UserProfile.Result.Data data = PreferenceStore.getObject(getContext(),
                        PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
                if (data.getAttributes().getBirthDate() != null) {
                    // substring(5) drops the leading "yyyy-" part, so "1990-05-17" compares as
                    // "05-17" against today's date in the same format. The year plays no part, and
                    // the birth date must start with a four-digit year and a dash.
                    String todayDate = data.getAttributes().getBirthDate().substring(5);
                    String preDate = dateFormat.format(new Date()).substring(5);
                    if (todayDate.equals(preDate)) {
                        PreferenceStore.putBoolean(getContext(), PreferenceKey.BIRTHDAY, true);
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        Date tomorrow = c.getTime();
                        String tomorrowDate = dateFormat.format(tomorrow);
                        PreferenceStore.putString(getContext(), PreferenceKey.TOMORROW_OF_BIRTH, tomorrowDate);
                        // Show happy birthday bottomsheet
                        BirthdayBottomSheet birthdayBotomSheet = new BirthdayBottomSheet(
                                getContext(), data.getFirstName());
                        birthdayBotomSheet.show();
                    }
                }
            } else {
                // On later launches the flag is cleared once today equals the stored day after the
                // birthday, so the sheet can show again next year. Exceptions, such as a missing
                // stored profile, are printed and swallowed.
                String tomorrowDateString = PreferenceStore.getString(getContext(),
                        PreferenceKey.TOMORROW_OF_BIRTH, "");
                String today = dateFormat.format(new Date());
                if (tomorrowDateString.equals(today)) {
                    PreferenceStore.putBoolean(getContext(), PreferenceKey.BIRTHDAY, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadActiveCampaign();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logEvent("home_fragment");
        AnalyticsTracker.logScreenView(HomeFragment.class.getSimpleName());
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().getAction() != null) {
                String pageName = getActivity().getIntent().getAction();
                String str = pageName;
                try {
                    // Unlike loadActiveCampaign, this overwrites extraInfo even with "" when the
                    // extra is missing.
                    campaignId = getActivity().getIntent().getStringExtra("Page_Extra_Info") == null ?
                            "" : getActivity().getIntent().getStringExtra("Page_Extra_Info");
                    extraInfo = campaignId;
                    if (isPageName(str)) {
                        if (Enum.valueOf(ClubSubPage.class, str)
                                == ClubSubPage.FIROOZEI) {
                            loadFiroozehi();
                        } else if (Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB_GIFTS
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CUSTOMER_CLUB
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB_GUIDE
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB_REQUEST_SCORE
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB_INVITE
                                || Enum.valueOf(ClubSubPage.class, str) == ClubSubPage.CLUB_REPORTS) {
                            openClubScore(str);
                        } else {
                            // A page name that is also an MciServiceType constant opens the
                            // services screen with that name under "Page_Name"; other page names
                            // open directly through openPage.
                            boolean isServiceCategory = false;
                            for (ServiceItemModel.MciServiceType serviceType : EnumSet.allOf(ServiceItemModel.MciServiceType.class)) {
                                if (String.valueOf(serviceType).equals(str)) {
                                    isServiceCategory = true;
                                    break;
                                }
                            }

                            if (isServiceCategory) {
                                View v = requireView();
                                Bundle bundle = new Bundle();
                                bundle.putString("Page_Name", str);
                                Navigation.findNavController(v).navigate(R.id.services_fragment, bundle, null);
                            } else {
                                openPage(Enum.valueOf(ClubSubPage.class, str));
                            }
                        }
                    } else if (str.contains("CAT")) {
                        // Non-page actions containing CAT open a service category, taken from
                        // after the first underscore: "CAT_INTERNET" gives "INTERNET". This test
                        // comes before BUY_DYNAMIC, so a name containing both goes here, and any
                        // remaining name goes to openDeepLink.
                        View v = requireView();
                        String str2 = str.substring(str.indexOf("_") + 1);
                        Bundle bundle = new Bundle();
                        bundle.putString("service_cat_name", str2);
                        Navigation.findNavController(v).navigate(R.id.services_fragment, bundle, null);
                    } else if (isBuyDynamicPage(str)) {
                        openDynamicPackage(str);
                    } else {
                        openDeepLink(str);
                    }
                    if (getActivity().getIntent() != null) {
                        // The action is cleared first, then the whole intent. Afterwards
                        // getActivity().getIntent() returns null, which the check at the top of
                        // onResume handles.
                        getActivity().getIntent().setAction(null);
                        getActivity().setIntent(null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Intent data = getActivity().getIntent();
                if (data != null) {
                    if (data.getBooleanExtra("web_view_dl", false) && data.getStringExtra("page") != null) {
                        openWebViewDeepLink(Enum.valueOf(ClubSubPage.class, data.getStringExtra("page")),
                                data.getStringExtra("web_view_dl_cat"),
                                data.getStringExtra("web_view_dl_id"));
                    }
                }
                // Replaced with an empty intent so the web view deep link flag is not handled
                // again on the next resume.
                requireActivity().setIntent(new Intent());
            }

        }

    }

    /**
     * Unregisters each receiver through the registry used in onViewCreated, disposes and nulls disposables,
     * and stops the banner timer and any pending slider callback. The null checks keep a second
     * call from failing on disposables.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updaterReceiver != null)
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(updaterReceiver);
        if (campaignAdReceiver != null)
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(campaignAdReceiver);
        if (pageNameReceiver != null)
            requireActivity().unregisterReceiver(pageNameReceiver);
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        if (handler != null)
            handler.removeCallbacks(refreshRunnable);
        // Runs last. After it the bound view fields are null, which request callbacks arriving
        // later must allow for.
        unbinder.unbind();
    }

    /**
     * One handler for the listed ids, gated by the inherited isClickAllowed. The cases log an
     * analytics click or screen before acting.
     */
    @OnClick({R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment, R.id.user_club_scores_home_home_fragment, R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment, R.id.menu_iv_home_fragment, R.id.incentive_plans_iv, R.id.firoozehi_iv_prepaid, R.id.firoozehi_iv_postpaid, R.id.transfer_credit_prepaid_layout, R.id.notrino_packages_iv_postpaid_service_layout, R.id.notrino_packages_iv_prepaid_service_layout, R.id.incentive_plans_iv_prepaid_service_layout, R.id.charge_panel_postpaid_service, R.id.voice_search_cv})
    public void onClick(View view) {
        view.getResources().getResourceName(view.getId());
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.charge_panel_postpaid_service:
                    AnalyticsTracker.logClick("charge_panel_postpaid");
                    AnalyticsTracker.logScreenView("ChargePanel");
                    // The page picked in the dialog opens after the dialog is dismissed. The
                    // listener is set right after show, before any choice can be made.
                    final ChargeSelectionDialog chargeSelectionDialog = new ChargeSelectionDialog(getContext());
                    chargeSelectionDialog.show();
                    chargeSelectionDialog.listener = page -> {
                        chargeSelectionDialog.dismiss();
                        openPage(page);
                    };
                    break;
                case R.id.user_club_scores_home_home_fragment:
                    AnalyticsTracker.logClick("club_from_home");
                    openClubScore("");
                    break;
                case R.id.menu_iv_home_fragment:
                    AnalyticsTracker.logClick("menu");
                    Intent intent = new Intent(getContext(), MenuActivity.class);
                    // The score goes to MenuActivity as text. Its OK result returns with request
                    // code 101 and opens the wallet.
                    intent.putExtra("score", String.valueOf(loyaltyScore));
                    startActivityForResult(intent, 101);
                    break;
                case R.id.firoozehi_iv_postpaid:
                case R.id.firoozehi_iv_prepaid:
                    AnalyticsTracker.logEvent("firoozehi");
                    loadFiroozehi();
                    break;
                case R.id.incentive_plans_iv_prepaid_service_layout:
                case R.id.incentive_plans_iv:
                    AnalyticsTracker.logClick("incentive_plans_prepaid");
                    Intent scoreIntent = new Intent(getActivity(), IncentivePlanActivity.class);
                    // Request code 10000 routes the result to the incentive plan branch of
                    // onActivityResult.
                    startActivityForResult(scoreIntent, 10000);
                    break;
                case R.id.voice_search_cv:
                    AnalyticsTracker.logClick("voice_search");
                    // Recognition starts first and the search sheet opens over it. The
                    // recognizer's result later arrives through onActivityResult with code 1984
                    // and fills this sheet. The sheet's dataSource restarts recognition, and
                    // choosing a subcategory opens it as a page when it names a ClubSubPage,
                    // otherwise as a deep link.
                    startVoiceSearch();
                    boolean isPostpaid = ((BaseActivity) getActivity()).getCurrentSimType().equals(SimType.POSTPAID);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SIM_TYPE", isPostpaid);
                    searchBottomSheet = new InAppSearchBottomSheet();
                    searchBottomSheet.setArguments(bundle);
                    searchBottomSheet.show(getActivity().getSupportFragmentManager(), "search_bottom_sheet");

                    this.searchBottomSheet.dataSource = this::startVoiceSearch;
                    this.searchBottomSheet.subCategories = subCategory -> {
                        searchBottomSheet.dismiss();
                        if (isPageName(subCategory.subCategory)) openPage(Enum.valueOf(ClubSubPage.class, subCategory.subCategory));
                        else openDeepLink(subCategory.subCategory);
                    };
                    break;
                case R.id.notrino_packages_iv_prepaid_service_layout:
                case R.id.notrino_packages_iv_postpaid_service_layout:
                    AnalyticsTracker.logClick("buy_net_home");
                    // The internet package list is added on top in container_full_page, with slide
                    // animations and a back stack entry. commitAllowingStateLoss lets the commit
                    // go ahead after state is saved, though that change is then missing from the
                    // saved state.
                    BuyInternetPackagesFragment buyInternetPackagesFragment = new BuyInternetPackagesFragment();
                    FragmentTransaction tr = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                            R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up,
                            R.anim.slide_out_down);
                    // showFullPageLayout runs only when the host is MainActivity.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showFullPageLayout();
                    }
                    Bundle mArgs = new Bundle();
                    mArgs.putSerializable("package_type", PackageCategory.INTERNET);
                    buyInternetPackagesFragment.setArguments(mArgs);
                    tr.add(R.id.container_full_page, buyInternetPackagesFragment);
                    tr.addToBackStack(null);
                    tr.commitAllowingStateLoss();
                    break;
                case R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment:
                    AnalyticsTracker.logClick("buy_charge_home");
                    final ChargeSource chargeSource = ChargeSource.FROM_HOME;
                    // The current charge balance, 0 when its request failed, becomes both
                    // usedAmount and baseAmount of NewChargeFragment for a prepaid line. A
                    // postpaid line gets the charge selection dialog instead.
                    int oneTimePayMinAmount = chargeRemains;
                    if (getSimType(getContext()).equals(SimType.POSTPAID)) {
                        Bundle args = new Bundle();
                        args.putString("open_charge", chargeSource.toString());
                        ((MainActivity) getActivity()).showFullPageLayout();
                        final ChargeSelectionDialog chargeSelectionDialog1 = new ChargeSelectionDialog(getContext());
                        chargeSelectionDialog1.show();
                        chargeSelectionDialog1.listener = page -> {
                            chargeSelectionDialog1.dismiss();
                            openPage(page);
                        };
                    } else {
                        Bundle args = new Bundle();
                        args.putString("open_charge", chargeSource.toString());
                        ((MainActivity) getActivity()).showFullPageLayout();
                        NewChargeFragment newChargeFragment = new NewChargeFragment();
                        newChargeFragment.usedAmount = oneTimePayMinAmount;
                        newChargeFragment.baseAmount = oneTimePayMinAmount;
                        newChargeFragment.setArguments(args);
                        FragmentTransaction transaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                                R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up,
                                R.anim.slide_out_down);
                        // replace rather than add, so any fragment already in container_full_page
                        // is swapped out.
                        transaction.replace(R.id.container_full_page, newChargeFragment);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }

                    break;
                case R.id.transfer_credit_prepaid_layout:
                    AnalyticsTracker.logScreenView("TransferCreditForPrepaid");
                    AnalyticsTracker.logClick("transfer_credit_prepaid");
                    openTransferCredit();
                    break;
                case R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment:
                    AnalyticsTracker.logClick("pay_bill_home");
                    navController.navigate(R.id.action_home_fragment_to_bill_fragment, null, null);
                    break;
                case R.id.phone_numbers_lin:
                    // setupSimType runs first so aclList reflects the stored lines. Choosing a
                    // line in either sheet calls switchAcl, which recreates the activity on
                    // success.
                    AnalyticsTracker.logClick("acl_switch_home");
                    setupSimType();
                    if (aclList != null && !aclList.isEmpty()) {
                        AclSwitchBottomSheet switchBottomSheet = new AclSwitchBottomSheet(requireContext(), aclList
                                , userActiveNumber.getText().toString());
                        switchBottomSheet.setOnAclSelectedListener(acl -> switchAcl(this, acl));
                    } else {
                        AnalyticsTracker.logScreenView("AclSwitchFromHome");
                        AnalyticsTracker.logScreenView("acl_switch_home");
                        if (aclList != null) {
                            AclNumbersBottomSheet bottomSheet = new AclNumbersBottomSheet(getActivity().getApplicationContext(), new ArrayList<>(aclList)
                                    , userActiveNumber.getText().toString());
                            bottomSheet.setOnAclSelectedListener(acl -> switchAcl(this, acl));
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnLongClick({R.id.phone_numbers_lin})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.phone_numbers_lin:
                Context context = getContext();
                String number = userActiveNumber.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("number", number);
                clipboard.setPrimaryClip(clip);
                String message = "شماره " + number + " کپی شد";
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

        }
        return true;
    }

    /**
     * Carousel callbacks forward to the summary hooks. Scroll start hides the package list, and a
     * new current item selects its summary type through scrollToSummaryType. Scroll progress calls
     * onSummaryMoved and scroll end calls onSummaryChosen. The casts require SummaryUsageAdapter's
     * holder type.
     */
    @Override
    public void onScroll(float v, int adapterPosition1, int adapterPosition2, RecyclerView.ViewHolder viewHolder1, RecyclerView.ViewHolder viewHolder2) {
        SummaryUsageAdapter.SummaryVh holder1 = (SummaryUsageAdapter.SummaryVh) viewHolder1;
        SummaryUsageAdapter.SummaryVh holder2 = (SummaryUsageAdapter.SummaryVh) viewHolder2;
        onSummaryMoved();
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        onSummaryChosen(adapterPosition);
    }

    @Override
    public void onScrollStart(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        hideSummaryList(adapterPosition);
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        scrollToSummaryType(adapterPosition);
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case 0:
                navigateWithArgument(R.id.action_home_fragment_to_bill_fragment, "open_other_fragments_in_bills", "open_final_bill_fragment_value");
                break;
            case 1:
                navigateWithArgument(R.id.action_home_fragment_to_bill_fragment, "open_other_fragments_in_bills", "open_chart_fragment_value");
                break;
            case 3:
            case 8:
                startActivity(new Intent(getActivity(), ConversationDetailsActivity.class));
                break;
            case 6:
                openTransferCredit();
                break;
            case 4:
                navigateWithArgument(R.id.action_home_fragment_to_charge_fragment, "open_other_fragments_in_charge", "open_charge_reports_fragment");
                break;
            case 7:
                navigateWithArgument(R.id.action_home_fragment_to_charge_fragment, "open_other_fragments_in_charge", "open_umbrella_fragment");
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the pid that onCreateView compares on recreation. Without it, every restore from a saved
        // state would restart the launcher.
        outState.putInt("process_id", android.os.Process.myPid());
    }

}
