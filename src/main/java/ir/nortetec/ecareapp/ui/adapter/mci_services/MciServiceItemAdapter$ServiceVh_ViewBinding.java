/*
 * Attaches the logo, badge card, badge text, title and clickable container of an
 * MciServiceItemAdapter.ServiceVh to views in an inflated service tile, and detaches them on
 * unbind. ButterKnife.bind in the holder constructor finds this class by name and runs its
 * constructor. That finishes before the constructor reads the badge text's default value.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class MciServiceItemAdapter$ServiceVh_ViewBinding implements Unbinder {
  public MciServiceItemAdapter.ServiceVh target;

  public MciServiceItemAdapter$ServiceVh_ViewBinding(
      MciServiceItemAdapter.ServiceVh target, View source) {
    this.target = target;

    // Each id must exist in item_mci_service with the stated view class. Otherwise
    // findRequiredView or castView throws IllegalStateException naming the field while the holder
    // is created.
    target.serviceLogo = Utils.castView(Utils.findRequiredView(source, R.id.service_logo_iv, "field 'serviceLogo'"), R.id.service_logo_iv, "field 'serviceLogo'", ImageView.class);
    target.serviceBadgeCv = Utils.castView(Utils.findRequiredView(source, R.id.service_badge_cv, "field 'serviceBadgeCv'"), R.id.service_badge_cv, "field 'serviceBadgeCv'", MaterialCardView.class);
    target.serviceBadgeTv = Utils.castView(Utils.findRequiredView(source, R.id.service_badge_tv, "field 'serviceBadgeTv'"), R.id.service_badge_tv, "field 'serviceBadgeTv'", TextView.class);
    target.serviceTitle = Utils.castView(Utils.findRequiredView(source, R.id.service_title_tv, "field 'serviceTitle'"), R.id.service_title_tv, "field 'serviceTitle'", TextView.class);
    target.serviceItem = Utils.castView(Utils.findRequiredView(source, R.id.service_item_cv, "field 'serviceItem'"), R.id.service_item_cv, "field 'serviceItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind stops at the check.
    MciServiceItemAdapter.ServiceVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // defaultBadgeText is final and not set by this binding, so it keeps its value after unbind.
    target.serviceLogo = null;
    target.serviceBadgeCv = null;
    target.serviceBadgeTv = null;
    target.serviceTitle = null;
    target.serviceItem = null;
  }
}
