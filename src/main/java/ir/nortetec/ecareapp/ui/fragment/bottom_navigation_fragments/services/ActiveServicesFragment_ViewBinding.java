/*
 * Butter Knife binding for ActiveServicesFragment: it finds the RecyclerView by id, checks its
 * class and assigns it to servicesRv. unbind nulls that field and throws if it is called a second
 * time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ActiveServicesFragment_ViewBinding implements Unbinder {
  public ActiveServicesFragment target;

  public ActiveServicesFragment_ViewBinding(ActiveServicesFragment target, View source) {
    this.target = target;

    // Throws if fragment_my_services has no view with this id or the view is not a RecyclerView.
    target.servicesRv = Utils.castView(Utils.findRequiredView(source, R.id.services_rv_active_services_fragment, "field 'servicesRv'"),
        R.id.services_rv_active_services_fragment, "field 'servicesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActiveServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesRv = null;
  }
}
