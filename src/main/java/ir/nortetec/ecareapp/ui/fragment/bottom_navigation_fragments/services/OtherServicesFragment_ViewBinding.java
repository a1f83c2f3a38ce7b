/*
 * Butter Knife binding for OtherServicesFragment: it finds the RecyclerView by id, checks its
 * class and assigns it to servicesRv. unbind nulls that field and throws if it is called again.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class OtherServicesFragment_ViewBinding implements Unbinder {
  public OtherServicesFragment target;

  public OtherServicesFragment_ViewBinding(OtherServicesFragment target, View source) {
    this.target = target;

    // Throws if fragment_other_services has no view with this id or the view is not a
    // RecyclerView.
    target.servicesRv = Utils.castView(Utils.findRequiredView(source, R.id.services_rv_other_services_fragment, "field 'servicesRv'"),
        R.id.services_rv_other_services_fragment, "field 'servicesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesRv = null;
  }
}
