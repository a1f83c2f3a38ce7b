/*
 * Butter Knife binding for an MciServicesVh row. The constructor finds each of the five row views
 * by id, checks its class and stores it in the holder's public fields. unbind sets them back to
 * null. The binding runs from the holder's constructor through ButterKnife.bind, before any
 * onBindViewHolder call reads the fields. A missing id or a wrong view class in item_mci_services
 * throws when the holder is built.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class MciServicesAdapter$MciServicesVh_ViewBinding implements Unbinder {
  public MciServicesAdapter.MciServicesVh target;

  public MciServicesAdapter$MciServicesVh_ViewBinding(MciServicesAdapter.MciServicesVh target,
      View source) {
    this.target = target;

    target.serviceTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.service_title_tv, "field 'serviceTitleTv'"),
        R.id.service_title_tv, "field 'serviceTitleTv'", TextView.class);
    target.serviceDescriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.service_description_tv, "field 'serviceDescriptionTv'"),
        R.id.service_description_tv, "field 'serviceDescriptionTv'", TextView.class);
    target.serviceIconImv = Utils.castView(Utils.findRequiredView(source, R.id.service_icon_imv, "field 'serviceIconImv'"),
        R.id.service_icon_imv, "field 'serviceIconImv'", ImageView.class);
    target.serviceCv = Utils.castView(Utils.findRequiredView(source, R.id.service_cv, "field 'serviceCv'"),
        R.id.service_cv, "field 'serviceCv'", MaterialCardView.class);
    // This is the hint view that MciServicesAdapter shows or hides per row. Like the other views
    // it is required, so item_mci_services must contain it even for rows where it stays hidden.
    target.newMessagesHint = Utils.castView(Utils.findRequiredView(source, R.id.new_messages_tv_item_mci_service, "field 'newMessagesHint'"),
        R.id.new_messages_tv_item_mci_service, "field 'newMessagesHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MciServicesAdapter.MciServicesVh target = this.target;
    // The target is copied to a local and cleared before the fields are nulled, so the binding
    // stops referencing the holder and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTitleTv = null;
    target.serviceDescriptionTv = null;
    target.serviceIconImv = null;
    target.serviceCv = null;
    target.newMessagesHint = null;
  }
}
