/*
 * Binds the confirmation bottom sheet to its inflated layout: each required view is found by id,
 * type-checked and stored on the fragment's fields, and five clickable views get debounced
 * listeners that forward to the fragment's onClick. The positive and negative buttons are also
 * stored as fragment fields, while the rules, close and number-picker views are kept only here.
 * unbind nulls the fragment fields and removes every listener on the kept views. Calling it twice
 * throws.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ConfirmationTermsWithAclBSH_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  public ConfirmationTermsWithAclBSH target;

  /**
   * Views kept so unbind can clear their click listeners.
   */
  public View positiveBtnView;

  public View negativeBtnView;

  public View rulesBtnView;

  public View closeBtnView;

  public View aclNumberView;

  public ConfirmationTermsWithAclBSH_ViewBinding(final ConfirmationTermsWithAclBSH target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a MaterialButton; the quoted text only
    // labels that error.
    view = Utils.findRequiredView(source, R.id.positive_btn_confirmation_terms_bsh, "field 'positiveBtn' and method 'onClick'");
    target.positiveBtn = Utils.castView(view, R.id.positive_btn_confirmation_terms_bsh, "field 'positiveBtn'", MaterialButton.class);
    positiveBtnView = view;
    // The fragment's onViewCreated later sets its own listener on this button, which takes the
    // place of this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn_confirmation_terms_bsh, "field 'negativeBtn' and method 'onClick'");
    target.negativeBtn = Utils.castView(view, R.id.negative_btn_confirmation_terms_bsh, "field 'negativeBtn'", MaterialButton.class);
    negativeBtnView = view;
    // Replaced in the same way by the fragment's own dismiss listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    target.movieTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_title_tv, "field 'movieTitleTv'"), R.id.bottom_sheet_title_tv, "field 'movieTitleTv'", TextView.class);
    target.activePackageView = Utils.castView(Utils.findRequiredView(source, R.id.active_package_rl, "field 'activePackageView'"), R.id.active_package_rl, "field 'activePackageView'", RelativeLayout.class);
    target.inactivePackageView = Utils.castView(Utils.findRequiredView(source, R.id.inactive_package_rl, "field 'inactivePackageView'"), R.id.inactive_package_rl, "field 'inactivePackageView'", RelativeLayout.class);
    target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_msisdn_tv, "field 'activeNumberTv'"), R.id.active_msisdn_tv, "field 'activeNumberTv'", TextView.class);
    target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_confirmation_terms_bsh, "field 'amountTv'"), R.id.amount_tv_confirmation_terms_bsh, "field 'amountTv'", TextView.class);
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_confirmation_rules_bottom_sheet, "field 'checkBox'"), R.id.checkbox_confirmation_rules_bottom_sheet, "field 'checkBox'", CheckBox.class);
    target.descTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv_confirmation_terms_bsh, "field 'descTv'"), R.id.description_tv_confirmation_terms_bsh, "field 'descTv'", TextView.class);
    target.ruleTv = Utils.castView(Utils.findRequiredView(source, R.id.accept_rule_desc_tv, "field 'ruleTv'"), R.id.accept_rule_desc_tv, "field 'ruleTv'", TextView.class);
    // The rules, close and number-picker views have no fragment field; they are found only to
    // attach the click forwarding.
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_confirmation_terms_bsh, "method 'onClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acl_or_desired_number_cv, "method 'onClick'");
    aclNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationTermsWithAclBSH target = this.target;
    // A second unbind throws before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveBtn = null;
    target.negativeBtn = null;
    target.movieTitleTv = null;
    target.activePackageView = null;
    target.inactivePackageView = null;
    target.activeNumberTv = null;
    target.amountTv = null;
    target.checkBox = null;
    target.descTv = null;
    target.ruleTv = null;

    // Setting null removes whichever listener is current, including the ones the fragment put on
    // the two buttons.
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
    negativeBtnView.setOnClickListener(null);
    negativeBtnView = null;
    rulesBtnView.setOnClickListener(null);
    rulesBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    aclNumberView.setOnClickListener(null);
    aclNumberView = null;
  }
}
