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

import g.m.b.b0;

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

import k.b.n_2;
import k.b.w.c_2;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.ActiveNumberBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.a2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.a3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.a4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.b2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.b3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.b4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.c2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.c3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.c4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.d2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.d3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.d4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.e2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.e3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.e4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.f2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.f3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.f4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.g2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.g3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.g4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.h2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.h3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.h4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.i2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.i3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.i4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.i5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.j2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.j3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.j4;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.j5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.k2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.k3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.k5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.l2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.l3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.l5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.m2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.m3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.m5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.n2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.n3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.n5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.o2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.o3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.o5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.p2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.p3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.p5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.q2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.q3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.r2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.r3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.s1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.s2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.s3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.s5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.t1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.t2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.t3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.t5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.u1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.u2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.u3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.u5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.v1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.v2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.v3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.v5;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.w1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.w2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.w3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.x1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.x2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.x3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.y1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.y2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.y3;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.z1;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.z2;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity.z3;
import l.a.a.l.d.ServiceType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.UsageType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.model.AppMode;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.common.CampaignDialog;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import l.a.a.l.f.z0.e.HomeFragment;
import ir.nortetec.ecareapp.ui.dialog.SetPasswordDialog;

import s.a.a.a.f_2;
import s.a.a.a.g_2;
import s.a.a.a.j_2;
import androidx.fragment.app.FragmentTransaction;

/**
 * Simple-mode home screen. It shows the charge or midterm bill depending on SIM type, plus the
 * wallet balance and loyalty score, and one remaining-package view that switches between net, call
 * and SMS as their cards are tapped.
 */
