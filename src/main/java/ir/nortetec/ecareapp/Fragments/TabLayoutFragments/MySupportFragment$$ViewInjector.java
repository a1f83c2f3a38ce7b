/*
 * Binds the three views MySupportFragment works with: gridView for the menu grid, submenuHeader
 * for the header title and submenuHeaderLayout for the clickable header bar. ButterKnife.inject in
 * that fragment's onCreateView runs inject against the inflated layout, and reset nulls the same
 * three fields.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class MySupportFragment$$ViewInjector<T extends MySupportFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must define all three ids.
    view = finder.findRequiredView(source, R.id.grid_my_support, "field 'grid_my_support'");
    target.gridView = finder.castView(view, R.id.grid_my_support, "field 'grid_my_support'");
    view = finder.findRequiredView(source, R.id.text_my_support_submenu_header, "field 'text_my_support_submenu_header'");
    target.submenuHeader = finder.castView(view, R.id.text_my_support_submenu_header, "field 'text_my_support_submenu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_my_support_subMenu_header, "field 'r_layout_my_support_subMenu_header'");
    target.submenuHeaderLayout = finder.castView(view, R.id.r_layout_my_support_subMenu_header, "field 'r_layout_my_support_subMenu_header'");
  }

  @Override public void reset(T target) {
    target.gridView = null;
    target.submenuHeader = null;
    target.submenuHeaderLayout = null;
  }
}
