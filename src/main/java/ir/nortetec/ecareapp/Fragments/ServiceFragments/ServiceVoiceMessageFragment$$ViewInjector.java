/*
 * Binds the voice-message fragment's views and fab click for ButterKnife. inject looks up five
 * views in source, casts each one to its field's type and stores it on target. It then attaches a
 * debounced click listener to the fab that calls onFabClick, and reset clears the five view
 * fields. inject must run before the fragment touches any of those fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceVoiceMessageFragment$$ViewInjector<T extends ServiceVoiceMessageFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and castView throws if the view
   * is not of the field's type; the quoted string only labels the field in that error. The fab is
   * looked up for its listener but is never stored in a field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_voice_message, "field 'progress_voice_message'");
    target.progressView = finder.castView(view, R.id.progress_voice_message, "field 'progress_voice_message'");
    view = finder.findRequiredView(source, R.id.switch_voice_message, "field 'switch_voice_message'");
    target.voiceMessageSwitch = finder.castView(view, R.id.switch_voice_message, "field 'switch_voice_message'");
    view = finder.findRequiredView(source, R.id.text_voice_message_description, "field 'text_voice_message_description'");
    target.descriptionText = finder.castView(view, R.id.text_voice_message_description, "field 'text_voice_message_description'");
    view = finder.findRequiredView(source, R.id.tv_submenu_header_voice_message, "field 'tv_submenu_header_voice_message'");
    target.headerText = finder.castView(view, R.id.tv_submenu_header_voice_message, "field 'tv_submenu_header_voice_message'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_voice_message, "field 'r_layout_sub_menu_header_voice_message'");
    target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_sub_menu_header_voice_message, "field 'r_layout_sub_menu_header_voice_message'");
    view = finder.findRequiredView(source, R.id.fab_voice_message, "method 'fab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabClick();
        }
      });
  }

  /**
   * Only the five view fields are nulled; the fab keeps its listener, which still refers to
   * target.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.voiceMessageSwitch = null;
    target.descriptionText = null;
    target.headerText = null;
    target.subMenuHeaderLayout = null;
  }
}
