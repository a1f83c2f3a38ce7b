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

import g.b.i.l0;
import g.i.b.f_2;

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
import ir.nortetec.ecareapp.data.model.operator_service.DtsResult;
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

import k.b.m_2;
import k.b.n_2;
import k.b.t.a;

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
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.PostpaidChargeListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.AclNumbersListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.AclProfileObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.AclSwitchListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.BannerActionListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.BannerItemClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.BannerPageListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.CampaignAcceptListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.CampaignActionListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.CampaignAdReceiver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.ChargePanelSelectionListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.EncouragementBadgeRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.EncouragementPrepaidRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.IncentiveBadgeRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.IncentivePrepaidRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.LoyaltyScoreObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.MessageDismissListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.PostpaidBillCallback;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.SearchCategoryListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.SearchDataSourceListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.SliderRefreshRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.SliderTimerTask;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.SummaryScrollRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.UpdaterReceiver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment.VoiceSearchObserver;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.model.home.ChargeSource;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

public class HomeFragment extends BaseFragment2 implements l0.a, View.OnLongClickListener, DiscreteScrollView.c_2, DiscreteScrollView.b {
    public static final int DEFAULT_INDEX = 0;
    @BindView
    public TextView chargeRemainsTv;
    @BindView
    public LinearLayout chargeLinerLayout;
    @BindView
    public SpinKitView chargeLoading;
    @BindView
    public LinearLayout middleOfPeriodContainer;
    @BindView
    public TextView userActiveNumber;
    @BindView
    public ViewPager sliderViewpager;
    @BindView
    public SpinKitView loadingViewPager;
    @BindView
    public SpinKitView loadingBanners;
    @BindView
    public TextView middleOfPeriodCost;
    @BindView
    public SpinKitView billLoading;
    @BindView
    public TextView loyaltyScoreTv;
    @BindView
    public ImageView userPhoneNumberIv;
    @BindView
    public RelativeLayout middleOfPeriodRel;
    @BindView
    public RelativeLayout chargeStatusRel;
    @BindView
    public RecyclerView summaryPackageInfoRv;
    @BindView
    public LinearLayout prepaidLin;
    @BindView
    public LinearLayout postpaidLin;
    @BindView
    public DiscreteScrollView discreteScrollView;
    @BindView
    public RelativeLayout userClubScoreRel;
    @BindView
    public SpinKitView loadingLoyaltyScoreView;
    @BindView
    public MaterialCardView incentiveBadgeIv;
    @BindView
    public MaterialCardView packagesSlideViewCv;
    @BindView
    public MaterialCardView incentivePlansBadgePrePaid;
    @BindView
    public MaterialButton navigateToPaymentBottomSheet;
    public NavController navController;
    public String campaignId;
    public UserProfile.Result.Data userProfile;
    public a disposables;
    public String logTag = HomeFragment.class.getSimpleName();
    public BroadcastReceiver updaterReceiver;
    public Unbinder unbinder;
    public SummaryUsageAdapter summaryAdapter;
    public BroadcastReceiver campaignAdReceiver;
    public BroadcastReceiver pageNameReceiver;
    public InAppSearchBottomSheet searchBottomSheet;
    public Timer refreshTimer;
    public int sliderIndex = 0;
    public int sliderCount = 0;
    public int loyaltyScore = 0;
    public Handler handler;
    public Runnable refreshRunnable;
    public List<LoginData.Result.Data.Acl> aclList;
    public ArrayList<ConfigResult.Result.Data.Banners.HomeBanners> homeBanners = new ArrayList<>();
    /**
     * The last loaded prepaid balance. It is 0 before loading and after a failure.
     */
    public int chargeRemains = 0;

