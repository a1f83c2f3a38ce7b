/*
 * Shows incentive plans as tabs over a ViewPager2. onCreate hides the tabs behind a spinner and
 * fetches the active campaigns. An empty list or a failure leads to setupDefaultTabs, which shows
 * only the fixed tabs, and a non-empty list leads to populateCampaignTabs. That method fills the
 * shared lists fragments, tabTitles and tabIds with the fixed tabs and then one tab per usable
 * campaign. setupCampaignPages then attaches the adapter and tab titles and selects the
 * deep-linked tab. Campaigns of type LTWEBVIEW first need a token request, and setupCampaignPages
 * waits until the last of these has answered.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayoutMediator;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.GeneratingTokenBody;
import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignV101Result;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.WinnersFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BirthdayGifFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.GiftForPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.PackagePurchaseCampFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import ir.nortetec.ecareapp.data.model.auth.GenerateTokenData;
import ir.nortetec.ecareapp.ui.fragment.incentive.IncentiveWebViewFragment;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.CampaignListRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class IncentivePlanActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = IncentivePlanActivity.class.getName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.tab_layout_incentive_plan_activity)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_incentive_plan_activity)
    public ViewPager2 viewPager;
    @BindView(R.id.container_full_page)
    public FrameLayout frameLayout;
    @BindView(R.id.loading_tabs_view)
    public SpinKitView loading;

    public Unbinder unbinder;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the campaign or tab id from the "deep_link_extra_info" extra. It stays empty when no
     * id was given, and setupCampaignPages then opens the first tab.
     */
    public String deepLinkInfo = "";
    public int deepLinkBeanIndex = -1; //-1 -> not exists
    public int deepLinkTabIndex = -1; //-1 -> not exists
    /**
     * Filled by populateCampaignTabs and read by setupCampaignPages. Entry i of fragments is the
     * page at tab i, and tabTitles.get(i) is its title.
     */
    public ArrayList<Fragment> fragments;
    public ArrayList<String> tabTitles;
    /**
     * Ids of the tabs, used only to find the deep-linked tab; every fixed tab carries "1".
     */
    public ArrayList<String> tabIds;

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish() instead of the inherited back handling.
        finish();
    }

    @OnClick({R.id.toolbar_back_iv})
    @Override
    public void onClick(View v) {
        // The back arrow acts only when BaseActivity's isClickAllowed agrees.
        if (isClickAllowed()) {
            if (v.getId() == R.id.toolbar_back_iv) {
                onBackPressed();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_plan);
        // The extra is read once, at creation. A missing extra keeps the empty default, so the
        // later isEmpty and equals calls on deepLinkInfo never see null.
        if (getIntent() != null && getIntent().getStringExtra("deep_link_extra_info") != null) {
            deepLinkInfo = getIntent().getStringExtra("deep_link_extra_info");
        }
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.encouragement_plans));

        AnalyticsTracker.logScreenView("IncentivePlanActivity");
        AnalyticsTracker.logScreenView("incentive_plan");

        //Send get active campaign request.
        tabLayout.setVisibility(View.GONE);
        // The tabs stay hidden and the spinner shows until the campaign reply arrives. Both reply
        // paths hide the spinner, and the tab builders show the tabs again.
        loading.setVisibility(View.VISIBLE);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        // CampaignListRequest serves as the Callable, so its work runs on the io scheduler set by
        // subscribeOn. The same CommonUtils wrapping with 2 and 2000 follows.
        Single<ActiveCampaignV101Result> request = Single.fromCallable(new CampaignListRequest(requestFactory));
        Scheduler scheduler = Schedulers.io();
        Single<ActiveCampaignV101Result> response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // With no campaigns, or when they cannot be read, only the fixed tabs are shown.
        DisposableSingleObserver<ActiveCampaignV101Result> observer = new DisposableSingleObserver<ActiveCampaignV101Result>() {
            @Override
            public void onSuccess(ActiveCampaignV101Result result) {
                loading.setVisibility(View.GONE);
                List<ActiveCampaignV101Result.ResultBean.DataBean> campaigns = result.getResult().getData();
                if (campaigns == null || campaigns.isEmpty()) {
                    setupDefaultTabs(IncentivePlanActivity.this);
                } else {
                    populateCampaignTabs(IncentivePlanActivity.this, campaigns);
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                e.printStackTrace();
                // A failed campaign request still leaves the user with the fixed tabs.
                setupDefaultTabs(IncentivePlanActivity.this);
            }
        };
        response.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Collects every campaign title, in list order, and then attaches the pager. For
     * example, three campaigns are stored under keys 0, 1 and 2 and come back out in that order.
     */
    public final void setupCampaignPages(List<ActiveCampaignV101Result.ResultBean.DataBean> resultDataBeans) {
        int tabPosition = fragments.size();
        ArrayList<String> titles = tabTitles;
        SparseArray<String> dataBeanTitles = new SparseArray<>();
        final int[] index = {0};
        for (ActiveCampaignV101Result.ResultBean.DataBean dataBean : resultDataBeans) {
            dataBeanTitles.put(index[0], dataBean.getTitle());
            index[0]++;
        }
        ArrayList<String> beanTitles = new ArrayList<>(dataBeanTitles.size());
        final int[] i = {0};
        for (int j = 0; i[0] < dataBeanTitles.size(); j++) {
            String title = dataBeanTitles.get(i[0]);
            beanTitles.add(dataBeanTitles.get(i[0]));
            i[0]++;
        }

        // The adapter is built from the fragments list as it stands now, so this method runs only
        // after every tab has been appended. It is called directly at the end of
        // populateCampaignTabs when no campaign needs a token, and otherwise from the token reply
        // that brings the pending count to zero.
        BillPagerAdapter billPagerAdapter = new BillPagerAdapter(this, fragments);
        viewPager.setAdapter(billPagerAdapter);

        //prevent from fragment to swipe reload.
        viewPager.setUserInputEnabled(false);
        // User input is off and the touch listener consumes every touch, so pages change only
        // through the tabs and never by swiping.
        viewPager.setOnTouchListener((v, event) -> true);

        // The lambda reads the tabTitles field for each position. Because tabTitles and fragments
        // always grow together, each tab's title matches its page.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();

        // The size is taken before the posted action, so the index check uses the page count of
        // this setup.
        int fragmentSize = fragments.size();
        if (deepLinkInfo.isEmpty()) {
            // The call is posted so the selection runs after the adapter and mediator attached
            // above have taken effect.
            viewPager.post(() -> viewPager.setCurrentItem(0, false));
        } else { //go to deep link tab
            if (tabIds != null && !tabIds.isEmpty()) {
                // The loop does not stop at a match, so the last tab whose id equals the deep link
                // wins. For example, ids ["1","1","7"] with the deep link "7" give index 2.
                for (int i1 = 0; i1 < tabIds.size(); i1++) {
                    String tabId = tabIds.get(i1);
                    if (deepLinkInfo.equals(tabIds.get(i1))) {
                        deepLinkTabIndex = i1;
                    }
                }
            }
            for (Fragment fragment : fragments) {
                String name = fragment.getClass().getSimpleName();
            }
            viewPager.post(() -> {
                // A deep link that matches no tab leaves deepLinkTabIndex at -1, and the range
                // check then keeps the pager's current page.
                if (deepLinkTabIndex >= 0 && deepLinkTabIndex < fragmentSize) viewPager.setCurrentItem(deepLinkTabIndex, false);
            });
        }

        // Up to four tabs share the width. From five on, for example three fixed postpaid tabs
        // plus two campaigns, the tab strip scrolls.
        if (fragments.size() <= 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public void hideContainer() {
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Builds only the fixed tabs, for an empty or failed campaign reply. Postpaid SIMs get the
     * lottery, payment gift and birthday tabs, and other SIMs get lottery and birthday. The lists
     * are local, so the fragments and tabTitles fields stay as they were, while tabIds is reset to
     * an empty list. A posted call selects the first tab.
     */
    public static void setupDefaultTabs(IncentivePlanActivity incentivePlanActivity) {
        incentivePlanActivity.tabLayout.setVisibility(View.VISIBLE);
        incentivePlanActivity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        incentivePlanActivity.tabIds = new ArrayList<>();
        if (incentivePlanActivity.getCurrentSimType().equals(SimType.POSTPAID)) {
            fragments.add(new WinnersFragment());
            fragments.add(new GiftForPaymentFragment());
            fragments.add(new BirthdayGifFragment());
            titles.add(incentivePlanActivity.getString(R.string.lottery_tab));
            titles.add(incentivePlanActivity.getString(R.string.payment_gift));
            titles.add(incentivePlanActivity.getString(R.string.birthday_gif));
        } else {
            fragments.add(new WinnersFragment());
            fragments.add(new BirthdayGifFragment());
            titles.add(incentivePlanActivity.getString(R.string.lottery_tab));
            titles.add(incentivePlanActivity.getString(R.string.birthday_gif));
        }
        BillPagerAdapter pagerAdapter = new BillPagerAdapter(incentivePlanActivity, fragments);
        if (incentivePlanActivity.viewPager != null) {
            incentivePlanActivity.viewPager.setAdapter(pagerAdapter);
            //setup tab setting
            incentivePlanActivity.viewPager.setSaveEnabled(false);
            // As in setupCampaignPages, swiping is off and every touch is consumed, so only the
            // tabs change pages.
            incentivePlanActivity.viewPager.setUserInputEnabled(false);
            //block view pager to scroll
            incentivePlanActivity.viewPager.setOnTouchListener((v, event) -> true);
        }
        new TabLayoutMediator(
                incentivePlanActivity.tabLayout,
                incentivePlanActivity.viewPager,
                (tab, position) -> tab.setText(titles.get(position))).attach();
        incentivePlanActivity.viewPager.post(() -> incentivePlanActivity.viewPager.setCurrentItem(0, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending campaign and token observers write to the views, so they are passed to
        // disposeSubscription before unbind clears the fields.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Turns the campaign list into tabs placed after the fixed ones, in list order.
     * PACKAGEPURCHASE campaigns become purchase pages, LTWEBVIEW campaigns become web pages once a
     * token has been fetched, and all other types become campaign pages. Campaigns handled
     * synchronously are added first, so web tabs always follow them, in the order their token
     * replies arrive.
     */
    public static void populateCampaignTabs(IncentivePlanActivity incentivePlanActivity, List<ActiveCampaignV101Result.ResultBean.DataBean> campaigns) {
        boolean containLTWebView = false;
        incentivePlanActivity.tabLayout.setVisibility(View.VISIBLE);
        incentivePlanActivity.fragments = new ArrayList<>();
        incentivePlanActivity.tabTitles = new ArrayList<>();
        incentivePlanActivity.tabIds = new ArrayList<>();
        // The fixed tabs match setupDefaultTabs, each with the id "1", so the first ids line up
        // with the fixed tab positions.
        if (incentivePlanActivity.getCurrentSimType().equals(SimType.POSTPAID)) {
            incentivePlanActivity.fragments.add(new WinnersFragment());
            incentivePlanActivity.fragments.add(new GiftForPaymentFragment());
            incentivePlanActivity.fragments.add(new BirthdayGifFragment());
            incentivePlanActivity.tabTitles.add(incentivePlanActivity.getString(R.string.lottery_tab));
            incentivePlanActivity.tabTitles.add(incentivePlanActivity.getString(R.string.payment_gift));
            incentivePlanActivity.tabTitles.add(incentivePlanActivity.getString(R.string.birthday_gif));
            incentivePlanActivity.tabIds.add("1");
            incentivePlanActivity.tabIds.add("1");
            incentivePlanActivity.tabIds.add("1");
        } else {
            incentivePlanActivity.fragments.add(new WinnersFragment());
            incentivePlanActivity.fragments.add(new BirthdayGifFragment());
            incentivePlanActivity.tabTitles.add(incentivePlanActivity.getString(R.string.lottery_tab));
            incentivePlanActivity.tabTitles.add(incentivePlanActivity.getString(R.string.birthday_gif));
            incentivePlanActivity.tabIds.add("1");
            incentivePlanActivity.tabIds.add("1");

        }

        int fragmentTabSize = incentivePlanActivity.fragments.size();

        //check if has Component with type : LTWEBVIEW
        for (ActiveCampaignV101Result.ResultBean.DataBean dataBean : campaigns) {
            // This check decides whether setupCampaignPages runs at the end of this method or is
            // left to the token callbacks.
            if (dataBean.getAction().getType().equals("LTWEBVIEW")) {
                containLTWebView = true;
                break;
            }
        }

        int id = incentivePlanActivity.tabLayout.getVisibility();

        ActiveCampaignV101Result.ResultBean.DataBean ltWebViewBean = new ActiveCampaignV101Result.ResultBean.DataBean();
        // After this loop beanIndex[0] equals campaigns.size(), for example 3 for three campaigns.
        // That count is the value a deep-link match stores in deepLinkBeanIndex below.
        final int[] beanIndex = {0};
        for (ActiveCampaignV101Result.ResultBean.DataBean bean : campaigns) {
            String type = bean.getAction().getType();
            bean.getAction().getType().equals(String.valueOf(ActiveCampaignV101Result.CampaignType.LTWEBVIEW));
            beanIndex[0]++;
        }

        // Counts token requests still waiting for a reply; it is a one-element array so the
        // callbacks can change it.
        final int[] pendingTokens = {0};
        for (ActiveCampaignV101Result.ResultBean.DataBean dataBean : campaigns) {
            String id1 = dataBean.getId();
            String text = dataBean.getTitle();
            if (incentivePlanActivity.deepLinkInfo.equals(dataBean.getId())) {
                incentivePlanActivity.deepLinkBeanIndex = beanIndex[0];
            }
            if (dataBean.getAction().getType().equals(String.valueOf(ActiveCampaignV101Result.CampaignType.LTWEBVIEW))) {
                String type = dataBean.getAction().getType();
                GeneratingTokenBody generateToken = new GeneratingTokenBody();
                // The token request carries the active acl id plus the client id and scope of the
                // campaign's action.
                generateToken.setAclId(incentivePlanActivity.getActiveAclId());
                generateToken.setClientId(dataBean.getAction().getClientId());
                generateToken.setScope(dataBean.getAction().getScope());
                Single<GenerateTokenData> tokenRequest = DataManager.getInstance().getAuthRepository().generateToken(generateToken);
                // The token opens the plan's page: a tab with the page, with the token on its
                // address, is added to the campaigns' tabs.
                Single<String> mappedRequest = tokenRequest.map(token -> {
                    String url = dataBean.getAction().getUrl();
                    // An address "page" becomes "page?token=" followed by the token data id, and
                    // "page?a=1" becomes "page?a=1&token=" followed by the same id.
                    return url + (url.contains("?") ? "&" : "?") + "token=" + token.getResult().getData().getId();
                });
                Scheduler scheduler = Schedulers.io();
                Single<String> response = mappedRequest.subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(scheduler);
                DisposableSingleObserver<String> observer = new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String ltUrl) {
                        Bundle webBundle = new Bundle();
                        webBundle.putString("lt_url", ltUrl);
                        IncentiveWebViewFragment webViewFragment = new IncentiveWebViewFragment();
                        webViewFragment.setArguments(webBundle);
                        incentivePlanActivity.tabTitles.add(dataBean.getTitle());
                        incentivePlanActivity.tabIds.add(dataBean.getId());
                        incentivePlanActivity.fragments.add(webViewFragment);
                        // Success and failure both count down, so a failed token drops only its
                        // own tab, and the pages are still set up when the count reaches zero.
                        if (--pendingTokens[0] == 0) {
                            incentivePlanActivity.setupCampaignPages(campaigns);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (--pendingTokens[0] == 0) {
                            incentivePlanActivity.setupCampaignPages(campaigns);
                        }
                    }
                };
                // The request is counted before subscribing. Replies arrive on the main thread
                // only after this method returns, so the count reaches its full value before the
                // first decrement. With two web campaigns, for example, it reaches 2, and
                // setupCampaignPages runs on the second reply.
                pendingTokens[0]++;
                response.subscribe(observer);
                incentivePlanActivity.disposables.add(observer);
            } else if (dataBean.getAction().getType().equals(String.valueOf(ActiveCampaignV101Result.CampaignType.PACKAGEPURCHASE))) {
                // A purchase campaign without offers gets no tab; otherwise only the first offer
                // id is passed to the page.
                if (dataBean.getOffers() == null || dataBean.getOffers().size() < 1) {
                    continue;
                }
                String offerIds = dataBean.getOffers().get(0);
                String campDesc = dataBean.getDescription();
                String bannerImageURL = dataBean.getImageUrl();
                String title = dataBean.getTitle();
                PackagePurchaseCampFragment packagePurchaseCampFragment = new PackagePurchaseCampFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offer_id", offerIds);
                bundle.putString("banner_image_url", bannerImageURL);
                bundle.putString("camp_desc", campDesc);
                bundle.putString("Title", title);
                packagePurchaseCampFragment.setArguments(bundle);
                packagePurchaseCampFragment.description = dataBean.getTitle();
                incentivePlanActivity.tabTitles.add(dataBean.getTitle());
                incentivePlanActivity.tabIds.add(dataBean.getId());
                incentivePlanActivity.fragments.add(packagePurchaseCampFragment);
            } else {
                /*
                 * a campaign with a confirm message passes it to its fragment,
                 * an empty confirm message adds no tab
                 * */
                String type = dataBean.getAction().getType();
                if (dataBean.getConfirmMessage() != null) {
                    if (!dataBean.getConfirmMessage().isEmpty()) {
                        incentivePlanActivity.tabTitles.add(dataBean.getTitle());
                        // A missing or empty id adds the title but no id, so from that tab on,
                        // tabIds positions no longer match tab positions.
                        if (dataBean.getId() != null && !dataBean.getId().isEmpty()) {
                            incentivePlanActivity.tabIds.add(dataBean.getId());
                        }
                        ArrayList<Fragment> fragments = incentivePlanActivity.fragments;
                        String title = dataBean.getTitle();
                        String buttonCaption = dataBean.getButtonCaption();
                        String description = dataBean.getDescription();
                        String imageUrl = dataBean.getImageUrl();
                        String campaignId = dataBean.getId();
                        String status = dataBean.getStatus();
                        String moreInfoButtonCaption = dataBean.getMoreInfoButtonCaption();
                        String moreInfo = dataBean.getMoreInfo();
                        String statusMessage = dataBean.getStatusMessage();
                        boolean hasOffer = dataBean.isOffer();
                        String confirmMessage = dataBean.getConfirmMessage();
                        ActiveCampaignV101Result.ResultBean.DataBean.Action action = dataBean.getAction();
                        Bundle bundle = new Bundle();
                        bundle.putString("button_text", buttonCaption);
                        bundle.putString("description", description);
                        bundle.putString("title", title);
                        bundle.putString("id", campaignId);
                        bundle.putString("image_url", imageUrl);
                        bundle.putString("status", status);
                        bundle.putString("more_info_btn", moreInfoButtonCaption);
                        bundle.putString("more_info", moreInfo);
                        bundle.putString("status_message", statusMessage);
                        bundle.putString("confirmation_message", confirmMessage);
                        bundle.putBoolean("hasOffer", hasOffer);
                        // The campaign's action object is passed whole as a Parcelable.
                        bundle.putParcelable("Action", action);
                        Fragment campaignFragment = new CampaignFragment();
                        campaignFragment.setArguments(bundle);
                        fragments.add(campaignFragment);
                    }
                } else {
                    // Builds the same page as above, without a confirmation_message entry.
                    incentivePlanActivity.tabTitles.add(dataBean.getTitle());
                    if (dataBean.getId() != null && !dataBean.getId().isEmpty()) {
                        incentivePlanActivity.tabIds.add(dataBean.getId());
                    }
                    ArrayList<Fragment> fragments = incentivePlanActivity.fragments;
                    String title = dataBean.getTitle();
                    String buttonCaption = dataBean.getButtonCaption();
                    String description = dataBean.getDescription();
                    String imageUrl = dataBean.getImageUrl();
                    String campaignId = dataBean.getId();
                    String status = dataBean.getStatus();
                    String moreInfoButtonCaption = dataBean.getMoreInfoButtonCaption();
                    String moreInfo = dataBean.getMoreInfo();
                    String statusMessage = dataBean.getStatusMessage();
                    boolean hasOffer = dataBean.isOffer();
                    ActiveCampaignV101Result.ResultBean.DataBean.Action action = dataBean.getAction();
                    Bundle bundle = new Bundle();
                    bundle.putString("button_text", buttonCaption);
                    bundle.putString("description", description);
                    bundle.putString("image_url", imageUrl);
                    bundle.putString("title", title);
                    bundle.putString("id", campaignId);
                    bundle.putString("status", status);
                    bundle.putString("more_info_btn", moreInfoButtonCaption);
                    bundle.putString("more_info", moreInfo);
                    bundle.putString("status_message", statusMessage);
                    bundle.putBoolean("hasOffer", hasOffer);
                    bundle.putParcelable("Action", action);
                    Fragment campaignFragment = new CampaignFragment();
                    campaignFragment.setArguments(bundle);
                    fragments.add(campaignFragment);
                }
            }
        }
        // Without web campaigns there is nothing to wait for, so the pages are set up now.
        if (!containLTWebView) {
            incentivePlanActivity.setupCampaignPages(campaigns);
        }
    }

}
