/*
 * Binds ClubScoreFragment views after inflation: inject casts the required progress_club_score
 * view into progressView and makes taps on the club layout call openClub through a debounced
 * listener, while reset nulls progressView. findRequiredView throws if either id is absent from
 * the inflated layout.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubScoreFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SliderFragment.ClubScoreFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.progress_club_score, "field \'progress_club_score\'");
    target.progressView = finder.castView(view, R.id.progress_club_score, "field \'progress_club_score\'");
    view = finder.findRequiredView(source, R.id.l_layout_club_score, "method \'club\'");
          view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
        android.view.View view) {
        target.openClub();
            }
          });
  }

  @Override
  public void reset(T target) {
    target.progressView = null;
  }
}