    public HomeFragment() {
        disposables = new a();
        // Only an intent whose boolean "Page_Name" is true starts loadFiroozehi. The receiver is
        // registered in B0 for "page_name_nav" and unregistered in m0.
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
     * Returns the id of the first stored ACL whose msisdn equals the current number. Returns ""
     * when the list is missing or empty or has no match. In loadActivePackages' error path, an
     * empty result sends the user back to LauncherActivity.
     */
    public String getCurrentAclId() {
        // Preferences are read on every call, and getCustomerLevel calls this once per ACL entry.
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

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        super.B0(view, savedInstanceState);
        // The two receivers below are registered through g.r.a.a.a and pageNameReceiver through
        // I0(). m0 unregisters each one through the same registry.
        updaterReceiver = new UpdaterReceiver(this);
        g.r.a.a.a(C().getApplicationContext()).b(updaterReceiver, new IntentFilter("updater_after_purchase"));
        campaignAdReceiver = new CampaignAdReceiver(this);
        g.r.a.a.a(C().getApplicationContext()).b(campaignAdReceiver, new IntentFilter("get_campaign_ad"));
        IntentFilter intentFilter = new IntentFilter("page_name_nav");
        I0().registerReceiver(pageNameReceiver, intentFilter);
        userProfile = PreferenceStore.getObject(z().getApplicationContext(), PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        if (userProfile != null) {
            if (userProfile.getFirstName() != null)
                userProfile.getFirstName();
            if (userProfile.getLastName() != null)
                userProfile.getLastName();
        }
        homeBanners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getHomeBanners());
        setupSimType();
        // For example, a PREPAID sim logs "home_fragment_prepaid".
        AnalyticsTracker.logScreenView("home_fragment_" + ((MainActivity) z()).getSimType().name().toLowerCase());
        DisplayMetrics displayMetrics = Q().getDisplayMetrics();
        int weight = displayMetrics.widthPixels;
        final List<ConfigResult.Result.Data.Banners.CipBanners> cipBanners = MciApp.instance.getConfigResult().getResult().getData().getBanners().getCipBanners();
        ArrayList<ImageSliderModel> mArrayImages = new ArrayList<>();
        // Relies on aclList having been filled by setupSimType above. With a null list,
        // getCustomerLevel returns an empty level.
        if (shouldShowCipBanner(getCustomerLevel(), cipBanners)) {
            // When a CIP banner matches the customer level, the config home banners are replaced,
            // not merged. The new list holds only the matching CIP banners, so it has at least one
            // entry.
            homeBanners = getBannerFromCip(cipBanners);
            homeBanners.toString();
        }

        for (int i = 0; i < homeBanners.size(); i++) {
            ConfigResult.Result.Data.Banners.HomeBanners banner = homeBanners.get(i);
            ImageSliderModel model = new ImageSliderModel(banner.getImageUrl()
                    , banner.getActionType(), banner.getTitle(), banner.getAction());
            mArrayImages.add(model);
        }
        if (!mArrayImages.isEmpty()) {
            BannerSliderAdapter sliderAdapter = new BannerSliderAdapter(C(), mArrayImages, new BannerItemClickListener(this),
                    new BannerActionListener(this), new BannerPageListener(this), "home");
            sliderViewpager.setAdapter(sliderAdapter);
            sliderCount = mArrayImages.size();
            handler = new Handler();
            refreshRunnable = new SliderRefreshRunnable(this);
            refreshTimer = new Timer();
            final SliderTimerTask sliderTimerTask = new SliderTimerTask(this);
            // First advance after 5000 ms, then every 5000 ms. The timer exists only when there is
            // at least one banner, and m0 cancels it.
            refreshTimer.schedule(sliderTimerTask, 5000, 5000);
        }

        navController = f_2.v(view);
        userClubScoreRel.setClickable(false);
        loadingLoyaltyScoreView.setVisibility(View.VISIBLE);
        LoyaltyScoreObserver loyaltyScoreObserver = new LoyaltyScoreObserver(this);
        // Also added to disposables so m0 disposes it along with the other requests.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().inquireLoyaltyScore().o(k.b.y.a.b).j(k.b.s.a.a.a())).b(loyaltyScoreObserver);
        disposables.c(loyaltyScoreObserver);
        MciApp.instance.getConfigResult().getResult().getData().getBadges().isEncouragementPlans();
        // Exactly one pair of badge runnables is posted. Posting to the views puts the work on
        // their message queue instead of running it here.
        if (MciApp.instance.getConfigResult().getResult().getData().getBadges().isEncouragementPlans()) {
            incentiveBadgeIv.post(new EncouragementBadgeRunnable(this));
            incentivePlansBadgePrePaid.post(new EncouragementPrepaidRunnable(this));
        } else {
            incentiveBadgeIv.post(new IncentiveBadgeRunnable(this));
            incentivePlansBadgePrePaid.post(new IncentivePrepaidRunnable(this));
        }

    }

    /**
     * Outcomes: a message with an action shows a sheet carrying the action, and a message alone
     * shows a plain sheet. An action alone goes straight to handleCampaignAction, and with neither
     * nothing happens. Exceptions in the handler are printed, not rethrown.
     */
    public final void activateCampaign(String id) {
        n_2 campaign = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateCampaign(id));
        m_2 io = k.b.y.a.b;
        this.observed(CommonUtils.applySchedulers(campaign.o(io), io),
                new k.b.w.c_2() {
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
                                        bottomSheet.d1(B(), "message");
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
                    public void b(Throwable e) {
                        e.printStackTrace();
                        handleError(e);
                    }
                });
    }

    /**
     * Every request goes through here so that m0 can dispose it. After m0, disposables is null and
     * a call here throws NullPointerException.
     */
    private void observed(n_2 single, k.b.w.c_2 observer) {
        single.b(observer);
        disposables.c(observer);
    }

    public final void loadActiveCampaign() {
        n_2 campaign = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActiveCampaign());
        m_2 io = k.b.y.a.b;
        this.observed(CommonUtils.applySchedulers(campaign.o(io), io),
                new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object value) {
                        ActiveCampaignResult result = (ActiveCampaignResult) value;
                        // SHOW_DEEP_LINK is cleared on every successful response, before the
                        // status is checked.
                        PreferenceStore.putBoolean(MciApp.instance.getApplicationContext(), PreferenceKey.SHOW_DEEP_LINK, false);
                        // Only an "ACTIVE" status shows anything.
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

                                            // INCENTIVE_PLAN uses the template id and other pages
                                            // use the campaign id. A missing id becomes "", and
                                            // extraInfo changes only when the id is non-empty.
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
                                            // A page name that is neither a ClubSubPage nor
                                            // contains BUY_DYNAMIC shows no dialog.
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
                    public void b(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void loadActivePackages() {
        n_2 activePackages = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActivePackages());
        m_2 io = k.b.y.a.b;
        this.observed(CommonUtils.applySchedulers(activePackages.o(io), io),
                new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object value) {
                        ActivePackagesResult result = (ActivePackagesResult) value;
                        // When the bound view is gone, all UI work is skipped, including building
                        // the cards.
                        if (loadingViewPager != null) {
                            loadingViewPager.setVisibility(View.GONE);
                            ArrayList<ActivePackagesResult.Result.Data> packages = new ArrayList<>(result.getResult().getData());
                            ArrayList<ActivePackagesResult.Result.Data> sms = new ArrayList<>();
                            ArrayList<ActivePackagesResult.Result.Data> voice = new ArrayList<>();
                            ArrayList<ActivePackagesResult.Result.Data> internet = new ArrayList<>();
                            // Packages whose primary service is not INTERNET, VOICE or SMS are not
                            // shown.
                            for (ActivePackagesResult.Result.Data pack : packages) {
                                if (pack.getPrimaryService().equals(PackageCategory.INTERNET.toString()))
                                    internet.add(pack);
                                else if (pack.getPrimaryService().equals(PackageCategory.VOICE.toString()))
                                    voice.add(pack);
                                else if (pack.getPrimaryService().equals(PackageCategory.SMS.toString()))
                                    sms.add(pack);
                            }
                            setupSummaryCards(sms, internet, voice, true);
                            if (PreferenceStore.getBoolean(C(), PreferenceKey.DARK_MODE, false)) {
                                packagesSlideViewCv.setCardBackgroundColor(Q().getColor(R.color.blue_grey_800));
                                packagesSlideViewCv.setRadius(AppUtils.dpToPx(C(), 10f));
                            }
                            packagesSlideViewCv.invalidate();
                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        e.printStackTrace();
                        if (loadingViewPager != null) {
                            loadingViewPager.setVisibility(View.GONE);
                            setupSummaryCards(null, null, null, false);
                        }
                        // On failure, if no ACL id matches the current number, the app returns to
                        // LauncherActivity on a cleared task.
                        if (getCurrentAclId().isEmpty()) {
                            DeviceUtils.clearSession(C());
                            Intent i = new Intent(C(), LauncherActivity.class);
                            i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            V0(i);
                        }
                    }
                });
    }

