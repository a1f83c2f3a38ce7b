/*
 * Binds the four views of a ScoresHistoryAdapter.ScoresHistoryVh row by resource id and releases
 * them on unbind, under ButterKnife's Unbinder contract.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ScoresHistoryAdapter$ScoresHistoryVh_ViewBinding implements Unbinder {
    public ScoresHistoryAdapter.ScoresHistoryVh target;

    public ScoresHistoryAdapter$ScoresHistoryVh_ViewBinding(ScoresHistoryAdapter.ScoresHistoryVh target, View source) {
        // Each lookup below throws if the row lacks the id or if the view has the wrong class.
        this.target = target;

        target.ScoreTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.score_title_tv, "field 'ScoreTitleTv'"), R.id.score_title_tv, "field 'ScoreTitleTv'", TextView.class);
        target.scoreValueTv = Utils.castView(Utils.findRequiredView(source, R.id.score_value_tv, "field 'scoreValueTv'"), R.id.score_value_tv, "field 'scoreValueTv'", TextView.class);
        target.scoreDateTv = Utils.castView(Utils.findRequiredView(source, R.id.score_date_tv, "field 'scoreDateTv'"), R.id.score_date_tv, "field 'scoreDateTv'", TextView.class);
        // separator is kept as a plain View, so no cast is needed.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        ScoresHistoryAdapter.ScoresHistoryVh target = this.target;
        // Unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ScoreTitleTv = null;
        target.scoreValueTv = null;
        target.scoreDateTv = null;
        target.separator = null;
    }
}
