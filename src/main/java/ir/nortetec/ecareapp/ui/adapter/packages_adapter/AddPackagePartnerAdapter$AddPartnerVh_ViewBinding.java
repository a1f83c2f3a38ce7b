/*
 * Binds the add-new-partner row's layout into the holder's addNewPartner field, throwing if the id
 * is missing or is not a LinearLayout, and nulls the field on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AddPackagePartnerAdapter$AddPartnerVh_ViewBinding implements Unbinder {
  public AddPackagePartnerAdapter.AddPartnerVh target;

  public AddPackagePartnerAdapter$AddPartnerVh_ViewBinding(
      AddPackagePartnerAdapter.AddPartnerVh target, View source) {
    this.target = target;

    target.addNewPartner = Utils.castView(Utils.findRequiredView(source, R.id.add_new_partner_lin, "field 'addNewPartner'"), R.id.add_new_partner_lin, "field 'addNewPartner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPackagePartnerAdapter.AddPartnerVh target = this.target;
    // Unbind may run once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewPartner = null;
  }
}
