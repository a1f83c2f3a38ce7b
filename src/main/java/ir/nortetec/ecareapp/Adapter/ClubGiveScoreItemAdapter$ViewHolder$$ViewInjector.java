/*
 * Binds a score-row holder's three views from its item view and clears them again. inject looks up
 * each view by resource id and casts it, and fails with the quoted field name when a view is
 * absent. reset sets the same three fields back to null.
 */
package ir.nortetec.ecareapp.Adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubGiveScoreItemAdapter$ViewHolder$$ViewInjector<T extends ClubGiveScoreItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.titleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_give_score_inner_item_title, "field 'txtTitle'"), R.id.txt_give_score_inner_item_title, "field 'txtTitle'");
        target.valueView = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_give_score_inner_item_value, "field 'txtValue'"), R.id.txt_give_score_inner_item_value, "field 'txtValue'");
        target.bgLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lay_item_scores_bg, "field 'bgLay'"), R.id.lay_item_scores_bg, "field 'bgLay'");
    }

    /**
     * Drops the view references so the holder no longer keeps its item views reachable.
     */
    public void reset(T target) {
        target.titleView = null;
        target.valueView = null;
        target.bgLayout = null;
    }
}
