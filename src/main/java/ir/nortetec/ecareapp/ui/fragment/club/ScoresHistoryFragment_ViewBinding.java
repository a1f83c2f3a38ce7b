/*
 * Wires a ScoresHistoryFragment to its inflated layout. The constructor looks up each required
 * view by id in source, casts it to the field's type and stores it on the target, then hooks three
 * views' clicks to the target's onClick. The binding keeps the target and those three clickable
 * views so that unbind can later null every bound field and detach each listener. Construction
 * must follow inflation of the layout, and unbind may run only once: a second call finds target
 * already null and throws.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ScoresHistoryFragment_ViewBinding implements Unbinder {
    public ScoresHistoryFragment target;

    /**
     * The clickable views are kept only so unbind can clear their listeners.
     */
    public View viewRemoveFilterRel;
    public View viewToDateCv;
    public View viewFromDateCv;

    public ScoresHistoryFragment_ViewBinding(final ScoresHistoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field when the id is
        // absent from source, and castView throws the same type when the view is not a
        // RecyclerView, so a layout mismatch fails at bind time.
        target.scoresHistoryRv = Utils.castView(
            Utils.findRequiredView(source, R.id.scores_history_rv_scores_history_fragment, "field 'scoresHistoryRv'"),
            R.id.scores_history_rv_scores_history_fragment, "field 'scoresHistoryRv'",
            RecyclerView.class);
        target.totalScoreTv = Utils.castView(
            Utils.findRequiredView(source, R.id.total_scores_tv_scores_history_fragment, "field 'totalScoreTv'"),
            R.id.total_scores_tv_scores_history_fragment, "field 'totalScoreTv'",
            TextView.class);
        target.loading = Utils.castView(
            Utils.findRequiredView(source, R.id.loading_scores_history_sv_scores_history_fragment, "field 'loading'"),
            R.id.loading_scores_history_sv_scores_history_fragment, "field 'loading'",
            SpinKitView.class);
        target.searchEt = Utils.castView(
            Utils.findRequiredView(source, R.id.search_reports_et, "field 'searchEt'"),
            R.id.search_reports_et, "field 'searchEt'",
            EditText.class);
        target.fromDateTv = Utils.castView(
            Utils.findRequiredView(source, R.id.from_date_tv_reports, "field 'fromDateTv'"),
            R.id.from_date_tv_reports, "field 'fromDateTv'",
            TextView.class);
        target.toDateTv = Utils.castView(
            Utils.findRequiredView(source, R.id.to_date_tv_reports, "field 'toDateTv'"),
            R.id.to_date_tv_reports, "field 'toDateTv'",
            TextView.class);
        // One lookup serves both the removeFilterRel field and its click handler, so the
        // description used in any error message names both.
        view = Utils.findRequiredView(source, R.id.remove_filter_rel, "field 'removeFilterRel' and method 'onClick'");
        target.removeFilterRel = Utils.castView(
            view,
            R.id.remove_filter_rel, "field 'removeFilterRel'",
            RelativeLayout.class);
        viewRemoveFilterRel = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
        // handled, then passes the clicked view to target.onClick, which all three clickable views
        // share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.noReportsFoundTv = Utils.castView(
            Utils.findRequiredView(source, R.id.no_reports_found_tv, "field 'noReportsFoundTv'"),
            R.id.no_reports_found_tv, "field 'noReportsFoundTv'",
            TextView.class);
        // The date cards get only a click listener and no field on the target.
        view = Utils.findRequiredView(source, R.id.from_date_cv_reports, "method 'onClick'");
        viewFromDateCv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_date_cv_reports, "method 'onClick'");
        viewToDateCv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes any later unbind call throw
        // instead of clearing twice.
        ScoresHistoryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoresHistoryRv = null;
        target.totalScoreTv = null;
        target.loading = null;
        target.searchEt = null;
        target.fromDateTv = null;
        target.toDateTv = null;
        target.removeFilterRel = null;
        target.noReportsFoundTv = null;

        // Each anonymous listener captures target, so removing them stops these views from
        // referencing the fragment after unbind.
        viewRemoveFilterRel.setOnClickListener(null);
        viewRemoveFilterRel = null;
        viewFromDateCv.setOnClickListener(null);
        viewFromDateCv = null;
        viewToDateCv.setOnClickListener(null);
        viewToDateCv = null;
    }
}
