/*
 * Attaches a conversation-package row's child views to the fields of its ConversationPackageVh
 * holder, and detaches them again. The constructor takes the holder and the row's root view. It
 * finds each child by resource id under that root and stores the cast view in the matching holder
 * field. Butter Knife's Utils throws IllegalStateException if an id is missing or its view has the
 * wrong class, so a broken layout fails when the row is bound, not later as a null or cast error.
 * unbind then clears those fields, and it may run only once for each binding.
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

public class GenericActivePackagesAdapter$ConversationPackageVh_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. The constructor sets it and unbind sets it back to null, which
   * is how a second unbind is detected.
   */
  public GenericActivePackagesAdapter.ConversationPackageVh target;

  /**
   * Every lookup runs right away, so source must be the inflated row that already contains every
   * id named below. The quoted field descriptions are used only in the text of the exception if a
   * lookup or cast fails.
   */
  public GenericActivePackagesAdapter$ConversationPackageVh_ViewBinding(
      GenericActivePackagesAdapter.ConversationPackageVh target, View source) {
    this.target = target;

    // These views are only looked up and checked; the holder does not keep them.
    Utils.castView(Utils.findRequiredView(source, R.id.conv_package_extra_information_lin, "field 'extraInfoLin'"), R.id.conv_package_extra_information_lin, "field 'extraInfoLin'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.extra_conv_info_rv, "field 'extraConvInfoRv'"), R.id.extra_conv_info_rv, "field 'extraConvInfoRv'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.expand_conv_package_details, "field 'expandConvPackageDetails'"), R.id.expand_conv_package_details, "field 'expandConvPackageDetails'", ImageView.class);
    // Each field is written directly, so the holder must declare these fields without private
    // access for the assignments to compile.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.conv_package_title_tv, "field 'title'"), R.id.conv_package_title_tv, "field 'title'", TextView.class);
    // The class argument is what castView checks. If the view under active_conv_usage_pb is not a
    // CustomProgressbar, construction stops with IllegalStateException rather than handing the
    // holder a wrong type.
    target.convUsagePb = Utils.castView(Utils.findRequiredView(source, R.id.active_conv_usage_pb, "field 'convUsagePb'"), R.id.active_conv_usage_pb, "field 'convUsagePb'", CustomProgressbar.class);
    // value_remains_tv, total_value_tv, expire_date_package_tv, package_init_date_tv, space_view,
    // container_ll_item, reserve_rl_item and remained_days_tv are also looked up by the SMS and
    // Notrino bindings. A layout change to one of these ids therefore affects all of those rows.
    target.remainsTv = Utils.castView(Utils.findRequiredView(source, R.id.value_remains_tv, "field 'remainsTv'"), R.id.value_remains_tv, "field 'remainsTv'", TextView.class);
    target.totalTv = Utils.castView(Utils.findRequiredView(source, R.id.total_value_tv, "field 'totalTv'"), R.id.total_value_tv, "field 'totalTv'", TextView.class);
    target.normalConvLin = Utils.castView(Utils.findRequiredView(source, R.id.normal_conv_lin, "field 'normalConvLin'"), R.id.normal_conv_lin, "field 'normalConvLin'", LinearLayout.class);
    target.normalConvTv = Utils.castView(Utils.findRequiredView(source, R.id.normal_conv_tv, "field 'normalConvTv'"), R.id.normal_conv_tv, "field 'normalConvTv'", TextView.class);
    target.onnetConvLin = Utils.castView(Utils.findRequiredView(source, R.id.onnet_conv_lin, "field 'onnetConvLin'"), R.id.onnet_conv_lin, "field 'onnetConvLin'", LinearLayout.class);
    target.onnetConvTv = Utils.castView(Utils.findRequiredView(source, R.id.onnet_conv_tv, "field 'onnetConvTv'"), R.id.onnet_conv_tv, "field 'onnetConvTv'", TextView.class);
    target.roamingConvLin = Utils.castView(Utils.findRequiredView(source, R.id.roaming_conv_lin, "field 'roamingConvLin'"), R.id.roaming_conv_lin, "field 'roamingConvLin'", LinearLayout.class);
    target.roamingConvTv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_conv_tv, "field 'roamingConvTv'"), R.id.roaming_conv_tv, "field 'roamingConvTv'", TextView.class);
    target.expireDatePackageTv = Utils.castView(Utils.findRequiredView(source, R.id.expire_date_package_tv, "field 'expireDatePackageTv'"), R.id.expire_date_package_tv, "field 'expireDatePackageTv'", TextView.class);
    target.activateDateTv = Utils.castView(Utils.findRequiredView(source, R.id.package_init_date_tv, "field 'activateDateTv'"), R.id.package_init_date_tv, "field 'activateDateTv'", TextView.class);
    // space is kept as a plain View, so only its presence is checked and no castView type check
    // applies.
    target.space = Utils.findRequiredView(source, R.id.space_view, "field 'space'");
    // The auto-extension row and switch use voice_-prefixed ids, unlike the net_ and sms_ ids of
    // the sibling bindings. The conversation row layout must define these exact ids.
    target.autoExtensionRel = Utils.castView(Utils.findRequiredView(source, R.id.voice_auto_extension_rel, "field 'autoExtensionRel'"), R.id.voice_auto_extension_rel, "field 'autoExtensionRel'", RelativeLayout.class);
    target.autoExtensionSwitch = Utils.castView(Utils.findRequiredView(source, R.id.voice_auto_extension_switch, "field 'autoExtensionSwitch'"), R.id.voice_auto_extension_switch, "field 'autoExtensionSwitch'", SwitchCompat.class);
    target.containerLl = Utils.castView(Utils.findRequiredView(source, R.id.container_ll_item, "field 'containerLl'"), R.id.container_ll_item, "field 'containerLl'", LinearLayout.class);
    target.reserveRl = Utils.castView(Utils.findRequiredView(source, R.id.reserve_rl_item, "field 'reserveRl'"), R.id.reserve_rl_item, "field 'reserveRl'", RelativeLayout.class);
    target.remainedDaysTv = Utils.castView(Utils.findRequiredView(source, R.id.remained_days_tv, "field 'remainedDaysTv'"), R.id.remained_days_tv, "field 'remainedDaysTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before the fields are cleared makes a repeated
    // call throw, even though the holder's fields are already null by then.
    GenericActivePackagesAdapter.ConversationPackageVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared here. After this the holder's view
    // fields are null, so the holder must not touch them until a new binding is made.
    target.title = null;
    target.convUsagePb = null;
    target.remainsTv = null;
    target.totalTv = null;
    target.normalConvLin = null;
    target.normalConvTv = null;
    target.onnetConvLin = null;
    target.onnetConvTv = null;
    target.roamingConvLin = null;
    target.roamingConvTv = null;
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
