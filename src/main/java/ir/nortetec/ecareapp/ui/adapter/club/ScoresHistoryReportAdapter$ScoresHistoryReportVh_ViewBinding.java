/*
 * Connects a ScoresHistoryReportAdapter.ScoresHistoryReportVh to the six views of its report row,
 * and clears them again, as a ButterKnife Unbinder. The constructor looks up each id in the source
 * view, casts the view to TextView or LinearLayout, and assigns it to the matching holder field.
 * unbind nulls the same six fields and can be called only once per instance.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ScoresHistoryReportAdapter$ScoresHistoryReportVh_ViewBinding implements Unbinder {
    public ScoresHistoryReportAdapter.ScoresHistoryReportVh target;

    public ScoresHistoryReportAdapter$ScoresHistoryReportVh_ViewBinding(ScoresHistoryReportAdapter.ScoresHistoryReportVh target, View source) {
        // Each lookup below throws if the row lacks the id or if the view has another class, and
        // it names the field in the message.
        this.target = target;

        target.ScoreTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.score_report_title_Tv, "field 'ScoreTitleTv'"), R.id.score_report_title_Tv, "field 'ScoreTitleTv'", TextView.class);
        target.scoreAmountTv = Utils.castView(Utils.findRequiredView(source, R.id.score_amount_tv, "field 'scoreAmountTv'"), R.id.score_amount_tv, "field 'scoreAmountTv'", TextView.class);
        target.scoreCalculatedDateTv = Utils.castView(Utils.findRequiredView(source, R.id.score_calculated_date_tv, "field 'scoreCalculatedDateTv'"), R.id.score_calculated_date_tv, "field 'scoreCalculatedDateTv'", TextView.class);
        target.scoreReceivedDate = Utils.castView(Utils.findRequiredView(source, R.id.score_received_date_tv, "field 'scoreReceivedDate'"), R.id.score_received_date_tv, "field 'scoreReceivedDate'", TextView.class);
        target.usageTv = Utils.castView(Utils.findRequiredView(source, R.id.usage_received_date_tv, "field 'usageTv'"), R.id.usage_received_date_tv, "field 'usageTv'", TextView.class);
        // The received-date container is bound as a LinearLayout. The adapter toggles its
        // visibility, while scoreReceivedDate holds the text inside it.
        target.scoreReceivedLl = Utils.castView(Utils.findRequiredView(source, R.id.score_received_date_ll, "field 'scoreReceivedLl'"), R.id.score_received_date_ll, "field 'scoreReceivedLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoresHistoryReportAdapter.ScoresHistoryReportVh target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ScoreTitleTv = null;
        target.scoreAmountTv = null;
        target.scoreCalculatedDateTv = null;
        target.scoreReceivedDate = null;
        target.usageTv = null;
        target.scoreReceivedLl = null;
    }
}
