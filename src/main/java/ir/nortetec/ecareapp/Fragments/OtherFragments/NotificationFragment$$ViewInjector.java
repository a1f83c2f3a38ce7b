/*
 * Binds NotificationFragment's recycler, spinner and header text fields to the views with matching
 * ids in the given source, and sends clicks on the floating action button to the fragment's fab
 * method; reset clears the three fields again.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;

import butterknife.ButterKnife;

public class NotificationFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.OtherFragments.NotificationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is missing, so each of these ids
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.recycler_notification, "field 'recycler_notification'");
    target.recyclerView = finder.castView(view, ir.nortetec.ecareapp.R.id.recycler_notification, "field 'recycler_notification'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_notification, "field 'progress_notification'");
    target.progressView = finder.castView(view, ir.nortetec.ecareapp.R.id.progress_notification, "field 'progress_notification'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_notification_submenu_header, "field 'text_notification_submenu_header'");
    target.headerText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_notification_submenu_header, "field 'text_notification_submenu_header'");
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_notification, "method 'fab'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs fab
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.fab();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.progressView = null;
    target.headerText = null;
  }
}
