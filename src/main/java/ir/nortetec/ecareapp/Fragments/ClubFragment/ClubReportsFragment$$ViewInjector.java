/*
 * Binds the club reports fragment's grid from its inflated layout: inject finds the required view
 * by id, casts it and stores it in gridView, and reset clears that field again.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubReportsFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ClubFragment.ClubReportsFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_club_report, "field 'grid_club_report'");
        target.gridView = finder.castView(view, R.id.grid_club_report, "field 'grid_club_report'");
    }

    @Override
    public void reset(T target) {
        target.gridView = null;
    }
}
