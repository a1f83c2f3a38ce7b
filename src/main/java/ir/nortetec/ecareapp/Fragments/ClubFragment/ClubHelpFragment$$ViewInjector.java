/*
 * Assigns the help grid from ClubHelpFragment's layout to its gridClubHelp field on inject and
 * sets that field to null on reset.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.widget.GridView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubHelpFragment$$ViewInjector<T extends ClubHelpFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.gridClubHelp = (GridView) finder.castView(finder.findRequiredView(source, R.id.grid_club_help, "field 'grid_club_help'"), R.id.grid_club_help, "field 'grid_club_help'");
    }

    public void reset(T target) {
        target.gridClubHelp = null;
    }
}
