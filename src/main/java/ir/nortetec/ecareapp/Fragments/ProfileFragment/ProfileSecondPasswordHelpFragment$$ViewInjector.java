/*
 * Binds the help text, the header text and the header layout into the target help fragment, and
 * sends taps on the floating button to onFabClicked. reset clears the three fields but not the
 * listener.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ProfileSecondPasswordHelpFragment$$ViewInjector<T extends ProfileSecondPasswordHelpFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails at injection time, with the quoted description, when the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.text_second_password_help_description_1, "field 'text_second_password_help_description_1'");
    target.descriptionText = finder.castView(view, R.id.text_second_password_help_description_1, "field 'text_second_password_help_description_1'");
    view = finder.findRequiredView(source, R.id.text_second_password_help_sub_menu_header, "field 'text_second_password_help_sub_menu_header'");
    target.subMenuHeaderText = finder.castView(view, R.id.text_second_password_help_sub_menu_header, "field 'text_second_password_help_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_second_password_help_sub_menu_header, "field 'r_layout_second_password_help_sub_menu_header'");
    target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_second_password_help_sub_menu_header, "field 'r_layout_second_password_help_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.fab_second_password_help, "method 'fab'");
    // Debouncing keeps a quick double tap from reaching onFabClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.descriptionText = null;
    target.subMenuHeaderText = null;
    target.subMenuHeaderLayout = null;
  }
}
