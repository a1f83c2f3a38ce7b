/*
 * Binds views from the fragment's layout to fields on the fragment, attaches two click handlers,
 * and later drops those field references. inject looks up each id in source through the Finder,
 * casts the result to the type of the field it is stored in and assigns it on target. The submit
 * button and the floating action button get debounced listeners that forward to
 * showAddMemberDialog and loadReport. reset sets every field inject assigned back to null, so the
 * fields are only usable between an inject call and the matching reset.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ServiceReportSharedDataPackageFragment$$ViewInjector<T extends ServiceReportSharedDataPackageFragment> implements ButterKnife.Injector<T> {
  /**
   * source is passed unchanged to every Finder call, so it must be the kind of object that Finder
   * searches, such as the fragment's root view. Every lookup is required and runs in sequence: if
   * one id is missing, the exception stops the method there, fields assigned earlier stay set, and
   * later fields and both listeners are left as they were.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup; only the last two lookups also use it to attach a
    // listener.
    View view;
    // The quoted third argument is only text for the exception message. castView casts to the
    // assigned field's declared type, so a layout widget of the wrong class fails at this point
    // instead of at first use.
    view = finder.findRequiredView(source, R.id.lay_pie_chart_desc, "field 'lay_pie_chart_desc'");
    target.contentLayout = finder.castView(view, R.id.lay_pie_chart_desc, "field 'lay_pie_chart_desc'");
    view = finder.findRequiredView(source, R.id.rl_number_of_customers, "field 'rl_number_of_customers'");
    target.emptyLayout = finder.castView(view, R.id.rl_number_of_customers, "field 'rl_number_of_customers'");
    view = finder.findRequiredView(source, R.id.rl_add_member_note, "field 'rl_add_member_note'");
    target.singleMemberLayout = finder.castView(view, R.id.rl_add_member_note, "field 'rl_add_member_note'");
    view = finder.findRequiredView(source, R.id.rl_add_member_button, "field 'rl_add_member_button'");
    target.multiMemberLayout = finder.castView(view, R.id.rl_add_member_button, "field 'rl_add_member_button'");
    // The five member labels are filled in order from member_one to member_five, one id per field.
    view = finder.findRequiredView(source, R.id.member_one, "field 'member_one'");
    target.firstMemberLabel = finder.castView(view, R.id.member_one, "field 'member_one'");
    view = finder.findRequiredView(source, R.id.member_two, "field 'member_two'");
    target.secondMemberLabel = finder.castView(view, R.id.member_two, "field 'member_two'");
    view = finder.findRequiredView(source, R.id.member_three, "field 'member_three'");
    target.thirdMemberLabel = finder.castView(view, R.id.member_three, "field 'member_three'");
    view = finder.findRequiredView(source, R.id.member_four, "field 'member_four'");
    target.fourthMemberLabel = finder.castView(view, R.id.member_four, "field 'member_four'");
    view = finder.findRequiredView(source, R.id.member_five, "field 'member_five'");
    target.fifthMemberLabel = finder.castView(view, R.id.member_five, "field 'member_five'");
    // The loading view and the two scroll containers come next; the multi- and single-member
    // variants each have their own id and field.
    view = finder.findRequiredView(source, R.id.pv_report_shared_data_package, "field 'pv_report_shared_data_package'");
    target.loadingView = finder.castView(view, R.id.pv_report_shared_data_package, "field 'pv_report_shared_data_package'");
    view = finder.findRequiredView(source, R.id.nsv_report_shared_data_package, "field 'nsv_report_shared_data_package'");
    target.multiMemberScroll = finder.castView(view, R.id.nsv_report_shared_data_package, "field 'nsv_report_shared_data_package'");
    view = finder.findRequiredView(source, R.id.nsv_report_shared_data_package_member, "field 'nsv_report_shared_data_package_member'");
    target.singleMemberScroll = finder.castView(view, R.id.nsv_report_shared_data_package_member, "field 'nsv_report_shared_data_package_member'");
    // Each chart field is tied to its own id: pie_chart_share_data_package goes to
    // multiMemberChart and the _member id goes to singleMemberChart.
    view = finder.findRequiredView(source, R.id.pie_chart_share_data_package, "field 'pie_chart_share_data_package'");
    target.multiMemberChart = finder.castView(view, R.id.pie_chart_share_data_package, "field 'pie_chart_share_data_package'");
    view = finder.findRequiredView(source, R.id.pie_chart_share_data_package_member, "field 'pie_chart_share_data_package_member'");
    target.singleMemberChart = finder.castView(view, R.id.pie_chart_share_data_package_member, "field 'pie_chart_share_data_package_member'");
    view = finder.findRequiredView(source, R.id.rv_report_shared_data_package, "field 'rv_report_shared_data_package'");
    target.memberList = finder.castView(view, R.id.rv_report_shared_data_package, "field 'rv_report_shared_data_package'");
    // From here the text fields pair with ids whose wording differs from the field name; for
    // example, planPriceText is read from txt_report_share_data_package_remain. The id decides
    // which widget a field holds.
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_name, "field 'txt_report_share_data_package_name'");
    target.planNameText = finder.castView(view, R.id.txt_report_share_data_package_name, "field 'txt_report_share_data_package_name'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_mount_text, "field 'txt_report_share_data_package_mount_text'");
    target.planDetailText = finder.castView(view, R.id.txt_report_share_data_package_mount_text, "field 'txt_report_share_data_package_mount_text'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_option, "field 'txt_report_share_data_package_option'");
    target.memberCountText = finder.castView(view, R.id.txt_report_share_data_package_option, "field 'txt_report_share_data_package_option'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_remain, "field 'txt_report_share_data_package_remain'");
    target.planPriceText = finder.castView(view, R.id.txt_report_share_data_package_remain, "field 'txt_report_share_data_package_remain'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_mount, "field 'txt_report_shared_data_package_item_mount'");
    target.planValidityText = finder.castView(view, R.id.txt_report_shared_data_package_item_mount, "field 'txt_report_shared_data_package_item_mount'");
    // peopleCountText comes from the max_user id and planUsageText from the activation_date id, so
    // renaming a field does not change which widget it points to.
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_max_user, "field 'txt_report_shared_data_package_item_max_user'");
    target.peopleCountText = finder.castView(view, R.id.txt_report_shared_data_package_item_max_user, "field 'txt_report_shared_data_package_item_max_user'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_activation_date, "field 'txt_report_shared_data_package_item_activation_date'");
    target.planUsageText = finder.castView(view, R.id.txt_report_shared_data_package_item_activation_date, "field 'txt_report_shared_data_package_item_activation_date'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_expire_date, "field 'txt_report_shared_data_package_item_expire_date'");
    target.offerExpiryText = finder.castView(view, R.id.txt_report_shared_data_package_item_expire_date, "field 'txt_report_shared_data_package_item_expire_date'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_used, "field 'txt_report_shared_data_package_item_used'");
    target.planUnusedSummaryText = finder.castView(view, R.id.txt_report_shared_data_package_item_used, "field 'txt_report_shared_data_package_item_used'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_remain, "field 'txt_report_shared_data_package_item_remain'");
    target.planUnusedAmountText = finder.castView(view, R.id.txt_report_shared_data_package_item_remain, "field 'txt_report_shared_data_package_item_remain'");
    // The ids ending in _member feed the single-member fields and mirror the multi-member ids
    // above them.
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_name_member, "field 'txt_report_share_data_package_name_member'");
    target.singleUserNameText = finder.castView(view, R.id.txt_report_share_data_package_name_member, "field 'txt_report_share_data_package_name_member'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_mount_text_member, "field 'txt_report_share_data_package_mount_text_member'");
    target.offerTitleText = finder.castView(view, R.id.txt_report_share_data_package_mount_text_member, "field 'txt_report_share_data_package_mount_text_member'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_option_member, "field 'txt_report_share_data_package_option_member'");
    target.singleMemberInfoText = finder.castView(view, R.id.txt_report_share_data_package_option_member, "field 'txt_report_share_data_package_option_member'");
    view = finder.findRequiredView(source, R.id.txt_report_share_data_package_remain_member, "field 'txt_report_share_data_package_remain_member'");
    target.usageRemainingText = finder.castView(view, R.id.txt_report_share_data_package_remain_member, "field 'txt_report_share_data_package_remain_member'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_mount_member, "field 'txt_report_shared_data_package_item_mount_member'");
    target.singleUsageAmountText = finder.castView(view, R.id.txt_report_shared_data_package_item_mount_member, "field 'txt_report_shared_data_package_item_mount_member'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_activation_date_member, "field 'txt_report_shared_data_package_item_activation_date_member'");
    target.singleMemberNameText = finder.castView(view, R.id.txt_report_shared_data_package_item_activation_date_member, "field 'txt_report_shared_data_package_item_activation_date_member'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_expire_date_member, "field 'txt_report_shared_data_package_item_expire_date_member'");
    target.offerPriceText = finder.castView(view, R.id.txt_report_shared_data_package_item_expire_date_member, "field 'txt_report_shared_data_package_item_expire_date_member'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_used_member, "field 'txt_report_shared_data_package_item_used_member'");
    target.planInfoText = finder.castView(view, R.id.txt_report_shared_data_package_item_used_member, "field 'txt_report_shared_data_package_item_used_member'");
    view = finder.findRequiredView(source, R.id.txt_report_shared_data_package_item_remain_member, "field 'txt_report_shared_data_package_item_remain_member'");
    target.singleMemberStatusText = finder.castView(view, R.id.txt_report_shared_data_package_item_remain_member, "field 'txt_report_shared_data_package_item_remain_member'");
    // The description names both a field and a method because this one view is both stored on
    // target and given a click handler.
    view = finder.findRequiredView(source, R.id.btn_report_share_data_package_report_package, "field 'btn_report_share_data_package_report_package' and method 'addMemberClicl'");
    target.submitButton = finder.castView(view, R.id.btn_report_share_data_package_report_package, "field 'btn_report_share_data_package_report_package'");
    // The listener is set only after the field is assigned. The anonymous class captures target,
    // so the view keeps a reference to the fragment for as long as the listener stays attached,
    // even after reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick from onClick only while clicks are enabled, so a
      // second tap that arrives before re-enabling is dropped rather than opening the dialog
      // twice.
      @Override public void doClick(
        View clickedView
      ) {
        // The clicked view is passed through, so the handler receives the button itself.
        target.showAddMemberDialog(clickedView);
      }
    });
    // The floating action button is looked up only to attach its listener. It has no field, so
    // reset has nothing to clear for it and the fragment cannot reach it through target.
    view = finder.findRequiredView(source, R.id.fab_report_shared_data_package, "method 'fab'");
    // This listener is debounced the same way, so repeated taps in quick succession trigger at
    // most one report load until clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // loadReport takes no arguments, so clickedView is discarded here.
        target.loadReport();
      }
    });
  }

  /**
   * Sets every field that inject assigned back to null so the fragment stops holding those views.
   * The click listeners set in inject are not removed and stay attached to their views.
   */
  @Override public void reset(T target) {
    // Each assignment is independent, so the order here does not need to follow the order in
    // inject.
    target.contentLayout = null;
    target.emptyLayout = null;
    target.singleMemberLayout = null;
    target.multiMemberLayout = null;
    target.firstMemberLabel = null;
    target.secondMemberLabel = null;
    target.thirdMemberLabel = null;
    target.fourthMemberLabel = null;
    target.fifthMemberLabel = null;
    target.loadingView = null;
    target.multiMemberScroll = null;
    target.singleMemberScroll = null;
    target.multiMemberChart = null;
    target.singleMemberChart = null;
    target.memberList = null;
    target.planNameText = null;
    target.planDetailText = null;
    target.memberCountText = null;
    target.planPriceText = null;
    target.planValidityText = null;
    target.peopleCountText = null;
    target.planUsageText = null;
    // These two appear in the opposite order from inject, which has no effect because each line
    // only nulls one field.
    target.planUnusedAmountText = null;
    target.planUnusedSummaryText = null;
    target.offerExpiryText = null;
    target.singleUserNameText = null;
    target.offerTitleText = null;
    target.singleMemberInfoText = null;
    target.singleUsageAmountText = null;
    target.singleMemberNameText = null;
    target.offerPriceText = null;
    target.planInfoText = null;
    target.singleMemberStatusText = null;
    target.usageRemainingText = null;
    // Only the field is cleared; the debounced listener on this button still refers to target
    // through its captured reference.
    target.submitButton = null;
  }
}
