/*
 * Connects HomeFragment to the views of its home layout and routes their clicks back to it. The
 * constructor looks up each view id under source and stores many of them in fields of the
 * fragment. For each clickable view it installs a DebouncingOnClickListener that forwards to
 * target.onClick, and the phone numbers view also forwards long presses to target.onLongClick.
 * Every view that gets a listener is also kept in a field of this class, because unbind must later
 * remove those listeners. unbind clears the fragment's view fields, detaches every listener and
 * may run only once per instance.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. The listeners below capture the constructor's target parameter, not this
     * field, so clearing this field does not stop them; only removing the listeners does.
     */
    public HomeFragment target;

    /**
     * Each View field from here on holds a view whose listeners this binding installed, kept only
     * so unbind can remove them.
     */
    public View navigateToPaymentView;

    public View userClubScoreView;

    public View buyChargeView;

    public View menuView;

    public View phoneNumbersView;

    public View incentivePlansView;

    public View firoozehiPrepaidView;

    public View firoozehiPostpaidView;

    public View transferCreditView;

    public View notrinoPostpaidView;

    public View notrinoPrepaidView;

    public View incentivePlansPrepaidView;

    public View chargePanelView;

    public View voiceSearchView;

    /**
     * Must run on the main thread because it reads and changes views. Any missing or wrongly typed
     * id throws from Utils and stops binding part way through.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once as a plain View, then cast only
        // where a fragment field needs a specific type.
        View view;
        // The quoted string in each call only describes the field in the failure message.
        target.discreteScrollView = Utils.findRequiredViewAsType(source, R.id.summary_packages_rv, "field 'discreteScrollView'", DiscreteScrollView.class);
        target.summaryPackageInfoRv = Utils.findRequiredViewAsType(source, R.id.summary_packages_info_rv, "field 'summaryPackageInfoRv'", RecyclerView.class);
        target.middleOfPeriodRel = Utils.findRequiredViewAsType(source, R.id.middle_of_period_rel, "field 'middleOfPeriodRel'", RelativeLayout.class);
        target.chargeStatusRel = Utils.findRequiredViewAsType(source, R.id.charge_status_rel, "field 'chargeStatusRel'", RelativeLayout.class);
        target.prepaidLin = Utils.findRequiredViewAsType(source, R.id.prepaid_lin, "field 'prepaidLin'", LinearLayout.class);
        target.postpaidLin = Utils.findRequiredViewAsType(source, R.id.postpaid_lin, "field 'postpaidLin'", LinearLayout.class);
        target.packagesSlideViewCv = Utils.findRequiredViewAsType(source, R.id.package_slide_view_cv_home_fragment, "field 'packagesSlideViewCv'", MaterialCardView.class);
        target.userActiveNumber = Utils.findRequiredViewAsType(source, R.id.active_phone_number_tv, "field 'userActiveNumber'", TextView.class);
        target.userPhoneNumberIv = Utils.findRequiredViewAsType(source, R.id.phone_number_chevron, "field 'userPhoneNumberIv'", ImageView.class);
        target.sliderViewpager = Utils.findRequiredViewAsType(source, R.id.slider_vp_home_fragment, "field 'sliderViewpager'", ViewPager.class);
        target.middleOfPeriodCost = Utils.findRequiredViewAsType(source, R.id.middle_of_period_cost_tv, "field 'middleOfPeriodCost'", TextView.class);
        target.chargeRemainsTv = Utils.findRequiredViewAsType(source, R.id.charge_remains_tv_homepage, "field 'chargeRemainsTv'", TextView.class);
        target.loadingViewPager = Utils.findRequiredViewAsType(source, R.id.loading_viewpager, "field 'loadingViewPager'", SpinKitView.class);
        target.loyaltyScoreTv = Utils.findRequiredViewAsType(source, R.id.loyaltyScoreTvHomeFragment, "field 'loyaltyScoreTv'", TextView.class);
        // Views without a field are still looked up so a missing or mistyped view fails early.
        Utils.findRequiredViewAsType(source, R.id.home_header_lin, "field 'headerLin'", LinearLayout.class);
        // findRequiredView returns a plain View. The same object then receives the listener below,
        // and after castView checks that it is a MaterialButton it also fills the fragment field.
        view = Utils.findRequiredView(source, R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment, "field 'navigateToPaymentBottomSheet' and method 'onClick'");
        target.navigateToPaymentBottomSheet = Utils.castView(view, R.id.navigate_to_bill_fragment_middle_of_period_status_layout_home_fragment, "field 'navigateToPaymentBottomSheet'", MaterialButton.class);
        navigateToPaymentView = view;
        // Clicks pass through the debouncing wrapper first, so doClick, and with it
        // target.onClick, runs only for the clicks the wrapper lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener calls the same onClick with the clicked view, so onClick has to
                // tell the sources apart itself.
                target.onClick(view);
            }
        });
        target.chargeLoading = Utils.findRequiredViewAsType(source, R.id.loading_charge_status_layout, "field 'chargeLoading'", SpinKitView.class);
        target.chargeLinerLayout = Utils.findRequiredViewAsType(source, R.id.container_ll_charge_status_layout, "field 'chargeLinerLayout'", LinearLayout.class);
        target.middleOfPeriodContainer = Utils.findRequiredViewAsType(source, R.id.container_ll_middle_of_period_status_layout, "field 'middleOfPeriodContainer'", LinearLayout.class);
        target.billLoading = Utils.findRequiredViewAsType(source, R.id.loading_middle_of_bill_layout, "field 'billLoading'", SpinKitView.class);
        target.loadingLoyaltyScoreView = Utils.findRequiredViewAsType(source, R.id.loading_loyalty_score_view, "field 'loadingLoyaltyScoreView'", SpinKitView.class);
        target.loadingBanners = Utils.findRequiredViewAsType(source, R.id.loading_banners_home_fragment, "field 'loadingBanners'", SpinKitView.class);
        // Like the payment button, this view is both a fragment field and a click source, so it is
        // also stored here for unbind.
        view = Utils.findRequiredView(source, R.id.user_club_scores_home_home_fragment, "field 'userClubScoreRel' and method 'onClick'");
        target.userClubScoreRel = Utils.castView(view, R.id.user_club_scores_home_home_fragment, "field 'userClubScoreRel'", RelativeLayout.class);
        userClubScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These badges are typed as MaterialCardView, and the views in the layout must be that
        // class or the lookup throws.
        target.incentiveBadgeIv = Utils.findRequiredViewAsType(source, R.id.badge_incentive_plans_iv, "field 'incentiveBadgeIv'", MaterialCardView.class);
        target.incentivePlansBadgePrePaid = Utils.findRequiredViewAsType(source, R.id.badge_incentive_plans_iv_prepaid, "field 'incentivePlansBadgePrePaid'", MaterialCardView.class);
        view = Utils.findRequiredView(source, R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment, "field 'buyChargeBtn' and method 'onClick'");
        // The cast result is discarded because no fragment field takes it; the call only checks
        // that the view is a MaterialButton.
        Utils.castView(view, R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment, "field 'buyChargeBtn'", MaterialButton.class);
        buyChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // From here on the views have no fragment field, only click handling, so findRequiredView
        // alone is enough.
        view = Utils.findRequiredView(source, R.id.menu_iv_home_fragment, "method 'onClick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the only view given two listeners, and unbind removes both of them.
        view = Utils.findRequiredView(source, R.id.phone_numbers_lin, "method 'onClick' and method 'onLongClick'");
        phoneNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning the fragment's result tells Android whether the long press was
                // consumed; a true result keeps the ordinary click from also firing.
                return target.onLongClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.incentive_plans_iv, "method 'onClick'");
        incentivePlansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.firoozehi_iv_prepaid, "method 'onClick'");
        firoozehiPrepaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.firoozehi_iv_postpaid, "method 'onClick'");
        firoozehiPostpaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_credit_prepaid_layout, "method 'onClick'");
        transferCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Prepaid and postpaid variants are separate ids with separate fields, and each id must be
        // present in the layout or binding fails at that lookup.
        view = Utils.findRequiredView(source, R.id.notrino_packages_iv_postpaid_service_layout, "method 'onClick'");
        notrinoPostpaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.notrino_packages_iv_prepaid_service_layout, "method 'onClick'");
        notrinoPrepaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.incentive_plans_iv_prepaid_service_layout, "method 'onClick'");
        incentivePlansPrepaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_panel_postpaid_service, "method 'onClick'");
        chargePanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last listener installed. If an earlier lookup threw, the views after it were
        // never wired and their fields stay null.
        view = Utils.findRequiredView(source, R.id.voice_search_cv, "method 'onClick'");
        voiceSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Reverses the constructor for one HomeFragment. Call it once; afterwards this object holds no
     * views and no target.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail further down with a
        // NullPointerException on the view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the destroyed view tree be released while the
        // fragment object itself lives on.
        target.discreteScrollView = null;
        target.summaryPackageInfoRv = null;
        target.middleOfPeriodRel = null;
        target.chargeStatusRel = null;
        target.prepaidLin = null;
        target.postpaidLin = null;
        target.packagesSlideViewCv = null;
        target.userActiveNumber = null;
        target.userPhoneNumberIv = null;
        target.sliderViewpager = null;
        target.middleOfPeriodCost = null;
        target.chargeRemainsTv = null;
        target.loadingViewPager = null;
        target.loyaltyScoreTv = null;
        target.navigateToPaymentBottomSheet = null;
        target.chargeLoading = null;
        target.chargeLinerLayout = null;
        target.middleOfPeriodContainer = null;
        target.billLoading = null;
        target.loadingLoyaltyScoreView = null;
        target.loadingBanners = null;
        target.userClubScoreRel = null;
        target.incentiveBadgeIv = null;
        target.incentivePlansBadgePrePaid = null;

        // Listeners are removed before the fields are cleared because each one captures target;
        // left attached, they would let the views keep the fragment reachable.
        navigateToPaymentView.setOnClickListener(null);
        navigateToPaymentView = null;
        userClubScoreView.setOnClickListener(null);
        userClubScoreView = null;
        buyChargeView.setOnClickListener(null);
        buyChargeView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        phoneNumbersView.setOnClickListener(null);
        // The long-click listener also captures target, so it is removed as well.
        phoneNumbersView.setOnLongClickListener(null);
        phoneNumbersView = null;
        incentivePlansView.setOnClickListener(null);
        incentivePlansView = null;
        firoozehiPrepaidView.setOnClickListener(null);
        firoozehiPrepaidView = null;
        firoozehiPostpaidView.setOnClickListener(null);
        firoozehiPostpaidView = null;
        transferCreditView.setOnClickListener(null);
        transferCreditView = null;
        notrinoPostpaidView.setOnClickListener(null);
        notrinoPostpaidView = null;
        notrinoPrepaidView.setOnClickListener(null);
        notrinoPrepaidView = null;
        incentivePlansPrepaidView.setOnClickListener(null);
        incentivePlansPrepaidView = null;
        chargePanelView.setOnClickListener(null);
        chargePanelView = null;
        voiceSearchView.setOnClickListener(null);
        // Every view given a listener in the constructor needs a matching pair of lines here, or
        // its listener stays attached after unbind.
        voiceSearchView = null;
    }
}
