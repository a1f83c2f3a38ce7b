/*
 * Butter Knife binding for a ServiceVh row. The constructor finds four views by id, checks that
 * each has the expected class, and stores it in the holder's public fields. unbind sets those
 * fields back to null. The constructor runs from ServiceVh's own constructor through
 * ButterKnife.bind, so the fields are filled before onBindViewHolder reads them.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class MciServiceAdapter$ServiceVh_ViewBinding implements Unbinder {
  public MciServiceAdapter.ServiceVh target;

  public MciServiceAdapter$ServiceVh_ViewBinding(MciServiceAdapter.ServiceVh target, View source) {
    this.target = target;

    // findRequiredView throws if item_mci_service has no view with this id. castView throws if the
    // view has another class. Either way, a layout mismatch fails when the holder is created
    // instead of later as a null field.
    target.serviceLogo = Utils.castView(Utils.findRequiredView(source, R.id.service_logo_iv, "field 'serviceLogo'"),
        R.id.service_logo_iv, "field 'serviceLogo'", ImageView.class);
    target.serviceBadgeCv = Utils.castView(Utils.findRequiredView(source, R.id.service_badge_cv, "field 'serviceBadgeCv'"),
        R.id.service_badge_cv, "field 'serviceBadgeCv'", MaterialCardView.class);
    target.serviceTitle = Utils.castView(Utils.findRequiredView(source, R.id.service_title_tv_adapter, "field 'serviceTitle'"),
        R.id.service_title_tv_adapter, "field 'serviceTitle'", TextView.class);
    target.serviceItem = Utils.castView(Utils.findRequiredView(source, R.id.service_item_cv, "field 'serviceItem'"),
        R.id.service_item_cv, "field 'serviceItem'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    MciServiceAdapter.ServiceVh target = this.target;
    // The target is read into a local and then cleared, so the fields are nulled once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLogo = null;
    target.serviceBadgeCv = null;
    target.serviceTitle = null;
    target.serviceItem = null;
  }
}
