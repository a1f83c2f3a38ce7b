/*
 * Wires the category row holder to three views: its title text, the nested list of service items
 * and the card wrapping them. Each is looked up by id in the row view. unbind drops all three
 * references and the link to the holder.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MciServicesAdapter$MciServiceCatVh_ViewBinding implements Unbinder {
  public MciServicesAdapter.MciServiceCatVh target;

  public MciServicesAdapter$MciServiceCatVh_ViewBinding(MciServicesAdapter.MciServiceCatVh target,
      View source) {
    this.target = target;

    // Each lookup stops with an error if the layout lacks the id or holds a view of another class.
    // The item_service layout must therefore keep these three ids with these types.
    target.serviceCategoryTitle = Utils.castView(Utils.findRequiredView(source, R.id.service_cat_title_tv, "field 'serviceCategoryTitle'"), R.id.service_cat_title_tv, "field 'serviceCategoryTitle'", TextView.class);
    target.serviceItemsRv = Utils.castView(Utils.findRequiredView(source, R.id.service_items_rv, "field 'serviceItemsRv'"), R.id.service_items_rv, "field 'serviceItemsRv'", RecyclerView.class);
    target.serviceCv = Utils.castView(Utils.findRequiredView(source, R.id.service_cv, "field 'serviceCv'"), R.id.service_cv, "field 'serviceCv'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    MciServicesAdapter.MciServiceCatVh target = this.target;
    // Because target is cleared before the fields, only the first unbind succeeds. Any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceCategoryTitle = null;
    target.serviceItemsRv = null;
    target.serviceCv = null;
  }
}
