/*
 * Binds a partner row's container, title, remove icon and indicator into the holder's fields. Each
 * view is looked up by id and cast to its declared type, so a missing or mismatched view throws at
 * bind time. Unbind nulls all four fields and the target, and a second unbind throws.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AddPackagePartnerAdapter$PartnerVh_ViewBinding implements Unbinder {
  public AddPackagePartnerAdapter.PartnerVh target;

  public AddPackagePartnerAdapter$PartnerVh_ViewBinding(AddPackagePartnerAdapter.PartnerVh target,
      View source) {
    this.target = target;

    // partner_rel must be a RelativeLayout; the adapter attaches the row's tap listener to it.
    target.partnerRel = Utils.castView(Utils.findRequiredView(source, R.id.partner_rel, "field 'partnerRel'"), R.id.partner_rel, "field 'partnerRel'", RelativeLayout.class);
    target.partnerTitle = Utils.castView(Utils.findRequiredView(source, R.id.partner_title, "field 'partnerTitle'"), R.id.partner_title, "field 'partnerTitle'", TextView.class);
    target.removePartnerIv = Utils.castView(Utils.findRequiredView(source, R.id.remove_partner_iv, "field 'removePartnerIv'"), R.id.remove_partner_iv, "field 'removePartnerIv'", ImageView.class);
    target.partnerIndicator = Utils.castView(Utils.findRequiredView(source, R.id.partner_indicator_iv, "field 'partnerIndicator'"), R.id.partner_indicator_iv, "field 'partnerIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddPackagePartnerAdapter.PartnerVh target = this.target;
    // Because the target is cleared on the first call, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerRel = null;
    target.partnerTitle = null;
    target.removePartnerIv = null;
    target.partnerIndicator = null;
  }
}
