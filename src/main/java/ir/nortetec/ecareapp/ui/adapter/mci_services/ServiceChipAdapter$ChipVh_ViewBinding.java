/*
 * Finds a chip's category-name text and its card in the chip view and stores both on the holder.
 * unbind clears them and allows just one call.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ServiceChipAdapter$ChipVh_ViewBinding implements Unbinder {
  public ServiceChipAdapter.ChipVh target;

  public ServiceChipAdapter$ChipVh_ViewBinding(ServiceChipAdapter.ChipVh target, View source) {
    this.target = target;

    // Either lookup fails, naming the quoted field, if the id is missing or the view has another
    // class. item_service_chip must keep both ids with these types.
    target.catName = Utils.castView(Utils.findRequiredView(source, R.id.service_cat_name, "field 'catName'"), R.id.service_cat_name, "field 'catName'", TextView.class);
    target.serviceCatCv = Utils.castView(Utils.findRequiredView(source, R.id.service_cat_cv, "field 'serviceCatCv'"), R.id.service_cat_cv, "field 'serviceCatCv'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ServiceChipAdapter.ChipVh target = this.target;
    // The nulled target turns a repeat unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catName = null;
    target.serviceCatCv = null;
  }
}
