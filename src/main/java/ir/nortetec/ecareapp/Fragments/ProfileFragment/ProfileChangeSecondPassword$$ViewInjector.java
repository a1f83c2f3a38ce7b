/*
 * Binds the second-password fragment's views and click handlers from a layout root, and clears the
 * bound view fields again. inject resolves each required view by id into the target's field and
 * attaches debounced listeners that call onFabClicked and submitPasswordChange. reset nulls the
 * five view fields but leaves the listeners on the views.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ProfileChangeSecondPassword$$ViewInjector<T extends ProfileChangeSecondPassword> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws with the quoted description when an id is missing from source, so the
   * layout must contain every one of these views.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_old_new_second_password, "field \'edittext_old_new_second_password\'");
    target.oldPasswordEdit = finder.castView(view, R.id.edittext_old_new_second_password, "field \'edittext_old_new_second_password\'");
    view = finder.findRequiredView(source, R.id.edittext_new_second_password, "field \'edittext_new_second_password\'");
    target.newPasswordEdit = finder.castView(view, R.id.edittext_new_second_password, "field \'edittext_new_second_password\'");
    view = finder.findRequiredView(source, R.id.edittext_repeat_new_second_password, "field \'edittext_repeat_new_second_password\'");
    target.repeatPasswordEdit = finder.castView(view, R.id.edittext_repeat_new_second_password, "field \'edittext_repeat_new_second_password\'");
    view = finder.findRequiredView(source, R.id.progress_change_second_password, "field \'progress_change_second_password\'");
    target.progressView = finder.castView(view, R.id.progress_change_second_password, "field \'progress_change_second_password\'");
    view = finder.findRequiredView(source, R.id.text_change_second_password_sub_menu_header, "field \'text_change_second_password_sub_menu_header\'");
    target.headerText = finder.castView(view, R.id.text_change_second_password_sub_menu_header, "field \'text_change_second_password_sub_menu_header\'");
    view = finder.findRequiredView(source, R.id.fab_change_second_password, "method \'fab\'");
    // The debouncing listener ignores extra taps that arrive right after one it has just handled,
    // so rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_change_second_password, "method \'btn_changeSecondPass\'");
    // Submit goes through submitPasswordChange, which validates the fields before calling
    // changePassword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitPasswordChange();
      }
    });
  }

  /**
   * Clears only the view references; the listeners set in inject remain on their views.
   */
  @Override public void reset(T target) {
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.repeatPasswordEdit = null;
    target.progressView = null;
    target.headerText = null;
  }
}
