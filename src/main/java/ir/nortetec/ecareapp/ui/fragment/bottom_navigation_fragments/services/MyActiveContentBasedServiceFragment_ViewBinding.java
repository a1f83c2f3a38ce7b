/*
 * ButterKnife binding that finds the fragment's list, empty-state text and empty-state image in
 * the inflated layout and assigns them to its fields, then sets them back to null on unbind. The
 * fragment keeps the returned Unbinder and calls unbind from onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MyActiveContentBasedServiceFragment_ViewBinding implements Unbinder {
  public MyActiveContentBasedServiceFragment target;

  public MyActiveContentBasedServiceFragment_ViewBinding(
      MyActiveContentBasedServiceFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a RecyclerView; the quoted field name appears in the error.
    target.servicesRv = Utils.castView(Utils.findRequiredView(source,
        R.id.content_based_services_rv_my_active_content_based_services_fragment, "field 'servicesRv'"), R.id.content_based_services_rv_my_active_content_based_services_fragment, "field 'servicesRv'", RecyclerView.class);
    target.notFoundActiveServices = Utils.castView(Utils.findRequiredView(source,
        R.id.not_found_active_services_tv_my_active_content_based_service_fragment, "field 'notFoundActiveServices'"), R.id.not_found_active_services_tv_my_active_content_based_service_fragment, "field 'notFoundActiveServices'", TextView.class);
    target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_my_content_based_services, "field 'emptyBoxIv'"), R.id.empty_box_iv_my_content_based_services, "field 'emptyBoxIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyActiveContentBasedServiceFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until the next bind.
    target.servicesRv = null;
    target.notFoundActiveServices = null;
    target.emptyBoxIv = null;
  }
}
