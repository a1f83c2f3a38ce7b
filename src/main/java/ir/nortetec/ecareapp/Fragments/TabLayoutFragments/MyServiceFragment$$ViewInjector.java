/*
 * Binds the service tab fragment's grid, header text and header layout from source by resource id;
 * each lookup is required, so a missing id fails with the quoted description. reset nulls the same
 * three fields and must stay in step with inject.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class MyServiceFragment$$ViewInjector<T extends MyServiceFragment> implements ButterKnife.Injector<T> {
  /**
   * No click listeners are attached here; any item handling is left to the fragment itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_my_service, "field 'grid_my_service'");
    target.gridView = finder.castView(view, R.id.grid_my_service, "field 'grid_my_service'");
    view = finder.findRequiredView(source, R.id.text_my_service_submenu_header, "field 'text_my_service_submenu_header'");
    target.titleView = finder.castView(view, R.id.text_my_service_submenu_header, "field 'text_my_service_submenu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_my_service_subMenu_header, "field 'r_layout_my_service_subMenu_header'");
    target.serviceLayout = finder.castView(view, R.id.r_layout_my_service_subMenu_header, "field 'r_layout_my_service_subMenu_header'");
  }

  @Override public void reset(T target) {
    target.gridView = null;
    target.titleView = null;
    target.serviceLayout = null;
  }
}
