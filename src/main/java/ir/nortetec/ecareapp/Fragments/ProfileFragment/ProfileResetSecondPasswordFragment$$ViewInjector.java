/*
 * Binds three views of the reset-second-password screen into fields of the target fragment and
 * routes two button taps to its handlers. inject looks up each id in source, casts the view to the
 * field's type and assigns it. reset clears those same three fields but leaves the click listeners
 * on the views. inject must run before the fragment touches progressView, subMenuHeaderText or
 * subMenuHeaderLayout.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ProfileResetSecondPasswordFragment$$ViewInjector<T extends ProfileResetSecondPasswordFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout. A layout change that drops one of these ids therefore breaks at injection rather
    // than later.
    view = finder.findRequiredView(source, R.id.progress_reset_second_password, "field 'progress_reset_second_password'");
    target.progressView = finder.castView(view, R.id.progress_reset_second_password, "field 'progress_reset_second_password'");
    view = finder.findRequiredView(source, R.id.text_reset_second_password_sub_menu_header, "field 'text_reset_second_password_sub_menu_header'");
    target.subMenuHeaderText = finder.castView(view, R.id.text_reset_second_password_sub_menu_header, "field 'text_reset_second_password_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_reset_second_password_sub_menu_header, "field 'r_layout_reset_second_password_sub_menu_header'");
    target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_reset_second_password_sub_menu_header, "field 'r_layout_reset_second_password_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.fab_reset_second_password, "method 'fab'");
    // The debouncing listener drops a tap that follows another before the main thread resets it,
    // so a quick double tap reaches onFabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_reset_second_password, "method 'btn_resetSecondPass'");
    // Taps on the reset button start requestPasswordReset through onResetButtonClicked, with the
    // same debouncing against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Only the view fields are cleared; the listeners set in inject stay attached to their views.
    target.progressView = null;
    target.subMenuHeaderText = null;
    target.subMenuHeaderLayout = null;
  }
}
