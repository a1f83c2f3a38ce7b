/*
 * Attaches a Notrino package row's child views to the fields of its NotrinoPackageVh holder, and
 * detaches them again. The constructor takes the holder and the row's root view and finds each
 * child by resource id under that root. Utils casts each view to the class the field expects, and
 * a missing id or wrong class throws IllegalStateException during construction. Besides the common
 * title, usage, remaining, total, date and reserve views, this row binds a LinearLayout and
 * TextView pair for each usage category, plus a second title and a time container. unbind clears
 * every stored field once and rejects a second call.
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

public class GenericActivePackagesAdapter$NotrinoPackageVh_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It is set in the constructor and nulled by unbind, and a null
   * here marks a binding that was already released.
   */
  public GenericActivePackagesAdapter.NotrinoPackageVh target;

  /**
   * Lookups are eager, so source must already be the inflated Notrino row containing every id
   * listed below, including the net_-prefixed auto-extension ids. The quoted descriptions appear
   * only in exception text.
   */
  public GenericActivePackagesAdapter$NotrinoPackageVh_ViewBinding(
      GenericActivePackagesAdapter.NotrinoPackageVh target, View source) {
    this.target = target;

    // These views are only looked up and checked; the holder does not keep them.
    Utils.castView(Utils.findRequiredView(source, R.id.notrino_package_extra_information_lin, "field 'extraInfoLin'"), R.id.notrino_package_extra_information_lin, "field 'extraInfoLin'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.extra_notrino_info_rv, "field 'extraNotrinoInfoRv'"), R.id.extra_notrino_info_rv, "field 'extraNotrinoInfoRv'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.expand_notrino_package_details, "field 'expandNotrinoPackageDetails'"), R.id.expand_notrino_package_details, "field 'expandNotrinoPackageDetails'", ImageView.class);
    // title reads net_package_title_tv, while titleTv near the end reads net_title_tv. They are
    // two separate TextViews, and the id decides which view each field gets.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.net_package_title_tv, "field 'title'"), R.id.net_package_title_tv, "field 'title'", TextView.class);
    // If the view under active_net_usage_pb is not a CustomProgressbar, castView throws and the
    // holder is never half-filled with a wrong type.
    target.netUsagePb = Utils.castView(Utils.findRequiredView(source, R.id.active_net_usage_pb, "field 'netUsagePb'"), R.id.active_net_usage_pb, "field 'netUsagePb'", CustomProgressbar.class);
    // These ids, together with the date, space, container, reserve and remained-days ids, are
    // shared with the conversation and SMS bindings. Renaming one in a layout breaks every row
    // type that uses it.
    target.remainsTv = Utils.castView(Utils.findRequiredView(source, R.id.value_remains_tv, "field 'remainsTv'"), R.id.value_remains_tv, "field 'remainsTv'", TextView.class);
    target.totalTv = Utils.castView(Utils.findRequiredView(source, R.id.total_value_tv, "field 'totalTv'"), R.id.total_value_tv, "field 'totalTv'", TextView.class);
    // Each usage category from here on is bound as a pair: the LinearLayout row and the TextView
    // inside it. Both ids must exist, even for a category the row will later hide.
    target.normalNetLin = Utils.castView(Utils.findRequiredView(source, R.id.normal_net_lin, "field 'normalNetLin'"), R.id.normal_net_lin, "field 'normalNetLin'", LinearLayout.class);
    target.normalNetTv = Utils.castView(Utils.findRequiredView(source, R.id.normal_net_tv, "field 'normalNetTv'"), R.id.normal_net_tv, "field 'normalNetTv'", TextView.class);
    // Field names and ids do not always read alike. ipxCurrentTv takes ixp_current_net_tv, and
    // shabaNetTv takes shabanet_net_tv while shabenetLin takes shabenet_net_lin. The id string
    // alone decides which view is bound.
    target.ixpCurrentLin = Utils.castView(Utils.findRequiredView(source, R.id.ixp_current_net_lin, "field 'ixpCurrentLin'"), R.id.ixp_current_net_lin, "field 'ixpCurrentLin'", LinearLayout.class);
    target.ipxCurrentTv = Utils.castView(Utils.findRequiredView(source, R.id.ixp_current_net_tv, "field 'ipxCurrentTv'"), R.id.ixp_current_net_tv, "field 'ipxCurrentTv'", TextView.class);
    target.intranetLin = Utils.castView(Utils.findRequiredView(source, R.id.intranet_net_lin, "field 'intranetLin'"), R.id.intranet_net_lin, "field 'intranetLin'", LinearLayout.class);
    target.intranetNetTv = Utils.castView(Utils.findRequiredView(source, R.id.intranet_net_tv, "field 'intranetNetTv'"), R.id.intranet_net_tv, "field 'intranetNetTv'", TextView.class);
    target.shabenetLin = Utils.castView(Utils.findRequiredView(source, R.id.shabenet_net_lin, "field 'shabenetLin'"), R.id.shabenet_net_lin, "field 'shabenetLin'", LinearLayout.class);
    target.shabaNetTv = Utils.castView(Utils.findRequiredView(source, R.id.shabanet_net_tv, "field 'shabaNetTv'"), R.id.shabanet_net_tv, "field 'shabaNetTv'", TextView.class);
    target.sobaNetLin = Utils.castView(Utils.findRequiredView(source, R.id.sobanet_net_lin, "field 'sobaNetLin'"), R.id.sobanet_net_lin, "field 'sobaNetLin'", LinearLayout.class);
    target.sobaNetTv = Utils.castView(Utils.findRequiredView(source, R.id.sobanet_net_tv, "field 'sobaNetTv'"), R.id.sobanet_net_tv, "field 'sobaNetTv'", TextView.class);
    target.expireDatePackageTv = Utils.castView(Utils.findRequiredView(source, R.id.expire_date_package_tv, "field 'expireDatePackageTv'"), R.id.expire_date_package_tv, "field 'expireDatePackageTv'", TextView.class);
    target.activateDateTv = Utils.castView(Utils.findRequiredView(source, R.id.package_init_date_tv, "field 'activateDateTv'"), R.id.package_init_date_tv, "field 'activateDateTv'", TextView.class);
    // space is the only view here stored as a plain View, so it is checked for presence but not
    // for type.
    target.space = Utils.findRequiredView(source, R.id.space_view, "field 'space'");
    // The auto-extension views use net_-prefixed ids, while the conversation and SMS bindings use
    // voice_ and sms_ ids for their own switches.
    target.autoExtensionRel = Utils.castView(Utils.findRequiredView(source, R.id.net_auto_extension_rel, "field 'autoExtensionRel'"), R.id.net_auto_extension_rel, "field 'autoExtensionRel'", RelativeLayout.class);
    target.autoExtensionSwitch = Utils.castView(Utils.findRequiredView(source, R.id.net_auto_extension_switch, "field 'autoExtensionSwitch'"), R.id.net_auto_extension_switch, "field 'autoExtensionSwitch'", SwitchCompat.class);
    // ixp_net_lin is a separate id from ixp_current_net_lin above, so ixpNetLin and ixpCurrentLin
    // refer to different rows.
    target.ixpNetLin = Utils.castView(Utils.findRequiredView(source, R.id.ixp_net_lin, "field 'ixpNetLin'"), R.id.ixp_net_lin, "field 'ixpNetLin'", LinearLayout.class);
    target.ixpNetTv = Utils.castView(Utils.findRequiredView(source, R.id.ixp_net_tv, "field 'ixpNetTv'"), R.id.ixp_net_tv, "field 'ixpNetTv'", TextView.class);
    target.wifiAvvalNetLin = Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_net_lin, "field 'wifiAvvalNetLin'"), R.id.wifi_avval_net_lin, "field 'wifiAvvalNetLin'", LinearLayout.class);
    target.wifiAvvalNetTv = Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_net_tv, "field 'wifiAvvalNetTv'"), R.id.wifi_avval_net_tv, "field 'wifiAvvalNetTv'", TextView.class);
    target.saharNetLin = Utils.castView(Utils.findRequiredView(source, R.id.sahar_net_lin, "field 'saharNetLin'"), R.id.sahar_net_lin, "field 'saharNetLin'", LinearLayout.class);
    target.saharNetTv = Utils.castView(Utils.findRequiredView(source, R.id.sahar_net_tv, "field 'saharNetTv'"), R.id.sahar_net_tv, "field 'saharNetTv'", TextView.class);
    target.roamingLin = Utils.castView(Utils.findRequiredView(source, R.id.roaming_net_lin, "field 'roamingLin'"), R.id.roaming_net_lin, "field 'roamingLin'", LinearLayout.class);
    target.roamingTv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_net_tv, "field 'roamingTv'"), R.id.roaming_net_tv, "field 'roamingTv'", TextView.class);
    target.containerLl = Utils.castView(Utils.findRequiredView(source, R.id.container_ll_item, "field 'containerLl'"), R.id.container_ll_item, "field 'containerLl'", LinearLayout.class);
    target.reserveRl = Utils.castView(Utils.findRequiredView(source, R.id.reserve_rl_item, "field 'reserveRl'"), R.id.reserve_rl_item, "field 'reserveRl'", RelativeLayout.class);
    target.remainedDaysTv = Utils.castView(Utils.findRequiredView(source, R.id.remained_days_tv, "field 'remainedDaysTv'"), R.id.remained_days_tv, "field 'remainedDaysTv'", TextView.class);
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.net_title_tv, "field 'titleTv'"), R.id.net_title_tv, "field 'titleTv'", TextView.class);
    // time_rl_item_active_notrino is specific to this row type, so only the Notrino row layout
    // needs to define it.
    target.timeRl = Utils.castView(Utils.findRequiredView(source, R.id.time_rl_item_active_notrino, "field 'timeRl'"), R.id.time_rl_item_active_notrino, "field 'timeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later unbind throw, rather
    // than silently clearing fields again.
    GenericActivePackagesAdapter.NotrinoPackageVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here. Views that were only checked were never
    // stored, so nothing is held for them. The holder's view fields are null afterwards until a
    // new binding runs.
    target.title = null;
    target.netUsagePb = null;
    target.remainsTv = null;
    target.totalTv = null;
    target.normalNetLin = null;
    target.normalNetTv = null;
    target.ixpCurrentLin = null;
    target.ipxCurrentTv = null;
    target.intranetLin = null;
    target.intranetNetTv = null;
    target.shabenetLin = null;
    target.shabaNetTv = null;
    target.sobaNetLin = null;
    target.sobaNetTv = null;
    target.expireDatePackageTv = null;
    target.activateDateTv = null;
    target.space = null;
    target.autoExtensionRel = null;
    target.autoExtensionSwitch = null;
    target.ixpNetLin = null;
    target.ixpNetTv = null;
    target.wifiAvvalNetLin = null;
    target.wifiAvvalNetTv = null;
    target.saharNetLin = null;
    target.saharNetTv = null;
    target.roamingLin = null;
    target.roamingTv = null;
    target.containerLl = null;
    target.reserveRl = null;
    target.remainedDaysTv = null;
    target.titleTv = null;
    target.timeRl = null;
  }
}
