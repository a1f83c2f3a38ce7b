/*
 * Binds the grid, the header text, the header layout and the floating button of a shared sub-menu
 * layout into the target fragment. reset clears all four fields.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.R;

public class ProfileSecondPasswordSubMenuFragment$$ViewInjector<T extends ProfileSecondPasswordSubMenuFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted descriptions name other ids than the ones looked up; they only appear in the
    // failure message when an id is missing.
    view = finder.findRequiredView(source, R.id.grid_sub_menu, "field 'grid_profile'");
    target.gridView = finder.castView(view, R.id.grid_sub_menu, "field 'grid_profile'");
    view = finder.findRequiredView(source, R.id.text_sub_menu_header, "field 'text_my_profile_sub_menu_header'");
    target.headerText = finder.castView(view, R.id.text_sub_menu_header, "field 'text_my_profile_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header, "field 'r_layout_sub_menu_header_my_profile'");
    target.headerLayout = finder.castView(view, R.id.r_layout_sub_menu_header, "field 'r_layout_sub_menu_header_my_profile'");
    // The floating button is bound as a field with no click handler; the fragment hides it itself.
    view = finder.findRequiredView(source, R.id.fab_sub_menu, "field 'fab'");
    target.floatingButton = finder.castView(view, R.id.fab_sub_menu, "field 'fab'");
  }

  @Override
  public void reset(T target) {
    target.gridView = null;
    target.headerText = null;
    target.headerLayout = null;
    target.floatingButton = null;
  }
}
