/*
 * Connects BuyHamrahiPackagesFragment to its inflated layout for ButterKnife. The constructor
 * first lets the base binding run, then finds each required view in source. It stores the typed
 * ones into the fragment's fields and gives each clickable one a DebouncingOnClickListener that
 * forwards to the fragment's onClick. References to the clickable views are kept here so unbind
 * can remove their listeners, clear the fragment's fields and then release the base binding.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BuyHamrahiPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public BuyHamrahiPackagesFragment target;

  /**
   * Each View field below keeps one clickable view, so that unbind can detach its listener.
   */
  public View smsIndicatorView;

  public View netIndicatorView;

  public View callIndicatorView;

  public View smsAnarView;

  public View callAnarView;

  public View closeView;

  public View rulesView;

  public View changePhoneNumberView;

  public View aclNumbersView;

  public BuyHamrahiPackagesFragment_ViewBinding(BuyHamrahiPackagesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is missing from source, so
    // every listed id must exist in the inflated layout.
    target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll_incentive_fragment, "field 'indicatorLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sms_indicator_cv_buy_hamrahi_packages_fragment, "field 'smsIndicatorCv' and method 'onClick'");
    target.smsIndicatorCv = Utils.castView(view, R.id.sms_indicator_cv_buy_hamrahi_packages_fragment, "field 'smsIndicatorCv'", MaterialCardView.class);
    smsIndicatorView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to the fragment's
    // single onClick, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_indicator_cv_buy_hamrahi_packages_fragment, "field 'netIndicatorCv' and method 'onClick'");
    target.netIndicatorCv = Utils.castView(view, R.id.net_indicator_cv_buy_hamrahi_packages_fragment, "field 'netIndicatorCv'", MaterialCardView.class);
    netIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_indicator_cv_buy_hamrahi_packages_fragment, "field 'callIndicatorCv' and method 'onClick'");
    target.callIndicatorCv = Utils.castView(view, R.id.call_indicator_cv_buy_hamrahi_packages_fragment, "field 'callIndicatorCv'", MaterialCardView.class);
    callIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anarTypeLl = Utils.findRequiredViewAsType(source, R.id.anar_package_type_ll, "field 'anarTypeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sms_anar_cv, "field 'anarSmsCv' and method 'onClick'");
    // sms_anar_cv is cast only to check its type; the fragment has no field for it, so only the
    // listener and the reference here remain.
    Utils.castView(view, R.id.sms_anar_cv, "field 'anarSmsCv'", MaterialCardView.class);
    smsAnarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_anar_cv, "field 'anarCallCv' and method 'onClick'");
    Utils.castView(view, R.id.call_anar_cv, "field 'anarCallCv'", MaterialCardView.class);
    callAnarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activeNumberTv = Utils.findRequiredViewAsType(source, R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
    // The close, rules, change-number and ACL views bind only the click method and fill no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_internet_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_number_tv, "method 'onClick'");
    changePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
    aclNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second unbind throws instead of running twice.
    BuyHamrahiPackagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled before the listeners are removed, and super.unbind
    // runs last, reversing the constructor's order.
    target.indicatorLl = null;
    target.smsIndicatorCv = null;
    target.netIndicatorCv = null;
    target.callIndicatorCv = null;
    target.anarTypeLl = null;
    target.activeNumberTv = null;

    smsIndicatorView.setOnClickListener(null);
    smsIndicatorView = null;
    netIndicatorView.setOnClickListener(null);
    netIndicatorView = null;
    callIndicatorView.setOnClickListener(null);
    callIndicatorView = null;
    smsAnarView.setOnClickListener(null);
    smsAnarView = null;
    callAnarView.setOnClickListener(null);
    callAnarView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    changePhoneNumberView.setOnClickListener(null);
    changePhoneNumberView = null;
    aclNumbersView.setOnClickListener(null);
    aclNumbersView = null;

    super.unbind();
  }
}