public class SimpleHomeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The tag is taken from HomeFragment's class name, so log lines from here carry that
     * fragment's tag.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.user_club_score_cv)
    public MaterialCardView materialCardView;
    @BindView(R.id.more_detail_iv)
    public ImageView userPhoneNumberIv;
    @BindView(R.id.user_number_tv)
    public TextView userActiveNumber;
    @BindView(R.id.user_credit_tv)
    public TextView userCredit;
    @BindView(R.id.increase_wallet_balance_cv_simple_home_activity)
    public CardView increaseWalletCv;
    @BindView(R.id.transactions_list_cv_simple_home_activity)
    public CardView transactionsCv;
    @BindView(R.id.buy_packages_btn_simple_home_activity)
    public Button buyNetBtn;
    @BindView(R.id.switch_to_pro_home_cv_simple_home_activity)
    public MaterialCardView deactivateSimpleViewBtn;

    @BindView(R.id.middle_of_period)
    public MaterialCardView middleOfPeriod;
    @BindView(R.id.charge_status_cv)
    public MaterialCardView chargeStatusCv;
    @BindView(R.id.charge_status_ll)
    public RelativeLayout chargeStatusLl;
    @BindView(R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity)
    public Button payBillBtn;
    @BindView(R.id.bill_loading_progress_bar)
    public SpinKitView billLoading;
    @BindView(R.id.charge_loading_progress_bar)
    public SpinKitView chargeRemainsLoading;

    @BindView(R.id.call_progress_cv_simple_home_activity)
    public CardView callCv;
    @BindView(R.id.internet_progress_cv_simple_home_activity)
    public CardView internetCv;
    @BindView(R.id.sms_progress_cv_simple_home_activity)
    public CardView smsCv;

    @BindView(R.id.all_usages_tv)
    public TextView allUsageDetailsTv;

    @BindView(R.id.middle_of_period_status_layout)
    public RelativeLayout middleOfPeriodRl;
    @BindView(R.id.progress_and_packages_container)
    public LinearLayout progressAndPackagesContainerLL;
    @BindView(R.id.orange_details_ll)
    public LinearLayout orangeDerailsLl;
    @BindView(R.id.green_details_ll)
    public LinearLayout greenDetailsLl;
    @BindView(R.id.blue_details_ll)
    public LinearLayout blueDetailsLl;
    @BindView(R.id.progress_bar_container)
    public ConstraintLayout progressBarContainer;
    @BindView(R.id.ixp_ll)
    public LinearLayout ixpLl;
    @BindView(R.id.wifi_aval_ll)
    public LinearLayout wifiAvvalLL;
    @BindView(R.id.sahar_ll)
    public LinearLayout saharLl;
    @BindView(R.id.roaming_ll)
    public LinearLayout roamingLin;
    @BindView(R.id.roaming_call_ll)
    public LinearLayout roamingCallLin;
    @BindView(R.id.sms_roaming_ll)
    public LinearLayout smsRoamingLin;
    @BindView(R.id.wallet_container_ll)
    public LinearLayout walletContainerLl;

    @BindView(R.id.all_packages_tv)
    public TextView allPackagesTv;
    @BindView(R.id.loyalty_score_tv)
    public TextView loyaltyScoreTv;
    @BindView(R.id.blue_details_tv)
    public TextView blueDetailsTv;
    @BindView(R.id.green_details_tv)
    public TextView greenDetailsTv;
    @BindView(R.id.orange_details_tv)
    public TextView orangeDetailsTv;
    @BindView(R.id.ixp_tv)
    public TextView ixpTv;
    @BindView(R.id.wifi_aval_tv)
    public TextView wifiAvvalTv;
    @BindView(R.id.sahar_tv)
    public TextView saharTv;
    @BindView(R.id.middle_of_period_cost)
    public TextView middleOfPeriodCost;
    @BindView(R.id.roaming_tv)
    public TextView roamingTv;
    @BindView(R.id.roaming_call_tv)
    public TextView roamingCallTv;
    @BindView(R.id.sms_roaming_tv)
    public TextView smsRoamingTv;
    @BindView(R.id.charge_remains_amount)
    public TextView chargeRemainsTv;

    @BindView(R.id.blue_progress)
    public ProgressView blueProgress;
    @BindView(R.id.green_progress)
    public ProgressView greenProgress;
    @BindView(R.id.orange_progress)
    public ProgressView orangeProgress;
    @BindView(R.id.ixp_progress)
    public ProgressView ixpProgress;
    @BindView(R.id.wifi_aval_progress)
    public ProgressView wifiAvval;
    @BindView(R.id.sahar_progress)
    public ProgressView saharProgress;
    @BindView(R.id.roaming_progress)
    public ProgressView roamingProgress;
    @BindView(R.id.packages_loading_progress)
    public SpinKitView packagesLoading;
    @BindView(R.id.packages_empty_iv)
    public ImageView emptyIv;

    @BindView(R.id.pro_mode_hint_tv)
    public TextView proModeHintTv;

    @BindView(R.id.data_packages_not_found_ll)
    public LinearLayout notFoundPackageLl;

    @BindView(R.id.hint_tv)
    public TextView hintTv;

    @BindView(R.id.loading_loyalty_score_progress_bar)
    public SpinKitView loadingLoyaltyScoreView;

    @BindView(R.id.container_full_page)
    public FrameLayout frameLayout;

    public List<LoginData.Result.Data.Acl> aclList;
    public boolean unlimitedNet;
    public boolean unlimitedVoice;
    public long walletBalance = 0L;
    public ArrayList<String> netDurations = new ArrayList<>();
    public ArrayList<String> callDurations = new ArrayList<>();
    public ArrayList<String> smsDurations = new ArrayList<>();
    public ArrayList<String> roamingDurations = new ArrayList<>();
    /**
     * The top of this stack is the usage card the user last picked. onCreate pushes NET before
     * anything calls peek, so peek never meets an empty stack. Every card tap pushes and nothing
     * pops, so the stack grows by one entry per tap.
     */
    public Stack<UsageType> usageTypeStack = new Stack<>();
    public double blueNetAmount = 0.0;
    public double sobhanetAmount = 0.0;
    public double shabanetAmount = 0.0;
    public double wifiAvvalAmount = 0.0;
    public double saharAmount = 0.0;
    public double ixpAmount = 0.0;
    public double roamingNetAmount = 0.0;

    public double blueNetInitial = 0.0;
    public double sobhanetInitial = 0.0;
    public double shabanetInitial = 0.0;
    public double wifiAvvalInitial = 0.0;
    public double saharInitial = 0.0;
    public double ixpInitial = 0.0;
    public double roamingNetInitial = 0.0;

    public double blueCallAmount = 0.0;
    public double onnetCallAmount = 0.0;
    public double roamingCallAmount = 0.0;

    public double blueCallInitial = 0.0;
    public double onnetCallInitial = 0.0;
    public double roamingCallInitial = 0.0;


    public double blueSmsAmount = 0.0;
    public double onnetSmsAmount = 0.0;
    public double roamingSmsAmount = 0.0;
    public double blueSmsInitial = 0.0;
    public double onnetSmsInitial = 0.0;
    public double roamingSmsInitial = 0.0;
    public double remainingTotal = 0.0;

    public int loyaltyScore = 0;
    public k.b.t.a disposables = new k.b.t.a();
    public ArrayList<ActivePackagesResult.Result.Data> netPackages = new ArrayList<>();
    public ArrayList<ActivePackagesResult.Result.Data> smsPackages = new ArrayList<>();
    public ArrayList<ActivePackagesResult.Result.Data> voicePackages = new ArrayList<>();

    public String billId;
    public String paymentId;
    public String purchaseAmount;
    public BroadcastReceiver updateReceiver;
    public UserProfile.Result.Data userProfile;
    public SetPasswordDialog passwordDialog;
    public boolean tutorialShown = false;
    /**
     * Both flags are set by the package request callbacks. Card taps read them to decide between
     * rendering details, the empty hint or the error hint.
     */
    public boolean packagesLoaded = false;
    public boolean lastLoadSucceeded = false;
    public boolean usageAnimationStarted = false;
    /**
     * Kept so onDestroy can cancel the delayed tutorial follow-up.
     */
    public Runnable pendingDismissTask = null;
    /**
     * Created during activity construction on the main thread, so tasks posted to it run on the
     * main looper.
     */
    public Handler handler = new Handler();


    /**
     * Progress animations start staggered, from 150 ms to 600 ms after posting, one view after
     * another. The flag records that they have been started.
     */
    public final void startUsageAnimations() {
        usageAnimationStarted = true;
        blueProgress.postDelayed(new c3(this), 150);
        greenProgress.postDelayed(new j4(this), 200);
        orangeProgress.postDelayed(new f2(this), 300);
        wifiAvval.postDelayed(new y1(this), 400);
        saharProgress.postDelayed(new i2(this), 450);
        ixpProgress.postDelayed(new o3(this), 500);
        roamingProgress.postDelayed(new k2(this), 600);
    }

    public int chargeRemains = 0;

    /**
     * True only when both values are strictly positive. Zero, and the -1 unlimited marker, both
     * fail.
     */
    public final boolean hasInitialAndCurrent(ActivePackagesResult.Result.Data data) {
        return data.getInitial() > 0 && data.getCurrent() > 0;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Every click first passes isClickAllowed; when it refuses, the tap does nothing.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.buy_charge_btn_simple_home_activity:
                    AnalyticsTracker.logClick("buy_charge_simple");
                    openChargeFragment();
                    break;
                case R.id.buy_packages_btn_simple_home_activity:

                    // Relies on the stack never being empty; onCreate pushes NET before any click
                    // can arrive.
                    switch (usageTypeStack.peek()) {
                        case NET: {
                            openNetPackageFragment();
                            AnalyticsTracker.logClick("buy_net_simple");

                            break;
                        }
                        case CALL: {
                            Fragment voicePackageFragment = new SimpleBuyVoicePackageFragment();
                            b0 fragmentManager = D();
                            g.m.b.a voicePkTrnsctn = new g.m.b.a(fragmentManager);
                            Bundle callBundle = new Bundle();
                            voicePackageFragment.P0(callBundle);
                            voicePkTrnsctn.i(R.anim.slide_in_up, R.anim.slide_out_down,
                                    R.anim.slide_in_up, R.anim.slide_out_down);
                            voicePkTrnsctn.h(R.id.container_full_page, voicePackageFragment);
                            voicePkTrnsctn.d(null);
                            voicePkTrnsctn.e();
                            showFragmentContainer();

                            AnalyticsTracker.logClick("buy_conv_simple");

                            break;
                        }
                        case SMS: {
                            BuyHamrahiPackagesFragment buyHamrahiPackagesFragment = BuyHamrahiPackagesFragment.newInstance(PackageCategory.SMS);
                            FragmentTransaction fragmentTransaction = CommonUtils.animatedTransaction(D(), R.anim.slide_in_up, R.anim.slide_out_down,
                                    R.anim.slide_in_up, R.anim.slide_out_down);
                            fragmentTransaction.h(R.id.container_full_page, buyHamrahiPackagesFragment);
                            fragmentTransaction.d(null);
                            fragmentTransaction.e();
                            showFragmentContainer();

                            AnalyticsTracker.logClick("buy_sms_simple");

                            break;
                        }
                    }
                    break;
                case R.id.call_progress_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("conv_remain_simple");

                    highlightUsageCard(UsageType.CALL);
                    usageTypeStack.push(UsageType.CALL);
                    // Before the package request finishes, a tap only highlights the card and
                    // records it on the stack. Details and the button label stay unchanged. The
                    // buy button and the empty-list hint already follow the new top.
                    if (!packagesLoaded) {
                        return;
                    }
                    buyNetBtn.setText(R.string.buy_voice_package);
                    resetUsageDetails();
                    // Cleared so an empty voice list leaves no total from the previously shown
                    // category.
                    remainingTotal = 0.0;
                    if (voicePackages.size() == 0) {
                        if (lastLoadSucceeded) showNoPackageHint();
                        else
                            showPackageError();
                    } else {
                        showPackageContainer();

                        // current adds up positive initial values and total adds up positive
                        // current values. Negatives, such as the -1 that marks unlimited, are
                        // skipped. total drives the headline and current becomes remainingTotal.
                        // Example: packages (initial 600, current 120) and (initial -1, current
                        // -1) give current 600 and total 120.
                        double total = 0;
                        double current = 0;
                        for (ActivePackagesResult.Result.Data data : voicePackages) {
                            if (data.getInitial() > 0)
                                current += data.getInitial();
                            if (data.getCurrent() > 0)
                                total += data.getCurrent();


                            // NORMAL and ONNET are matched through toString() while ROAMING uses
                            // name(). The three agree only while ServiceType does not override
                            // toString.
                            if (data.getUsageCategory().equals(ServiceType.NORMAL.toString())) {
                                // unlimitedVoice is set in fetchActivePackages only when there is
                                // exactly one voice package and its initial is -1. Nothing here
                                // sets it back to false.
                                if (!unlimitedVoice) {

                                    blueDetailsLl.post(new t1(this));

                                    // With several packages in the same category, the last one in
                                    // the list sets the amount field.
                                    blueCallAmount = data.getCurrent();
                                    double amount = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        blueDetailsTv.post(new h3(this, data));
                                    else {
                                        blueDetailsLl.post(new b4(this));
                                    }
                                } else {

                                    blueDetailsTv.post(new x3(this));

                                }
                            } else if (data.getUsageCategory().equals(ServiceType.ONNET.toString())) {
                                if (!unlimitedVoice) {

                                    orangeDerailsLl.post(new n2(this));

                                    onnetCallAmount = data.getCurrent();
                                    double amount = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        orangeDetailsTv.post(new f4(this, data));
                                    else {
                                        orangeDerailsLl.post(new v3(this));

                                    }
                                } else {
                                    orangeDetailsTv.post(new u2(this));

                                }
                            } else if (data.getUsageCategory().equals(ServiceType.ROAMING.name())) {
                                if (!unlimitedVoice) {

                                    roamingCallLin.post(new w2(this));

                                    roamingCallAmount = data.getCurrent();
                                    double amount = data.getInitial();
                                    if (hasInitialAndCurrent(data))
                                        roamingCallTv.post(new e4(this, data));
                                    else {
                                        roamingCallLin.post(new u3(this));

                                    }
                                } else {
                                    roamingCallTv.post(new h2(this));

                                }
                            }
                        }

                        // A list whose current values are all zero or negative shows the unlimited
                        // label rather than a number. With total 120 the headline is
                        // formatMinutes(120), which is "2", followed by the fixed suffix.
                        if (total > 0)
                            allPackagesTv.setText(formatMinutes(total) + "\u062f\u0642\u06cc\u0642\u0647");
                        else {
                            allPackagesTv.setText(getString(R.string.unlimited_package));
                        }

                        allUsageDetailsTv.post(new o2(this));

                        wifiAvvalLL.post(new z1(this));

                        saharLl.post(new j2(this));

                        ixpLl.post(new l2(this));

                        roamingLin.post(new h4(this));

                        smsRoamingLin.post(new v2(this));


                        // Everything posted in this branch runs only after onClick returns. The
                        // runnables therefore see remainingTotal and the amount fields as they are
                        // at the end of the loop, not as they were when posted.
                        remainingTotal = current;
                        if (current > 0)
                            allUsageDetailsTv.post(new p2(this));
                        else {
                            allUsageDetailsTv.post(new x2(this));

                        }
                    }

                    progressBarContainer.post(new n5(this));

                    startUsageAnimations();
                    break;
                }
                case R.id.increase_wallet_balance_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("increase_wallet_simple");
                    // walletBalance is 0 until fetchWalletBalance finds a main balance, so an
                    // early tap passes 0.
                    ChargeWalletFragment fragment = ChargeWalletFragment.newInstance(walletBalance);
                    FragmentTransaction walletTransaction = CommonUtils.animatedTransaction(D(), R.anim.slide_in_up, R.anim.slide_out_down,
                            R.anim.slide_in_up, R.anim.slide_out_down);
                    walletTransaction.h(R.id.container_full_page, fragment);
                    walletTransaction.d(null);
                    walletTransaction.e();
                    showFragmentContainer();

                    break;
                }
                case R.id.internet_progress_cv_simple_home_activity:
                    AnalyticsTracker.logClick("net_remain_simple");

                    highlightUsageCard(UsageType.NET);
                    usageTypeStack.push(UsageType.NET);
                    if (!packagesLoaded) {
                        return;
                    }
                    buyNetBtn.setText(R.string.buy_net_package);
                    // resetUsageDetails only posts its work. Its runnables enter the main queue
                    // before the ones queued by showNetDetails, so they run first, and the new
                    // details are not hidden again afterwards.
                    resetUsageDetails();
                    showNetDetails();
                    progressBarContainer.post(new m5(this));
                    startUsageAnimations();
                    break;
                case R.id.more_detail_iv_simple_home_activity: {
                    AnalyticsTracker.logClick("wallet_more_simple");
                    RulesDialog rulesDialog = new RulesDialog(SimpleHomeActivity.this, RulesType.WALLET_HINT);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
                }
                case R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity:
                    // billId stays null until fetchBillInfo succeeds, so a tap before that, or on
                    // a prepaid line where no bill is fetched, does nothing.
                    if (billId != null) {
                        openPayBillFragment();
                        AnalyticsTracker.logClick("pay_bill_simple");
                    }
                    break;
                case R.id.phone_numbers_cv_simple_home_activity:
                    AnalyticsTracker.logClick("acl_switch_simple");
                    refreshUserNumber();
                    // A non-empty list opens the active-number sheet, and an empty list opens the
                    // ACL sheet with a copy of it. A null list opens nothing.
                    if (aclList != null && !aclList.isEmpty()) {
                        ActiveNumberBottomSheet aclMultimodalActiveMsisdnSelectorBottomSheet = new ActiveNumberBottomSheet(SimpleHomeActivity.this, aclList, userActiveNumber.getText().toString());
                        aclMultimodalActiveMsisdnSelectorBottomSheet.showWithListener(new j5(this));
                    } else if (aclList != null) {
                        AclNumbersBottomSheet bottomSheet = new AclNumbersBottomSheet(SimpleHomeActivity.this, new ArrayList<>(aclList), userActiveNumber.getText().toString());
                        bottomSheet.showWithListener(new i5(this));
                    }
                    break;
                case R.id.sms_progress_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("sms_remain_simple");

                    highlightUsageCard(UsageType.SMS);
                    usageTypeStack.push(UsageType.SMS);
                    if (!packagesLoaded) {
                        return;
                    }
                    buyNetBtn.setText(R.string.buy_sms_package);
                    // Reset runnables are queued ahead of the SMS detail runnables below, so in
                    // the main queue the hiding runs before the showing.
                    resetUsageDetails();
                    remainingTotal = 0.0;
                    // An empty SMS list shows the empty hint after a successful load and the error
                    // hint after a failed one.
                    if (smsPackages.size() == 0) {
                        if (lastLoadSucceeded) showNoPackageHint();
                        else showPackageError();
                    } else {
                        showPackageContainer();

                        double current = 0;
                        double total = 0;
                        for (ActivePackagesResult.Result.Data data : smsPackages) {
                            if (data.getInitial() > 0)
                                current += data.getInitial();
                            if (data.getCurrent() > 0)
                                total += data.getCurrent();

                            if (data.getUsageCategory().equals(ServiceType.ONNET.toString())) {


                                orangeDerailsLl.post(new d3(this));

                                onnetSmsAmount = data.getCurrent();
                                orangeDetailsTv.post(new b3(this, data));

                            } else if (data.getUsageCategory().equals(ServiceType.NORMAL.toString())) {


                                blueDetailsLl.post(new r2(this));
                                blueSmsAmount = data.getCurrent();
                                blueDetailsTv.post(new z2(this, data));

                            } else if (data.getUsageCategory().equals(ServiceType.ROAMING.name())) {


                                smsRoamingLin.post(new y2(this));

                                roamingSmsAmount = data.getCurrent();
                                smsRoamingTv.post(new r3(this, data));


                            }
                        }

                        wifiAvvalLL.post(new c2(this));

                        saharLl.post(new y3(this));

                        ixpLl.post(new e3(this));

                        roamingLin.post(new q2(this));

                        roamingCallLin.post(new n3(this));

                        if (total > 0) {
                            // The SMS count is truncated to an int: a total of 49.9 shows as 49.
                            allPackagesTv.setText((String.valueOf(Double.valueOf(total).intValue()) + getString(R.string.sms)));
                            allUsageDetailsTv.post(new w1(this));
                        } else {
                            allPackagesTv.setText(getString(R.string.unlimited_package));
                        }


                        remainingTotal = current;
                        if (current > 0)
                            allUsageDetailsTv.post(new z3(this));
                        else {
                            allUsageDetailsTv.post(new g3(this));

                        }
                    }
                    progressBarContainer.post(new o5(this));
                    blueProgress.setOnProgressChangeListener(new u5(this));
                    startUsageAnimations();
                    break;
                }
                case R.id.switch_to_pro_home_cv_simple_home_activity:
                    AnalyticsTracker.logClick("switch_pro_from_simple");
                    AnalyticsTracker.logEvent(AppMode.PRO_MODE.name());
                    deactivateSimpleViewBtn.post(new t3(this));
                    break;
                case R.id.transactions_list_cv_simple_home_activity: {
                    AnalyticsTracker.logClick("wallet_transaction_simple");
                    SimpleWalletFragment walletFragment = new SimpleWalletFragment();
                    FragmentTransaction fTransaction = CommonUtils.animatedTransaction(D(), R.anim.slide_in_up, R.anim.slide_out_down,
                            R.anim.slide_in_up, R.anim.slide_out_down);
                    fTransaction.b(R.id.container_full_page, walletFragment);
                    fTransaction.d(null);
                    fTransaction.e();
                    showFragmentContainer();

                    break;
                }
                case R.id.user_club_score_cv: {
                    AnalyticsTracker.logClick("club_from_simple");
                    Intent clubScoreIntent = new Intent(SimpleHomeActivity.this, CustomersClubActivity.class);
                    // The score travels as a string. The club result comes back under request code
                    // 9000 in onActivityResult.
                    clubScoreIntent.putExtra("score", String.valueOf(loyaltyScore));
                    startActivityForResult(clubScoreIntent, 9000);

                    break;
                }
                // This entry point registers first through openCustomersClub, while the score card
                // above opens the club directly.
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
     * Exactly one of the three cards gets the selected colour and the other two the unselected
     * one.
     */
    public final void highlightUsageCard(UsageType usageType) {
        int selected = R.color.simple_home_cv_selected;
        int unselected = R.color.simple_home_cv_unselected;
        switch (usageType) {
            case NET:
                internetCv.setCardBackgroundColor(g.i.c.a.c(this, selected));
                callCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                smsCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                break;
            case CALL:
                callCv.setCardBackgroundColor(g.i.c.a.c(this, selected));
                internetCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                smsCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                break;
            case SMS:
                smsCv.setCardBackgroundColor(g.i.c.a.c(this, selected));
                callCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                internetCv.setCardBackgroundColor(g.i.c.a.c(this, unselected));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setLocaleContext(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView and come before any bound field is touched;
        // until then every @BindView field is null.
        int i = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_home);
        ButterKnife.bind(this, getWindow().getDecorView());

        if (i >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(g.i.c.a.b(this, R.color.status_bar_color2));
            if (!PreferenceStore.getBoolean(this, PreferenceStore.PreferenceKey.DARK_MODE, false)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // NET is pushed before any code can peek the stack, and the button label below matches
        // that default.
        usageTypeStack.push(UsageType.NET);
        buyNetBtn.setText(R.string.buy_net_package);
        // The club card starts non-clickable, with its spinner visible, while the loyalty score is
        // requested.
        materialCardView.setClickable(false);
        loadingLoyaltyScoreView.setVisibility(View.VISIBLE);


        n_2 loyaltyScoreGoalRemainsSingle = DataManager.getInstance().getOperatorService().inquireLoyaltyScore()
                .o(k.b.y.a.b);
        loyaltyScoreGoalRemainsSingle = CommonUtils.retryWithDelay(2, 2000, loyaltyScoreGoalRemainsSingle).j(k.b.s.a.a.a());
        loyaltyScoreGoalRemainsSingle = CommonUtils.retryWithDelay(2, 2000, loyaltyScoreGoalRemainsSingle);
        k5 loyaltyScoreGoalRemainsObserver = new k5(this);
        loyaltyScoreGoalRemainsSingle.b(loyaltyScoreGoalRemainsObserver);
        // Each observer is added to disposables, which onDestroy hands to disposeSubscription, so
        // pending requests are dropped with the activity.
        disposables.c(loyaltyScoreGoalRemainsObserver);

        fetchActivePackages();
        fetchWalletBalance();

        n_2 activePackageInformation = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                DataManager.getInstance().getOperatorService().getServiceInfo("PACKAGE"), k.b.y.a.b), k.b.y.a.b);
        l5 observer = new l5(this);
        activePackageInformation.b(observer);
        disposables.c(observer);

        // The name reads below assume a profile object was stored under USER_PROFILE.
        userProfile = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        String firsName;
        String lastName;
        if (userProfile.getFirstName() != null) {
            firsName = userProfile.getFirstName();
        }
        if (userProfile.getLastName() != null) {
            lastName = userProfile.getLastName();
        }

        fetchChargeRemains();
        refreshUserNumber();

        // Only postpaid lines fetch the bill here. fetchChargeRemains applies its own prepaid
        // check.
        if (getCurrentSimType().equals(SimType.POSTPAID)) {
            fetchBillInfo(false);
        }

        // The receiver listens for the purchase and package-activation actions, and onDestroy
        // unregisters it.
        updateReceiver = new v5(this);
        g.r.a.a broadcastManager = g.r.a.a.a(MciApp.instance.getApplicationContext().getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("updater_after_purchase");
        filter.addAction("voice_package_activate");
        filter.addAction("net_package_activate");
        filter.addAction("sms_package_activate");
        broadcastManager.b(updateReceiver, filter);

        // An action that is not the exact name of a ClubSubPage constant makes valueOf throw
        // IllegalArgumentException. The catch only logs it, so onCreate carries on with shortcuts,
        // the password prompt and animations.
        try {
            if (getIntent() != null && getIntent().getAction() != null) {
                // the launch action names a ClubSubPage constant
                ClubSubPage page = ClubSubPage.valueOf(getIntent().getAction());
                // Any other page falls through and the normal home screen stays.
                if (page == ClubSubPage.BILL) {
                    // Passing true opens the payment screen as soon as the bill data arrives.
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
        // Dynamic shortcuts need API 25. They are built only when none exist, so once created they
        // are not rebuilt, even if the line later changes between prepaid and postpaid.
        if (i >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager.getDynamicShortcuts().size() == 0) {

                ShortcutInfo buyPackageShortcut;
                ShortcutInfo clubShortcut;
                ShortcutInfo chargService;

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

                // The charge or bill shortcut follows the SIM type of the device number, not
                // getCurrentSimType. PREPAID gets the charge shortcut and everything else gets the
                // bill shortcut.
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

                shortcutManager.addDynamicShortcuts(Arrays.asList(buyPackageShortcut, chargService, clubShortcut));
            }
        }
        requestNotificationPermission();
        payBillBtn.setText(getString(R.string.pay_midterm));

        // The password prompt is offered once: the shown flag is stored right after, whether or
        // not the dialog appeared or was completed. It appears only when biometric login is off
        // and the stored password is shorter than 4 characters.
        if (!PreferenceStore.getBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.SET_PASSWORD_SHOWN, false)) {
            if (!PreferenceStore.getBoolean(this, PreferenceStore.PreferenceKey.BIOMETRIC_AUTHENTICATION, false) &&
                    DeviceUtils.getSavedPasscode(getApplicationContext()).length() < 4) {
                passwordDialog = new SetPasswordDialog(this, new s5(this));
                passwordDialog.setOnDismissListener(new t5(this));
                passwordDialog.show();
                // setCancelable(false) is applied after show(), so back and outside taps cannot
                // dismiss the prompt.
                passwordDialog.setCancelable(false);
            }
            PreferenceStore.putBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.SET_PASSWORD_SHOWN, true);
        } else {
            // Campaigns are looked up on launches after the first, and only while the deep link
            // flag is set.
            if (PreferenceStore.getBoolean(MciApp.instance, PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false)) {
                fetchActiveCampaign();
            }
        }
        // The flag lets onCreate skip this if an earlier step already started the animations.
        if (!usageAnimationStarted) {
            startUsageAnimations();
        }
    }

    /**
     * Subscriptions are disposed and the receiver removed after the superclass teardown. The
     * pending tutorial task is removed from the handler so it cannot run later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
        if (updateReceiver != null) {
            g.r.a.a.a(this).d(updateReceiver);
        }
        if (handler != null && pendingDismissTask != null) {
            handler.removeCallbacks(pendingDismissTask);
        }
    }

    /**
     * Copies the shown number to the clipboard. It returns true for every view, so a long press
     * never falls through to a click.
     */
    @Override
    @OnLongClick
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.phone_numbers_cv_simple_home_activity) {
            String userNumber = userActiveNumber.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("number", userNumber);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(SimpleHomeActivity.this, getString(R.string.number) + " " + userNumber + getString(R.string.number_copied),
                    Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("simple_home", SimpleHomeActivity.class.getSimpleName());
    }

    /**
     * Hides every detail row and shows the spinner before requesting; the callbacks below decide
     * what becomes visible.
     */
    public final void fetchActivePackages() {
        internetCv.post(new d4(this));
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
        n_2 singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActivePackages());
        n_2 single = CommonUtils.applySchedulers(singleSingle.o(k.b.y.a.b), k.b.y.a.b);
        c_2<ActivePackagesResult> observer = new c_2<ActivePackagesResult>() {
            @Override
            public void b(Throwable e) {
                // packagesLoaded turns true on failure as well, so later card taps render the
                // error hint instead of returning early. lastLoadSucceeded false is what picks the
                // error hint over the empty hint.
                packagesLoaded = true;
                lastLoadSucceeded = false;
                packagesLoading.setVisibility(View.GONE);
                showPackageError();
                e.printStackTrace();
                // The session is cleared and the launcher restarted as a new cleared task only
                // when the stored token is empty. Any other failure just leaves the error hint in
                // place.
                if (getToken().isEmpty()) {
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

                // Packages are split by primary service. One whose primary service is not
                // INTERNET, VOICE or SMS is dropped and never shown.
                ArrayList<ActivePackagesResult.Result.Data> data = new ArrayList<>(activePackagesResult.getResult().getData());
                netPackages.clear();
                voicePackages.clear();
                smsPackages.clear();

                for (ActivePackagesResult.Result.Data d : data) {
                    if (d.getPrimaryService().equals(PackageCategory.INTERNET.toString())) {
                        netPackages.add(d);
                    } else if (d.getPrimaryService().equals(PackageCategory.VOICE.toString())) {
                        voicePackages.add(d);
                    } else if (d.getPrimaryService().equals(PackageCategory.SMS.toString())) {
                        smsPackages.add(d);
                    }
                }

                // A category counts as unlimited only when it holds exactly one package whose
                // initial equals -1 exactly. With two packages, or any other value, it is shown
                // with amounts.
                if (netPackages != null && netPackages.size() == 1 && netPackages.get(0).getInitial() == -1.)
                    unlimitedNet = true;
                if (voicePackages != null && voicePackages.size() == 1 && voicePackages.get(0).getInitial() == -1.)
                    unlimitedVoice = true;
                if (smsPackages != null && smsPackages.size() == 1) {
                    smsPackages.get(0).getInitial();
                }

                // After loading, the net details are always drawn, whatever card is on top of the
                // stack.
                showNetDetails();

                progressBarContainer.post(new m5(SimpleHomeActivity.this));


                packagesLoading.setVisibility(View.GONE);
                internetCv.post(new l.a.a.l.a.m_2(this));
            }
        };
        single.b(observer);

        disposables.c(observer);
    }

    /**
     * The hint text follows the card on top of the stack, and the empty image is shown.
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
        hintTv.setTextColor(g.i.c.a.b(this, R.color.colorText));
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

    public final void showTutorial() {
        int i = Build.VERSION.SDK_INT;
        tutorialShown = true;
        g_2 changeNumberShowCase = new g_2(this);
        changeNumberShowCase.setTarget(new s.a.a.a.n.b(userPhoneNumberIv));
        g_2.h(changeNumberShowCase, getString(R.string.skip));
        g_2.c(changeNumberShowCase, g.i.c.a.b(this, R.color.white));
        g_2.d(changeNumberShowCase, 20);
        changeNumberShowCase.K = true;
        changeNumberShowCase.L = new j_2(changeNumberShowCase.getContext(), "changeNumber");
        g_2.e(changeNumberShowCase, true);
        g_2.g(changeNumberShowCase, getString(R.string.next));
        g_2.a(changeNumberShowCase, true);
        g_2.j(changeNumberShowCase, getString(R.string.change_number));
        g_2.i(changeNumberShowCase, getString(R.string.change_number_guid));
        g_2.b(changeNumberShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        if (changeNumberShowCase.h == null) {
            changeNumberShowCase.setShape(new s.a.a.a.m.a(changeNumberShowCase.g));
        }
        if (changeNumberShowCase.D == null) {
            if (i < 21 || changeNumberShowCase.F) {
                changeNumberShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                changeNumberShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        changeNumberShowCase.h.c(changeNumberShowCase.m);

        g_2 customersClubShowCase = new g_2(this);
        customersClubShowCase.setTarget(new s.a.a.a.n.b(materialCardView));
        g_2.a(customersClubShowCase, true);
        g_2.d(customersClubShowCase, 20);
        customersClubShowCase.K = true;
        customersClubShowCase.L = new j_2(customersClubShowCase.getContext(), "firoozehi");
        g_2.g(customersClubShowCase, getString(R.string.next));
        g_2.h(customersClubShowCase, getString(R.string.skip));
        g_2.e(customersClubShowCase, true);
        g_2.b(customersClubShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.j(customersClubShowCase, getString(R.string.customers_club));
        g_2.i(customersClubShowCase, getString(R.string.customers_club_guide));
        if (customersClubShowCase.h == null) {
            customersClubShowCase.setShape(new s.a.a.a.m.a(customersClubShowCase.g));
        }
        if (customersClubShowCase.D == null) {
            if (i < 21 || customersClubShowCase.F) {
                customersClubShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                customersClubShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        customersClubShowCase.h.c(customersClubShowCase.m);

        g_2 transactionShowCase = new g_2(this);
        transactionShowCase.setTarget(new s.a.a.a.n.b(transactionsCv));
        g_2.b(transactionShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.d(transactionShowCase, 20);
        transactionShowCase.K = true;
        transactionShowCase.L = new j_2(transactionShowCase.getContext(), "transactions");
        g_2.g(transactionShowCase, getString(R.string.next));
        g_2.j(transactionShowCase, getString(R.string.transactions));
        g_2.i(transactionShowCase, getString(R.string.transactions_guide));
        g_2.e(transactionShowCase, true);
        g_2.h(transactionShowCase, getString(R.string.skip));
        g_2.a(transactionShowCase, true);
        if (transactionShowCase.h == null) {
            transactionShowCase.setShape(new s.a.a.a.m.a(transactionShowCase.g));
        }
        if (transactionShowCase.D == null) {
            if (i < 21 || transactionShowCase.F) {
                transactionShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                transactionShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        transactionShowCase.h.c(transactionShowCase.m);

        g_2 walletRemainsShowCase = new g_2(this);
        walletRemainsShowCase.setTarget(new s.a.a.a.n.b(walletContainerLl));
        g_2.b(walletRemainsShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.d(walletRemainsShowCase, 20);
        walletRemainsShowCase.K = true;
        walletRemainsShowCase.L = new j_2(walletRemainsShowCase.getContext(), "walletRemains");
        g_2.g(walletRemainsShowCase, getString(R.string.next));
        g_2.j(walletRemainsShowCase, getString(R.string.user_credit_remains));
        g_2.i(walletRemainsShowCase, getString(R.string.user_credit_remains_guide));
        g_2.e(walletRemainsShowCase, true);
        g_2.h(walletRemainsShowCase, getString(R.string.skip));
        g_2.a(walletRemainsShowCase, true);
        if (walletRemainsShowCase.h == null) {
            walletRemainsShowCase.setShape(new s.a.a.a.m.a(walletRemainsShowCase.g));
        }
        if (walletRemainsShowCase.D == null) {
            if (i < 21 || walletRemainsShowCase.F) {
                walletRemainsShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                walletRemainsShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        walletRemainsShowCase.h.c(walletRemainsShowCase.m);

        g_2 walletShowCase = new g_2(this);
        walletShowCase.setTarget(new s.a.a.a.n.b(increaseWalletCv));
        g_2.b(walletShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.d(walletShowCase, 20);
        g_2.g(walletShowCase, getString(R.string.next));
        walletShowCase.K = true;
        walletShowCase.L = new j_2(walletShowCase.getContext(), "wallet");
        g_2.j(walletShowCase, getString(R.string.wallet));
        g_2.e(walletShowCase, true);
        g_2.i(walletShowCase, getString(R.string.wallet_guid));
        g_2.h(walletShowCase, getString(R.string.skip));
        g_2.a(walletShowCase, true);
        if (walletShowCase.h == null) {
            walletShowCase.setShape(new s.a.a.a.m.a(walletShowCase.g));
        }
        if (walletShowCase.D == null) {
            if (i < 21 || walletShowCase.F) {
                walletShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                walletShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        walletShowCase.h.c(walletShowCase.m);

        g_2 chargeBillShowCase = new g_2(this);
        chargeBillShowCase.setTarget(new s.a.a.a.n.b(progressAndPackagesContainerLL));
        g_2.g(chargeBillShowCase, getString(R.string.next));
        g_2.b(chargeBillShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.j(chargeBillShowCase, getString(R.string.packages_dashboard));
        g_2.i(chargeBillShowCase, getString(R.string.packages_dashboard_guide));
        g_2.a(chargeBillShowCase, true);
        if (chargeBillShowCase.h == null) {
            chargeBillShowCase.setShape(new s.a.a.a.m.a(chargeBillShowCase.g));
        }
        if (chargeBillShowCase.D == null) {
            if (i < 21 || chargeBillShowCase.F) {
                chargeBillShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                chargeBillShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        chargeBillShowCase.h.c(chargeBillShowCase.m);

        String title;
        String guide;
        TextView centerView;
        // The balance step points at the midterm cost on postpaid lines and at the charge remains
        // on the rest, matching the card refreshUserNumber makes visible.
        if (getCurrentSimType().equals(SimType.POSTPAID)) {
            title = getString(R.string.midterm_bill);
            guide = getString(R.string.midterm_bill_guide);
            centerView = middleOfPeriodCost;
        } else {
            title = getString(R.string.charge_remains);
            guide = getString(R.string.charge_remains_guide);
            centerView = chargeRemainsTv;
        }
        g_2 chargeRemainsShowCase = new g_2(this);
        chargeRemainsShowCase.setTarget(new s.a.a.a.n.b(centerView));
        g_2.b(chargeRemainsShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.j(chargeRemainsShowCase, title);
        chargeRemainsShowCase.K = true;
        chargeRemainsShowCase.L = new j_2(chargeRemainsShowCase.getContext(), "midTermOrCharge");
        g_2.g(chargeRemainsShowCase, getString(R.string.next));
        g_2.i(chargeRemainsShowCase, guide);
        g_2.e(chargeRemainsShowCase, true);
        g_2.h(chargeRemainsShowCase, getString(R.string.skip));
        g_2.a(chargeRemainsShowCase, true);
        if (chargeRemainsShowCase.h == null) {
            chargeRemainsShowCase.setShape(new s.a.a.a.m.a(chargeRemainsShowCase.g));
        }
        if (chargeRemainsShowCase.D == null) {
            if (i < 21 || chargeRemainsShowCase.F) {
                chargeRemainsShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                chargeRemainsShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        chargeRemainsShowCase.h.c(chargeRemainsShowCase.m);

        g_2 specialOffersShowCase = new g_2(this);
        specialOffersShowCase.setTarget(new s.a.a.a.n.b(proModeHintTv));
        specialOffersShowCase.K = true;
        specialOffersShowCase.L = new j_2(specialOffersShowCase.getContext(), "proMode");
        g_2.b(specialOffersShowCase, g.i.c.a.b(this, R.color.showCaseMask));
        g_2.j(specialOffersShowCase, getString(R.string.pro_mode));
        g_2.i(specialOffersShowCase, getString(R.string.pro_mode_guide));
        g_2.e(specialOffersShowCase, true);
        s.a.a.a.e anotherListener = new s.a.a.a.e() {
            @Override
            public void a(g_2 showcaseView) {

            }

            @Override
            public void b(g_2 showcaseView) {
            }
        };

        if (specialOffersShowCase.M != null) {
            specialOffersShowCase.M.add(anotherListener);
        }
        g_2.h(specialOffersShowCase, getString(R.string.end));
        g_2.a(specialOffersShowCase, true);
        if (specialOffersShowCase.h == null) {
            specialOffersShowCase.setShape(new s.a.a.a.m.a(specialOffersShowCase.g));
        }
        if (specialOffersShowCase.D == null) {
            if (i < 21 || specialOffersShowCase.F) {
                specialOffersShowCase.setAnimationFactory(new s.a.a.a.b());
            } else {
                specialOffersShowCase.setAnimationFactory(new s.a.a.a.a());
            }
        }
        specialOffersShowCase.h.c(specialOffersShowCase.m);


        f_2 sequence = new f_2(this, "sequence");
        // Lines with fewer than two numbers skip the change-number step, whose target icon is
        // hidden in that case by refreshUserNumber.
        if (aclList.size() < 2) {
            sequence.b.add(customersClubShowCase);
            sequence.b.add(transactionShowCase);
            sequence.b.add(walletShowCase);
            sequence.b.add(walletRemainsShowCase);
            sequence.b.add(chargeRemainsShowCase);
            sequence.b.add(specialOffersShowCase);
        } else {
            sequence.b.add(changeNumberShowCase);
            sequence.b.add(customersClubShowCase);
            sequence.b.add(transactionShowCase);
            sequence.b.add(walletShowCase);
            sequence.b.add(walletRemainsShowCase);
            sequence.b.add(chargeRemainsShowCase);
            sequence.b.add(specialOffersShowCase);
        }


        // skip the items already shown before starting the sequence
        startSequence:
        {
            if (sequence.c) {
                if (sequence.a()) {
                    break startSequence;
                }
                sequence.e = sequence.a.a();
                if (sequence.e > 0) {
                    for (int i2 = 0; i2 < sequence.e; i2++) {
                        sequence.b.poll();
                    }
                }
            }
            if (sequence.b.size() > 0) {
                sequence.b();
            }
        }

        sequence.f = new f_2.a() {
            @Override
            public void a(g_2 itemView, int position) {
                final Runnable r = pendingDismissTask = new Runnable() {
                    @Override
                    public void run() {
                        if (sequence.a()) {
                            sequence.a();
                            fetchActiveCampaign();
                        }
                    }
                };
                // The delayed task is stored in pendingDismissTask so onDestroy can cancel it.
                // Otherwise it could start a campaign request after the activity is gone.
                handler.postDelayed(r, 500);
            }
        };
    }

    /**
     * A failure is shown through showErrorMessage. An exception thrown while showing the success
     * sheet is logged instead of escaping the callback.
     */
    public final void activateCampaign(String id) {
        k.b.t.a compositeDisposable = this.disposables;
        n_2 campaignActivationSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateCampaign(id));
        n_2 single = CommonUtils.applySchedulers(campaignActivationSingle.o(k.b.y.a.b), k.b.y.a.b);
        c_2<CampaignActivatedResult> disposableSingleObserver = new c_2<CampaignActivatedResult>() {
            @Override
            public void b(Throwable e) {
                e.printStackTrace();
                showErrorMessage(e);
            }

            @Override
            public void onSuccess(CampaignActivatedResult campaignActivatedResult) {
                String message = campaignActivatedResult.getResult().getData().getMessage();
                try {
                    MessageBottomSheet messageBottomSheet = MessageBottomSheet.newInstance();
                    messageBottomSheet.message = message;
                    messageBottomSheet.d1(SimpleHomeActivity.this.D(), "message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        single.b(disposableSingleObserver);
        compositeDisposable.c(disposableSingleObserver);
    }

    /**
     * Errors are only logged here, so a failed lookup shows nothing to the user.
     */
    public final void fetchActiveCampaign() {
        k.b.t.a compositeDisposable = this.disposables;
        n_2 activeCampaignSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getActiveCampaign());
        n_2 single = CommonUtils.applySchedulers(activeCampaignSingle.o(k.b.y.a.b), k.b.y.a.b);
        c_2<ActiveCampaignResult> disposableSingleObserver = new c_2<ActiveCampaignResult>() {
            @Override
            public void b(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(ActiveCampaignResult activeCampaignResult) {
                // The deep link flag is cleared on any successful response, even when the campaign
                // is not ACTIVE. A failed request leaves it set, so the next launch asks again.
                PreferenceStore.putBoolean(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false);
                if (activeCampaignResult.getResult().getData().getStatus().equals("ACTIVE")) {
                    ActiveCampaignResult.Result.Data data = activeCampaignResult.getResult().getData();
                    // A campaign without an action or an action type is skipped silently, with no
                    // analytics event.
                    if (data.getAction() != null && data.getAction().getType() != null) {
                        AnalyticsTracker.logEvent("campaign_simple_home");
                        try {
                            CampaignDialog fragment = CampaignDialog.newInstance();
                            String acceptButtonCaption = data.getAcceptButtonCaption();
                            String abortButtonCaption = data.getAbortButtonCaption();
                            fragment.acceptButtonCaption = acceptButtonCaption;
                            fragment.abortButtonCaption = abortButtonCaption;
                            fragment.setContent(null, data.getDescription(), data.getImageUrl());
                            fragment.actionListener = new e2(SimpleHomeActivity.this, data);
                            fragment.d1(SimpleHomeActivity.this.D(), "campaign");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        single.b(disposableSingleObserver);
        compositeDisposable.c(disposableSingleObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9000 is the code used for both routes into the customers club. The returned extra must
        // hold a decimal integer, because it is read with Integer.parseInt.
        if (resultCode == Activity.RESULT_OK && requestCode == 9000 && data != null) {
            String score = data.getStringExtra("update_loyalty_score");
            loyaltyScoreTv.setText(AppUtils.localizeNumber(this, score));
            loyaltyScore = Integer.parseInt(score);
        }
        // Request code 2000 starts the tutorial once per activity instance; tutorialShown blocks
        // repeats.
        if (requestCode == 2000 && !tutorialShown) {
            showTutorial();
            startUsageAnimations();
        }

    }

    public final void fetchChargeRemains() {
        // Only prepaid lines have a charge balance, so postpaid lines skip the request and the
        // charge card keeps its loading state hidden by refreshUserNumber.
        if (getCurrentSimType().equals(SimType.PREPAID)) {
            k.b.t.a chargeDisposable = this.disposables;
            n_2 balanceSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getChargeService().getChargeBalance()
                    .o(k.b.y.a.b))
                    .j(k.b.s.a.a.a());
            c_2<ChargeBalanceDetails> chargeRemainsObserver = new c_2<ChargeBalanceDetails>() {
                @Override
                public void b(Throwable e) {
                    e.printStackTrace();
                    hideChargeLoading(SimpleHomeActivity.this);
                    chargeRemainsTv.setText(R.string.error_in_get_charge_remains);
                    chargeRemains = 0;
                }

                @Override
                public void onSuccess(ChargeBalanceDetails chargeBalanceDetails) {
                    hideChargeLoading(SimpleHomeActivity.this);
                    // The displayed total is truncated to a long: 12345.9 is shown as 12345.
                    chargeRemainsTv.setText(AppUtils.formatPrice(SimpleHomeActivity.this, Double.valueOf(chargeBalanceDetails.getResult().getData().getTotal()).longValue()));
                    chargeRemains = chargeBalanceDetails.getResult().getData().getTotal();
                }
            };

            balanceSingle.b(chargeRemainsObserver);
            chargeDisposable.c(chargeRemainsObserver);
        }
    }

    /**
     * Called on both outcomes, so the spinner never stays up after the request ends.
     */
    public static void hideChargeLoading(SimpleHomeActivity sm) {
        sm.chargeRemainsLoading.setVisibility(View.GONE);
        sm.chargeRemainsTv.setVisibility(View.VISIBLE);
        sm.chargeStatusCv.setVisibility(View.VISIBLE);
        sm.chargeStatusLl.setVisibility(View.VISIBLE);
    }

    /**
     * Static so helper classes holding the activity can start a number switch. The loading dialog
     * is shown before the request is built.
     */
    public static void changeActiveNumber(SimpleHomeActivity activity, LoginData.Result.Data.Acl acl) {
        activity.showLoadingDialog();
        k.b.t.a disposables = activity.disposables;
        n_2 switchNumberSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().switchNumber(acl.getMsisdn()));
        n_2 single = CommonUtils.applySchedulers(switchNumberSingle.o(k.b.y.a.b), k.b.y.a.b);
        p5 observer = new p5(activity, acl);
        single.b(observer);
        disposables.c(observer);
    }

    /**
     * Reloads the numbers list from preferences each time, so the selector sheets see the latest
     * stored list.
     */
    public final void refreshUserNumber() {
        aclList = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        aclList.size();
        if (aclList != null) {
            // The change-number icon appears only when there is more than one number to switch to.
            if (aclList.size() > 1) {
                userPhoneNumberIv.setVisibility(View.VISIBLE);
            } else {
                userPhoneNumberIv.setVisibility(View.GONE);
            }
        }
        // The stored number is shown with a leading "0": ten stored digits become eleven, and an
        // empty stored value shows just "0".
        userActiveNumber.setText("0".concat(PreferenceStore.getString(getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "")));
        // Prepaid lines show the charge card and hide the midterm card; every other type shows the
        // reverse.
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
     * Divides by 60 and truncates toward zero: 150 gives "2", 59 gives "0", and 119.9 gives "1".
     */
    public final String formatMinutes(double minutes) {
        return String.valueOf(Double.valueOf((minutes)/60).intValue());
    }

    public final void fetchBillInfo(boolean openPayBill){
        k.b.t.a disposables = this.disposables;
        n_2 billItemsResultSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                .getBills(BillType.HOTBILL.toString() , "{}}"))
                .o(k.b.y.a.b)
                .j(k.b.s.a.a.a());
        c_2<BillItemsResult> observer = new c_2<BillItemsResult>(){
            @Override
            public void b(Throwable e) {
                e.printStackTrace();
                showBillState(SimpleHomeActivity.this,false);
                showErrorMessage(e);
                // On failure the cost row is shown in red and the pay button stays disabled.
                middleOfPeriodCost.setTextColor(g.i.c.a.b(SimpleHomeActivity.this, R.color.redd));
            }

            @Override
            public void onSuccess(BillItemsResult billItemsResult) {
                // showBillState enables the button first. The status and amount check below then
                // sets its final state.
                showBillState(SimpleHomeActivity.this,true);
                paymentId = billItemsResult.getResult().getData().getPaymentId();
                // billId and purchaseAmount are set in the same callback. That is why callers that
                // check billId for null can rely on purchaseAmount too.
                billId = billItemsResult.getResult().getData().getBillId();
                purchaseAmount = ((BillItemsResult.Result.Data.DataX)billItemsResult.getResult().getData().getData().get(0)).getValue();
                middleOfPeriodCost.setText(AppUtils.formatPrice(SimpleHomeActivity.this,Long.parseLong(((BillItemsResult.Result.Data.DataX)billItemsResult.getResult().getData().getData().get(0)).getValue())));
                String status = billItemsResult.getResult().getData().getStatus();
                if(status.equals("O") || status.equals("P") || status.equals("I") || status.equals("N")){
                    if(((BillItemsResult.Result.Data.DataX)billItemsResult.getResult().getData().getData().get(0)).getValue().equals("0") || ((BillItemsResult.Result.Data.DataX)billItemsResult.getResult().getData().getData().get(0)).getValue().equals("0.0")){
                        payBillBtn.setEnabled(false);
                    }else {
                        payBillBtn.setEnabled(true);
                    }
                } else {
                    payBillBtn.setEnabled(false);
                }
                // true only for a launch action that asks for the bill. The payment screen opens
                // here because it needs the billId and purchaseAmount set just above.
                if(openPayBill){
                    openPayBillFragment();
                }
            }
        };
        billItemsResultSingle.b(observer);
        disposables.c(observer);
    }

    /**
     * Called on both outcomes of the bill fetch. It always hides the spinner and shows the cost
     * row; only the button state depends on payable.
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

    public final void fetchWalletBalance() {
        k.b.t.a disposables = this.disposables;
        n_2 singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getWalletService().getWalletBalance());
        c_2<WalletResponse> observer = new c_2<WalletResponse>() {
            @Override
            public void b(Throwable e) {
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
                                // The first balance flagged main sets the wallet. If none is
                                // flagged, the text is left as it was and walletBalance stays 0.
                                if (balance.isMain()) {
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

        singleSingle.b(observer);
        disposables.c(observer);
    }

    public final void resetUsageDetails() {
        blueDetailsLl.post(new i4(this));

        greenDetailsLl.post(new q3(this));

        orangeDerailsLl.post(new p3(this));

        roamingLin.post(new a3(this));

        roamingCallLin.post(new t2(this));


        smsRoamingLin.post(new g2(this));

        allUsageDetailsTv.post(new l3(this));

    }

    /**
     * Unlike the empty hint, the error hint hides the empty image and is shown in red.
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
        hintTv.setTextColor(g.i.c.a.b(this, R.color.redd));
        hintTv.setText(R.string.error_get_package);
    }

    public final void showFragmentContainer() {
        frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the net rows from netPackages. NORMAL and CUSTOM packages both fill the blue row. On
     * an empty list only the hint changes, and remainingTotal keeps its previous value.
     */
    public final void showNetDetails() {
        if (netPackages.size() == 0) {
            if (lastLoadSucceeded) showNoPackageHint();
            else
                showPackageError();
        } else {


            progressBarContainer.setVisibility(View.VISIBLE);

            // Cleared here, after the empty check, so only a non-empty list resets the remaining
            // total before it is summed again.
            remainingTotal = 0.0;
            showPackageContainer();
            double total = 0;
            double current = 0;
            for (ActivePackagesResult.Result.Data data : netPackages) {
                if (data.getCurrent() > 0)
                    total += data.getCurrent();
                if (data.getInitial() > 0)
                    current += data.getInitial();

                if (data.getUsageCategory().equals(ServiceType.NORMAL.toString()) ||
                        data.getUsageCategory().equals(ServiceType.CUSTOM.toString())) {
                    if (!unlimitedNet) {
                        blueDetailsLl.post(new b2(SimpleHomeActivity.this));
                        blueNetAmount = data.getCurrent();
                        double initial = data.getInitial();
                        blueDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.normal)));
                    } else {
                        blueDetailsLl.post(new i3(SimpleHomeActivity.this));
                        blueDetailsTv.setText(getString(R.string.unlimited_normal));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.SOBHANET.toString())) {
                    if (!unlimitedNet) {
                        orangeDerailsLl.post(new x1(SimpleHomeActivity.this));
                        sobhanetAmount = data.getCurrent();
                        double initial = data.getInitial();
                        orangeDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.sobanet)));
                    } else {
                        orangeDerailsLl.post(new s3(SimpleHomeActivity.this));
                        orangeDetailsTv.setText(getString(R.string.unlimited_sobhanet));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.SHABANET.toString())) {
                    if (!unlimitedNet) {
                        greenDetailsLl.post(new a4(SimpleHomeActivity.this));
                        shabanetAmount = data.getCurrent();
                        double initial = data.getInitial();
                        greenDetailsTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.shabenet)));
                    } else {
                        greenDetailsLl.post(new s1(SimpleHomeActivity.this));
                        greenDetailsTv.setText(getString(R.string.unlimited_shabanet));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.WIFI_AVVAL.toString())) {
                    if (!unlimitedNet) {

                        wifiAvvalLL.post(new c4(SimpleHomeActivity.this));

                        wifiAvvalAmount = data.getCurrent();
                        double initial = data.getInitial();
                        wifiAvvalTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.wifi_avval)));
                    } else {
                        wifiAvvalLL.post(new d2(SimpleHomeActivity.this));
                        wifiAvvalTv.setText(getString(R.string.unlimited_wifi_aval));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.SAHAR.toString())) {
                    if (!unlimitedNet) {

                        saharLl.post(new k3(SimpleHomeActivity.this));

                        saharAmount = data.getCurrent();
                        double initial = data.getInitial();
                        saharTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.sahar)));
                    } else {
                        saharLl.post(new f3(SimpleHomeActivity.this));
                        saharTv.setText(getString(R.string.unlimited_ramezan_net));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.IXP.toString())) {
                    if (!unlimitedNet) {

                        ixpLl.post(new v1(SimpleHomeActivity.this));

                        ixpAmount = data.getCurrent();
                        double initial = data.getInitial();
                        ixpTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.ixp)));
                    } else {
                        ixpLl.post(new a2(SimpleHomeActivity.this));
                        ixpTv.setText(getString(R.string.unlimited_on_net));
                    }
                } else if (data.getUsageCategory().equals(ServiceType.ROAMING.name())) {
                    if (!unlimitedNet) {

                        roamingLin.post(new j3(SimpleHomeActivity.this));

                        roamingNetAmount = data.getCurrent();
                        double initial = data.getInitial();
                        roamingTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(getString(R.string.roaming)));
                    } else {
                        roamingLin.post(new u1(SimpleHomeActivity.this));
                        roamingTv.setText(getString(R.string.unlimited_roaming));
                    }
                }
            }

            remainingTotal = current;
            // The net headline needs a total of at least 1, while call and SMS need more than 0. A
            // net total of 0.5 therefore shows the unlimited label.
            if (total >= 1)
                allPackagesTv.setText(AppUtils.formatVolume(total));
            else {
                allPackagesTv.setText(getString(R.string.unlimited_package));
            }


            smsRoamingLin.post(new m2(SimpleHomeActivity.this));

            roamingCallLin.post(new m3(SimpleHomeActivity.this));

            allUsageDetailsTv.post(new s2(SimpleHomeActivity.this));

            if (remainingTotal > 0)
                allUsageDetailsTv.post(new w3(SimpleHomeActivity.this));
            else {
                allUsageDetailsTv.post(new g4(SimpleHomeActivity.this));
            }
        }
    }

    public final void openNetPackageFragment() {
        AnalyticsTracker.logScreenView("BuyNetFromSimple");
        Fragment buyPackageFragment = new SimpleBuyInternetPackageFragment();
        b0 fragmentManager = D();
        g.m.b.a fragmentTransaction = new g.m.b.a(fragmentManager);

        Bundle bundle = new Bundle();
        bundle.putSerializable("package_type", PackageCategory.INTERNET);
        bundle.putSerializable("package_durations",netDurations);
        buyPackageFragment.P0(bundle);
        fragmentTransaction.i(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.h(R.id.container_full_page, buyPackageFragment);
        fragmentTransaction.d(null);
        fragmentTransaction.k();
        showFragmentContainer();
    }
    public final void openChargeFragment() {
        AnalyticsTracker.logScreenView("ChargeBuyFromSimple");
        AnalyticsTracker.logEvent("buy_charge_simple");
        NewChargeFragment newCharge = new NewChargeFragment();
        b0 fragmentManager = D();
        g.m.b.a fragmentTransaction = new g.m.b.a(fragmentManager);
        // The charge screen receives chargeRemains as both amounts. It is 0 before the balance
        // arrives, after a failed fetch, and always on postpaid lines.
        newCharge.usedAmount = newCharge.baseAmount = chargeRemains;
        fragmentTransaction.i(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.h(R.id.container_full_page, newCharge);
        fragmentTransaction.d(null);
        fragmentTransaction.e();
        showFragmentContainer();
    }

    /**
     * The user is registered in the club first. The club screen opens only on success, and the
     * loading dialog is dismissed on both paths.
     */
    public final void openCustomersClub(){
        showLoadingDialog();
        n_2 singleSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getClubService().registerInClub());
        n_2 single = CommonUtils.applySchedulers(singleSingle.o(k.b.y.a.b), k.b.y.a.b);
        c_2<ResultWithOutData> observer = new c_2<ResultWithOutData>() {
            @Override
            public void b(Throwable e) {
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


        single.b(observer);

        disposables.c(observer);
    }

    /**
     * Reads purchaseAmount with Long.valueOf. It must hold a whole decimal number, which callers
     * ensure by only getting here after a successful bill fetch.
     */
    public final void openPayBillFragment(){
        Fragment choosingTypeOfPayment = new ChoosingTypeOfPaymentFragment();
        AnalyticsTracker.logScreenView("PayBillFromSimpleHome");
        b0 fragmentManager = D();
        g.m.b.a fragmentTransaction = new g.m.b.a(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putString("bill_id", billId);
        bundle.putString("payment_id", paymentId);
        bundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(this,
                Long.valueOf(purchaseAmount)));
        bundle.putString("phone_number", userActiveNumber.getText().toString());
        choosingTypeOfPayment.P0(bundle);
        fragmentTransaction.i(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.h(R.id.container_full_page, choosingTypeOfPayment);
        fragmentTransaction.d(null);
        fragmentTransaction.e();
        showFragmentContainer();
    }
}
