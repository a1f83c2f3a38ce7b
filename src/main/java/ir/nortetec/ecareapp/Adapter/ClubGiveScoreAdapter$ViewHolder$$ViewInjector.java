/*
 * Fills the nested RecyclerView field of a ClubGiveScoreAdapter row by id through ButterKnife's
 * injector interface.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubGiveScoreAdapter$ViewHolder$$ViewInjector<T extends ir.nortetec.ecareapp.Adapter.ClubGiveScoreAdapter.ViewHolder> extends Object implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rv_item_pending_scores, "field 'rvItem'");
    target.scoresList = (RecyclerView) finder.castView(view, R.id.rv_item_pending_scores, "field 'rvItem'");
  }

  @Override public void reset(T target) {
    // Clears the field so the holder no longer references the view.
    target.scoresList = null;
  }
}
