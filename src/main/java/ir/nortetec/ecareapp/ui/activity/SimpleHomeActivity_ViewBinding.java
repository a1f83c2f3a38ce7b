/*
 * Connects SimpleHomeActivity's view fields to the views under a given root and sends taps on a
 * set of those views to the activity's onClick, plus long presses on the phone-number card to
 * onLongClick. The constructor looks up each view by resource id in source and checks its type. It
 * then assigns the view to the matching activity field and, for clickable views, also keeps the
 * raw View in a field of this object and attaches a debouncing listener. unbind undoes this: it
 * clears the activity's fields, detaches every listener and drops the kept views, and it succeeds
 * only once per binding.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

import ir.nortetec.ecareapp.R;

/**
 * Implements ButterKnife's Unbinder so the owner can later release, through one unbind call, both
 * the view references placed into the activity and the listeners that point back to it.
 */
public class SimpleHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; non-null from construction until unbind, which sets it to
   * null and then uses that null to reject any later call.
   */
  public SimpleHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener; each View field of this class follows the
   * same pattern, set once in the constructor and cleared in unbind.
   */
  public View buyNetBtnView;

  public View deactivateSimpleViewBtnView;

  public View internetCvView;

  public View callCvView;

  public View smsCvView;

  public View payBillBtnView;

  public View buyChargeBtnView;

  /**
   * Holds the same view that the constructor also assigns to the activity's materialCardView
   * field, so the two names refer to one card.
   */
  public View userClubScoreCvView;

  /**
   * The only kept view with both a click and a long-click listener, so unbind has to clear two
   * listeners on it.
   */
  public View phoneNumberCvView;

  public View increaseWalletCvView;

  public View transactionsCvView;

  /**
   * moreDetailView and userClubScoresView have no activity field at all; this object holds the
   * only reference the binding keeps to them.
   */
  public View moreDetailView;

  public View userClubScoresView;

  /**
   * Every lookup goes through Utils.findRequiredView, which throws IllegalStateException when
   * source has no view with the id, and Utils.castView, which throws when the view is not of the
   * requested class; the quoted strings only feed those error messages. One missing or mistyped
   * view therefore aborts the constructor, and activity fields assigned before it stay set.
   */
  public SimpleHomeActivity_ViewBinding(final SimpleHomeActivity target, View source) {
    this.target = target;

    // Reused slot for views that need both a field and a listener, so one View object is cast,
    // saved and wired before the next lookup overwrites the slot.
    View view;
    target.userPhoneNumberIv = Utils.castView(Utils.findRequiredView(source, R.id.active_phone_number_iv_simple_home_activity, "field 'userPhoneNumberIv'"), R.id.active_phone_number_iv_simple_home_activity, "field 'userPhoneNumberIv'", ImageView.class);
    target.userActiveNumber = Utils.castView(Utils.findRequiredView(source, R.id.active_phone_number_tv_simple_home_activity, "field 'userActiveNumber'"), R.id.active_phone_number_tv_simple_home_activity, "field 'userActiveNumber'", TextView.class);
    target.middleOfPeriodCost = Utils.castView(Utils.findRequiredView(source, R.id.middle_of_period_cost_tv_simple_home_activity, "field 'middleOfPeriodCost'"), R.id.middle_of_period_cost_tv_simple_home_activity, "field 'middleOfPeriodCost'", TextView.class);
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    // The description names both the field and the method, so a failure message lists both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.buy_packages_btn_simple_home_activity, "field 'buyNetBtn' and method 'onClick'");
    target.buyNetBtn = Utils.castView(view, R.id.buy_packages_btn_simple_home_activity, "field 'buyNetBtn'", Button.class);
    buyNetBtnView = view;
    // DebouncingOnClickListener ignores further clicks across all its instances until it
    // re-enables itself on a later main-thread pass, so two quick taps on different views here
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler in this constructor forwards to the same target.onClick, so the
        // activity must tell sources apart by v, which is the clicked view itself, here the one
        // also saved in buyNetBtnView.
        target.onClick(v);
      }
    });
    // The layout must declare this id as a MaterialCardView or a subclass of it, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.switch_to_pro_home_cv_simple_home_activity, "field 'deactivateSimpleViewBtn' and method 'onClick'");
    target.deactivateSimpleViewBtn = Utils.castView(view, R.id.switch_to_pro_home_cv_simple_home_activity, "field 'deactivateSimpleViewBtn'", MaterialCardView.class);
    deactivateSimpleViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chargeRemainsTv = Utils.castView(Utils.findRequiredView(source, R.id.charge_remains_tv_simple_home_activity, "field 'chargeRemainsTv'"), R.id.charge_remains_tv_simple_home_activity, "field 'chargeRemainsTv'", TextView.class);
    // Field colours and id ordinals run in opposite directions: blueProgress takes progress_third,
    // greenProgress progress_second and orangeProgress progress_first, so editing either side
    // needs the ids checked by hand.
    target.blueProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_third_simple_home_activity, "field 'blueProgress'"), R.id.progress_third_simple_home_activity, "field 'blueProgress'", ProgressView.class);
    target.greenProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_second_simple_home_activity, "field 'greenProgress'"), R.id.progress_second_simple_home_activity, "field 'greenProgress'", ProgressView.class);
    target.orangeProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_first_simple_home_activity, "field 'orangeProgress'"), R.id.progress_first_simple_home_activity, "field 'orangeProgress'", ProgressView.class);
    // The internet, call and SMS cards are cast to CardView and forward clicks, each also kept in
    // its own View field for unbind.
    view = Utils.findRequiredView(source, R.id.internet_progress_cv_simple_home_activity, "field 'internetCv' and method 'onClick'");
    target.internetCv = Utils.castView(view, R.id.internet_progress_cv_simple_home_activity, "field 'internetCv'", CardView.class);
    internetCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_progress_cv_simple_home_activity, "field 'callCv' and method 'onClick'");
    target.callCv = Utils.castView(view, R.id.call_progress_cv_simple_home_activity, "field 'callCv'", CardView.class);
    callCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_progress_cv_simple_home_activity, "field 'smsCv' and method 'onClick'");
    target.smsCv = Utils.castView(view, R.id.sms_progress_cv_simple_home_activity, "field 'smsCv'", CardView.class);
    smsCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need only a reference use the single-expression form: look up, cast, assign, with
    // no listener and no kept View.
    target.chargeStatusCv = Utils.castView(Utils.findRequiredView(source, R.id.charge_status_cv_simple_home_activity, "field 'chargeStatusCv'"), R.id.charge_status_cv_simple_home_activity, "field 'chargeStatusCv'", MaterialCardView.class);
    target.middleOfPeriod = Utils.castView(Utils.findRequiredView(source, R.id.middle_of_period_cv_simple_home_activity, "field 'middleOfPeriod'"), R.id.middle_of_period_cv_simple_home_activity, "field 'middleOfPeriod'", MaterialCardView.class);
    target.userCredit = Utils.castView(Utils.findRequiredView(source, R.id.user_credit_tv_simple_home_activity, "field 'userCredit'"), R.id.user_credit_tv_simple_home_activity, "field 'userCredit'", TextView.class);
    target.middleOfPeriodRl = Utils.castView(Utils.findRequiredView(source, R.id.middle_of_period_rl_simple_home_activity, "field 'middleOfPeriodRl'"), R.id.middle_of_period_rl_simple_home_activity, "field 'middleOfPeriodRl'", RelativeLayout.class);
    target.billLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_middle_of_bill_sv_simple_home_activity, "field 'billLoading'"), R.id.loading_middle_of_bill_sv_simple_home_activity, "field 'billLoading'", SpinKitView.class);
    // This button keeps the short field name payBillBtn while its id is much longer; the two are
    // tied only through this call.
    view = Utils.findRequiredView(source, R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity, "field 'payBillBtn' and method 'onClick'");
    target.payBillBtn = Utils.castView(view, R.id.navigate_to_bill_fragment_middle_of_period_status_layout_simple_home_activity, "field 'payBillBtn'", Button.class);
    payBillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view is still looked up and type-checked as a MaterialButton, so removing or changing it
    // in the layout fails binding even though the activity keeps no field for it; only the
    // listener and buyChargeBtnView stay.
    view = Utils.findRequiredView(source, R.id.buy_charge_btn_simple_home_activity, "field 'buyChargeBtn' and method 'onClick'");
    // The cast result is not kept in a field
    MaterialButton buyChargeBtn = Utils.castView(view, R.id.buy_charge_btn_simple_home_activity, "field 'buyChargeBtn'", MaterialButton.class);
    buyChargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The declared class passed to castView decides the required type, e.g. chargeStatusLl must be
    // a RelativeLayout whatever its name suggests.
    target.chargeRemainsLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_charge_status_sv_simple_home_activity, "field 'chargeRemainsLoading'"), R.id.loading_charge_status_sv_simple_home_activity, "field 'chargeRemainsLoading'", SpinKitView.class);
    target.chargeStatusLl = Utils.castView(Utils.findRequiredView(source, R.id.charge_status_rl_simple_home_activity, "field 'chargeStatusLl'"), R.id.charge_status_rl_simple_home_activity, "field 'chargeStatusLl'", RelativeLayout.class);
    target.blueDetailsLl = Utils.castView(Utils.findRequiredView(source, R.id.net_details_ll_simple_home_activity, "field 'blueDetailsLl'"), R.id.net_details_ll_simple_home_activity, "field 'blueDetailsLl'", LinearLayout.class);
    // orangeDerailsLl is spelled exactly as the activity field; renaming one side without the
    // other no longer compiles.
    target.orangeDerailsLl = Utils.castView(Utils.findRequiredView(source, R.id.call_details_ll_simple_home, "field 'orangeDerailsLl'"), R.id.call_details_ll_simple_home, "field 'orangeDerailsLl'", LinearLayout.class);
    target.roamingCallLin = Utils.castView(Utils.findRequiredView(source, R.id.call_roaming_ll_simple_home, "field 'roamingCallLin'"), R.id.call_roaming_ll_simple_home, "field 'roamingCallLin'", LinearLayout.class);
    target.roamingCallTv = Utils.castView(Utils.findRequiredView(source, R.id.call_roaming_tv_simple_home, "field 'roamingCallTv'"), R.id.call_roaming_tv_simple_home, "field 'roamingCallTv'", TextView.class);
    target.greenDetailsLl = Utils.castView(Utils.findRequiredView(source, R.id.sms_details_ll_simple_home_activity, "field 'greenDetailsLl'"), R.id.sms_details_ll_simple_home_activity, "field 'greenDetailsLl'", LinearLayout.class);
    target.smsRoamingLin = Utils.castView(Utils.findRequiredView(source, R.id.sms_roaming_ll_simple_home_activity, "field 'smsRoamingLin'"), R.id.sms_roaming_ll_simple_home_activity, "field 'smsRoamingLin'", LinearLayout.class);
    target.smsRoamingTv = Utils.castView(Utils.findRequiredView(source, R.id.sms_roaming_tv_simple_home_activity, "field 'smsRoamingTv'"), R.id.sms_roaming_tv_simple_home_activity, "field 'smsRoamingTv'", TextView.class);
    target.blueDetailsTv = Utils.castView(Utils.findRequiredView(source, R.id.net_details_tv_simple_home_activity, "field 'blueDetailsTv'"), R.id.net_details_tv_simple_home_activity, "field 'blueDetailsTv'", TextView.class);
    target.orangeDetailsTv = Utils.castView(Utils.findRequiredView(source, R.id.call_details_tv_simple_home, "field 'orangeDetailsTv'"), R.id.call_details_tv_simple_home, "field 'orangeDetailsTv'", TextView.class);
    target.greenDetailsTv = Utils.castView(Utils.findRequiredView(source, R.id.sms_details_tv_simple_home_activity, "field 'greenDetailsTv'"), R.id.sms_details_tv_simple_home_activity, "field 'greenDetailsTv'", TextView.class);
    target.progressBarContainer = Utils.castView(Utils.findRequiredView(source, R.id.progress_container_simple_home_activity, "field 'progressBarContainer'"), R.id.progress_container_simple_home_activity, "field 'progressBarContainer'", ConstraintLayout.class);
    target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_no_package_available_simple_home_activity, "field 'hintTv'"), R.id.hint_no_package_available_simple_home_activity, "field 'hintTv'", TextView.class);
    target.allPackagesTv = Utils.castView(Utils.findRequiredView(source, R.id.all_usage_packages_tv_simple_home_activity, "field 'allPackagesTv'"), R.id.all_usage_packages_tv_simple_home_activity, "field 'allPackagesTv'", TextView.class);
    target.notFoundPackageLl = Utils.castView(Utils.findRequiredView(source, R.id.not_found_package_ll_simple_home_activity, "field 'notFoundPackageLl'"), R.id.not_found_package_ll_simple_home_activity, "field 'notFoundPackageLl'", LinearLayout.class);
    target.allUsageDetailsTv = Utils.castView(Utils.findRequiredView(source, R.id.all_usage_packages_tv_details_simple_home_activity, "field 'allUsageDetailsTv'"), R.id.all_usage_packages_tv_details_simple_home_activity, "field 'allUsageDetailsTv'", TextView.class);
    target.packagesLoading = Utils.castView(Utils.findRequiredView(source, R.id.packages_loading_sv_simple_home_activity, "field 'packagesLoading'"), R.id.packages_loading_sv_simple_home_activity, "field 'packagesLoading'", SpinKitView.class);
    target.loyaltyScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_score_tv_simple_home_activity, "field 'loyaltyScoreTv'"), R.id.loyalty_score_tv_simple_home_activity, "field 'loyaltyScoreTv'", TextView.class);
    // Field name materialCardView differs from the kept View name userClubScoreCvView, yet both
    // refer to the card with this id.
    view = Utils.findRequiredView(source, R.id.user_club_score_cv_simple_home_activity, "field 'materialCardView' and method 'onClick'");
    target.materialCardView = Utils.castView(view, R.id.user_club_score_cv_simple_home_activity, "field 'materialCardView'", MaterialCardView.class);
    userClubScoreCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // One view gets two listeners: a debounced click and an undebounced long click.
    view = Utils.findRequiredView(source, R.id.phone_numbers_cv_simple_home_activity, "field 'phoneNumberCv', method 'onClick', and method 'onLongClick'");
    // The cast result is not kept in a field
    MaterialCardView phoneNumberCv = Utils.castView(view, R.id.phone_numbers_cv_simple_home_activity, "field 'phoneNumberCv'", MaterialCardView.class);
    phoneNumberCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The boolean returned by target.onLongClick is handed back to Android, where true marks the
    // press as consumed so no click fires on release, and false lets the click listener run as
    // well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.loadingLoyaltyScoreView = Utils.castView(Utils.findRequiredView(source, R.id.loading_loyalty_score_sv_simple_home_activity, "field 'loadingLoyaltyScoreView'"), R.id.loading_loyalty_score_sv_simple_home_activity, "field 'loadingLoyaltyScoreView'", SpinKitView.class);
    // Wallet top-up card, cast to CardView and wired to onClick like the other cards.
    view = Utils.findRequiredView(source, R.id.increase_wallet_balance_cv_simple_home_activity, "field 'increaseWalletCv' and method 'onClick'");
    target.increaseWalletCv = Utils.castView(view, R.id.increase_wallet_balance_cv_simple_home_activity, "field 'increaseWalletCv'", CardView.class);
    increaseWalletCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast result is not kept in a field
    CardView dashBoardCv = Utils.castView(Utils.findRequiredView(source, R.id.dashboard_cv_simple_home_activity, "field 'dashBoardCv'"), R.id.dashboard_cv_simple_home_activity, "field 'dashBoardCv'", CardView.class);
    // Wired right after the dashboard card lookup, which is only checked for presence and type and
    // then left without field or listener.
    view = Utils.findRequiredView(source, R.id.transactions_list_cv_simple_home_activity, "field 'transactionsCv' and method 'onClick'");
    target.transactionsCv = Utils.castView(view, R.id.transactions_list_cv_simple_home_activity, "field 'transactionsCv'", CardView.class);
    transactionsCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the end of plain fields, views are bound by reference only; none of them
    // receives a listener from this class.
    target.walletContainerLl = Utils.castView(Utils.findRequiredView(source, R.id.wallet_container_ll_simple_home_activity, "field 'walletContainerLl'"), R.id.wallet_container_ll_simple_home_activity, "field 'walletContainerLl'", LinearLayout.class);
    target.progressAndPackagesContainerLL = Utils.castView(Utils.findRequiredView(source, R.id.progress_and_packages_details_ll_simple_home_activity, "field 'progressAndPackagesContainerLL'"), R.id.progress_and_packages_details_ll_simple_home_activity, "field 'progressAndPackagesContainerLL'", LinearLayout.class);
    target.proModeHintTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_mode_hint_tv_simple_home_activity, "field 'proModeHintTv'"), R.id.pro_mode_hint_tv_simple_home_activity, "field 'proModeHintTv'", TextView.class);
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_simple_home, "field 'emptyIv'"), R.id.empty_box_iv_simple_home, "field 'emptyIv'", ImageView.class);
    target.wifiAvvalLL = Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_ll_details_simple_home, "field 'wifiAvvalLL'"), R.id.wifi_avval_ll_details_simple_home, "field 'wifiAvvalLL'", LinearLayout.class);
    target.wifiAvvalTv = Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_tv_detailss_simple_home, "field 'wifiAvvalTv'"), R.id.wifi_avval_tv_detailss_simple_home, "field 'wifiAvvalTv'", TextView.class);
    target.saharLl = Utils.castView(Utils.findRequiredView(source, R.id.sahar_ll_details_simple_home, "field 'saharLl'"), R.id.sahar_ll_details_simple_home, "field 'saharLl'", LinearLayout.class);
    target.saharTv = Utils.castView(Utils.findRequiredView(source, R.id.sahar_tv_details_simple_home_activity, "field 'saharTv'"), R.id.sahar_tv_details_simple_home_activity, "field 'saharTv'", TextView.class);
    target.ixpLl = Utils.castView(Utils.findRequiredView(source, R.id.ixp_ll_details_simple_home_activity, "field 'ixpLl'"), R.id.ixp_ll_details_simple_home_activity, "field 'ixpLl'", LinearLayout.class);
    target.ixpTv = Utils.castView(Utils.findRequiredView(source, R.id.ixp_tv_details_simple_home_activity, "field 'ixpTv'"), R.id.ixp_tv_details_simple_home_activity, "field 'ixpTv'", TextView.class);
    // These ProgressView references come from the skydoves progressview library; castView requires
    // that exact class or a subclass in the layout.
    target.wifiAvval = Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_progress_simple_home_activity, "field 'wifiAvval'"), R.id.wifi_avval_progress_simple_home_activity, "field 'wifiAvval'", ProgressView.class);
    target.saharProgress = Utils.castView(Utils.findRequiredView(source, R.id.sahar_progress_simple_home_activity, "field 'saharProgress'"), R.id.sahar_progress_simple_home_activity, "field 'saharProgress'", ProgressView.class);
    target.ixpProgress = Utils.castView(Utils.findRequiredView(source, R.id.ixp_progress_simple_home_activity, "field 'ixpProgress'"), R.id.ixp_progress_simple_home_activity, "field 'ixpProgress'", ProgressView.class);
    target.roamingProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_roaming_simple_home_activity, "field 'roamingProgress'"), R.id.progress_roaming_simple_home_activity, "field 'roamingProgress'", ProgressView.class);
    target.roamingTv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_tv_details_simple_home_activity, "field 'roamingTv'"), R.id.roaming_tv_details_simple_home_activity, "field 'roamingTv'", TextView.class);
    target.roamingLin = Utils.castView(Utils.findRequiredView(source, R.id.roaming_ll_details_simple_home_activity, "field 'roamingLin'"), R.id.roaming_ll_details_simple_home_activity, "field 'roamingLin'", LinearLayout.class);
    // Description names only the method, since no field binds this view; the lookup still throws
    // if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.more_detail_iv_simple_home_activity, "method 'onClick'");
    moreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; once it succeeds all thirteen kept View fields are non-null, which unbind
    // relies on.
    view = Utils.findRequiredView(source, R.id.user_club_scores_rl_simple_home_activity, "method 'onClick'");
    userClubScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Detaches everything the constructor set up; the owner calls it once when the views should no
   * longer be used.
   */
  @Override
  public void unbind() {
    // Read into a local first so the check and the clearing below all work on one reference while
    // this.target is reset.
    SimpleHomeActivity target = this.target;
    // A second call finds target null and throws, because the line below nulls it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest means the binding stops referring to the activity even if
    // a later step throws.
    this.target = null;

    // Nulling each activity field lets the views be collected even while the activity lives on,
    // and makes any later use of them fail fast with a NullPointerException rather than touch
    // stale views.
    target.userPhoneNumberIv = null;
    target.userActiveNumber = null;
    target.middleOfPeriodCost = null;
    target.frameLayout = null;
    target.buyNetBtn = null;
    target.deactivateSimpleViewBtn = null;
    target.chargeRemainsTv = null;
    target.blueProgress = null;
    target.greenProgress = null;
    target.orangeProgress = null;
    target.internetCv = null;
    target.callCv = null;
    target.smsCv = null;
    target.chargeStatusCv = null;
    target.middleOfPeriod = null;
    target.userCredit = null;
    target.middleOfPeriodRl = null;
    target.billLoading = null;
    target.payBillBtn = null;
    target.chargeRemainsLoading = null;
    target.chargeStatusLl = null;
    target.blueDetailsLl = null;
    target.orangeDerailsLl = null;
    target.roamingCallLin = null;
    target.roamingCallTv = null;
    target.greenDetailsLl = null;
    target.smsRoamingLin = null;
    target.smsRoamingTv = null;
    target.blueDetailsTv = null;
    target.orangeDetailsTv = null;
    target.greenDetailsTv = null;
    target.progressBarContainer = null;
    target.hintTv = null;
    target.allPackagesTv = null;
    target.notFoundPackageLl = null;
    target.allUsageDetailsTv = null;
    target.packagesLoading = null;
    target.loyaltyScoreTv = null;
    target.materialCardView = null;
    target.loadingLoyaltyScoreView = null;
    target.increaseWalletCv = null;
    target.transactionsCv = null;
    target.walletContainerLl = null;
    target.progressAndPackagesContainerLL = null;
    target.proModeHintTv = null;
    target.emptyIv = null;
    target.wifiAvvalLL = null;
    target.wifiAvvalTv = null;
    target.saharLl = null;
    target.saharTv = null;
    target.ixpLl = null;
    target.ixpTv = null;
    target.wifiAvval = null;
    target.saharProgress = null;
    target.ixpProgress = null;
    target.roamingProgress = null;
    target.roamingTv = null;
    target.roamingLin = null;

    // Each anonymous listener captured the constructor's target parameter, not the field, so
    // nulling this.target alone would leave views able to call onClick on the activity; removing
    // the listeners breaks that link.
    buyNetBtnView.setOnClickListener(null);
    buyNetBtnView = null;
    deactivateSimpleViewBtnView.setOnClickListener(null);
    deactivateSimpleViewBtnView = null;
    internetCvView.setOnClickListener(null);
    internetCvView = null;
    callCvView.setOnClickListener(null);
    callCvView = null;
    smsCvView.setOnClickListener(null);
    smsCvView = null;
    payBillBtnView.setOnClickListener(null);
    payBillBtnView = null;
    buyChargeBtnView.setOnClickListener(null);
    buyChargeBtnView = null;
    userClubScoreCvView.setOnClickListener(null);
    userClubScoreCvView = null;
    // Both listeners are removed here, since the long-click one also captured the activity.
    phoneNumberCvView.setOnClickListener(null);
    phoneNumberCvView.setOnLongClickListener(null);
    phoneNumberCvView = null;
    increaseWalletCvView.setOnClickListener(null);
    increaseWalletCvView = null;
    transactionsCvView.setOnClickListener(null);
    transactionsCvView = null;
    // Views without an activity field still had listeners attached, so they are detached here as
    // well.
    moreDetailView.setOnClickListener(null);
    moreDetailView = null;
    userClubScoresView.setOnClickListener(null);
    userClubScoresView = null;
  }
}
