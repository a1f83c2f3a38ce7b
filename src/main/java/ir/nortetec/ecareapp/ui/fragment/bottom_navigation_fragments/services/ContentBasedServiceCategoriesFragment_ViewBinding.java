/*
 * ButterKnife binding that finds the fragment's RecyclerView and loading spinner in the inflated
 * layout, stores them in its fields, and sets them back to null on unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContentBasedServiceCategoriesFragment_ViewBinding implements Unbinder {
  public ContentBasedServiceCategoriesFragment target;

  public ContentBasedServiceCategoriesFragment_ViewBinding(
      ContentBasedServiceCategoriesFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is of another type; the quoted field name appears in the error message.
    target.serviceCategoriesRv = Utils.castView(Utils.findRequiredView(source,
        R.id.service_rv_content_based_service_categories_fragment, "field 'serviceCategoriesRv'"), R.id.service_rv_content_based_service_categories_fragment, "field 'serviceCategoriesRv'", RecyclerView.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source,
        R.id.vas_loading_sv_content_based_service_categories_fragment, "field 'loadingView'"), R.id.vas_loading_sv_content_based_service_categories_fragment, "field 'loadingView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ContentBasedServiceCategoriesFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceCategoriesRv = null;
    target.loadingView = null;
  }
}
