/*
 * Wires the five views of a summary row, a CustomProgressbar and four TextViews, into the matching
 * fields of SummaryUsageAdapter.SummaryVh, and clears them again on unbind. ButterKnife.bind finds
 * this class by the holder's class name and runs the constructor once per holder. unbind is the
 * only other entry point.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

public class SummaryUsageAdapter$SummaryVh_ViewBinding implements Unbinder {
    public SummaryUsageAdapter.SummaryVh target;

    public SummaryUsageAdapter$SummaryVh_ViewBinding(SummaryUsageAdapter.SummaryVh summaryVh, View view) {
        this.target = summaryVh;
        // Each lookup searches under the row's root view and casts the result. The quoted field
        // text is used only in the error raised when the id is missing or the view has another
        // class.
        summaryVh.progressbar = Utils.castView(Utils.findRequiredView(view, R.id.summary_progressbar, "field 'progressbar'"), R.id.summary_progressbar, "field 'progressbar'", CustomProgressbar.class);
        summaryVh.totalValueTv = Utils.castView(Utils.findRequiredView(view, R.id.summary_total_description, "field 'totalValueTv'"), R.id.summary_total_description, "field 'totalValueTv'", TextView.class);
        summaryVh.valueRemainsTv = Utils.castView(Utils.findRequiredView(view, R.id.summary_remains_tv, "field 'valueRemainsTv'"), R.id.summary_remains_tv, "field 'valueRemainsTv'", TextView.class);
        summaryVh.titleTv = Utils.castView(Utils.findRequiredView(view, R.id.summary_title, "field 'titleTv'"), R.id.summary_title, "field 'titleTv'", TextView.class);
        summaryVh.summaryStatus = Utils.castView(Utils.findRequiredView(view, R.id.summary_status, "field 'summaryStatus'"), R.id.summary_status, "field 'summaryStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        SummaryUsageAdapter.SummaryVh summaryVh = this.target;
        // Only the first call finds a target, so a second unbind throws; callers must unbind at
        // most once.
        if (summaryVh == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            summaryVh.progressbar = null;
            summaryVh.totalValueTv = null;
            summaryVh.valueRemainsTv = null;
            summaryVh.titleTv = null;
            summaryVh.summaryStatus = null;
        }
    }
}
