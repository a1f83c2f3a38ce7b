/*
 * Binds the give-score fragment's views to its fields and wires two click handlers, then clears
 * those fields again in reset. inject looks up each required view by id in the source, casts it to
 * the field's type and assigns it to the target. Both click handlers use a debouncing listener, so
 * rapid repeat taps are dropped. The give-score button is bound both as a field and as a click
 * target, while the floating button is bound only for its click.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ClubGiveScoreFragment$$ViewInjector<T extends ClubGiveScoreFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text names the field or method that needs this id; findRequiredView puts it
        // in the error it throws when the layout lacks the view.
        target.progressBar = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_club_give_score, "field 'progress_club_give_score'"), R.id.progress_club_give_score, "field 'progress_club_give_score'");
        target.giveScoreText = (TextView) finder.castView(finder.findRequiredView(source, R.id.r_give_score_txt, "field 'btnGiveScore'"), R.id.r_give_score_txt, "field 'btnGiveScore'");
        target.totalScore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_score, "field 'totalScore'"), R.id.tv_total_score, "field 'totalScore'");
        // The view is looked up once and kept, so the same instance becomes giveScoreBg and also
        // gets the listener that calls onGiveScoreClicked.
        View view = finder.findRequiredView(source, R.id.r_give_score_btn, "field 'btnGiveScoreBg' and method 'giveScoreBtnClicked'");
        target.giveScoreBg = (RelativeLayout) finder.castView(view, R.id.r_give_score_btn, "field 'btnGiveScoreBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiveScoreClicked();
            }
        });
        target.scoreBtnLayout = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.r_scores, "field 'scoreBtnLay'"), R.id.r_scores, "field 'scoreBtnLay'");
        target.rvScores = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_scores, "field 'rvScores'"), R.id.rv_scores, "field 'rvScores'");
        target.mainLayout = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.c_layout_club_score_history, "field 'main_layout'"), R.id.c_layout_club_score_history, "field 'main_layout'");
        // No field holds this button; only its click is bound, and it calls showGiveNewScore.
        finder.findRequiredView(source, R.id.fab_fragment_club_give_score, "method 'favClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGiveNewScore();
            }
        });
    }

    /**
     * Nulls each of the seven fields that inject assigned, so the target keeps no references to
     * views that have been dropped; the listeners set on the views are left as they are.
     */
    public void reset(T target) {
        target.progressBar = null;
        target.giveScoreText = null;
        target.totalScore = null;
        target.giveScoreBg = null;
        target.scoreBtnLayout = null;
        target.rvScores = null;
        target.mainLayout = null;
    }
}
