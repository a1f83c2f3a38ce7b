/*
 * ButterKnife binding that assigns the services fragment's two RecyclerViews from the inflated
 * layout and sets them back to null on unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  public ServicesFragment target;

  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or the view is not a RecyclerView.
    target.mciServicesRv = Utils.castView(Utils.findRequiredView(source, R.id.services_rv, "field 'mciServicesRv'"), R.id.services_rv, "field 'mciServicesRv'", RecyclerView.class);
    target.serviceCategoryRv = Utils.castView(Utils.findRequiredView(source, R.id.service_category_rv, "field 'serviceCategoryRv'"), R.id.service_category_rv, "field 'serviceCategoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mciServicesRv = null;
    target.serviceCategoryRv = null;
  }
}
