/*
 * Drives the customers club screen. onCreate binds the views with ButterKnife, shows or hides each
 * feature card from the loyalty features in the app-wide config, starts the gifts and loyalty
 * score requests, and builds a banner slider that advances on its own. Each request observer goes
 * into one CompositeDisposable, which onDestroy disposes along with the three local broadcast
 * receivers, the slider Handler and the Timer. userScore is the shared state: the score request,
 * the games result and the score broadcast write it, and the gifts adapter and every sub-page read
 * it. When the launch intent carries a score, a sub-page named beside it is held in subPage and
 * opened once a score response arrives, and each score change is passed back to the caller through
 * setResult.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import io.reactivex.observers.DisposableSingleObserver;
import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import android.net.Uri;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import ir.nortetec.ecareapp.helper.AboutClubBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.club.AllGiftsAdapter;
import ir.nortetec.ecareapp.ui.fragment.club.CharityParticipationFragment;
import ir.nortetec.ecareapp.ui.fragment.club.RequestScoresBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.club.SeeAllGiftsFragment;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;

/**
 * An activity which is used as the customers club page.
 */
public class CustomersClubActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CustomersClubActivity.class.getName();
    /**
     * Holds each request observer started here, including the gift request from takeGift, so that
     * onDestroy can cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Index of the banner the slider shows; the slider runnable advances it modulo bannerCount.
     */
    public int currentPosition = 0;
    /**
     * Set only when the config has at least one loyalty banner, so the slider's modulo never
     * divides by zero.
     */
    public int bannerCount = 0;
    /**
     * Loyalty banners copied from the config in onCreate; each one becomes one slide.
     */
    public ArrayList<ConfigResult.Result.Data.Banners.LoyaltyBanners> banners = new ArrayList<>();
    @BindView(R.id.game_cv_customers_club_activity)
    public MaterialCardView lotteryCv;
    @BindView(R.id.invite_friends_cv_customers_club_activity)
    public MaterialCardView helpCv;
    @BindView(R.id.reports_cv_customers_club_activity)
    public MaterialCardView reportsCv;
    @BindView(R.id.charity_cv_customers_club_activity)
    public MaterialCardView charityCv;
    @BindView(R.id.bonus_rel_customers_club_activity)
    public RelativeLayout packagesRel;
    @BindView(R.id.loyalty_score_tv_customers_club_activity)
    public TextView loyality;
    @BindView(R.id.score_tv_club_activity)
    public TextView scoreTv;
    /**
     * Whole-number loyalty score; zero until a value arrives from the intent, the score request,
     * the games result or a broadcast. It is passed to the gifts adapter and to each sub-page as
     * it opens.
     */
    public int userScore = 0;
    /**
     * Released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Registered for update_club_badge; it hides badgeIv.
     */
    public BroadcastReceiver badgeReceiver = new BadgeBroadcastReceiver();
    @BindView(R.id.badge_iv_customer_club_activity)
    public ImageView badgeIv;
    /**
     * Registered for update_loyalty_score_activity; it takes a pushed score and reloads the gifts.
     */
    public BroadcastReceiver scoreReceiver = new ScoreBroadcastReceiver();
    /**
     * Registered for updater_after_purchase; it refetches the score and the gifts.
     */
    public BroadcastReceiver purchaseReceiver = new PaymentReceiver();
    /**
     * Stays null until the first gifts response and is rebuilt on each later one; loadLoyaltyScore
     * pushes a new score into it only when it exists.
     */
    public AllGiftsAdapter AllGiftsAdapter;
    @BindView(R.id.packages_tv_customers_club_activity)
    public TextView packagesTv;
    @BindView(R.id.lottery_tv_customers_club_activity)
    public TextView lotteryTv;
    @BindView(R.id.lottery_iv_customers_club_activity)
    public ImageView lotteryIv;
    @BindView(R.id.help_tv_customers_club_activity)
    public TextView helpTv;
    @BindView(R.id.reports_tv_customers_club_activity)
    public TextView reportsTv;
    @BindView(R.id.charity_tv_customers_club_activity)
    public TextView charityTv;
    @BindView(R.id.charity_iv_customers_club_activity)
    public ImageView charityIv;
    @BindView(R.id.help_iv_customers_club_activity)
    public ImageView helpIv;
    @BindView(R.id.reports_iv_customers_club_activity)
    public ImageView reportsIv;
    @BindView(R.id.loading_gifts_rv_customers_club_activity)
    public SpinKitView giftsSpinKit;
    @BindView(R.id.gifts_rv_customers_club_activity)
    public RecyclerView giftsRv;
    /**
     * Sub-page to open after the next score response; it is reset to NOTHING after each attempt to
     * open it.
     */
    public ClubSubPage subPage = ClubSubPage.NOTHING;
    /**
     * True only when the launch intent carried Page_Extra_Info; openSeeAllGifts clears the package
     * code only when this is set.
     */
    public boolean hasPageExtraInfo = false;
    /**
     * Flipped by each openSeeAllGifts call; it starts false, so the first call sets it true and
     * keeps the package code.
     */
    public boolean seeAllToggled = false;
    /**
     * Full-page container for the charity, request-score and all-gifts fragments; it is made
     * visible before each of their transactions.
     */
    @BindView(R.id.container_full_page)
    public FrameLayout frame;
    /**
     * Hosts the banner slider built in onCreate.
     */
    @BindView(R.id.view_pager_club_customers_club_activity)
    public ViewPager viewPager;
    /**
     * Package code handed to the all-gifts page.
     */
    public String pageExtraInfo = "";

    /**
     * Opens the given sub-page if its card is visible, and otherwise shows the unavailable
     * snackbar; subPage is cleared either way. It is called with an explicit target by the score
     * callback and by banners whose action names a ClubSubPage constant.
     */
    public static void openSubPage(CustomersClubActivity activity, ClubSubPage subPage) {
        subPage.name();
        // Cases are the club sub-page constants.
        switch (subPage) {
            case CLUB_GAME:
                // onCreate hides a card when its config title is null or empty, so a deep link to
                // a disabled feature lands here and shows the snackbar. CLUB_REQUEST_SCORE is opened with
                // no such check.
                if (activity.lotteryCv != null && activity.lotteryCv.getVisibility() == View.VISIBLE) {
                    activity.openGamesActivity();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            // The charity card is hidden in onCreate when the config's charity title is null or
            // empty.
            case CLUB_CHARITY:
                if (activity.charityCv != null && activity.charityCv.getVisibility() == View.VISIBLE) {
                    activity.openCharityPage();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            // The guide opens the about-club sheet and is gated on the help card, the same card
            // that the invite case checks.
            case CLUB_GUIDE:
                if (activity.helpCv != null && activity.helpCv.getVisibility() == View.VISIBLE) {
                    activity.showAboutClubSheet();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_REQUEST_SCORE:
                activity.openRequestScoresSheet();
                break;
            case CLUB_REPORTS:
                if (activity.reportsCv != null && activity.reportsCv.getVisibility() == View.VISIBLE) {
                    activity.openReportsActivity();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            // Invite goes through onClick with the help card, so it logs the invite click and has
            // to pass isClickAllowed; when that check refuses, nothing opens and no snackbar
            // appears.
            case CLUB_INVITE:
                if (activity.helpCv != null && activity.helpCv.getVisibility() == View.VISIBLE) {
                    activity.onClick(activity.helpCv);
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            // Gated on the packages row, which onCreate hides when the packages title is null or
            // empty.
            case CLUB_GIFTS:
                if (activity.packagesRel != null && activity.packagesRel.getVisibility() == View.VISIBLE) {
                    activity.openSeeAllGifts();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            // NOTHING, and any constant not listed, opens nothing.
            default:
                break;
        }
        // Clearing it means a later score response, such as one after a purchase, won't reopen
        // this page.
        activity.subPage = ClubSubPage.NOTHING;
    }

    /**
     * Same dispatch as openSubPage, but the target is read from the subPage field that onCreate
     * filled from the club_sub_page extra. The score callback uses it for every target except
     * gifts and request-score.
     */
    public static void openPendingSubPage(CustomersClubActivity activity) {
        activity.subPage.name();
        // Cases are the club sub-page constants.
        switch (activity.subPage) {
            case CLUB_GAME:
                if (activity.lotteryCv != null && activity.lotteryCv.getVisibility() == View.VISIBLE) {
                    activity.openGamesActivity();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_CHARITY:
                if (activity.charityCv != null && activity.charityCv.getVisibility() == View.VISIBLE) {
                    activity.openCharityPage();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_GUIDE:
                if (activity.helpCv != null && activity.helpCv.getVisibility() == View.VISIBLE) {
                    activity.showAboutClubSheet();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_REQUEST_SCORE:
                activity.openRequestScoresSheet();
                break;
            case CLUB_REPORTS:
                if (activity.reportsCv != null && activity.reportsCv.getVisibility() == View.VISIBLE) {
                    activity.openReportsActivity();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_INVITE:
                if (activity.helpCv != null && activity.helpCv.getVisibility() == View.VISIBLE) {
                    activity.onClick(activity.helpCv);
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            case CLUB_GIFTS:
                if (activity.packagesRel != null && activity.packagesRel.getVisibility() == View.VISIBLE) {
                    activity.openSeeAllGifts();
                } else {
                    activity.showDownSoonMessage();
                }
                break;
            default:
                break;
        }
        activity.subPage = ClubSubPage.NOTHING;
    }

    /**
     * Shows the spinner and fetches the club packages. On success it sorts them by score and
     * builds a new horizontal gifts adapter with the current userScore; on failure it only hides
     * the spinner. Each call replaces the adapter, so the list uses the score held when the
     * response lands.
     */
    public final void loadGifts() {
        giftsSpinKit.setVisibility(View.VISIBLE);
        Single<ClubPackagesResult> clubPackages = DataManager.getInstance().getClubService().getClubPackages();
        Scheduler scheduler = Schedulers.io();
        Single<ClubPackagesResult> retriedPackages = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(clubPackages.subscribeOn(scheduler), scheduler));
        DisposableSingleObserver<ClubPackagesResult> observer = new DisposableSingleObserver<ClubPackagesResult>() {
            @Override
            public void onSuccess(ClubPackagesResult clubPackagesResult) {
                String s = TAG;
                giftsSpinKit.setVisibility(View.GONE);
                ArrayList<ClubPackagesResult.Result.Data> list =
                        new ArrayList<>(clubPackagesResult.getResult().getData());
                // Ascending by score: gifts worth 300, 50 and 120 end up in the order 50, 120,
                // 300.
                Collections.sort(list, (first, second) -> Float.compare(first.getScore(), second.getScore()));
                // Taps on gift items go to takeGift.
                AllGiftsAdapter = new AllGiftsAdapter(userScore, true, CustomersClubActivity.this::takeGift);
                AllGiftsAdapter.filterBySimType(list, getCurrentSimType());

                CommonUtils.setLinearLayoutManager(0, true, giftsRv);
                giftsRv.setAdapter(AllGiftsAdapter);
            }

            @Override
            public void onError(Throwable e) {
                giftsSpinKit.setVisibility(View.GONE);
                e.printStackTrace();
            }
        };
        retriedPackages.subscribe(observer);
        // Disposing this in onDestroy stops a late response from touching views that are no longer
        // bound.
        disposables.add(observer);
    }

    /**
     * Loads loyalty score.
     */
    public final void loadLoyaltyScore() {
        // Here retryWithDelay wraps a Single that already runs on io and is observed on the main
        // thread, so onSuccess can update the views and the adapter directly.
        Single<LoyaltyScoreInquiryResult> scoreInquiry = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().inquireLoyaltyScore()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
        DisposableSingleObserver<LoyaltyScoreInquiryResult> observer = new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
            @Override
            public void onSuccess(LoyaltyScoreInquiryResult loyaltyScoreInquiryResult) {
                String s = TAG;
                // The score arrives as a string and may have a fraction; the cast truncates it
                // toward zero, so "152.7" gives 152. A string that Float cannot parse throws here.
                float f = Float.parseFloat(loyaltyScoreInquiryResult.getResult().getData().getScore());
                userScore = (int) f;
                updateLoyaltyScore(userScore);
                String score = String.valueOf(userScore);
                Intent LoyaltyScoreUpdated = new Intent();
                // The score goes back as a string extra so whoever started this activity gets the
                // newest value when it finishes; onActivityResult and the score receiver set the
                // same result.
                LoyaltyScoreUpdated.putExtra("update_loyalty_score", score);
                setResult(RESULT_OK, LoyaltyScoreUpdated);
                // When the adapter exists, the new score is pushed in and the list redrawn without
                // fetching the gifts again.
                if (AllGiftsAdapter != null) {
                    AllGiftsAdapter.userScore = userScore;
                    AllGiftsAdapter.notifyDataSetChanged();
                }
                // Gifts and request-score are opened by name. Any other pending page goes through
                // openPendingSubPage, which reads subPage itself, and NOTHING falls through to its
                // default and opens nothing.
                if (subPage.equals(ClubSubPage.CLUB_GIFTS)) {
                    openSubPage(CustomersClubActivity.this, ClubSubPage.CLUB_GIFTS);
                } else if (subPage.equals(ClubSubPage.CLUB_REQUEST_SCORE)) {
                    openSubPage(CustomersClubActivity.this, ClubSubPage.CLUB_REQUEST_SCORE);
                } else {
                    openPendingSubPage(CustomersClubActivity.this);
                }
                // A pending page is therefore opened by at most one score response.
                subPage = ClubSubPage.NOTHING;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the score label shows the error text in red and the caption is
                // hidden. subPage is left as it is, so a later successful response still opens a
                // pending page.
                loyality.setText(getString(R.string.error));
                loyality.setTextColor(ContextCompat.getColor(CustomersClubActivity.this, R.color.redd));
                scoreTv.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        };
        scoreInquiry.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Replaces whatever the full-page container holds with a charity fragment that gets the score
     * as a string under loyalty_score; the back stack entry lets Back close it.
     */
    public final void openCharityPage() {
        String score = String.valueOf(userScore);
        int param = CharityParticipationFragment.DEFAULT_SCORE;
        Bundle bundle = new Bundle();
        Fragment fragment = new CharityParticipationFragment();
        bundle.putString("loyalty_score", score);
        fragment.setArguments(bundle);
        AnalyticsTracker.logScreenView("CharityParticipation");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(fragmentManager, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        frame.setVisibility(View.VISIBLE);
        fragmentTransaction.replace(R.id.container_full_page, fragment);
        fragmentTransaction.addToBackStack("CharityParticipationFragment");
        // commitAllowingStateLoss lets this run from a callback or a deep link after
        // onSaveInstanceState without throwing; the cost is that the transaction can be lost if
        // state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts the games screen for a result with request code 9000, which onActivityResult matches
     * in order to read back a changed score. The lottery title is passed only if its view is
     * bound.
     */
    public final void openGamesActivity() {
        Intent intent = new Intent(this, ClubGamesActivity.class);
        if (lotteryTv != null) {
            intent.putExtra("lottery_title", lotteryTv.getText().toString());
        }
        // The score goes out as a string here but as an int to reports, so each receiving screen
        // must read the matching type.
        intent.putExtra("score", String.valueOf(userScore));
        startActivityForResult(intent, 9000);
    }

    /**
     * Not started for a result, so nothing returns from the reports screen to this one.
     */
    public final void openReportsActivity() {
        Intent intent = new Intent(this, ClubReportsActivity.class);
        intent.putExtra("score", userScore);
        startActivity(intent);
    }

    /**
     * A gift the user has enough score for was tapped: after confirmation it is taken, which spends
     * its score, and the score and gifts are read again as after a purchase.
     */
    public final void takeGift(Object item) {
        // The adapter hands items over as Object; anything other than a package Data fails this
        // cast.
        ClubPackagesResult.Result.Data gift = (ClubPackagesResult.Result.Data) item;
        AnalyticsTracker.logClick("take_gift_" + gift.getTitle());
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        // In the template, x becomes the gift title and y its score truncated to an int; for
        // example, a score of 250.0 shows as 250.
        confirmationBottomSheet.description = getString(R.string.take_gift_confirmation)
                .replace("x", gift.getTitle()).replace("y", String.valueOf(gift.getScore().intValue()));
        confirmationBottomSheet.positiveText = getString(R.string.confirm);
        confirmationBottomSheet.negativeText = getString(R.string.cancel);
        // The take request is sent only from the positive action.
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T ignored) {
                showLoadingDialog();
                // The loading dialog stays up until either callback dismisses it, and the observer
                // joins disposables so onDestroy cancels it.
                disposables.add(DataManager.getInstance().getClubService().takeGift(gift.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                dismissLoadingDialog();
                                showSuccessSnackbar(getString(R.string.gift_taken).replace("x", gift.getTitle()));
                                // Both reloads run at once. If the gifts arrive first, the new
                                // adapter starts with the old score until the score response
                                // pushes the new one in.
                                loadLoyaltyScore();
                                loadGifts();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                showErrorMessage(e);
                            }
                        }));
            }
        };
        confirmationBottomSheet.show(getSupportFragmentManager(), "confirmation");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 9000 && data != null) {
            String score = data.getStringExtra("update_loyalty_score");
            // parseInt throws on a missing extra or a non-integer one such as "152.5".
            userScore = Integer.parseInt(score);
            loyality.setText(score);
            Intent LoyaltyScoreUpdated = new Intent();
            LoyaltyScoreUpdated.putExtra("update_loyalty_score", score);
            setResult(RESULT_OK, LoyaltyScoreUpdated);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ButterKnife routes all eight views here, and openSubPage calls this directly for the invite
     * case.
     */
    @OnClick({
            R.id.back_to_home_iv_customers_club_activity,
            R.id.increase_score_cv_customers_club_activity,
            R.id.game_cv_customers_club_activity,
            R.id.charity_cv_customers_club_activity,
            R.id.reports_cv_customers_club_activity,
            R.id.about_customers_club_activity,
            R.id.see_all_gifts_tv_customers_club_activity,
            R.id.invite_friends_cv_customers_club_activity
    })
    @Override
    public void onClick(View view) {
        // isClickAllowed comes from BaseActivity; when it returns false the click is dropped and
        // no analytics event is logged.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.back_to_home_iv_customers_club_activity:
                onBackPressed();
                break;
            case R.id.increase_score_cv_customers_club_activity:
                AnalyticsTracker.logClick("increase_score");
                openRequestScoresSheet();
                break;
            // Invite and About open the same about-club sheet and differ only in the event they
            // log.
            case R.id.invite_friends_cv_customers_club_activity:
                AnalyticsTracker.logClick("invite");
                showAboutClubSheet();
                break;
            // Games, reports and charity open here without the visibility check in openSubPage,
            // because a card hidden with GONE can't be tapped.
            case R.id.game_cv_customers_club_activity:
                AnalyticsTracker.logClick("game");
                openGamesActivity();
                break;
            case R.id.reports_cv_customers_club_activity:
                AnalyticsTracker.logClick("reports");
                openReportsActivity();
                break;
            case R.id.about_customers_club_activity:
                AnalyticsTracker.logClick("about_club");
                showAboutClubSheet();
                break;
            case R.id.charity_cv_customers_club_activity:
                AnalyticsTracker.logClick("charity");
                openCharityPage();
                break;
            case R.id.see_all_gifts_tv_customers_club_activity:
                AnalyticsTracker.logClick("see_all_gifts_club");
                openSeeAllGifts();
                break;
        }
    }

    /**
     * Logs club_guide, then builds a new about-club sheet on each call, sets its layout, binds its
     * views to its window and shows it.
     */
    public final void showAboutClubSheet() {

        String analyticId = "club_guide";
        AnalyticsTracker.logEvent(analyticId);

        AboutClubBottomSheet aboutClubBottomSheet = new AboutClubBottomSheet(CustomersClubActivity.this);
        if (!aboutClubBottomSheet.isShowing()) {
            aboutClubBottomSheet.setContentView(R.layout.bottom_sheet_about_club);
            // Binding has to follow setContentView, because the sheet's views exist only after its
            // layout is inflated; the Unbinder is kept on the sheet.
            aboutClubBottomSheet.unbinder = ButterKnife.bind(aboutClubBottomSheet, aboutClubBottomSheet.getWindow().getDecorView());
            aboutClubBottomSheet.show();
        }
    }

    /**
     * Shown whenever a requested sub-page's card is hidden or unbound.
     */
    public final void showDownSoonMessage() {
        showErrorSnackbar(getString(R.string.down_club_game));
    }

    /**
     * The views must be bound before the config-driven visibility below and before any score or
     * gift callback reaches them, because each of those touches the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_club);

        applyHomeStatusBarColor();
        String analyticId = "customers_club";
        AnalyticsTracker.logScreenView(analyticId);
        unbinder = ButterKnife.bind(CustomersClubActivity.this, getWindow().getDecorView());
        // Three local broadcasts: a score change, a finished purchase and a badge clear. All three
        // are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(scoreReceiver, new IntentFilter("update_loyalty_score_activity"));
        LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, new IntentFilter("updater_after_purchase"));
        LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver, new IntentFilter("update_club_badge"));
        // A null config or a missing feature block throws here, before any request has started.
        ConfigResult.Result.Data.LoyaltyFeatures loyaltyFeatures = MciApp.
                instance.
                getConfigResult()
                .getResult()
                .getData()
                .getLoyaltyFeature();
        // A feature counts as enabled when its title is non-empty; otherwise its card is hidden,
        // and openSubPage later reads that visibility to refuse the page.
        if (loyaltyFeatures.getPackagesFeature().getTitle() != null && !loyaltyFeatures.getPackagesFeature().getTitle().isEmpty()) {
            packagesTv.setText(loyaltyFeatures.getPackagesFeature().getTitle());
        } else {
            packagesRel.setVisibility(View.GONE);
        }
        ConfigResult.Result.Data.LoyaltyFeatures.InnerClubFeature lottery =
                loyaltyFeatures.getLotteryFeature();
        if (lottery.getTitle() != null && !lottery.getTitle().isEmpty()) {
            lotteryTv.setText(lottery.getTitle());
            ImageLoader.loadUrlScaledToDensity(this,
                    lottery.getIconUrl(),
                    lotteryIv);
        } else {
            lotteryCv.setVisibility(View.GONE);
        }
        ConfigResult.Result.Data.LoyaltyFeatures.InnerClubFeature charity =
                loyaltyFeatures.getCharityFeature();
        if (charity.getTitle() != null && !charity.getTitle().isEmpty()) {
            ImageLoader.loadUrlScaledToDensity(this,
                    charity.getIconUrl(),
                    charityIv);
            charityTv.setText(charity.getTitle());
        } else {
            charityCv.setVisibility(View.GONE);
        }
        ConfigResult.Result.Data.LoyaltyFeatures.InnerClubFeature reports =
                loyaltyFeatures.getReportsFeature();
        if (reports.getTitle() != null && !reports.getTitle().isEmpty()) {
            ImageLoader.loadUrlScaledToDensity(this,
                    reports.getIconUrl(),
                    reportsIv);
            reportsTv.setText(reports.getTitle());
        } else {
            reportsCv.setVisibility(View.GONE);
        }
        ConfigResult.Result.Data.LoyaltyFeatures.InnerClubFeature help =
                loyaltyFeatures.getHelpFeature();
        if (help.getTitle() != null && !help.getTitle().isEmpty()) {
            ImageLoader.loadUrlScaledToDensity(this,
                    help.getIconUrl(),
                    helpIv);
            helpTv.setText(help.getTitle());
        } else {
            helpCv.setVisibility(View.GONE);
        }

        // Gifts are fetched on every open, whatever the score; the adapter takes the userScore
        // held when the response arrives.
        loadGifts();
        // Banners are copied before the score branch, and the slider below is built from them.
        banners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getLoyaltyBanners());
        if (getIntent() != null) {
            // With a score extra, zero counts as unknown and triggers a request: "0" fetches a
            // score, while "340" is shown at once.
            if (getIntent().getStringExtra("score") != null) {
                userScore = Integer.parseInt(getIntent().getStringExtra("score"));
                if (userScore == 0) {
                    loadLoyaltyScore();
                } else {
                    loyality.setText(String.valueOf(userScore));
                }

                // getExtras is non-null here because the score extra was found. A name that is not
                // a constant makes valueOf throw, which is caught and mapped to NOTHING.
                final String pendingClubSubPageStr = getIntent().getExtras().getString("club_sub_page");
                if (pendingClubSubPageStr != null && !pendingClubSubPageStr.isEmpty()) {
                    try {
                        subPage = ClubSubPage.valueOf(pendingClubSubPageStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subPage = ClubSubPage.NOTHING;
                    }
                } else {
                    subPage = ClubSubPage.NOTHING;
                }

                // call score WS if we have pending sub-page
                if (!subPage.equals(ClubSubPage.NOTHING))
                    loadLoyaltyScore();
            } else {
                // Without a score extra the score is fetched, and club_sub_page is not read on
                // this path, so subPage stays NOTHING.
                loadLoyaltyScore();
            }

            // Read on both score paths; it becomes the package code for the first all-gifts
            // opening only.
            if (getIntent().getStringExtra("Page_Extra_Info") != null) {
                pageExtraInfo = getIntent().getStringExtra("Page_Extra_Info");
                hasPageExtraInfo = true;
            }
        } else {
            loadLoyaltyScore();
        }

        // A further score request runs on each open, next to any started above. It only updates
        // the label and userScore, with no result, adapter update or sub-page handling, and here
        // the scheduling is applied outside retryWithDelay.
        Single<LoyaltyScoreInquiryResult> loyaltyScore = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance()
                        .getOperatorService()
                        .inquireLoyaltyScore()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<LoyaltyScoreInquiryResult> loyaltyScoreObserver = new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
            @Override
            public void onSuccess(LoyaltyScoreInquiryResult result) {
                updateLoyaltyScore((int) Float.parseFloat(result.getResult().getData().getScore()));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
        loyaltyScore.subscribe(loyaltyScoreObserver);
        disposables.add(loyaltyScoreObserver);
        int width = getResources().getDisplayMetrics().widthPixels;

        ArrayList<ImageSliderModel> imageSliderModels = new ArrayList<>();
        // Each config banner becomes a slide with its image URL, action type, title and action.
        for (int i = 0; i < banners.size(); i++) {
            ConfigResult.Result.Data.Banners.LoyaltyBanners banner = banners.get(i);
            imageSliderModels.add(new ImageSliderModel(banner.getImageUrl(), banner.getActionType(), banner.getTitle(), banner.getAction()));
        }
        // Without banners no adapter, Handler or Timer is created, so those fields stay null for
        // onDestroy.
        if (!imageSliderModels.isEmpty()) {
            String analyticCategory = "club";
            // The adapter gets three callbacks: one opens the action URL in the in-app web view
            // with the banner's site title, one hands it to ACTION_VIEW, and one treats it as a
            // ClubSubPage name. Which one runs for a banner is decided inside BannerSliderAdapter.
            BannerSliderAdapter adapter = new BannerSliderAdapter(
                    CustomersClubActivity.this, imageSliderModels,
                    new ItemCallback<ImageSliderModel>() {
                        @Override
                        public <T> void onItemClick(T item) {
                            ImageSliderModel banner = (ImageSliderModel) item;
                            Intent intent = new Intent(CustomersClubActivity.this, GenericWebViewActivity.class);
                            intent.putExtra("web_url", banner.getActionUrl());
                            intent.putExtra("web_title", banner.getWebsiteTitle());
                            startActivity(intent);
                        }
                    },
                    new ItemCallback<ImageSliderModel>() {
                        @Override
                        public <T> void onItemClick(T item) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ImageSliderModel) item).getActionUrl())));
                        }
                    },
                    new ItemCallback<ImageSliderModel>() {
                        @Override
                        public <T> void onItemClick(T item) {
                            // An action that is not a ClubSubPage constant, such as a URL, makes
                            // valueOf throw, and the tap only prints the stack trace. A valid name
                            // opens at once with the current score instead of waiting for a
                            // response.
                            try {
                                openSubPage(CustomersClubActivity.this, ClubSubPage.valueOf(((ImageSliderModel) item).getActionUrl()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    analyticCategory
            );
            viewPager.setAdapter(adapter);
            bannerCount = imageSliderModels.size();
            // Created on the UI thread, so runnables that the timer thread posts here change the
            // slide on that thread.
            handler = new Handler();
            // Moves the slider one banner on, back to the first after the last.
            Runnable sliderRunnable = () -> {
                // With 3 banners the position runs 1, 2, 0, 1, and so on.
                currentPosition = (currentPosition + 1) % bannerCount;
                viewPager.setCurrentItem(currentPosition, true);
            };
            pendingRunnable = sliderRunnable;
            // The Timer runs on its own thread, so its task only posts to the Handler and never
            // touches the ViewPager; the first tick comes after 5 seconds and then one every 5
            // seconds.
            Timer timer = new Timer();
            this.timer = timer;
            int delay = 5 * 1000;
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    handler.post(pendingRunnable);
                }
            }, delay, 5 * 1000);
        }

    }

    /**
     * Slider handler, runnable and timer; they are set only when banners exist and are stopped in
     * onDestroy.
     */
    public Handler handler;
    public Runnable pendingRunnable;
    public Timer timer;

    /**
     * Undoes what onCreate set up: receivers, pending requests, view bindings, then the slider.
     * Disposing the observers keeps late responses from reaching views after unbind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(scoreReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver);
        disposeSubscription(disposables);
        unbinder.unbind();
        // Slider objects exist only when there are banners.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Cancelling the Timer stops further posts, while removeCallbacks above drops a post that
        // is already queued.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("customers_club", CustomersClubActivity.class.getSimpleName());
    }

    /**
     * Unlike the charity page, this adds to the full-page container instead of replacing what is
     * there, with an empty argument bundle and an unnamed back stack entry.
     */
    public final void openRequestScoresSheet() {
        String tag = RequestScoresBottomSheetFragment.TAG;

        Bundle bundle = new Bundle();
        Fragment fragment = new RequestScoresBottomSheetFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(fragmentManager, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        frame.setVisibility(View.VISIBLE);
        fragmentTransaction.add(R.id.container_full_page, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds an all-gifts fragment with the score as an int and a package code. Because of the
     * toggle, with a launch code "P1" the first opening gets "P1" and the second clears it, so it
     * and every later opening get an empty string.
     */
    public final void openSeeAllGifts() {
        seeAllToggled = !seeAllToggled;
        if (hasPageExtraInfo && !seeAllToggled) {
            pageExtraInfo = "";
        }
        int score = this.userScore;
        String packageCode = this.pageExtraInfo;
        String tag = SeeAllGiftsFragment.TAG;
        Bundle bundle = new Bundle();
        Fragment fragment = new SeeAllGiftsFragment();
        bundle.putInt("score", score);
        bundle.putString("package_code", packageCode);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(fragmentManager, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        frame.setVisibility(View.VISIBLE);
        fragmentTransaction.add(R.id.container_full_page, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sets userScore and the label together; it doesn't touch the adapter, the activity result or
     * subPage.
     */
    public void updateLoyaltyScore(int score) {
        userScore = score;
        loyality.setText(String.valueOf(score));
    }

    /**
     * Takes an int score extra, keeping the current score when none is present, reports it to the
     * caller and refetches the gifts so the list is rebuilt with it.
     */
    private class ScoreBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String s = TAG;
                // getIntExtra returns the default when score is absent or was stored under another
                // type, so the score then stays as it is.
                userScore = intent.getIntExtra("score", userScore);
                updateLoyaltyScore(intent.getIntExtra("score", userScore));
                String score = String.valueOf(userScore);
                Intent LoyaltyScoreUpdated = new Intent();
                LoyaltyScoreUpdated.putExtra("update_loyalty_score", score);
                CustomersClubActivity.this.setResult(RESULT_OK, LoyaltyScoreUpdated);
                loadGifts();
            }
        }
    }

    /**
     * After a purchase the score and the gifts are both fetched again at once, as takeGift does
     * after a gift; the intent's contents are not read.
     */
    private class PaymentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = TAG;
            loadLoyaltyScore();
            loadGifts();
        }
    }

    /**
     * Hides the badge; no code in this class makes it visible again.
     */
    private class BadgeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = TAG;
            badgeIv.setVisibility(View.GONE);
        }
    }
}