    public final void loadChargeBalance() {
        n_2 chargeBalance = DataManager.getInstance().getChargeApi().getChargeBalance();
        this.observed(CommonUtils.retryWithDelay(2, 2000,
                chargeBalance).o(k.b.y.a.b).j(k.b.s.a.a.a()),
                new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object value) {
                        ChargeBalanceDetails result = (ChargeBalanceDetails) value;
                        chargeLoading.setVisibility(View.GONE);
                        chargeLinerLayout.setVisibility(View.VISIBLE);
                        chargeRemainsTv.setVisibility(View.VISIBLE);
                        chargeRemainsTv.setText(AppUtils.formatPrice(C(),
                                Double.valueOf(result.getResult().getData().getTotal()).longValue()));
                        // chargeRemains later becomes usedAmount and baseAmount of
                        // NewChargeFragment in onClick.
                        chargeRemains = result.getResult().getData().getTotal();
                    }

                    @Override
                    public void b(Throwable e) {
                        chargeLoading.setVisibility(View.GONE);
                        chargeLinerLayout.setVisibility(View.VISIBLE);
                        chargeRemainsTv.setVisibility(View.VISIBLE);
                        // Reset to 0 on failure, so a charge screen opened afterwards starts from
                        // 0.
                        chargeRemains = 0;
                        e.printStackTrace();
                        chargeRemainsTv.setText(R.string.error_in_get_charge_remains);
                        chargeRemainsTv.setTextColor(g.i.c.a.b(z(), R.color.redd));
                    }
                });
    }

    /**
     * Uses the aclList field, so it returns "" until setupSimType has run.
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
     * Keeps the CIP banners whose level list contains the exact customer level. Each one is turned
     * into a HomeBanners with its action, action type, image URL and title.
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
     * True when at least one CIP banner lists exactly this customer level. A null list gives
     * false.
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
     * A membership test that lets callers use Enum.valueOf(ClubSubPage.class, ...) without an
     * IllegalArgumentException. The match is exact and case-sensitive.
     */
    public final boolean isPageName(String pageName) {
        for (ClubSubPage page : EnumSet.allOf(ClubSubPage.class))
            if (String.valueOf(page).equals(pageName))
                return true;

        return false;
    }

    /**
     * A substring test: any name containing "BUY_DYNAMIC" counts, wherever it appears.
     */
    public final boolean isBuyDynamicPage(String pageName) {
        return pageName.contains("BUY_DYNAMIC");
    }

    /**
     * Free-form recognition in "fa". Request code 1984 is matched in c0. With no recognizer
     * activity on the device, a message is shown instead of starting the intent.
     */
    public final void startVoiceSearch() {
        Intent speechIn = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIn.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIn.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        speechIn.putExtra(RecognizerIntent.EXTRA_PROMPT, U(R.string.voice_search_hint));
        try {
            startActivityForResult(speechIn, 1984);
        } catch (ActivityNotFoundException ae) {
            showMessage(U(R.string.device_not_supported_speech_to_text));
        }
    }

    /**
     * extraInfo is the bundle key and growthInfoValue its value. For example, menu item 0 puts
     * "open_final_bill_fragment_value" under "open_other_fragments_in_bills".
     */
    public final void navigateWithArgument(int destinationId, String extraInfo, String growthInfoValue) {
        Bundle args = new Bundle();
        args.putSerializable(extraInfo, growthInfoValue);
        navController.d(destinationId, args, null);
    }

    public void scrollToSummaryType(int position) {
        if (summaryAdapter == null) return;
        // view types of the adapter: 100 = SMS, 200 = internet, 300 = voice
        int type = summaryAdapter.i(position);
        SummaryUsage.SummaryType summaryType;
        // 200 and any unknown view type fall back to NET, so cardInfos below is always one of the
        // three filtered lists.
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
        // Positions 0, 1 and 2 follow the card order built in setupSummaryCards: SMS, internet,
        // voice. Any other position keeps the previous selectedType.
        if (position == 0) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.SMS;
        } else if (position == 1) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.NET;
        } else if (position == 2) {
            summaryAdapter.selectedType = SummaryUsage.SummaryType.VOICE;
        }
        try {
            // The 50 ms delay equals the item transition time set in setupSummaryCards.
            new Handler().postDelayed(new SummaryScrollRunnable(this, cardInfos), 50);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideSummaryList(int position) {
        summaryPackageInfoRv.setVisibility(View.INVISIBLE);
    }

    public void onSummaryChosen(int position) {
    }

    public void onSummaryMoved() {
    }

    /**
     * An empty page opens the club root. A non-empty page must be a ClubSubPage name, otherwise
     * Enum.valueOf throws inside onSuccess.
     */
    public final void openClubScore(String page) {
        ((MainActivity) z()).showLoading();
        n_2 retry = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getClubApi().getClubInfo());
        m_2 io = k.b.y.a.b;
        this.observed(CommonUtils.applySchedulers(retry.o(io), io), new k.b.w.c_2() {
            @Override
            public void onSuccess(Object value) {
                ResultWithOutData result = (ResultWithOutData) value;
                ((MainActivity) z()).hideLoading();
                if (!page.isEmpty()) {
                    openPage(Enum.valueOf(ClubSubPage.class, page));
                } else {
                    openClub();
                }
            }

            @Override
            public void b(Throwable e) {
                ((MainActivity) z()).hideLoading();
                handleError(e);
            }
        });

    }

    /**
     * Also re-run on every phone_numbers_lin click to re-read the stored ACL list.
     */
    public final void setupSimType() {
        aclList = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(z().getApplicationContext(), PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        new StringBuilder("setupSimTypeConfig: acl : ").append(this.aclList).toString();
        if (aclList != null) {
            // The switch icon is shown only with two or more ACL entries. A null list leaves its
            // visibility unchanged.
            if (aclList.size() > 1) {
                userPhoneNumberIv.setVisibility(View.VISIBLE);
            } else
                userPhoneNumberIv.setVisibility(View.GONE);
        }
        String activeNumber = PreferenceStore.getString(z().getApplicationContext(), PreferenceKey.MOBILE_NUMBER, "");

        String number;
        if (AppUtils.needsLeadingZero(activeNumber)) {
            number = "0" + activeNumber;
        } else {
            number = activeNumber;
        }
        userActiveNumber.setText(number);

        // Any sim type other than PREPAID takes the postpaid path and loads the bill instead of
        // the charge balance.
        if (((MainActivity) z()).getSimType().equals(SimType.PREPAID)) {
            chargeStatusRel.setVisibility(View.VISIBLE);
            prepaidLin.setVisibility(View.VISIBLE);
            loadChargeBalance();
        } else {
            middleOfPeriodRel.setVisibility(View.VISIBLE);
            postpaidLin.setVisibility(View.VISIBLE);
            PostpaidBillCallback billCallback = new PostpaidBillCallback(this);
            CommonUtils.retryWithDelay(2, 2000,
                            DataManager.getInstance().getOperatorService().getBillByType(BillType.HOTBILL.toString(), "{}}")).o(k.b.y.a.b)
                    .j(k.b.s.a.a.a())
                    .b(billCallback);
            this.disposables.c(billCallback);
        }
    }

    /**
     * Cards are always SMS, internet, voice, in that order, and scrollToSummaryType depends on it.
     * With firstTimeLoadingData true, all three lists must be non-null. With false, the lists are
     * ignored and three ERROR cards are built.
     */
    public final void setupSummaryCards(List<ActivePackagesResult.Result.Data> sms, List<ActivePackagesResult.Result.Data> internet,
            List<ActivePackagesResult.Result.Data> voice, boolean firstTimeLoadingData) {
        ArrayList<SummaryUsage> tempPackageUsages = new ArrayList<>();
        if (firstTimeLoadingData) {
            // An empty category gets a NONE card rather than being dropped, so positions 0 to 2
            // stay fixed.
            if (sms.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(U(R.string.sms), SummaryUsage.SummaryType.NONE, new ArrayList<>()));
            } else
                tempPackageUsages.add(new SummaryUsage(U(R.string.sms), SummaryUsage.SummaryType.SMS, sms));

            if (internet.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(U(R.string.internet), SummaryUsage.SummaryType.NONE, internet));
            } else
                tempPackageUsages.add(new SummaryUsage(U(R.string.internet), SummaryUsage.SummaryType.NET, internet));
            if (voice.isEmpty()) {
                tempPackageUsages.add(new SummaryUsage(U(R.string.conversation), SummaryUsage.SummaryType.NONE, voice));
            } else
                tempPackageUsages.add(new SummaryUsage(U(R.string.conversation), SummaryUsage.SummaryType.VOICE, voice));
        } else {
            tempPackageUsages.add(new SummaryUsage(U(R.string.sms), SummaryUsage.SummaryType.ERROR, null));
            tempPackageUsages.add(new SummaryUsage(U(R.string.internet), SummaryUsage.SummaryType.ERROR, null));
            tempPackageUsages.add(new SummaryUsage(U(R.string.conversation), SummaryUsage.SummaryType.ERROR, null));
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
        discreteScrollView.setAdapter(summaryAdapter);
        discreteScrollView.c_4.add(this);
        discreteScrollView.b.add(this);
        // Kept equal to the 50 ms delay in scrollToSummaryType.
        discreteScrollView.setItemTransitionTimeMillis(50);
        // scale transformer with a minimum scale of 0.4 and both pivots at the center
        c.j.a.f.c_2 transformer = new c.j.a.f.c_2();
        transformer.c_4 = 0.4F;
        c.j.a.f.b pivotX = c.j.a.f.b.b_2.CENTER.create();
        // CENTER pivots carry axis 0 for X and 1 for Y, so these checks pass. They would throw if
        // the two pivots were swapped.
        if (pivotX.a != 0) {
            throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
        }
        transformer.a = pivotX;
        c.j.a.f.b pivotY = c.j.a.f.b.c_2.CENTER.create();
        if (pivotY.a != 1) {
            throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
        }
        transformer.b_3 = pivotY;
        // Derived from the minimum scale: 1.0 - 0.4 = 0.6.
        transformer.d = 1.0F - transformer.c_4;
        discreteScrollView.setItemTransformer(transformer);
        // Starts on position 1, the internet card.
        discreteScrollView.scrollToPosition(1);
    }

    /**
     * Tab positions for the packages screen: SMS 0, VOICE 1, and NET, NONE and ERROR all 2. This
     * is not the carousel order.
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
            View v = HomeFragment.this.G;
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", position);
            f_2.v(v).d(R.id.packages_fragment, bundle, null);
        }
    }

    public final void showCampaignDialog(ActiveCampaignResult.Result.Data data, ClubSubPage page) {
        AnalyticsTracker.logEvent("view_campaign_home");
        try {
            final CampaignDialog campaignDialog = CampaignDialog.newInstance();
            String accept = data.getAcceptButtonCaption();
            String reject = data.getAbortButtonCaption();
            campaignDialog.acceptButtonText = accept;
            campaignDialog.abortButtonText = reject;
            campaignDialog.setContent(null, data.getDescription(), data.getImageUrl());
            campaignDialog.listener = new CampaignAcceptListener(this, data, page);
            campaignDialog.d1(B(), "campaign");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * BROWSER and WEBVIEW must match exactly, while "page" ignores case. An unknown page name
     * makes Enum.valueOf throw IllegalArgumentException. When called from activateCampaign, the
     * surrounding try catches it.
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
     * The action travels to the sheet as the serializable "action" argument. Dismissal is reported
     * to MessageDismissListener.
     */
    public static void showMessageSheet(HomeFragment fragment, String message, CampaignActivatedResult.Result.Data.Action action) {
        try {
            Bundle bundle = new Bundle();
            MessageBottomSheet bottomSheet = new MessageBottomSheet();
            CampaignActivatedResult.Result.Data.Action singlePackage = action;
            bundle.putSerializable("action", singlePackage);
            bottomSheet.P0(bundle);
            bottomSheet.dismissListener = new MessageDismissListener(fragment);
            bottomSheet.message = message;
            bottomSheet.d1(fragment.B(), "message");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Category names are collected in first-seen order without duplicates. Each one then becomes
     * one VoiceSearchCategory holding copies of its subcategories.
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
        if (((BaseActivity) fragment.z()).getSimType().equals(SimType.POSTPAID)) {
            ClubSubPage charge = ClubSubPage.CHARGE;
            // If either name is present, both are removed and the merged category is appended
            // last. For example, ["CHARGE", "X", "TRANSFER"] becomes ["X", "CHARGE_SERVICES"].
            if (categories.contains(charge.name()) || categories.contains(ClubSubPage.TRANSFER.name())) {
                categories.remove(charge.name());
                categories.remove(ClubSubPage.TRANSFER.name());
                categories.add(ClubSubPage.CHARGE_SERVICES.name());
            }
        }
        for (int i = 0; i < categories.size(); i++) {
            ArrayList<SearchSubCategory> items = new ArrayList<>();
            // The merged group picks subcategories by name, BUY_CHARGE or TRANSFER_CREDIT,
            // whatever their own category field holds.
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
            result.add(new VoiceSearchCategory(categories.get(i), items));
        }
        return result;
    }

    /**
     * Shows loading and leaves the result to AclProfileObserver. The subscription is tracked in
     * disposables like every other request.
     */
    public static void switchAcl(HomeFragment fragment, LoginData.Result.Data.Acl acl) {
        ((BaseActivity) fragment.I0()).showLoading();
        a disposables = fragment.disposables;
        n_2 single = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().changeAcl(acl.getMsisdn()));
        m_2 io = k.b.y.a.b;
        n_2 scheduled = CommonUtils.applySchedulers(single.o(io), io);
        AclProfileObserver observer = new AclProfileObserver(fragment, acl);
        scheduled.b(observer);
        disposables.c(observer);
    }

    /**
     * The positive button starts activateCampaign with the given id. The negative button only
     * calls X0 on the sheet.
     */
    public final void showConfirmation(String description, final String id) {
        final ConfirmationBottomSheet sheet = ConfirmationBottomSheet.newInstance();
        String positive = U(R.string.confirm);
        String reject = U(R.string.cancel);
        sheet.positiveText = positive;
        sheet.negativeText = reject;
        sheet.description = description;
        sheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object view) {
                sheet.X0();
            }
        };
        sheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object view) {
                activateCampaign(id);
            }
        };
        sheet.d1(L(), "confirm_popup_camp");
    }

    /**
     * Same as showCampaignDialog except for the listener, which receives the dynamic page name.
     */
    public final void showDynamicCampaignDialog(final ActiveCampaignResult.Result.Data data, final String pageName) {
        AnalyticsTracker.logEvent("view_campaign_home");
        try {
            final CampaignDialog campaignDialog = CampaignDialog.newInstance();
            String accept = data.getAcceptButtonCaption();
            String reject = data.getAbortButtonCaption();
            campaignDialog.acceptButtonText = accept;
            campaignDialog.abortButtonText = reject;
            campaignDialog.setContent(null, data.getDescription(), data.getImageUrl());
            campaignDialog.listener = new CampaignActionListener(this, data, pageName);
            campaignDialog.d1(B(), "campaign");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The loading shown here is hidden on both success and error. This runs from the Firoozehi
     * buttons, the FIROOZEI deep link and pageNameReceiver.
     */
    public final void loadFiroozehi() {
        AnalyticsTracker.logClick("firoozehi");
        ((MainActivity) z()).showLoading();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        n_2 dtsSingle = n_2.f(new DtsCallable(requestFactory));
        m_2 io = k.b.y.a.b;
        this.observed(
                CommonUtils.applySchedulers(
                        CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(dtsSingle.o(io), io)), io)
                        , io
                ), new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object value) {
                        DtsResult result = (DtsResult) value;
                        ((BaseActivity) z()).hideLoading();
                        openWebPage(result.getResult().getData().getUrl(), U(R.string.firoozei_orbit));
                        AnalyticsTracker.logScreenView("FiroozehiActivity");
                    }

                    @Override
                    public void b(Throwable e) {
                        e.printStackTrace();
                        ((BaseActivity) z()).hideLoading();
                        handleError(e);
                    }
                });
    }

    public final void openWebView(String url) {
        final Intent i = new Intent(I0(), GenericWebViewActivity.class);
        i.putExtra("web_url", url);
        i.putExtra("web_title", "کمپین");
        I0().startActivity(i);
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

    }

    @Override
    public void c0(int requestCode, int resultCode, Intent data) {
        super.c0(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request codes are 9000, 1984 from startVoiceSearch, 101 from
        // the menu, and 10000 from IncentivePlanActivity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9000) {
                if (data != null) {
                    String score = data.getStringExtra("update_loyalty_score");
                    // The extra must be an integer string, otherwise parseInt throws
                    // NumberFormatException.
                    loyaltyScore = Integer.parseInt(score);
                    loyaltyPoints = loyaltyScore;
                    loyaltyScoreTv.setText(AppUtils.localizeNumber(z(), score));

                }
                // Packages are reloaded for 9000 even when data is null.
                loadActivePackages();
            } else if (requestCode == 1984) {
                if (data != null) {
                    ArrayList<String> speechToTextArrayList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used.
                    if (speechToTextArrayList != null && speechToTextArrayList.get(0) != null) {
                        String searchText = speechToTextArrayList.get(0);
                        searchText.trim();
                        // The query pattern is trimmed and wrapped in %, but VoiceSearchObserver
                        // receives the untrimmed text.
                        n_2<List<SearchSubCategory>> selectedSubCategories = VoiceSearchDb.getInstance(C()).searchDao().searchSubCategories("%" + searchText.trim() + "%");
                        m_2 io = k.b.y.a.b;
                        selectedSubCategories.s(io).o(io)
                                .j(k.b.s.a.a.a()).b(new VoiceSearchObserver(this, searchText));
                    }
                }
            } else if (requestCode == 101) {
                openPage(ClubSubPage.WALLET);
            } else if (requestCode == 10000) {

                // The checks below are independent, so one result can open more than one page.
                if (data.getStringExtra("update_score_after_bonus") != null) {
                    String score = data.getStringExtra("update_score_after_bonus");
                    loyaltyPoints = Integer.parseInt(score);
                    loyaltyScoreTv.setText(AppUtils.localizeNumber(z(), score));
                }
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
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A saved state whose "process_id" differs from the current pid means the process was
        // restarted while this screen was saved. The activity is then finished and the launcher
        // started on a cleared task. The -1 default never equals a real pid, so a saved state
        // without the key also restarts.
        if (savedInstanceState != null) {
            int lastPid = savedInstanceState.getInt("process_id", -1);
            if (lastPid != android.os.Process.myPid()) {
                z().finish();
                Intent i = new Intent(z(), LauncherActivity.class);
                i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                V0(i);
            }
        }
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.a(this, view);
        setScreenName(HomeFragment.class.getSimpleName());
        middleOfPeriodContainer.setVisibility(View.GONE);
        middleOfPeriodRel.setVisibility(View.GONE);
        chargeStatusRel.setVisibility(View.GONE);
        chargeLinerLayout.setVisibility(View.GONE);
        // The spinner is shown after the request starts. Both the success and the error callback
        // hide it.
        loadActivePackages();
        ((MainActivity) I0()).onHomeCreated();
        loadingViewPager.setVisibility(View.VISIBLE);
        // A missing profile or a birth date shorter than five characters throws inside this try
        // and is only printed, so loadActiveCampaign below still runs.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // BIRTHDAY is set before the date is compared, so the comparison runs once and is not
            // repeated until the else branch clears the flag, whether or not today matched.
            if (!PreferenceStore.getBoolean(C(), PreferenceKey.BIRTHDAY, false)) {
                PreferenceStore.putBoolean(C(), PreferenceKey.BIRTHDAY, true);
                UserProfile.Result.Data data = PreferenceStore.getObject(C(),
                        PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
                if (data.getAttributes().getBirthDate() != null) {
                    // Both sides keep only "MM-dd": "1990-03-21".substring(5) gives "03-21". The
                    // two only line up when the stored birth date uses the same yyyy-MM-dd layout.
                    String todayDate = data.getAttributes().getBirthDate().substring(5);
                    String preDate = dateFormat.format(new Date()).substring(5);
                    if (todayDate.equals(preDate)) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        Date tomorrow = c.getTime();
                        String tomorrowDate = dateFormat.format(tomorrow);
                        PreferenceStore.putString(C(), PreferenceKey.TOMORROW_OF_BIRTH, tomorrowDate);
                        // Show happy birthday bottomsheet
                        BirthdayBottomSheet birthdayBotomSheet = new BirthdayBottomSheet(
                                C(), data.getFirstName());
                        birthdayBotomSheet.show();
                    }
                }
            } else {
                // The flag is cleared only on the exact day stored as TOMORROW_OF_BIRTH, which
                // re-arms the check. A formatted date never equals the empty default, so without a
                // stored date the flag stays set.
                String tomorrowDateString = PreferenceStore.getString(C(),
                        PreferenceKey.TOMORROW_OF_BIRTH, "");
                String today = dateFormat.format(new Date());
                if (tomorrowDateString.equals(today)) {
                    PreferenceStore.putBoolean(C(), PreferenceKey.BIRTHDAY, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadActiveCampaign();
        return view;
    }

    @Override
    public void l0() {
        E = true;
    }

    @Override
    public void z0() {
        E = true;
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logEvent("home_fragment");
        AnalyticsTracker.logScreenView(HomeFragment.class.getSimpleName());
        if (z() != null && z().getIntent() != null) {
            if (z().getIntent().getAction() != null) {
                String pageName = z().getIntent().getAction();
                String str = pageName;
                try {
                    // A missing "Page_Extra_Info" becomes "", and extraInfo is overwritten with it
                    // on every deep link.
                    campaignId = z().getIntent().getStringExtra("Page_Extra_Info") == null ?
                            "" : z().getIntent().getStringExtra("Page_Extra_Info");
                    extraInfo = campaignId;
                    // Names are checked against ClubSubPage before Enum.valueOf, so unknown
                    // strings fall through to the CAT, BUY_DYNAMIC and generic deep-link branches
                    // instead of throwing IllegalArgumentException.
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
                            // The club pages open only after openClubScore's request succeeds.
                            openClubScore(str);
                        } else {
                            // MciServiceType names open the services screen with "Page_Name". Any
                            // other ClubSubPage name goes to openPage.
                            boolean isServiceCategory = false;
                            for (ServiceItemModel.MciServiceType serviceType : EnumSet.allOf(ServiceItemModel.MciServiceType.class)) {
                                if (String.valueOf(serviceType).equals(str)) {
                                    isServiceCategory = true;
                                    break;
                                }
                            }

                            if (isServiceCategory) {
                                View v = L0();
                                Bundle bundle = new Bundle();
                                bundle.putString("Page_Name", str);
                                f_2.v(v).d(R.id.services_fragment, bundle, null);
                            } else {
                                openPage(Enum.valueOf(ClubSubPage.class, str));
                            }
                        }
                    } else if (str.contains("CAT")) {
                        View v = L0();
                        // Keeps what follows the first underscore: "CAT_ABC" gives "ABC". With no
                        // underscore, indexOf returns -1 and the whole string is kept.
                        String str2 = str.substring(str.indexOf("_") + 1);
                        Bundle bundle = new Bundle();
                        bundle.putString("service_cat_name", str2);
                        f_2.v(v).d(R.id.services_fragment, bundle, null);
                    } else if (isBuyDynamicPage(str)) {
                        openDynamicPackage(str);
                    } else {
                        openDeepLink(str);
                    }
                    // Clearing the action and the intent makes the deep link fire once. The next
                    // x0 sees a null intent and skips all routing.
                    if (z().getIntent() != null) {
                        z().getIntent().setAction(null);
                        z().setIntent(null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Intent data = z().getIntent();
                if (data != null) {
                    if (data.getBooleanExtra("web_view_dl", false) && data.getStringExtra("page") != null) {
                        openWebViewDeepLink(Enum.valueOf(ClubSubPage.class, data.getStringExtra("page")),
                                data.getStringExtra("web_view_dl_cat"),
                                data.getStringExtra("web_view_dl_id"));
                    }
                }
                // Replaced with an empty Intent so the web-view deep link extras are not handled
                // again on the next x0.
                I0().setIntent(new Intent());
            }

        }

    }

    /**
     * Unregisters each receiver through the registry used in B0, disposes and nulls disposables,
     * and stops the banner timer and any pending slider callback. The null checks keep a second
     * call from failing on disposables.
     */
    @Override
    public void m0() {
        E = true;
        if (updaterReceiver != null)
            g.r.a.a.a(C().getApplicationContext()).d(updaterReceiver);
        if (campaignAdReceiver != null)
            g.r.a.a.a(C().getApplicationContext()).d(campaignAdReceiver);
        if (pageNameReceiver != null)
            I0().unregisterReceiver(pageNameReceiver);
        if (disposables != null && !disposables.b_3) {
            disposables.dispose();
            disposables.d();
            disposables = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        if (handler != null)
            handler.removeCallbacks(refreshRunnable);
        unbinder.a();
    }

    @OnClick
    public void onClick(View view) {
        view.getResources().getResourceName(view.getId());
        // Clicks are dropped while isClickAllowed returns false.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.charge_panel_postpaid_service:
                    AnalyticsTracker.logClick("charge_panel_postpaid");
                    AnalyticsTracker.logScreenView("ChargePanel");
                    final ChargeSelectionDialog chargeSelectionDialog = new ChargeSelectionDialog(C());
                    chargeSelectionDialog.show();
                    chargeSelectionDialog.listener = new ChargePanelSelectionListener(this, chargeSelectionDialog);
                    break;
                case R.id.user_club_scores_home_home_fragment:
                    AnalyticsTracker.logClick("club_from_home");
                    openClubScore("");
                    break;
                case R.id.menu_iv_home_fragment:
                    AnalyticsTracker.logClick("menu");
                    Intent intent = new Intent(C(), MenuActivity.class);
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
                    Intent scoreIntent = new Intent(z(), IncentivePlanActivity.class);
                    startActivityForResult(scoreIntent, 10000);
                    break;
                case R.id.voice_search_cv:
                    AnalyticsTracker.logClick("voice_search");
                    // The recognizer and the search sheet open together. The sheet gets SIM_TYPE
                    // true for postpaid.
                    startVoiceSearch();
                    boolean isPostpaid = ((BaseActivity) z()).getSimType().equals(SimType.POSTPAID);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SIM_TYPE", isPostpaid);
                    searchBottomSheet = new InAppSearchBottomSheet();
                    searchBottomSheet.P0(bundle);
                    searchBottomSheet.d1(z().D(), "search_bottom_sheet");

                    this.searchBottomSheet.dataSource = new SearchDataSourceListener(this);
                    this.searchBottomSheet.subCategories = new SearchCategoryListener(this);
                    break;
                case R.id.notrino_packages_iv_prepaid_service_layout:
                case R.id.notrino_packages_iv_postpaid_service_layout:
                    AnalyticsTracker.logClick("buy_net_home");
                    BuyInternetPackagesFragment buyInternetPackagesFragment = new BuyInternetPackagesFragment();
                    FragmentTransaction tr = CommonUtils.animatedTransaction(z().D(),
                            R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up,
                            R.anim.slide_out_down);
                    if (z() instanceof MainActivity) {
                        ((MainActivity) z()).onOpenFullPage();
                    }
                    Bundle mArgs = new Bundle();
                    mArgs.putSerializable("package_type", PackageCategory.INTERNET);
                    buyInternetPackagesFragment.P0(mArgs);
                    tr.b(R.id.container_full_page, buyInternetPackagesFragment);
                    tr.d(null);
                    tr.k();
                    break;
                case R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment:
                    AnalyticsTracker.logClick("buy_charge_home");
                    final ChargeSource chargeSource = ChargeSource.FROM_HOME;
                    // The prepaid charge screen receives the last loaded balance as both
                    // usedAmount and baseAmount. It is 0 if loading failed or has not finished.
                    int oneTimePayMinAmount = chargeRemains;
                    if (getSimType(C()).equals(SimType.POSTPAID)) {
                        Bundle args = new Bundle();
                        args.putString("open_charge", chargeSource.toString());
                        ((MainActivity) z()).onOpenFullPage();
                        final ChargeSelectionDialog chargeSelectionDialog1 = new ChargeSelectionDialog(C());
                        chargeSelectionDialog1.show();
                        chargeSelectionDialog1.listener = new PostpaidChargeListener(this, chargeSelectionDialog1);
                    } else {
                        Bundle args = new Bundle();
                        args.putString("open_charge", chargeSource.toString());
                        ((MainActivity) z()).onOpenFullPage();
                        NewChargeFragment newChargeFragment = new NewChargeFragment();
                        newChargeFragment.usedAmount = oneTimePayMinAmount;
                        newChargeFragment.baseAmount = oneTimePayMinAmount;
                        newChargeFragment.P0(args);
                        FragmentTransaction transaction = CommonUtils.animatedTransaction(z().D(),
                                R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up,
                                R.anim.slide_out_down);
                        transaction.h(R.id.container_full_page, newChargeFragment);
                        transaction.d(null);
                        transaction.k();
                    }

                    break;
                case R.id.transfer_credit_prepaid_layout:
                    AnalyticsTracker.logScreenView("TransferCreditForPrepaid");
                    AnalyticsTracker.logClick("transfer_credit_prepaid");
                    openTransferCredit();
                    break;
                case R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment:
                    AnalyticsTracker.logClick("pay_bill_home");
                    navController.d(R.id.action_home_fragment_to_bill_fragment, null, null);
                    break;
                case R.id.phone_numbers_lin:
                    AnalyticsTracker.logClick("acl_switch_home");
                    // Re-reads the ACL list so the sheets below use the latest stored entries.
                    setupSimType();
                    if (aclList != null && !aclList.isEmpty()) {
                        AclSwitchBottomSheet switchBottomSheet = new AclSwitchBottomSheet(K0(), aclList
                                , userActiveNumber.getText().toString());
                        switchBottomSheet.setListener(new AclSwitchListener(this));
                    } else {
                        AnalyticsTracker.logScreenView("AclSwitchFromHome");
                        AnalyticsTracker.logScreenView("acl_switch_home");
                        // Reached only with a null or empty list. The numbers sheet is built only
                        // for an empty one.
                        if (aclList != null) {
                            AclNumbersBottomSheet bottomSheet = new AclNumbersBottomSheet(z().getApplicationContext(), new ArrayList<>(aclList)
                                    , userActiveNumber.getText().toString());
                            bottomSheet.setListener(new AclNumbersListener(this));
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the number as displayed, including any added leading 0. Returning true consumes the
     * long press.
     */
    @Override
    @OnLongClick({R.id.phone_numbers_lin})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.phone_numbers_lin:
                Context context = C();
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

    @Override
    public void s(float v, int adapterPosition1, int adapterPosition2, RecyclerView.d0 viewHolder1, RecyclerView.d0 viewHolder2) {
        SummaryUsageAdapter.SummaryVh holder1 = (SummaryUsageAdapter.SummaryVh) viewHolder1;
        SummaryUsageAdapter.SummaryVh holder2 = (SummaryUsageAdapter.SummaryVh) viewHolder2;
        onSummaryMoved();
    }

    @Override
    public void o(RecyclerView.d0 viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        onSummaryChosen(adapterPosition);
    }

    /**
     * The position is ignored and the list is always hidden.
     */
    @Override
    public void t(RecyclerView.d0 viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        hideSummaryList(adapterPosition);
    }

    /**
     * Forwards the adapter position to scrollToSummaryType. The cast throws ClassCastException for
     * any other holder class.
     */
    @Override
    public void i(RecyclerView.d0 viewHolder, int adapterPosition) {
        SummaryUsageAdapter.SummaryVh holder = (SummaryUsageAdapter.SummaryVh) viewHolder;
        scrollToSummaryType(adapterPosition);
    }

    /**
     * Finishes the host activity rather than navigating back inside it.
     */
    @Override
    public void onBackPressed() {
        z().finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Ids 2, 5 and any others do nothing. The method always returns false.
        switch (item.getItemId()) {
            case 0:
                navigateWithArgument(R.id.action_home_fragment_to_bill_fragment, "open_other_fragments_in_bills", "open_final_bill_fragment_value");
                break;
            case 1:
                navigateWithArgument(R.id.action_home_fragment_to_bill_fragment, "open_other_fragments_in_bills", "open_chart_fragment_value");
                break;
            case 3:
            case 8:
                V0(new Intent(z(), ConversationDetailsActivity.class));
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
    public void y0(Bundle outState) {
        // Stores the pid that k0 compares on recreation. Without it, every restore from a saved
        // state would restart the launcher.
        outState.putInt("process_id", android.os.Process.myPid());
    }

}
