/*
 * Attaches an SMS package row's child views to the fields of its SmsPackageVh holder, and detaches
 * them again. The constructor takes the holder and the row's root view, finds each child by
 * resource id under that root, and assigns the cast view to the holder field. If an id is absent
 * or its view has another class, Utils throws IllegalStateException, so the row fails when bound.
 * unbind nulls the same fields and throws if called after the binding was already released.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

public class GenericActivePackagesAdapter$SmsPackageVh_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It stays non-null from construction until unbind, and a null
   * here means the binding is spent.
   */
  public GenericActivePackagesAdapter.SmsPackageVh target;

  /**
   * The constructor fills the holder at once, so source must be the inflated SMS row with every id
   * below present. The quoted descriptions only shape exception messages.
   */
  public GenericActivePackagesAdapter$SmsPackageVh_ViewBinding(
      GenericActivePackagesAdapter.SmsPackageVh target, View source) {
    this.target = target;

    // These views are only looked up and checked; the holder does not keep them.
    Utils.castView(Utils.findRequiredView(source, R.id.sms_package_extra_information_lin, "field 'extraInfoLin'"), R.id.sms_package_extra_information_lin, "field 'extraInfoLin'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.extra_sms_info_rv, "field 'extraSmsInfoRv'"), R.id.extra_sms_info_rv, "field 'extraSmsInfoRv'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.expand_sms_package_details, "field 'expandSmsPackageDetails'"), R.id.expand_sms_package_details, "field 'expandSmsPackageDetails'", ImageView.class);
    // The holder is written field by field, so these fields must be accessible from this package
    // for the assignments to compile.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.sms_package_title_tv, "field 'title'"), R.id.sms_package_title_tv, "field 'title'", TextView.class);
    // castView enforces the declared class. A view under active_sms_usage_pb that is not a
    // CustomProgressbar stops construction with IllegalStateException.
    target.smsUsagePb = Utils.castView(Utils.findRequiredView(source, R.id.active_sms_usage_pb, "field 'smsUsagePb'"), R.id.active_sms_usage_pb, "field 'smsUsagePb'", CustomProgressbar.class);
    // value_remains_tv, total_value_tv and the other common ids further down are the same ones the
    // conversation and Notrino bindings read, so a change to them affects all of those rows.
    target.remainsTv = Utils.castView(Utils.findRequiredView(source, R.id.value_remains_tv, "field 'remainsTv'"), R.id.value_remains_tv, "field 'remainsTv'", TextView.class);
    target.totalTv = Utils.castView(Utils.findRequiredView(source, R.id.total_value_tv, "field 'totalTv'"), R.id.total_value_tv, "field 'totalTv'", TextView.class);
    target.normalSmsLin = Utils.castView(Utils.findRequiredView(source, R.id.normal_sms_lin, "field 'normalSmsLin'"), R.id.normal_sms_lin, "field 'normalSmsLin'", LinearLayout.class);
    target.normalSmsTv = Utils.castView(Utils.findRequiredView(source, R.id.normal_sms_tv, "field 'normalSmsTv'"), R.id.normal_sms_tv, "field 'normalSmsTv'", TextView.class);
    target.onnetSmsLin = Utils.castView(Utils.findRequiredView(source, R.id.onnet_sms_lin, "field 'onnetSmsLin'"), R.id.onnet_sms_lin, "field 'onnetSmsLin'", LinearLayout.class);
    target.onnetSmsTv = Utils.castView(Utils.findRequiredView(source, R.id.onnet_sms_tv, "field 'onnetSmsTv'"), R.id.onnet_sms_tv, "field 'onnetSmsTv'", TextView.class);
    target.roamingSmsLin = Utils.castView(Utils.findRequiredView(source, R.id.roaming_sms_lin, "field 'roamingSmsLin'"), R.id.roaming_sms_lin, "field 'roamingSmsLin'", LinearLayout.class);
    target.roamingSmsTv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_sms_tv, "field 'roamingSmsTv'"), R.id.roaming_sms_tv, "field 'roamingSmsTv'", TextView.class);
    target.expireDatePackageTv = Utils.castView(Utils.findRequiredView(source, R.id.expire_date_package_tv, "field 'expireDatePackageTv'"), R.id.expire_date_package_tv, "field 'expireDatePackageTv'", TextView.class);
    target.activateDateTv = Utils.castView(Utils.findRequiredView(source, R.id.package_init_date_tv, "field 'activateDateTv'"), R.id.package_init_date_tv, "field 'activateDateTv'", TextView.class);
    // space is held as a plain View, so it is checked for presence only, with no type check.
    target.space = Utils.findRequiredView(source, R.id.space_view, "field 'space'");
    // The SMS row's auto-extension views must use the sms_-prefixed ids. The voice_ and net_ ids
    // belong to the conversation and Notrino rows.
    target.autoExtensionRel = Utils.castView(Utils.findRequiredView(source, R.id.sms_auto_extension_rel, "field 'autoExtensionRel'"), R.id.sms_auto_extension_rel, "field 'autoExtensionRel'", RelativeLayout.class);
    target.autoExtensionSwitch = Utils.castView(Utils.findRequiredView(source, R.id.sms_auto_extension_switch, "field 'autoExtensionSwitch'"), R.id.sms_auto_extension_switch, "field 'autoExtensionSwitch'", SwitchCompat.class);
    target.containerLl = Utils.castView(Utils.findRequiredView(source, R.id.container_ll_item, "field 'containerLl'"), R.id.container_ll_item, "field 'containerLl'", LinearLayout.class);
    target.reserveRl = Utils.castView(Utils.findRequiredView(source, R.id.reserve_rl_item, "field 'reserveRl'"), R.id.reserve_rl_item, "field 'reserveRl'", RelativeLayout.class);
    target.remainedDaysTv = Utils.castView(Utils.findRequiredView(source, R.id.remained_days_tv, "field 'remainedDaysTv'"), R.id.remained_days_tv, "field 'remainedDaysTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields means a second unbind throws instead of
    // repeating the work.
    GenericActivePackagesAdapter.SmsPackageVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are released here. The holder must not use its view
    // fields again until it is bound anew.
    target.title = null;
    target.smsUsagePb = null;
    target.remainsTv = null;
    target.totalTv = null;
    target.normalSmsLin = null;
    target.normalSmsTv = null;
    target.onnetSmsLin = null;
    target.onnetSmsTv = null;
    target.roamingSmsLin = null;
    target.roamingSmsTv = null;
    target.expireDatePackageTv = null;
    target.activateDateTv = null;
    target.space = null;
    target.autoExtensionRel = null;
    target.autoExtensionSwitch = null;
    target.containerLl = null;
    target.reserveRl = null;
    target.remainedDaysTv = null;
  }
}
