/*
 * Binds the custom-password fragment's views and click handlers from a layout root, and clears the
 * bound view fields again. inject looks up each required view by resource id and casts it into the
 * target's field. It also wires two debounced click listeners that call the fragment's FAB and
 * submit methods. reset nulls the five view fields but leaves the listeners on the views.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ProfileChangeCustomPasswordFragment$$ViewInjector<T extends ProfileChangeCustomPasswordFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws with the quoted description when the id is absent from source, so
   * every one of these views must exist in the inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_change_custom_password_sub_menu_header, "field \'text_change_custom_password_sub_menu_header\'");
    target.headerText = finder.castView(view, R.id.text_change_custom_password_sub_menu_header, "field \'text_change_custom_password_sub_menu_header\'");
    view = finder.findRequiredView(source, R.id.edittext_old_custom_password, "field \'edittext_old_custom_password\'");
    target.oldPasswordEdit = finder.castView(view, R.id.edittext_old_custom_password, "field \'edittext_old_custom_password\'");
    view = finder.findRequiredView(source, R.id.edittext_new_custom_password, "field \'edittext_new_custom_password\'");
    target.newPasswordEdit = finder.castView(view, R.id.edittext_new_custom_password, "field \'edittext_new_custom_password\'");
    view = finder.findRequiredView(source, R.id.edittext_repeat_new_custom_password, "field \'edittext_repeat_new_custom_password\'");
    target.repeatPasswordEdit = finder.castView(view, R.id.edittext_repeat_new_custom_password, "field \'edittext_repeat_new_custom_password\'");
    view = finder.findRequiredView(source, R.id.progress_change_custom_password, "field \'progress_change_custom_password\'");
    target.progressView = finder.castView(view, R.id.progress_change_custom_password, "field \'progress_change_custom_password\'");
    view = finder.findRequiredView(source, R.id.fab_change_custom_password, "method \'fab\'");
    // DebouncingOnClickListener ignores extra clicks that arrive right after one it has just
    // handled, so a quick double tap runs onFabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_change_custom_password, "method \'btn_changeSecondPass\'");
    // The submit button goes to submitPasswordChange, which validates the three fields before any
    // network call is made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitPasswordChange();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.headerText = null;
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.repeatPasswordEdit = null;
    target.progressView = null;
  }
}
