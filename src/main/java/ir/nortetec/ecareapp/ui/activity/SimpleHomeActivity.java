/*
 * Drives a simplified home screen for one mobile line. It loads the active packages, wallet
 * balance, loyalty score, package durations, and either the prepaid charge balance or the postpaid
 * mid-term bill through RxJava requests, stores each result in fields, and renders them into bound
 * views. Active packages are split by primary service into net, voice and SMS lists, and the top
 * of usageTypeStack decides which list the detail rows and progress bars show. Purchase, wallet,
 * charge and bill pages open as fragments in the full-page container. Every request joins one
 * CompositeDisposable that onDestroy hands to disposeSubscription, and a local broadcast receiver
 * re-fetches balances after purchases.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ChargeBalanceDetails;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignResult;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.data.model.wallet.WalletResponse;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceInfoResult;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.NewChargeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.simple_wallet.SimpleWalletFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChargeWalletFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.simple_mode.SimpleBuyInternetPackageFragment;
import ir.nortetec.ecareapp.ui.fragment.simple_mode.SimpleBuyVoicePackageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.AclSwitchBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.model.PackageServiceType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.UsageType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.model.AppMode;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.common.CampaignDialog;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;
import ir.nortetec.ecareapp.ui.dialog.SetPasswordDialog;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import androidx.fragment.app.FragmentTransaction;

public class SimpleHomeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Takes its text from HomeFragment's class name, not from this activity's.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * The loyalty score card. onCreate makes it unclickable until the score request finishes,
     * whether it succeeds or fails.
     */
    @BindView(R.id.user_club_score_cv_simple_home_activity)
    public MaterialCardView materialCardView;
    @BindView(R.id.active_phone_number_iv_simple_home_activity)
    public ImageView userPhoneNumberIv;
    @BindView(R.id.active_phone_number_tv_simple_home_activity)
    public TextView userActiveNumber;
    @BindView(R.id.user_credit_tv_simple_home_activity)
    public TextView userCredit;
    @BindView(R.id.increase_wallet_balance_cv_simple_home_activity)
    public CardView increaseWalletCv;
    @BindView(R.id.transactions_list_cv_simple_home_activity)
    public CardView transactionsCv;
    /**
     * Its label follows the selected usage card (net, voice or SMS package). A tap opens the
     * matching purchase page, chosen from the top of usageTypeStack.
     */
    @BindView(R.id.buy_packages_btn_simple_home_activity)
    public Button buyNetBtn;
    @BindView(R.id.switch_to_pro_home_cv_simple_home_activity)
    public MaterialCardView deactivateSimpleViewBtn;

    @BindView(R.id.middle_of_period_cv_simple_home_activity)
    public MaterialCardView middleOfPeriod;
    @BindView(R.id.charge_status_cv_simple_home_activity)
    public MaterialCardView chargeStatusCv;
    @BindView(R.id.charge_status_rl_simple_home_activity)
    public RelativeLayout chargeStatusLl;
    @BindView(R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity)
    public Button payBillBtn;
    @BindView(R.id.loading_middle_of_bill_sv_simple_home_activity)
    public SpinKitView billLoading;
    @BindView(R.id.loading_charge_status_sv_simple_home_activity)
    public SpinKitView chargeRemainsLoading;

    @BindView(R.id.call_progress_cv_simple_home_activity)
    public CardView callCv;
    @BindView(R.id.internet_progress_cv_simple_home_activity)
    public CardView internetCv;
    @BindView(R.id.sms_progress_cv_simple_home_activity)
    public CardView smsCv;

    @BindView(R.id.all_usage_packages_tv_details_simple_home_activity)
    public TextView allUsageDetailsTv;

    @BindView(R.id.middle_of_period_rl_simple_home_activity)
    public RelativeLayout middleOfPeriodRl;
    @BindView(R.id.progress_and_packages_details_ll_simple_home_activity)
    public LinearLayout progressAndPackagesContainerLL;
    /**
     * Detail row shared by several kinds: it shows on-net minutes or on-net SMS under the call and
     * SMS cards, and the sobhanet volume under the net card. orangeDetailsTv holds its text.
     */
    @BindView(R.id.call_details_ll_simple_home)
    public LinearLayout orangeDerailsLl;
    /**
     * Detail row filled only by the net card, for the shabanet volume.
     */
    @BindView(R.id.sms_details_ll_simple_home_activity)
    public LinearLayout greenDetailsLl;
    /**
     * Detail row for the normal category of whichever kind is selected; under the net card the
     * CUSTOM category also lands here.
     */
    @BindView(R.id.net_details_ll_simple_home_activity)
    public LinearLayout blueDetailsLl;
    @BindView(R.id.progress_container_simple_home_activity)
    public ConstraintLayout progressBarContainer;
    @BindView(R.id.ixp_ll_details_simple_home_activity)
    public LinearLayout ixpLl;
    @BindView(R.id.wifi_avval_ll_details_simple_home)
    public LinearLayout wifiAvvalLL;
    @BindView(R.id.sahar_ll_details_simple_home)
    public LinearLayout saharLl;
    @BindView(R.id.roaming_ll_details_simple_home_activity)
    public LinearLayout roamingLin;
    @BindView(R.id.call_roaming_ll_simple_home)
    public LinearLayout roamingCallLin;
    @BindView(R.id.sms_roaming_ll_simple_home_activity)
    public LinearLayout smsRoamingLin;
    @BindView(R.id.wallet_container_ll_simple_home_activity)
    public LinearLayout walletContainerLl;

    @BindView(R.id.all_usage_packages_tv_simple_home_activity)
    public TextView allPackagesTv;
    @BindView(R.id.loyalty_score_tv_simple_home_activity)
    public TextView loyaltyScoreTv;
    @BindView(R.id.net_details_tv_simple_home_activity)
    public TextView blueDetailsTv;
    @BindView(R.id.sms_details_tv_simple_home_activity)
    public TextView greenDetailsTv;
    @BindView(R.id.call_details_tv_simple_home)
    public TextView orangeDetailsTv;
    @BindView(R.id.ixp_tv_details_simple_home_activity)
    public TextView ixpTv;
    @BindView(R.id.wifi_avval_tv_detailss_simple_home)
    public TextView wifiAvvalTv;
    @BindView(R.id.sahar_tv_details_simple_home_activity)
    public TextView saharTv;
    @BindView(R.id.middle_of_period_cost_tv_simple_home_activity)
    public TextView middleOfPeriodCost;
    @BindView(R.id.roaming_tv_details_simple_home_activity)
    public TextView roamingTv;
    @BindView(R.id.call_roaming_tv_simple_home)
    public TextView roamingCallTv;
    @BindView(R.id.sms_roaming_tv_simple_home_activity)
    public TextView smsRoamingTv;
    @BindView(R.id.charge_remains_tv_simple_home_activity)
    public TextView chargeRemainsTv;

    /**
     * The three main bars match the detail rows' colours: blue for normal, green for shabanet, and
     * orange for on-net or sobhanet. startUsageAnimations decides which stored amounts feed each
     * one.
     */
    @BindView(R.id.progress_third_simple_home_activity)
    public ProgressView blueProgress;
    @BindView(R.id.progress_second_simple_home_activity)
    public ProgressView greenProgress;
    @BindView(R.id.progress_first_simple_home_activity)
    public ProgressView orangeProgress;
    @BindView(R.id.ixp_progress_simple_home_activity)
    public ProgressView ixpProgress;
    @BindView(R.id.wifi_avval_progress_simple_home_activity)
    public ProgressView wifiAvval;
    @BindView(R.id.sahar_progress_simple_home_activity)
    public ProgressView saharProgress;
    @BindView(R.id.progress_roaming_simple_home_activity)
    public ProgressView roamingProgress;
    @BindView(R.id.packages_loading_sv_simple_home_activity)
    public SpinKitView packagesLoading;
    @BindView(R.id.empty_box_iv_simple_home)
    public ImageView emptyIv;

    @BindView(R.id.pro_mode_hint_tv_simple_home_activity)
    public TextView proModeHintTv;

    @BindView(R.id.not_found_package_ll_simple_home_activity)
    public LinearLayout notFoundPackageLl;

    @BindView(R.id.hint_no_package_available_simple_home_activity)
    public TextView hintTv;

    @BindView(R.id.loading_loyalty_score_sv_simple_home_activity)
    public SpinKitView loadingLoyaltyScoreView;

    /**
     * Full-page container that receives the purchase, wallet and bill fragments;
     * showFragmentContainer makes it visible after each transaction is committed.
     */
    @BindView(R.id.container_full_page)
    public FrameLayout frameLayout;

    /**
     * Linked numbers read from preferences by refreshUserNumber. showTutorial calls size() on this
     * list, so refreshUserNumber must run first, which onCreate arranges.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Set in fetchActivePackages when the only package of its kind has an initial value of -1;
     * this class never sets them back to false. While true, the matching detail rows show an
     * unlimited label instead of amounts.
     */
    public boolean unlimitedNet;
    public boolean unlimitedVoice;
    /**
     * Main wallet balance from the last successful wallet request, 0 before one arrives. It is
     * handed to ChargeWalletFragment when the wallet card is tapped.
     */
    public long walletBalance = 0L;
    /**
     * Duration options per package kind. The service info request in onCreate appends to these
     * lists rather than replacing them; onCreate is its only caller, so each list is filled once.
     * netDurations goes to the internet purchase page.
     */
    public ArrayList<String> netDurations = new ArrayList<>();
    public ArrayList<String> callDurations = new ArrayList<>();
    public ArrayList<String> smsDurations = new ArrayList<>();
    public ArrayList<String> roamingDurations = new ArrayList<>();
    /**
     * Only the top is read, by pick, the buy button and showNoPackageHint. onCreate pushes NET
     * before anything peeks, so peek never meets an empty stack. Each card tap pushes and nothing
     * pops, so the stack only grows.
     */
    public Stack<UsageType> usageTypeStack = new Stack<>();
    /**
     * Remaining amount per net usage category, copied from the matching package by showNetDetails.
     * When several packages share a category, the last one in the list wins.
     */
    public double blueNetAmount = 0.0;
    public double sobhanetAmount = 0.0;
    public double shabanetAmount = 0.0;
    public double wifiAvvalAmount = 0.0;
    public double saharAmount = 0.0;
    public double ixpAmount = 0.0;
    public double roamingNetAmount = 0.0;

    /**
     * Initial size of the same packages. animateProgress divides the amount by it, so a value of 0
     * or -1 leaves the bar at 0.
     */
    public double blueNetInitial = 0.0;
    public double sobhanetInitial = 0.0;
    public double shabanetInitial = 0.0;
    public double wifiAvvalInitial = 0.0;
    public double saharInitial = 0.0;
    public double ixpInitial = 0.0;
    public double roamingNetInitial = 0.0;

    /**
     * Remaining and initial amounts for the call card, filled by its click handler only for
     * categories that are not unlimited.
     */
    public double blueCallAmount = 0.0;
    public double onnetCallAmount = 0.0;
    public double roamingCallAmount = 0.0;

    public double blueCallInitial = 0.0;
    public double onnetCallInitial = 0.0;
    public double roamingCallInitial = 0.0;


    /**
     * Counterparts for the SMS card, filled on every SMS tap with no unlimited check.
     */
    public double blueSmsAmount = 0.0;
    public double onnetSmsAmount = 0.0;
    public double roamingSmsAmount = 0.0;
    public double blueSmsInitial = 0.0;
    public double onnetSmsInitial = 0.0;
    public double roamingSmsInitial = 0.0;
    /**
     * Sum of the positive initial values of the packages on screen, shown after the from label.
     * Each card's rendering resets it before summing.
     */
    public double remainingTotal = 0.0;

    /**
     * Whole-number loyalty score, shown on the club card and sent to the club screen as a string.
     * It is updated from that screen's result.
     */
    public int loyaltyScore = 0;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ArrayList<ActivePackagesResult.Result.Data> netPackages = new ArrayList<>();
    public ArrayList<ActivePackagesResult.Result.Data> smsPackages = new ArrayList<>();
    public ArrayList<ActivePackagesResult.Result.Data> voicePackages = new ArrayList<>();

    /**
     * Filled together by a successful bill request. While billId is null the pay button's click
     * does nothing. purchaseAmount holds the first bill item's value as text and is later parsed
     * as a long.
     */
    public String billId;
    public String paymentId;
    public String purchaseAmount;
    /**
     * Registered in onCreate and unregistered in onDestroy against the application's
     * LocalBroadcastManager.
     */
    public BroadcastReceiver updateReceiver;
    public UserProfile.Result.Data userProfile;
    public SetPasswordDialog passwordDialog;
    /**
     * Guards showTutorial, which can be reached both from the password dialog's dismissal and from
     * the PinActivity result, so the tour starts once per activity instance.
     */
    public boolean tutorialShown = false;
    /**
     * Becomes true once the first package response arrives, whether it succeeded or failed. Until
     * then card taps only change the highlight and the stack.
     */
    public boolean packagesLoaded = false;
    /**
     * Whether the last package response succeeded. When a list is empty, it chooses between the
     * no-package hint and the error message.
     */
    public boolean lastLoadSucceeded = false;
    /**
     * Set by startUsageAnimations. onCreate reads it to start the bars once if nothing has started
     * them yet.
     */
    public boolean usageAnimationStarted = false;
    /**
     * Latest delayed task posted by the tutorial's item-dismiss listener. Each dismissal
     * overwrites it, and onDestroy removes the one held here from handler.
     */
    public Runnable pendingDismissTask = null;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper, the main one.
     */
    public Handler handler = new Handler();


    /**
     * Posts one animation per bar, with delays from 150 to 600 ms, so the bars fill one after
     * another. Each lambda reads the fields when it runs, not when it is posted, so amounts stored
     * during the delay still show. The blue, orange and roaming bars use pick to follow the
     * selected card; the other four only ever show net values.
     */
    public final void startUsageAnimations() {
        usageAnimationStarted = true;
        blueProgress.postDelayed(() -> animateProgress(blueProgress, pick(blueNetAmount, blueCallAmount, blueSmsAmount), pick(blueNetInitial, blueCallInitial, blueSmsInitial)), 150);
        greenProgress.postDelayed(() -> animateProgress(greenProgress, shabanetAmount, shabanetInitial), 200);
        orangeProgress.postDelayed(() -> animateProgress(orangeProgress, pick(sobhanetAmount, onnetCallAmount, onnetSmsAmount), pick(sobhanetInitial, onnetCallInitial, onnetSmsInitial)), 300);
        wifiAvval.postDelayed(() -> animateProgress(wifiAvval, wifiAvvalAmount, wifiAvvalInitial), 400);
        saharProgress.postDelayed(() -> animateProgress(saharProgress, saharAmount, saharInitial), 450);
        ixpProgress.postDelayed(() -> animateProgress(ixpProgress, ixpAmount, ixpInitial), 500);
        roamingProgress.postDelayed(() -> animateProgress(roamingProgress, pick(roamingNetAmount, roamingCallAmount, roamingSmsAmount), pick(roamingNetInitial, roamingCallInitial, roamingSmsInitial)), 600);
    }

    /**
     * Prepaid charge total from the last charge request, reset to 0 on failure. openChargeFragment
     * seeds the charge page with it.
     */
    public int chargeRemains = 0;

    /** The value of the usage card on top of the stack: net, call or SMS. */
    public final double pick(double net, double call, double sms) {
        // NET and any other value fall to the default branch. With CALL on top,
        // pick(blueNetAmount, blueCallAmount, blueSmsAmount) yields blueCallAmount.
        switch (usageTypeStack.peek()) {
            case CALL:
                return call;
            case SMS:
                return sms;
            default:
                return net;
        }
    }

    /** Fills a bar to the share of its package that is left. */
    public final void animateProgress(ProgressView progressView, double amount, double initial) {
        // The percentage is amount times 100 over initial: 750 left of 1000 gives 75. An initial
        // of 0, or -1 for unlimited, yields 0 instead of an infinite or negative percentage.
        progressView.setProgress(initial > 0 ? (float) (amount * 100 / initial) : 0f);
        progressView.progressAnimate();
    }

    /**
     * Both values must be strictly positive. The call rows show their minutes only then and hide
     * the row otherwise, so a used-up package with 0 left disappears from the list.
     */
    public final boolean hasInitialAndCurrent(ActivePackagesResult.Result.Data data) {
        return data.getInitial() > 0 && data.getCurrent() > 0;
    }

    @Override
    @OnClick({R.id.buy_packages_btn_simple_home_activity, R.id.switch_to_pro_home_cv_simple_home_activity, R.id.internet_progress_cv_simple_home_activity, R.id.call_progress_cv_simple_home_activity, R.id.sms_progress_cv_simple_home_activity, R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity, R.id.buy_charge_btn_simple_home_activity, R.id.user_club_score_cv_simple_home_activity, R.id.increase_wallet_balance_cv_simple_home_activity, R.id.transactions_list_cv_simple_home_activity, R.id.more_detail_iv_simple_home_activity, R.id.user_club_scores_rl_simple_home_activity, R.id.phone_numbers_cv_simple_home_activity})
    public void onClick(View view) {
        // Every tap passes through isClickAllowed from the base class first. When it refuses, the
        // tap is dropped with no analytics and no navigation.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.buy_charge_btn_simple_home_activity:
                    AnalyticsTracker.logClick("buy_charge_simple");
                    openChargeFragment();
                    break;
                case R.id.buy_packages_btn_simple_home_activity:

                    // The buy button opens the page for whichever card is on top of
                    // usageTypeStack, so its label and its target change together.
                    switch (usageTypeStack.peek()) {
                        case NET: {
                            openNetPackageFragment();
                            AnalyticsTracker.logClick("buy_net_simple");

                            break;
                        }
                        case CALL: {
                            // The voice page gets an empty argument Bundle, while the internet
                            // page is given its type and durations.
                            Fragment voicePackageFragment = new SimpleBuyVoicePackageFragment();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction voicePkTrnsctn = fragmentManager.beginTransaction();
                            Bundle callBundle = new Bundle();
                            voicePackageFragment.setArguments(callBundle);
                            voicePkTrnsctn.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                                    R.anim.slide_in_up, R.anim.slide_out_down);
                            voicePkTrnsctn.replace(R.id.container_full_page, voicePackageFragment);
                            voicePkTrnsctn.addToBackStack(null);
                            voicePkTrnsctn.commit();
                            // commit() runs the transaction later on the main thread, while the
                            // container is shown at once; the fragment appears in it when the
                            // transaction executes.
                            showFragmentContainer();

                            AnalyticsTracker.logClick("buy_conv_simple");

                            break;
                        }
                        case SMS: {
                            // SMS packages are bought through BuyHamrahiPackagesFragment with the
                            // SMS category, not through a simple-mode page.
                            BuyHamrahiPackagesFragment buyHamrahiPackagesFragment = BuyHamrahiPackagesFragment.newInstance(PackageCategory.SMS);
                            FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down,
                                    R.anim.slide_in_up, R.anim.slide_out_down);
                            fragmentTransaction.replace(R.id.container_full_page, buyHamrahiPackagesFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            showFragmentContainer();

                            AnalyticsTracker.logClick("buy_sms_simple");

                            break;
                        }
                    }
                    break;
                case R.id.call_progress_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("conv_remain_simple");

                    // Highlight and push happen before the packagesLoaded check, so a tap while
                    // packages are still loading still moves the selection. The handler then
                    // returns without touching the buy button or the rows.
                    highlightUsageCard(UsageType.CALL);
                    usageTypeStack.push(UsageType.CALL);
                    if (!packagesLoaded) {
                        return;
                    }
                    // From here the call view is rebuilt from voicePackages: the reset posts hide
                    // the old rows, and the loop below posts back the rows it needs.
                    buyNetBtn.setText(R.string.buy_voice_package);
                    resetUsageDetails();
                    remainingTotal = 0.0;
                    // An empty voice list shows the no-package hint after a successful load and
                    // the error message after a failed one.
                    if (voicePackages.size() == 0) {
                        if (lastLoadSucceeded) showNoPackageHint();
                        else
                            showPackageError();
                    } else {
                        showPackageContainer();

                        // current adds up the positive initial sizes and total adds up the
                        // positive remaining amounts. With one package at initial 6000, current
                        // 1500 and another at initial 3000, current 0, current ends at 9000 and
                        // total at 1500.
                        double total = 0;
                        double current = 0;
                        for (ActivePackagesResult.Result.Data data : voicePackages) {
                            if (data.getInitial() > 0)
                                current += data.getInitial();
                            if (data.getCurrent() > 0)
                                total += data.getCurrent();


                            // Each package updates one row by category. A second package in the
                            // same category overwrites the stored amounts and queues a second text
                            // update, so the last one is what shows.
                            if (data.getUsageCategory().equals(PackageServiceType.NORMAL.toString())) {
                                if (!unlimitedVoice) {

                                    // The VISIBLE post and a possible GONE post below go to the
                                    // same view's queue in order, so a package that fails
                                    // hasInitialAndCurrent ends with its row hidden.
                                    blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.VISIBLE));

                                    blueCallAmount = data.getCurrent();
                                    blueCallInitial = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        blueDetailsTv.post(() -> blueDetailsTv.setText(formatMinutes(data.getCurrent()) + " " + getString(R.string.minutes_of_normal)));
                                    else {
                                        blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.GONE));
                                    }
                                } else {

                                    // With unlimitedVoice set, only the text changes; the row's
                                    // visibility stays as the reset posts left it.
                                    blueDetailsTv.post(() -> blueDetailsTv.setText(getString(R.string.unlimited_normal)));

                                }
                            } else if (data.getUsageCategory().equals(PackageServiceType.ONNET.toString())) {
                                if (!unlimitedVoice) {

                                    orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.VISIBLE));

                                    onnetCallAmount = data.getCurrent();
                                    onnetCallInitial = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        orangeDetailsTv.post(() -> orangeDetailsTv.setText(formatMinutes(data.getCurrent()) + " " + getString(R.string.minutes_within_the_network)));
                                    else {
                                        orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.GONE));

                                    }
                                } else {
                                    orangeDetailsTv.post(() -> orangeDetailsTv.setText(getString(R.string.unlimited_on_net)));

                                }
                            } else if (data.getUsageCategory().equals(PackageServiceType.ROAMING.name())) {
                                if (!unlimitedVoice) {

                                    roamingCallLin.post(() -> roamingCallLin.setVisibility(View.VISIBLE));

                                    roamingCallAmount = data.getCurrent();
                                    roamingCallInitial = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        roamingCallTv.post(() -> roamingCallTv.setText(formatMinutes(data.getCurrent()) + " " + getString(R.string.minutes_within_roaming)));
                                    else {
                                        roamingCallLin.post(() -> roamingCallLin.setVisibility(View.GONE));

                                    }
                                } else {
                                    roamingCallTv.post(() -> roamingCallTv.setText(getString(R.string.unlimited_roaming)));

                                }
                            }
                        }

                        // formatMinutes turns the summed remaining value into whole minutes, so
                        // 1500 becomes 25. When no package has a positive remaining value, the
                        // unlimited label is shown instead.
                        if (total > 0)
                            allPackagesTv.setText(formatMinutes(total) + "\u062f\u0642\u06cc\u0642\u0647");
                        else {
                            allPackagesTv.setText(getString(R.string.unlimited_package));
                        }

                        allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.VISIBLE));

                        // The Wi-Fi, sahar, ixp, net roaming and SMS roaming rows belong to other
                        // cards. resetUsageDetails leaves the first three alone, so all five are
                        // hidden here explicitly.
                        wifiAvvalLL.post(() -> wifiAvvalLL.setVisibility(View.GONE));

                        saharLl.post(() -> saharLl.setVisibility(View.GONE));

                        ixpLl.post(() -> ixpLl.setVisibility(View.GONE));

                        roamingLin.post(() -> roamingLin.setVisibility(View.GONE));

                        smsRoamingLin.post(() -> smsRoamingLin.setVisibility(View.GONE));


                        // The details line reads from plus the summed initial size in minutes, so
                        // 9000 gives from 150 minutes. With no positive initial size the line is
                        // hidden.
                        remainingTotal = current;
                        if (current > 0)
                            allUsageDetailsTv.post(() -> allUsageDetailsTv.setText(getString(R.string.from) + " " + formatMinutes(remainingTotal) + " " + getString(R.string.minutes)));
                        else {
                            allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.GONE));

                        }
                    }

                    progressBarContainer.post(() -> progressBarContainer.setVisibility(View.VISIBLE));

                    // The bars animate with the call amounts just stored, because pick now finds
                    // CALL on top.
                    startUsageAnimations();
                    break;
                }
                case R.id.increase_wallet_balance_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("increase_wallet_simple");
                    // The wallet top-up page receives walletBalance as last fetched, 0 if no
                    // wallet request has succeeded yet.
                    ChargeWalletFragment fragment = ChargeWalletFragment.newInstance(walletBalance);
                    FragmentTransaction walletTransaction = CommonUtils.animatedTransaction(getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down,
                            R.anim.slide_in_up, R.anim.slide_out_down);
                    walletTransaction.replace(R.id.container_full_page, fragment);
                    walletTransaction.addToBackStack(null);
                    walletTransaction.commit();
                    showFragmentContainer();

                    break;
                }
                case R.id.internet_progress_cv_simple_home_activity:
                    AnalyticsTracker.logClick("net_remain_simple");

                    // Same gating as the call card. Once packages are loaded, showNetDetails
                    // redraws the net rows from netPackages.
                    highlightUsageCard(UsageType.NET);
                    usageTypeStack.push(UsageType.NET);
                    if (!packagesLoaded) {
                        return;
                    }
                    buyNetBtn.setText(R.string.buy_net_package);
                    resetUsageDetails();
                    showNetDetails();
                    progressBarContainer.post(() -> progressBarContainer.setVisibility(View.VISIBLE));
                    startUsageAnimations();
                    break;
                case R.id.more_detail_iv_simple_home_activity: {
                    AnalyticsTracker.logClick("wallet_more_simple");
                    // A fresh RulesDialog is built on each tap and shows the wallet hint rules.
                    RulesDialog rulesDialog = new RulesDialog(SimpleHomeActivity.this, RulesType.WALLET_HINT);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
                }
                case R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity:
                    // billId is set only by a successful bill request, so until one succeeds this
                    // tap does nothing.
                    if (billId != null) {
                        openPayBillFragment();
                        AnalyticsTracker.logClick("pay_bill_simple");
                    }
                    break;
                case R.id.phone_numbers_cv_simple_home_activity:
                    AnalyticsTracker.logClick("acl_switch_simple");
                    // The number list is reloaded from preferences first. A non-empty list gets
                    // the switch sheet, an empty one gets the plain numbers sheet, and a null list
                    // gets nothing. Either sheet's selection goes to changeActiveNumber, which
                    // switches the line on the server.
                    refreshUserNumber();
                    if (aclList != null && !aclList.isEmpty()) {
                        AclSwitchBottomSheet aclMultimodalActiveMsisdnSelectorBottomSheet = new AclSwitchBottomSheet(SimpleHomeActivity.this, aclList, userActiveNumber.getText().toString());
                        aclMultimodalActiveMsisdnSelectorBottomSheet.setOnAclSelectedListener(acl -> changeActiveNumber(this, acl));
                    } else if (aclList != null) {
                        AclNumbersBottomSheet bottomSheet = new AclNumbersBottomSheet(SimpleHomeActivity.this, new ArrayList<>(aclList), userActiveNumber.getText().toString());
                        bottomSheet.setOnAclSelectedListener(acl -> changeActiveNumber(this, acl));
                    }
                    break;
                case R.id.sms_progress_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("sms_remain_simple");

                    // SMS follows the call card's flow, except that its rows show whole message
                    // counts and are not filtered by hasInitialAndCurrent or by an unlimited flag.
                    highlightUsageCard(UsageType.SMS);
                    usageTypeStack.push(UsageType.SMS);
                    if (!packagesLoaded) {
                        return;
                    }
                    buyNetBtn.setText(R.string.buy_sms_package);
                    resetUsageDetails();
                    remainingTotal = 0.0;
                    if (smsPackages.size() == 0) {
                        if (lastLoadSucceeded) showNoPackageHint();
                        else showPackageError();
                    } else {
                        showPackageContainer();

                        // As in the call case, current collects the positive initial sizes and
                        // total collects the positive remaining counts.
                        double current = 0;
                        double total = 0;
                        for (ActivePackagesResult.Result.Data data : smsPackages) {
                            if (data.getInitial() > 0)
                                current += data.getInitial();
                            if (data.getCurrent() > 0)
                                total += data.getCurrent();

                            if (data.getUsageCategory().equals(PackageServiceType.ONNET.toString())) {


                                orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.VISIBLE));

                                onnetSmsAmount = data.getCurrent();
                                onnetSmsInitial = data.getInitial();
                                // intValue truncates the remaining count, so 49.9 shows as 49.
                                orangeDetailsTv.post(() -> orangeDetailsTv.setText(Double.valueOf(data.getCurrent()).intValue() + " " + getString(R.string.sms_within_the_network)));

                            } else if (data.getUsageCategory().equals(PackageServiceType.NORMAL.toString())) {


                                blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.VISIBLE));
                                blueSmsAmount = data.getCurrent();
                                blueSmsInitial = data.getInitial();
                                blueDetailsTv.post(() -> blueDetailsTv.setText(Double.valueOf(data.getCurrent()).intValue() + " " + getString(R.string.sms_of_normal)));

                            } else if (data.getUsageCategory().equals(PackageServiceType.ROAMING.name())) {


                                smsRoamingLin.post(() -> smsRoamingLin.setVisibility(View.VISIBLE));

                                roamingSmsAmount = data.getCurrent();
                                roamingSmsInitial = data.getInitial();
                                smsRoamingTv.post(() -> smsRoamingTv.setText(Double.valueOf(data.getCurrent()).intValue() + " " + getString(R.string.sms_within_roaming)));


                            }
                        }

                        // Rows that belong only to the net and call cards are hidden explicitly.
                        wifiAvvalLL.post(() -> wifiAvvalLL.setVisibility(View.GONE));

                        saharLl.post(() -> saharLl.setVisibility(View.GONE));

                        ixpLl.post(() -> ixpLl.setVisibility(View.GONE));

                        roamingLin.post(() -> roamingLin.setVisibility(View.GONE));

                        roamingCallLin.post(() -> roamingCallLin.setVisibility(View.GONE));

                        // With a positive remaining count, the headline shows it truncated,
                        // followed by the SMS label, and the details line is queued visible;
                        // otherwise the unlimited label is used.
                        if (total > 0) {
                            allPackagesTv.setText((String.valueOf(Double.valueOf(total).intValue()) + getString(R.string.sms)));
                            allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.VISIBLE));
                        } else {
                            allPackagesTv.setText(getString(R.string.unlimited_package));
                        }


                        // As with calls, the details line shows from plus the summed initial
                        // count, or is hidden when none is positive.
                        remainingTotal = current;
                        if (current > 0)
                            allUsageDetailsTv.post(() -> allUsageDetailsTv.setText(getString(R.string.from) + " " + Double.valueOf(remainingTotal).intValue() + " " + getString(R.string.sms)));
                        else {
                            allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.GONE));

                        }
                    }
                    progressBarContainer.post(() -> progressBarContainer.setVisibility(View.VISIBLE));
                    // The blue bar's label shows the integer percentage while it animates. The
                    // listener is set only here and stays in place after another card is picked.
                    blueProgress.setOnProgressChangeListener(progress -> blueProgress.setLabelText((int) progress + "%"));
                    startUsageAnimations();
                    break;
                }
                case R.id.switch_to_pro_home_cv_simple_home_activity:
                    AnalyticsTracker.logClick("switch_pro_from_simple");
                    AnalyticsTracker.logEvent(AppMode.PRO_MODE.name());
                    // the pro home is the one the launcher opens from now on
                    deactivateSimpleViewBtn.post(() -> {
                        // Because this block is posted to the view's queue, the preference write
                        // and the restart run after the click finishes. NEW_TASK with CLEAR_TASK
                        // wipes the current task before the launcher starts, and finish() ends
                        // this activity as well.
                        PreferenceStore.putBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.APP_SIMPLE_VIEW, false);
                        Intent launcher = new Intent(SimpleHomeActivity.this, LauncherActivity.class);
                        launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(launcher);
                        finish();
                    });
                    break;
                case R.id.transactions_list_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("wallet_transaction_simple");
                    SimpleWalletFragment walletFragment = new SimpleWalletFragment();
                    FragmentTransaction fTransaction = CommonUtils.animatedTransaction(getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down,
                            R.anim.slide_in_up, R.anim.slide_out_down);
                    fTransaction.add(R.id.container_full_page, walletFragment);
                    fTransaction.addToBackStack(null);
                    fTransaction.commit();
                    showFragmentContainer();

                    break;
                }
                case R.id.user_club_score_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("club_from_simple");
                    // The card opens the club screen straight away with the current score, while
                    // the scores row first registers through openCustomersClub. Both use request
                    // code 9000, whose result onActivityResult reads.
                    Intent clubScoreIntent = new Intent(SimpleHomeActivity.this, CustomersClubActivity.class);
                    clubScoreIntent.putExtra("score", String.valueOf(loyaltyScore));
                    startActivityForResult(clubScoreIntent, 9000);

                    break;
                }
                case R.id.user_club_scores_rl_simple_home_activity:
                    AnalyticsTracker.logClick("club_from_simple");
                    openCustomersClub();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Paints exactly one of the three cards with the selected colour and the other two with the
     * unselected one. It does not touch usageTypeStack; callers push to it separately.
     */
    public final void highlightUsageCard(UsageType usageType) {
        int selected = R.color.simple_home_cv_selected;
        int unselected = R.color.simple_home_cv_unselected;
        switch (usageType) {
            case NET:
                internetCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, selected));
                callCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                smsCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                break;
            case CALL:
                callCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, selected));
                internetCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                smsCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                break;
            case SMS:
                smsCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, selected));
                callCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                internetCv.setCardBackgroundColor(ContextCompat.getColorStateList(this, unselected));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The app locale is re-applied through setLocaleContext before the base class handles the
        // new configuration.
        setLocaleContext(this);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the screen in a fixed order. Layout and binding come first, since every later step
     * touches bound views, and NET goes on the stack before anything peeks. Then it starts the
     * requests for score, packages, wallet, durations, charge and bill, registers the update
     * receiver, and handles the launch action, shortcuts and first-run dialogs. Each request fills
     * its own views when it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_home);
        // ButterKnife binds against the decor view, so every @BindView id must exist in
        // activity_simple_home; a missing required view makes bind throw here.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Window.setStatusBarColor needs API 21. The light status bar flag, which gives dark
        // icons, is applied unless the dark mode preference is on.
        if (i >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color2));
            if (!PreferenceStore.getBoolean(this, PreferenceStore.PreferenceKey.DARK_MODE, false)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Seeds usageTypeStack so the first peek, whether from a click, pick or showNoPackageHint,
        // finds NET.
        usageTypeStack.push(UsageType.NET);
        buyNetBtn.setText(R.string.buy_net_package);
        materialCardView.setClickable(false);
        loadingLoyaltyScoreView.setVisibility(View.VISIBLE);


        // Loyalty score request, wrapped in retryWithDelay with 2 and 2000 and observed on the
        // main thread, which the observer's view updates need.
        Single loyaltyScoreGoalRemainsSingle = DataManager.getInstance().getOperatorService().inquireLoyaltyScore()
                .subscribeOn(Schedulers.io());
        loyaltyScoreGoalRemainsSingle = CommonUtils.retryWithDelay(2, 2000, loyaltyScoreGoalRemainsSingle).observeOn(AndroidSchedulers.mainThread());
        loyaltyScoreGoalRemainsSingle = CommonUtils.retryWithDelay(2, 2000, loyaltyScoreGoalRemainsSingle);
        DisposableSingleObserver<LoyaltyScoreInquiryResult> loyaltyScoreGoalRemainsObserver = new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
            @Override
            public void onSuccess(LoyaltyScoreInquiryResult result) {
                loadingLoyaltyScoreView.setVisibility(View.GONE);
                materialCardView.setClickable(true);
                // The score arrives as text and is parsed as a float, then truncated, so 12.7 is
                // stored and shown as 12.
                loyaltyScore = (int) Float.parseFloat(result.getResult().getData().getScore());
                loyaltyScoreTv.setText(AppUtils.localizeNumber(SimpleHomeActivity.this, String.valueOf(loyaltyScore)));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the spinner goes away and the card becomes clickable again, leaving
                // the score at 0.
                loadingLoyaltyScoreView.setVisibility(View.GONE);
                materialCardView.setClickable(true);
            }
        };
        loyaltyScoreGoalRemainsSingle.subscribe(loyaltyScoreGoalRemainsObserver);
        disposables.add(loyaltyScoreGoalRemainsObserver);

        fetchActivePackages();
        fetchWalletBalance();

        // Service info for the PACKAGE type supplies the duration options for each package kind,
        // with the same retry arguments as the other requests.
        Single activePackageInformation = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                DataManager.getInstance().getOperatorService().getServiceInfo("PACKAGE"), Schedulers.io()), Schedulers.io());
        // the package durations of each kind, handed to the buy pages
        DisposableSingleObserver<ServiceInfoResult> observer = new DisposableSingleObserver<ServiceInfoResult>() {
            @Override
            public void onSuccess(ServiceInfoResult result) {
                // Categories are matched by enum name: INTERNET, VOICE and SMS from
                // PackageCategory, and ROAMING from PackageServiceType; any other category is
                // ignored. Durations are appended, so two entries with the same category both
                // contribute.
                for (ServiceInfoResult.Result.Data info : result.getResult().getData()) {
                    if (PackageCategory.INTERNET.name().equals(info.getCategory())) netDurations.addAll(info.getDurations());
                    else if (PackageCategory.VOICE.name().equals(info.getCategory())) callDurations.addAll(info.getDurations());
                    else if (PackageCategory.SMS.name().equals(info.getCategory())) smsDurations.addAll(info.getDurations());
                    else if (PackageServiceType.ROAMING.name().equals(info.getCategory())) roamingDurations.addAll(info.getDurations());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
        activePackageInformation.subscribe(observer);
        disposables.add(observer);

        // The stored profile must exist, because its getters are called without a null check.
        userProfile = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        String firsName;
        String lastName;
        if (userProfile.getFirstName() != null) {
            firsName = userProfile.getFirstName();
        }
        if (userProfile.getLastName() != null) {
            lastName = userProfile.getLastName();
        }

        // fetchChargeRemains checks for a prepaid line itself. The bill request is limited here to
        // postpaid lines and does not open the payment page.
        fetchChargeRemains();
        refreshUserNumber();

        if (getCurrentSimType().equals(SimType.POSTPAID)) {
            fetchBillInfo(false);
        }

        // Any of the four actions below refreshes the packages, charge balance and wallet balance;
        // the loyalty score and the bill are not fetched again.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fetchActivePackages();
                fetchChargeRemains();
                fetchWalletBalance();
            }
        };
        // Registered on the application context's LocalBroadcastManager, so only broadcasts sent
        // through that same manager reach it.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MciApp.instance.getApplicationContext().getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("updater_after_purchase");
        filter.addAction("voice_package_activate");
        filter.addAction("net_package_activate");
        filter.addAction("sms_package_activate");
        broadcastManager.registerReceiver(updateReceiver, filter);

        try {
            // Only a launch intent that carries an action is inspected. An action that is not a
            // ClubSubPage constant makes valueOf throw IllegalArgumentException, which the catch
            // below logs.
            if (getIntent() != null && getIntent().getAction() != null) {
                // the launch action names a ClubSubPage constant
                ClubSubPage page = ClubSubPage.valueOf(getIntent().getAction());
                // Any other page falls through and the normal home screen stays.
                if (page == ClubSubPage.BILL) {
                    // The bill is fetched with openPayBill set, so the payment page opens only
                    // after the amount and ids have arrived.
                    fetchBillInfo(true);
                } else if (page == ClubSubPage.BUY_CHARGE) {
                    openChargeFragment();
                } else if (page == ClubSubPage.CLUB) {
                    openCustomersClub();
                } else if (page == ClubSubPage.BUY_NET_PACKAGE || page == ClubSubPage.BUY_PACKAGE) {
                    openNetPackageFragment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dynamic shortcuts need API 25. They are created only when the app has none, so existing
        // shortcuts stay as they are even if the line's SIM type later changes.
        if (i >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager.getDynamicShortcuts().size() == 0) {

                ShortcutInfo buyPackageShortcut;
                ShortcutInfo clubShortcut;
                ShortcutInfo chargService;

                // Each shortcut starts LauncherActivity with the open_shortcut action and names
                // its target page in the shortcut_name extra as a ClubSubPage constant.
                Intent buyPackageIntent = new Intent(SimpleHomeActivity.this, LauncherActivity.class);
                buyPackageIntent.putExtra("shortcut_name", ClubSubPage.BUY_NET_PACKAGE.name());
                buyPackageIntent.setAction("open_shortcut");
                buyPackageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent customersClub = new Intent(SimpleHomeActivity.this, LauncherActivity.class);
                customersClub.putExtra("shortcut_name", ClubSubPage.CLUB.name());
                customersClub.setAction("open_shortcut");
                customersClub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent chargeOrBillIntent = new Intent(SimpleHomeActivity.this, LauncherActivity.class);
                chargeOrBillIntent.setAction("open_shortcut");
                chargeOrBillIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                clubShortcut = new ShortcutInfo.Builder(this, "CLUB_SHORTCUT")
                        .setShortLabel(getString(R.string.customers_club))
                        .setIntent(customersClub)
                        .setIcon(Icon.createWithResource(this, R.drawable.club_faq))
                        .build();

                buyPackageShortcut = new ShortcutInfo.Builder(this, "PACKAGE_SHORTCUT")
                        .setShortLabel(getString(R.string.buy_net_package))
                        .setIntent(buyPackageIntent)
                        .setIcon(Icon.createWithResource(this, R.drawable.internet_package))
                        .build();

                // The third shortcut depends on the SIM type of the current number: prepaid gets
                // buy charge, anything else gets pay bill. Both variants use the same shortcut id.
                if (getSimTypeForMsisdn(DeviceUtils.getCurrentMsisdn(this)).equals(SimType.PREPAID)) {
                    chargeOrBillIntent.putExtra("shortcut_name", ClubSubPage.BUY_CHARGE.name());
                    chargService = new ShortcutInfo.Builder(this, "CHARGE_OR_BILL_SHORTCUT")
                            .setShortLabel(getString(R.string.buy_charge))
                            .setIntent(chargeOrBillIntent)
                            .setIcon(Icon.createWithResource(this, R.drawable.charge_services))
                            .build();
                } else {
                    chargeOrBillIntent.putExtra("shortcut_name", ClubSubPage.BILL.name());
                    chargService = new ShortcutInfo.Builder(this, "CHARGE_OR_BILL_SHORTCUT")
                            .setShortLabel(getString(R.string.pay_bill))
                            .setIntent(chargeOrBillIntent)
                            .setIcon(Icon.createWithResource(this, R.drawable.bill_faq))
                            .build();
                }

                // The shortcuts are added in the order package, charge or bill, then club.
                shortcutManager.addDynamicShortcuts(Arrays.asList(buyPackageShortcut, chargService, clubShortcut));
            }
        }
        requestNotificationPermission();
        payBillBtn.setText(getString(R.string.pay_midterm));

        // The password prompt appears only while SET_PASSWORD_SHOWN is unset, biometrics are off
        // and the saved passcode is shorter than four characters. The flag is then set whether or
        // not the dialog appeared. When the flag is already set, a pending deep-link campaign is
        // checked instead.
        if (!PreferenceStore.getBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.SET_PASSWORD_SHOWN, false)) {
            if (!PreferenceStore.getBoolean(this, PreferenceStore.PreferenceKey.BIOMETRIC_AUTHENTICATION, false) &&
                    DeviceUtils.getSavedPasscode(getApplicationContext()).length() < 4) {
                // setting the app passcode returns with request code 2000, which starts the tutorial
                passwordDialog = new SetPasswordDialog(this, () -> startActivityForResult(new Intent(this, PinActivity.class).putExtra("store_pass", true), 2000));
                // Dismissing the dialog starts the tutorial unless the PinActivity result has
                // already done so.
                passwordDialog.setOnDismissListener(dialog -> {
                    if (!tutorialShown) {
                        showTutorial();
                    }
                });
                passwordDialog.show();
                // The dialog is made non-cancelable, so only its own actions close it.
                passwordDialog.setCancelable(false);
            }
            PreferenceStore.putBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.SET_PASSWORD_SHOWN, true);
        } else {
            if (PreferenceStore.getBoolean(MciApp.instance, PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false)) {
                fetchActiveCampaign();
            }
        }
        // Nothing earlier in onCreate starts the bars synchronously, so this call runs. Each bar
        // animates with whatever the fields hold when its post fires, which is zero until package
        // data has been stored.
        if (!usageAnimationStarted) {
            startUsageAnimations();
        }
    }

    @Override
    public void onDestroy() {
        // Hands the shared CompositeDisposable to disposeSubscription, then unregisters the update
        // receiver and removes the pending tutorial task from handler.
        super.onDestroy();
        disposeSubscription(disposables);
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(MciApp.instance.getApplicationContext()).unregisterReceiver(updateReceiver);
        }
        if (handler != null && pendingDismissTask != null) {
            handler.removeCallbacks(pendingDismissTask);
        }
    }

    @Override
    @OnLongClick({R.id.phone_numbers_cv_simple_home_activity})
    public boolean onLongClick(View v) {
        // Copies the number as displayed, leading zero included, to the clipboard and confirms
        // with a toast.
        if (v.getId() == R.id.phone_numbers_cv_simple_home_activity) {
            String userNumber = userActiveNumber.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("number", userNumber);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(SimpleHomeActivity.this, getString(R.string.number) + " " + userNumber + getString(R.string.number_copied),
                    Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("simple_home", SimpleHomeActivity.class.getSimpleName());
    }

    /**
     * Returns the package area to its loading state, with rows, bars and totals hidden and the
     * spinner shown, then requests the active packages. Both outcomes set packagesLoaded; only
     * success replaces the three package lists and redraws the net view.
     */
    public final void fetchActivePackages() {
        // The highlight is posted to the UI queue, making NET the highlighted card while the list
        // reloads; usageTypeStack is left as it is.
        internetCv.post(() -> highlightUsageCard(UsageType.NET));
        blueDetailsLl.setVisibility(View.GONE);
        greenDetailsLl.setVisibility(View.GONE);
        orangeDerailsLl.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        roamingLin.setVisibility(View.GONE);
        roamingCallLin.setVisibility(View.GONE);
        smsRoamingLin.setVisibility(View.GONE);
        allPackagesTv.setVisibility(View.GONE);
        allUsageDetailsTv.setVisibility(View.GONE);
        notFoundPackageLl.setVisibility(View.GONE);
        packagesLoading.setVisibility(View.VISIBLE);
        Single singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActivePackages());
        Single single = CommonUtils.applySchedulers(singleSingle.subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<ActivePackagesResult> observer = new DisposableSingleObserver<ActivePackagesResult>() {
            @Override
            public void onError(Throwable e) {
                // Marks the load as done but failed, so later card taps that find an empty list
                // show the error instead of the no-package hint.
                packagesLoaded = true;
                lastLoadSucceeded = false;
                packagesLoading.setVisibility(View.GONE);
                showPackageError();
                e.printStackTrace();
                // An empty stored auth token after a failure ends the session: it is cleared and
                // the launcher starts in a fresh task.
                if (DeviceUtils.getAuthToken(SimpleHomeActivity.this).isEmpty()) {
                    DeviceUtils.clearSession(SimpleHomeActivity.this.getApplicationContext());
                    Intent intent = new Intent(SimpleHomeActivity.this, LauncherActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onSuccess(ActivePackagesResult activePackagesResult) {
                packagesLoaded = true;
                lastLoadSucceeded = true;

                // The response list is copied and the three lists are cleared before being
                // refilled, so a reload after a purchase broadcast replaces the old entries
                // instead of adding to them.
                ArrayList<ActivePackagesResult.Result.Data> data = new ArrayList<>(activePackagesResult.getResult().getData());
                netPackages.clear();
                voicePackages.clear();
                smsPackages.clear();

                // Packages are sorted by primary service name; a package matching none of
                // INTERNET, VOICE or SMS is dropped.
                for (ActivePackagesResult.Result.Data d : data) {
                    if (d.getPrimaryService().equals(PackageCategory.INTERNET.toString())) {
                        netPackages.add(d);
                    } else if (d.getPrimaryService().equals(PackageCategory.VOICE.toString())) {
                        voicePackages.add(d);
                    } else if (d.getPrimaryService().equals(PackageCategory.SMS.toString())) {
                        smsPackages.add(d);
                    }
                }

                // Unlimited is recognised only when a kind has exactly one package and its initial
                // is exactly -1. One such net package sets unlimitedNet, but the same package
                // alongside a second net package does not.
                if (netPackages != null && netPackages.size() == 1 && netPackages.get(0).getInitial() == -1.)
                    unlimitedNet = true;
                if (voicePackages != null && voicePackages.size() == 1 && voicePackages.get(0).getInitial() == -1.)
                    unlimitedVoice = true;
                if (smsPackages != null && smsPackages.size() == 1) {
                    smsPackages.get(0).getInitial();
                }

                // The net view is drawn after each successful load, and NET is highlighted again
                // once the posts run.
                showNetDetails();

                progressBarContainer.post(() -> progressBarContainer.setVisibility(View.VISIBLE));


                packagesLoading.setVisibility(View.GONE);
                internetCv.post(() -> highlightUsageCard(UsageType.NET));
            }
        };
        single.subscribe(observer);

        disposables.add(observer);
    }

    /**
     * Hides every row, bar and total, shows the empty-box image with the hint in the normal text
     * colour, and words the hint after the card on top of usageTypeStack.
     */
    public final void showNoPackageHint() {
        blueDetailsLl.setVisibility(View.GONE);
        greenDetailsLl.setVisibility(View.GONE);
        orangeDerailsLl.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        allPackagesTv.setVisibility(View.GONE);
        allUsageDetailsTv.setVisibility(View.GONE);
        packagesLoading.setVisibility(View.GONE);
        wifiAvvalLL.setVisibility(View.GONE);
        roamingLin.setVisibility(View.GONE);
        roamingCallLin.setVisibility(View.GONE);
        smsRoamingLin.setVisibility(View.GONE);
        ixpLl.setVisibility(View.GONE);
        saharLl.setVisibility(View.GONE);
        emptyIv.setVisibility(View.VISIBLE);
        hintTv.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        switch (usageTypeStack.peek()) {
            case NET: {
                hintTv.setText(R.string.not_found_active_net_package);
                break;
            }
            case CALL: {
                hintTv.setText(R.string.not_found_active_voice_package);
                break;
            }
            case SMS: {
                hintTv.setText(R.string.not_found_active_sms_package);
                break;
            }
        }
        notFoundPackageLl.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one showcase step per screen area and chains them into a sequence, which is started
     * before its dismiss listener is attached. The change-number step is added only when at least
     * two numbers are linked. The centre step points at the mid-term bill cost on postpaid lines
     * and at the charge balance on all others.
     */
    public final void showTutorial() {
        tutorialShown = true;
        int mask = ContextCompat.getColor(this, R.color.showCaseMask);
        MaterialShowcaseView changeNumberShowCase = showcaseStep(userPhoneNumberIv, "changeNumber",
                getString(R.string.change_number), getString(R.string.change_number_guid), getString(R.string.next))
                .setDismissTextColor(ContextCompat.getColor(this, R.color.white)).build();
        MaterialShowcaseView customersClubShowCase = showcaseStep(materialCardView, "firoozehi",
                getString(R.string.customers_club), getString(R.string.customers_club_guide), getString(R.string.next)).build();
        MaterialShowcaseView transactionShowCase = showcaseStep(transactionsCv, "transactions",
                getString(R.string.transactions), getString(R.string.transactions_guide), getString(R.string.next)).build();
        MaterialShowcaseView walletRemainsShowCase = showcaseStep(walletContainerLl, "walletRemains",
                getString(R.string.user_credit_remains), getString(R.string.user_credit_remains_guide), getString(R.string.next)).build();
        MaterialShowcaseView walletShowCase = showcaseStep(increaseWalletCv, "wallet",
                getString(R.string.wallet), getString(R.string.wallet_guid), getString(R.string.next)).build();
        MaterialShowcaseView chargeBillShowCase = new MaterialShowcaseView.Builder(this)
                .setTarget(progressAndPackagesContainerLL)
                .setDismissText(getString(R.string.next))
                .setMaskColour(mask)
                .setTitleText(getString(R.string.packages_dashboard))
                .setContentText(getString(R.string.packages_dashboard_guide))
                .renderOverNavigationBar()
                .build();

        String title;
        String guide;
        TextView centerView;
        // Postpaid lines point this step at the mid-term bill cost; every other line points it at
        // the charge balance text, with a matching title and guide.
        if (getCurrentSimType().equals(SimType.POSTPAID)) {
            title = getString(R.string.midterm_bill);
            guide = getString(R.string.midterm_bill_guide);
            centerView = middleOfPeriodCost;
        } else {
            title = getString(R.string.charge_remains);
            guide = getString(R.string.charge_remains_guide);
            centerView = chargeRemainsTv;
        }
        MaterialShowcaseView chargeRemainsShowCase = showcaseStep(centerView, "midTermOrCharge", title, guide,
                getString(R.string.next)).build();
        // The final step sets end as its skip text and no dismiss text, and closes on touch.
        MaterialShowcaseView specialOffersShowCase = new MaterialShowcaseView.Builder(this)
                .setTarget(proModeHintTv)
                .singleUse("proMode")
                .setMaskColour(mask)
                .setTitleText(getString(R.string.pro_mode))
                .setContentText(getString(R.string.pro_mode_guide))
                .setDismissOnTouch(true)
                .setSkipText(getString(R.string.end))
                .renderOverNavigationBar()
                .build();

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "sequence");
        if (aclList.size() >= 2) {
            sequence.addSequenceItem(changeNumberShowCase);
        }
        sequence.addSequenceItem(customersClubShowCase);
        sequence.addSequenceItem(transactionShowCase);
        sequence.addSequenceItem(walletShowCase);
        sequence.addSequenceItem(walletRemainsShowCase);
        sequence.addSequenceItem(chargeRemainsShowCase);
        sequence.addSequenceItem(specialOffersShowCase);
        // the steps already shown are skipped
        sequence.start();

        // After each dismissed step, a task is posted to run 500 ms later; when it finds that
        // sequence.hasFired() reports true, it fetches the active campaign.
        sequence.setOnItemDismissedListener((itemView, position) -> {
            pendingDismissTask = () -> {
                if (sequence.hasFired()) {
                    fetchActiveCampaign();
                }
            };
            handler.postDelayed(pendingDismissTask, 500);
        });
    }

    /** A tutorial step shown once, with next and skip. */
    private MaterialShowcaseView.Builder showcaseStep(View target, String id, String title, String guide, String next) {
        // The singleUse id lets the showcase library skip this step once it has been seen; each
        // caller passes a distinct id.
        return new MaterialShowcaseView.Builder(this)
                .setTarget(target)
                .setSkipText(getString(R.string.skip))
                .setDelay(20)
                .singleUse(id)
                .setDismissOnTouch(true)
                .setDismissText(next)
                .renderOverNavigationBar()
                .setTitleText(title)
                .setContentText(guide)
                .setMaskColour(ContextCompat.getColor(this, R.color.showCaseMask));
    }

    /**
     * Activates the campaign by id and shows the server's message in a MessageBottomSheet;
     * failures go to showErrorMessage.
     */
    public final void activateCampaign(String id) {
        Single campaignActivationSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateCampaign(id));
        Single single = CommonUtils.applySchedulers(campaignActivationSingle.subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<CampaignActivatedResult> disposableSingleObserver = new DisposableSingleObserver<CampaignActivatedResult>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showErrorMessage(e);
            }

            @Override
            public void onSuccess(CampaignActivatedResult campaignActivatedResult) {
                String message = campaignActivatedResult.getResult().getData().getMessage();
                // show() throws IllegalStateException once the fragment manager's state has been
                // saved; the catch logs it instead of crashing when the response arrives late.
                try {
                    MessageBottomSheet messageBottomSheet = MessageBottomSheet.newInstance();
                    messageBottomSheet.message = message;
                    messageBottomSheet.show(getSupportFragmentManager(), "message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        single.subscribe(disposableSingleObserver);
        disposables.add(disposableSingleObserver);
    }

    /**
     * Asks for the current campaign and, when it is ACTIVE and has an action type, shows a
     * CampaignDialog whose accept button performs that action. Failures are only logged.
     */
    public final void fetchActiveCampaign() {
        Single activeCampaignSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActiveCampaign());
        Single single = CommonUtils.applySchedulers(activeCampaignSingle.subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<ActiveCampaignResult> disposableSingleObserver = new DisposableSingleObserver<ActiveCampaignResult>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(ActiveCampaignResult activeCampaignResult) {
                // SHOW_DEEP_LINK is cleared on every successful response, before the status check,
                // so an inactive campaign also uses up the flag.
                PreferenceStore.putBoolean(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false);
                if (activeCampaignResult.getResult().getData().getStatus().equals("ACTIVE")) {
                    ActiveCampaignResult.Result.Data data = activeCampaignResult.getResult().getData();
                    if (data.getAction() != null && data.getAction().getType() != null) {
                        AnalyticsTracker.logEvent("campaign_simple_home");
                        try {
                            CampaignDialog fragment = CampaignDialog.newInstance();
                            String acceptButtonCaption = data.getAcceptButtonCaption();
                            String abortButtonCaption = data.getAbortButtonCaption();
                            fragment.acceptButtonCaption = acceptButtonCaption;
                            fragment.abortButtonCaption = abortButtonCaption;
                            fragment.setContent(null, data.getDescription(), data.getImageUrl());
                            // Action types: the service action activates the campaign, WEBVIEW
                            // opens the in-app web view with the action URL, and BROWSER hands the
                            // URL to an external ACTION_VIEW; any other type does nothing.
                            fragment.actionListener = () -> {
                                String type = data.getAction().getType();
                                if (type.equals(ActiveCampaignResult.Result.Data.Action.ACTION_SERVICE)) {
                                    activateCampaign(data.getId());
                                } else if (type.equals("WEBVIEW")) {
                                    Intent web = new Intent(SimpleHomeActivity.this, GenericWebViewActivity.class);
                                    web.putExtra("web_url", data.getAction().getUrl());
                                    startActivity(web);
                                } else if (type.equals("BROWSER")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(data.getAction().getUrl())));
                                }
                            };
                            fragment.show(getSupportFragmentManager(), "campaign");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        single.subscribe(disposableSingleObserver);
        disposables.add(disposableSingleObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 9000 comes from the customers club; on OK with data it returns the new score as
        // a string, which must be a plain integer for parseInt. Request 2000 starts the tutorial
        // and the bars whatever its result code, unless the tutorial has already run.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 9000 && data != null) {
            String score = data.getStringExtra("update_loyalty_score");
            loyaltyScoreTv.setText(AppUtils.localizeNumber(this, score));
            loyaltyScore = Integer.parseInt(score);
        }
        if (requestCode == 2000 && !tutorialShown) {
            showTutorial();
            startUsageAnimations();
        }

    }

    /**
     * Runs only for prepaid lines; postpaid lines never request a charge balance. The observer
     * runs on the main thread and swaps the spinner for either the result or an error text.
     */
    public final void fetchChargeRemains() {
        if (getCurrentSimType().equals(SimType.PREPAID)) {
            Single balanceSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getChargeBalance()
                    .subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<ChargeBalanceDetails> chargeRemainsObserver = new DisposableSingleObserver<ChargeBalanceDetails>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    hideChargeLoading(SimpleHomeActivity.this);
                    chargeRemainsTv.setText(R.string.error_in_get_charge_remains);
                    chargeRemains = 0;
                }

                @Override
                public void onSuccess(ChargeBalanceDetails chargeBalanceDetails) {
                    hideChargeLoading(SimpleHomeActivity.this);
                    // The total is truncated to a long and formatted by AppUtils.formatPrice for
                    // display, then stored in chargeRemains for the charge page.
                    chargeRemainsTv.setText(AppUtils.formatPrice(SimpleHomeActivity.this, Double.valueOf(chargeBalanceDetails.getResult().getData().getTotal()).longValue()));
                    chargeRemains = chargeBalanceDetails.getResult().getData().getTotal();
                }
            };

            balanceSingle.subscribe(chargeRemainsObserver);
            disposables.add(chargeRemainsObserver);
        }
    }

    /**
     * Takes the activity explicitly so both charge callbacks can use it; replaces the spinner with
     * the balance text and shows the charge card.
     */
    public static void hideChargeLoading(SimpleHomeActivity sm) {
        sm.chargeRemainsLoading.setVisibility(View.GONE);
        sm.chargeRemainsTv.setVisibility(View.VISIBLE);
        sm.chargeStatusCv.setVisibility(View.VISIBLE);
        sm.chargeStatusLl.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the server-side active line to acl's number. On success the number and ACL id are
     * saved and the activity is recreated, so onCreate reloads everything for the new line. On
     * failure the old line stays and an error is shown; the loading dialog is dismissed either
     * way.
     */
    public static void changeActiveNumber(SimpleHomeActivity activity, LoginData.Result.Data.Acl acl) {
        activity.showLoadingDialog();
        CompositeDisposable disposables = activity.disposables;
        Single switchNumberSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().switchNumber(acl.getMsisdn()));
        Single single = CommonUtils.applySchedulers(switchNumberSingle.subscribeOn(Schedulers.io()), Schedulers.io());
        // the screen is built again for the chosen line
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                activity.dismissLoadingDialog();
                PreferenceStore.putString(activity, PreferenceStore.PreferenceKey.MOBILE_NUMBER, acl.getMsisdn());
                PreferenceStore.putString(activity, PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, acl.getId());
                activity.recreate();
            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoadingDialog();
                activity.showErrorMessage(e);
            }
        };
        single.subscribe(observer);
        // Added to the activity's CompositeDisposable, so it is disposed together with the other
        // requests.
        disposables.add(observer);
    }

    /**
     * Reloads the linked numbers and the active number from preferences. It shows the charge card
     * for prepaid lines and the mid-term bill card otherwise, and shows the switch icon only when
     * more than one number is linked.
     */
    public final void refreshUserNumber() {
        aclList = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        aclList.size();
        if (aclList != null) {
            if (aclList.size() > 1) {
                userPhoneNumberIv.setVisibility(View.VISIBLE);
            } else {
                userPhoneNumberIv.setVisibility(View.GONE);
            }
        }
        // A leading 0 is put in front of the stored number; with no stored number, the text is
        // just 0.
        userActiveNumber.setText("0".concat(PreferenceStore.getString(getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "")));
        if (getCurrentSimType().equals(SimType.PREPAID)) {
            middleOfPeriod.setVisibility(View.GONE);
            chargeStatusCv.setVisibility(View.VISIBLE);
        } else {
            middleOfPeriod.setVisibility(View.VISIBLE);
            chargeStatusCv.setVisibility(View.GONE);
        }
    }

    public final void showPackageContainer() {
        notFoundPackageLl.setVisibility(View.GONE);
        allPackagesTv.setVisibility(View.VISIBLE);
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Integer minutes from a value counted sixty to the minute, truncated toward zero: 150 gives
     * 2, and 59 gives 0.
     */
    public final String formatMinutes(double minutes) {
        return String.valueOf(Double.valueOf((minutes)/60).intValue());
    }

    public final void fetchBillInfo(boolean openPayBill){
        Single billItemsResultSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                .getBillItems(BillType.HOTBILL.toString() , "{}}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<BillItemsResult> observer = new DisposableSingleObserver<BillItemsResult>(){
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showBillState(SimpleHomeActivity.this,false);
                showErrorMessage(e);
                middleOfPeriodCost.setTextColor(ContextCompat.getColor(SimpleHomeActivity.this, R.color.redd));
            }

            @Override
            public void onSuccess(BillItemsResult billItemsResult) {
                // showBillState enables the button first; the status check below then decides its
                // final state.
                showBillState(SimpleHomeActivity.this,true);
                paymentId = billItemsResult.getResult().getData().getPaymentId();
                billId = billItemsResult.getResult().getData().getBillId();
                // Only the first bill item is read; its value is both the payable amount and the
                // cost shown.
                purchaseAmount = billItemsResult.getResult().getData().getData().get(0).getValue();
                middleOfPeriodCost.setText(AppUtils.formatPrice(SimpleHomeActivity.this,Long.parseLong(billItemsResult.getResult().getData().getData().get(0).getValue())));
                String status = billItemsResult.getResult().getData().getStatus();
                if(status.equals("O") || status.equals("P") || status.equals("I") || status.equals("N")){
                    if(billItemsResult.getResult().getData().getData().get(0).getValue().equals("0") || billItemsResult.getResult().getData().getData().get(0).getValue().equals("0.0")){
                        payBillBtn.setEnabled(false);
                    }else {
                        payBillBtn.setEnabled(true);
                    }
                } else {
                    payBillBtn.setEnabled(false);
                }
                if(openPayBill){
                    openPayBillFragment();
                }
            }
        };
        billItemsResultSingle.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Enables or disables the pay button, hides the bill spinner and shows the cost row; both bill
     * callbacks call it.
     */
    public static void showBillState(SimpleHomeActivity sm, boolean payable){
        if(payable){
            sm.payBillBtn.setEnabled(true);
        }else {
            sm.payBillBtn.setEnabled(false);
        }

        sm.billLoading.setVisibility(View.GONE);
        sm.middleOfPeriodRl.setVisibility(View.VISIBLE);
        sm.middleOfPeriodCost.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the wallet. On success, the first balance marked main is stored in walletBalance
     * and shown, and the loop returns there. A null balance field shows a credit of 0, and with no
     * main balance the text is left unchanged. Failures show an error text and message.
     */
    public final void fetchWalletBalance() {
        Single singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getWalletBalance());
        DisposableSingleObserver<WalletResponse> observer = new DisposableSingleObserver<WalletResponse>() {
            @Override
            public void onError(Throwable e) {
                userCredit.setText(R.string.error_in_get_balance);
                showErrorMessage(e);
                e.printStackTrace();

            }

            @Override
            public void onSuccess(WalletResponse walletResponse) {
                walletResponse.getStatus().getMessage();
                if (walletResponse.getResult() != null) {
                    if (walletResponse.getResult().getData().getBalance() != null) {
                        if (walletResponse.getResult().getData().getBalances().size() > 0) {
                            for (WalletResponse.ResultWallet.DataWallet.Balance balance : walletResponse.getResult().getData().getBalances()) {
                                if (balance.isMain()) {
                                    // The value passes through String.valueOf and Long.parseLong,
                                    // so it must print as a plain integer.
                                    walletBalance = Long.parseLong(String.valueOf(balance.getValue()));
                                    userCredit.setText(AppUtils.formatPrice(SimpleHomeActivity.this, Long.parseLong(String.valueOf(balance.getValue()))));
                                    return;
                                }
                            }
                        }
                    } else {
                        userCredit.setText(AppUtils.formatPrice(SimpleHomeActivity.this, 0L));
                    }
                }
            }
        };

        singleSingle.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Queues GONE for the rows that the card handlers refill. Posts run in order on the UI thread,
     * so the VISIBLE posts that the handlers add afterwards take effect. The Wi-Fi, sahar and ixp
     * rows are not touched here.
     */
    public final void resetUsageDetails() {
        blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.GONE));

        greenDetailsLl.post(() -> greenDetailsLl.setVisibility(View.GONE));

        orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.GONE));

        roamingLin.post(() -> roamingLin.setVisibility(View.GONE));

        roamingCallLin.post(() -> roamingCallLin.setVisibility(View.GONE));


        smsRoamingLin.post(() -> smsRoamingLin.setVisibility(View.GONE));

        allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.GONE));

    }

    /**
     * Hides the same views as the no-package hint, but also hides the empty-box image and shows
     * the load error in red.
     */
    public final void showPackageError() {
        blueDetailsLl.setVisibility(View.GONE);
        greenDetailsLl.setVisibility(View.GONE);
        orangeDerailsLl.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        allPackagesTv.setVisibility(View.GONE);
        allUsageDetailsTv.setVisibility(View.GONE);
        packagesLoading.setVisibility(View.GONE);
        emptyIv.setVisibility(View.GONE);
        notFoundPackageLl.setVisibility(View.VISIBLE);
        hintTv.setTextColor(ContextCompat.getColor(this, R.color.redd));
        hintTv.setText(R.string.error_get_package);
    }

    public final void showFragmentContainer() {
        frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the net card from netPackages: NORMAL and CUSTOM go to blue, SOBHANET to orange,
     * SHABANET to green, and WIFI_AVVAL, SAHAR, IXP and ROAMING to their own rows. With
     * unlimitedNet set, each matched row shows its unlimited label and no amounts are stored;
     * otherwise the remaining volume is shown and kept for the bars.
     */
    public final void showNetDetails() {
        if (netPackages.size() == 0) {
            if (lastLoadSucceeded) showNoPackageHint();
            else
                showPackageError();
        } else {


            progressBarContainer.setVisibility(View.VISIBLE);

            remainingTotal = 0.0;
            showPackageContainer();
            double total = 0;
            double current = 0;
            // total sums the positive remaining volumes and current sums the positive initial
            // sizes, the same way as for the call and SMS cards.
            for (ActivePackagesResult.Result.Data data : netPackages) {
                if (data.getCurrent() > 0)
                    total += data.getCurrent();
                if (data.getInitial() > 0)
                    current += data.getInitial();

                if (data.getUsageCategory().equals(PackageServiceType.NORMAL.toString()) ||
                        data.getUsageCategory().equals(PackageServiceType.CUSTOM.toString())) {
                    if (!unlimitedNet) {
                        blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.VISIBLE));
                        blueNetAmount = data.getCurrent();
                        blueNetInitial = data.getInitial();
                        blueDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.normal)));
                    } else {
                        blueDetailsLl.post(() -> blueDetailsLl.setVisibility(View.VISIBLE));
                        blueDetailsTv.setText(getString(R.string.unlimited_normal));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.SOBHANET.toString())) {
                    if (!unlimitedNet) {
                        orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.VISIBLE));
                        sobhanetAmount = data.getCurrent();
                        sobhanetInitial = data.getInitial();
                        orangeDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.sobanet)));
                    } else {
                        orangeDerailsLl.post(() -> orangeDerailsLl.setVisibility(View.VISIBLE));
                        orangeDetailsTv.setText(getString(R.string.unlimited_sobhanet));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.SHABANET.toString())) {
                    if (!unlimitedNet) {
                        greenDetailsLl.post(() -> greenDetailsLl.setVisibility(View.VISIBLE));
                        shabanetAmount = data.getCurrent();
                        shabanetInitial = data.getInitial();
                        greenDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.shabenet)));
                    } else {
                        greenDetailsLl.post(() -> greenDetailsLl.setVisibility(View.VISIBLE));
                        greenDetailsTv.setText(getString(R.string.unlimited_shabanet));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.WIFI_AVVAL.toString())) {
                    if (!unlimitedNet) {

                        wifiAvvalLL.post(() -> wifiAvvalLL.setVisibility(View.VISIBLE));

                        wifiAvvalAmount = data.getCurrent();
                        wifiAvvalInitial = data.getInitial();
                        wifiAvvalTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.wifi_avval)));
                    } else {
                        wifiAvvalLL.post(() -> wifiAvvalLL.setVisibility(View.VISIBLE));
                        wifiAvvalTv.setText(getString(R.string.unlimited_wifi_aval));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.SAHAR.toString())) {
                    if (!unlimitedNet) {

                        saharLl.post(() -> saharLl.setVisibility(View.VISIBLE));

                        saharAmount = data.getCurrent();
                        saharInitial = data.getInitial();
                        saharTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.sahar)));
                    } else {
                        saharLl.post(() -> saharLl.setVisibility(View.VISIBLE));
                        saharTv.setText(getString(R.string.unlimited_ramezan_net));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.IXP.toString())) {
                    if (!unlimitedNet) {

                        ixpLl.post(() -> ixpLl.setVisibility(View.VISIBLE));

                        ixpAmount = data.getCurrent();
                        ixpInitial = data.getInitial();
                        ixpTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.ixp)));
                    } else {
                        ixpLl.post(() -> ixpLl.setVisibility(View.VISIBLE));
                        ixpTv.setText(getString(R.string.unlimited_on_net));
                    }
                } else if (data.getUsageCategory().equals(PackageServiceType.ROAMING.name())) {
                    if (!unlimitedNet) {

                        roamingLin.post(() -> roamingLin.setVisibility(View.VISIBLE));

                        roamingNetAmount = data.getCurrent();
                        roamingNetInitial = data.getInitial();
                        roamingTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.roaming)));
                    } else {
                        roamingLin.post(() -> roamingLin.setVisibility(View.VISIBLE));
                        roamingTv.setText(getString(R.string.unlimited_roaming));
                    }
                }
            }

            remainingTotal = current;
            // The threshold is 1 rather than 0: remaining values adding up to 0.5 show the
            // unlimited label, while 512.5 is formatted as a volume.
            if (total >= 1)
                allPackagesTv.setText(AppUtils.formatVolume(total));
            else {
                allPackagesTv.setText(getString(R.string.unlimited_package));
            }


            smsRoamingLin.post(() -> smsRoamingLin.setVisibility(View.GONE));

            roamingCallLin.post(() -> roamingCallLin.setVisibility(View.GONE));

            // The details line is queued visible, then either filled with from plus the summed
            // initial volume, or queued hidden again when no package has a positive initial size.
            allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.VISIBLE));

            if (remainingTotal > 0)
                allUsageDetailsTv.post(() -> allUsageDetailsTv.setText(getString(R.string.from) + " " + AppUtils.formatVolume(remainingTotal)));
            else {
                allUsageDetailsTv.post(() -> allUsageDetailsTv.setVisibility(View.GONE));
            }
        }
    }

    /**
     * Opens the internet purchase page with the INTERNET type and netDurations as they stand,
     * which may still be empty if the service info request has not returned.
     * commitAllowingStateLoss lets the transaction proceed even after state is saved, such as from
     * a launch action, at the cost of it not being restored.
     */
    public final void openNetPackageFragment() {
        AnalyticsTracker.logScreenView("BuyNetFromSimple");
        Fragment buyPackageFragment = new SimpleBuyInternetPackageFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putSerializable("package_type", PackageCategory.INTERNET);
        bundle.putSerializable("package_durations",netDurations);
        buyPackageFragment.setArguments(bundle);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.replace(R.id.container_full_page, buyPackageFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        showFragmentContainer();
    }
    /**
     * Opens the charge page with usedAmount and baseAmount both set to chargeRemains, which is 0
     * when no balance has been fetched.
     */
    public final void openChargeFragment() {
        AnalyticsTracker.logScreenView("ChargeBuyFromSimple");
        AnalyticsTracker.logEvent("buy_charge_simple");
        NewChargeFragment newCharge = new NewChargeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        newCharge.usedAmount = newCharge.baseAmount = chargeRemains;
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.replace(R.id.container_full_page, newCharge);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        showFragmentContainer();
    }

    /**
     * Registers the user in the club and only then opens the club screen with the current score
     * under request 9000. The loading dialog covers the request, and on failure the error is shown
     * instead of opening the club.
     */
    public final void openCustomersClub(){
        showLoadingDialog();
        Single singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().registerInClub());
        Single single = CommonUtils.applySchedulers(singleSingle.subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }

            @Override
            public void onSuccess(ResultWithOutData resultWithOutData) {
                dismissLoadingDialog();
                Intent intent = new Intent(SimpleHomeActivity.this, CustomersClubActivity.class);
                intent.putExtra("score", String.valueOf(loyaltyScore));
                startActivityForResult(intent, 9000);
            }
        };


        single.subscribe(observer);

        disposables.add(observer);
    }

    /**
     * Opens the payment method page for the mid-term bill with the ids and amount from
     * fetchBillInfo and the displayed number. purchaseAmount must be a plain integer string, since
     * Long.valueOf parses it. Callers run this only after billId has been set or right after a
     * bill arrives.
     */
    public final void openPayBillFragment(){
        Fragment choosingTypeOfPayment = new ChoosingTypeOfPaymentFragment();
        AnalyticsTracker.logScreenView("PayBillFromSimpleHome");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("bill_id", billId);
        bundle.putString("payment_id", paymentId);
        bundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(this,
                Long.valueOf(purchaseAmount)));
        bundle.putString("phone_number", userActiveNumber.getText().toString());
        choosingTypeOfPayment.setArguments(bundle);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.replace(R.id.container_full_page, choosingTypeOfPayment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        showFragmentContainer();
    }
}
