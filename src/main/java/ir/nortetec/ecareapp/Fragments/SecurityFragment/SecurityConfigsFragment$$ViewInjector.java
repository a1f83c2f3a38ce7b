/*
 * Binds the sub-menu layout's grid, header text and header container to a SecurityConfigsFragment
 * by id through ButterKnife, failing with the quoted description when a view is missing or has the
 * wrong type. reset nulls the three fields again.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class SecurityConfigsFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SecurityFragment.SecurityConfigsFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_sub_menu, "field 'grid_sub_menu'");
    target.gridSubMenu = (GridView) finder.castView(view, R.id.grid_sub_menu, "field 'grid_sub_menu'");
    view = finder.findRequiredView(source, R.id.text_sub_menu_header, "field 'text_sub_menu_header'");
    target.subMenuHeader = (TextView) finder.castView(view, R.id.text_sub_menu_header, "field 'text_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header, "field 'r_layout_sub_menu_header'");
    target.subMenuHeaderLayout = (RelativeLayout) finder.castView(view, R.id.r_layout_sub_menu_header, "field 'r_layout_sub_menu_header'");
  }

  @Override
  public void reset(T target) {
    // No listeners are set here; the fragment attaches its own grid and header clicks after
    // inject.
    target.gridSubMenu = null;
    target.subMenuHeader = null;
    target.subMenuHeaderLayout = null;
  }
}
