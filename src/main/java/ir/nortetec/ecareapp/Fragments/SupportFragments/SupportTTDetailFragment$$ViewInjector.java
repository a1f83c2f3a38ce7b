/*
 * Binds the detail fragment's progress spinner and ticket list from the inflated layout into its
 * fields, and sets both back to null on reset.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class SupportTTDetailFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportTTDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when source has no view with that id, so the layout must contain both
   * views; the quoted text names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_tt_detail, "field 'progress_tt_detail'");
    target.progressView = finder.castView(view, R.id.progress_tt_detail, "field 'progress_tt_detail'");
    view = finder.findRequiredView(source, R.id.recycler_track_tt, "field 'recycler_track_tt'");
    target.recyclerView = finder.castView(view, R.id.recycler_track_tt, "field 'recycler_track_tt'");
  }

  @Override public void reset(T target) {
    target.progressView = null;
    target.recyclerView = null;
  }
}
