/*
 * Binds the track-ticket screen's spinner, recent-requests button, sub-menu header text, header
 * layout and ticket-number input into the fragment, and wires two buttons to its methods. The
 * recent-requests button is both stored in a field and routed to showRecentRequests. The search
 * button is not stored and only calls showSearchResult. reset sets the five stored fields back to
 * null and leaves the click listeners attached.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class SupportTrackTTFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportTrackTTFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_track_tt, "field 'progress_track_tt'");
    target.progressView = finder.castView(view, R.id.progress_track_tt, "field 'progress_track_tt'");
    // One lookup serves both the field and the click binding, so the quoted text names both in the
    // error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.button_track_tt_show_recent_request, "field 'button_track_tt_show_recent_request' and method 'show_recent_request'");
    target.recentRequestButton = finder.castView(view, R.id.button_track_tt_show_recent_request, "field 'button_track_tt_show_recent_request'");
    // DebouncingOnClickListener ignores a further click that arrives before the main thread runs
    // again, so a fast double tap calls showRecentRequests once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showRecentRequests();
        }
      });
    view = finder.findRequiredView(source, R.id.text_track_tt_sub_menu_header, "field 'text_track_tt_sub_menu_header'");
    target.subMenuHeader = finder.castView(view, R.id.text_track_tt_sub_menu_header, "field 'text_track_tt_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.r_layout_track_tt_sub_menu_header, "field 'r_layout_track_tt_sub_menu_header'");
    target.subMenuLayout = finder.castView(view, R.id.r_layout_track_tt_sub_menu_header, "field 'r_layout_track_tt_sub_menu_header'");
    view = finder.findRequiredView(source, R.id.edittext_track_tt_no, "field 'edittext_track_tt_no'");
    target.trackNumberInput = finder.castView(view, R.id.edittext_track_tt_no, "field 'edittext_track_tt_no'");
    // Only a listener is attached here; this view is kept in no field, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_track_tt_search_request, "method 'show_serach_result'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showSearchResult();
        }
      });
  }

  /**
   * Clears only the five view fields; target's other state is left as it is.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.recentRequestButton = null;
    target.subMenuHeader = null;
    target.subMenuLayout = null;
    target.trackNumberInput = null;
  }
}
