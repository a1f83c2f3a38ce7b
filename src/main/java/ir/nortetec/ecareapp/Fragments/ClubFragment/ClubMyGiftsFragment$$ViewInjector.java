/*
 * Binds the gifts-list fragment's views and click handlers from its inflated layout. inject looks
 * up each view by id, failing if any is absent, casts it to the field's type and stores it on the
 * target. Two buttons get debounced click listeners that call back into the target. reset nulls
 * only the three view fields, so the listeners stay attached to the views they were set on.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ClubMyGiftsFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ClubFragment.ClubMyGiftsFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_club_my_gifts, "field 'recycler_club_my_gifts'");
        target.recyclerView = finder.castView(view, R.id.recycler_club_my_gifts, "field 'recycler_club_my_gifts'");
        view = finder.findRequiredView(source, R.id.progress_club_my_gifts, "field 'progress_club_my_gifts'");
        target.progressView = finder.castView(view, R.id.progress_club_my_gifts, "field 'progress_club_my_gifts'");
        view = finder.findRequiredView(source, R.id.l_layout_my_gifts_empty, "field 'l_layout_my_gifts_empty'");
        target.emptyLayout = finder.castView(view, R.id.l_layout_my_gifts_empty, "field 'l_layout_my_gifts_empty'");
        // This listener calls openClub on the target. The description text passed to
        // findRequiredView only appears in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.button_my_gifts_goto_detail, "method 'btn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.openClub();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fab_fragment_club_my_gift, "method 'favClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onFavClicked();
                    }
                }
        );
    }

    /**
     * Clears the injected view fields; the click listeners are not removed.
     */
    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.progressView = null;
        target.emptyLayout = null;
    }
}
