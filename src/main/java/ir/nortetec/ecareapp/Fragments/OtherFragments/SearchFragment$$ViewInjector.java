/*
 * Assigns SearchFragment's two not-found text views, its search layout container and its two grids
 * from the views with matching ids in the given source, and nulls all five fields in reset. No
 * click listeners are set, so the class only wires fields.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;

import butterknife.ButterKnife;

public class SearchFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.OtherFragments.SearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id makes findRequiredView fail with the quoted field
    // description, and castView checks that the view fits the field's type.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_search_menu_not_found, "field 'text_search_menu_not_found'");
    target.emptyMenuText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_search_menu_not_found, "field 'text_search_menu_not_found'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_search_sub_not_found, "field 'text_search_sub_not_found'");
    target.emptySubMenuText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_search_sub_not_found, "field 'text_search_sub_not_found'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_search, "field 'l_layout_search'");
    target.menuContainer = finder.castView(view, ir.nortetec.ecareapp.R.id.l_layout_search, "field 'l_layout_search'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.grid_search_menu, "field 'grid_search_menu'");
    target.menuGrid = finder.castView(view, ir.nortetec.ecareapp.R.id.grid_search_menu, "field 'grid_search_menu'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.grid_search_sub, "field 'grid_search_sub'");
    target.subMenuGrid = finder.castView(view, ir.nortetec.ecareapp.R.id.grid_search_sub, "field 'grid_search_sub'");
  }

  /**
   * Clears the same five fields that inject assigned, so the fragment keeps no references to the
   * old views.
   */
  @Override public void reset(T target) {
    target.emptyMenuText = null;
    target.emptySubMenuText = null;
    target.menuContainer = null;
    target.menuGrid = null;
    target.subMenuGrid = null;
  }
}
