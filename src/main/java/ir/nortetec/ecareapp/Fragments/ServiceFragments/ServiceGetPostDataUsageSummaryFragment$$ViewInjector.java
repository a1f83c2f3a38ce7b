/*
 * Connects the summary fragment to its inflated layout by looking up each view by resource id,
 * casting it to the type of the fragment field it fills, and storing it there. Debounced click
 * listeners then send taps on the export rows, the floating button, the two toggle rows and the
 * submit button to methods on the same fragment. Every lookup is required, so inject must run only
 * after the layout holding all these ids exists. reset is the counterpart that drops the sixteen
 * stored view references when the views go away.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * T is bounded by the summary fragment, so the same binder fills the fields of that fragment or of
 * any subclass passed as t.
 */
public class ServiceGetPostDataUsageSummaryFragment$$ViewInjector<T extends ServiceGetPostDataUsageSummaryFragment> implements ButterKnife.Injector<T> {
    /**
     * Runs once per inflated view tree; source is the root that finder searches, and t is the
     * object whose fields are written and whose methods the listeners call.
     */
    @Override // butterknife.ButterKnife.Injector
    public void inject(final ButterKnife.Finder finder, final T t, Object source) {
        // Each binding passes the id and a description string twice: findRequiredView names the
        // missing view in its exception, and castView names the field if the found view is not of
        // the cast type.
        t.fromDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_data_usage_summary_from_date, "field 'text_get_data_usage_summary_from_date'"), R.id.text_get_data_usage_summary_from_date, "field 'text_get_data_usage_summary_from_date'");
        t.toDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_data_usage_summary_to_date, "field 'text_get_data_usage_summary_to_date'"), R.id.text_get_data_usage_summary_to_date, "field 'text_get_data_usage_summary_to_date'");
        // The loading spinner is stored like any other view; showing or hiding it is left to the
        // fragment's own code.
        t.loadingView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_get_data_usage_summary, "field 'progress_get_data_usage_summary'"), R.id.progress_get_data_usage_summary, "field 'progress_get_data_usage_summary'");
        t.fromDateButton = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_data_usage_summary_from_date, "field 'r_layout_get_data_usage_summary_from_date'"), R.id.r_layout_get_data_usage_summary_from_date, "field 'r_layout_get_data_usage_summary_from_date'");
        t.toDateButton = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_data_usage_summary_to_date, "field 'r_layout_get_data_usage_summary_to_date'"), R.id.r_layout_get_data_usage_summary_to_date, "field 'r_layout_get_data_usage_summary_to_date'");
        t.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_get_data_usage_summary, "field 'recycler_get_data_usage_summary'"), R.id.recycler_get_data_usage_summary, "field 'recycler_get_data_usage_summary'");
        t.summaryLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_content, "field 'l_layout_get_data_usage_summary_content'"), R.id.l_layout_get_data_usage_summary_content, "field 'l_layout_get_data_usage_summary_content'");
        t.chartFooterLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_chart, "field 'l_layout_chart'"), R.id.l_layout_chart, "field 'l_layout_chart'");
        t.totalUsageText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_total_used_traffic, "field 'text_total_used_traffic'"), R.id.text_total_used_traffic, "field 'text_total_used_traffic'");
        t.packageUsedTrafficText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_package_used_traffic, "field 'text_package_used_traffic'"), R.id.text_package_used_traffic, "field 'text_package_used_traffic'");
        t.paygUsedTrafficText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_payg_used_traffic, "field 'text_payg_used_trffic'"), R.id.text_payg_used_traffic, "field 'text_payg_used_trffic'");
        t.usageChart = (LineChart) finder.castView(finder.findRequiredView(source, R.id.line_chart_detailed_data_usage, "field 'line_chart_detailed_data_usage'"), R.id.line_chart_detailed_data_usage, "field 'line_chart_detailed_data_usage'");
        t.chartContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_show_chart, "field 'l_layout_show_chart'"), R.id.l_layout_show_chart, "field 'l_layout_show_chart'");
        t.listContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_show_summary_detailed_usage, "field 'l_layout_show_summary_detailed_usage'"), R.id.l_layout_show_summary_detailed_usage, "field 'l_layout_show_summary_detailed_usage'");
        // The Excel row is fetched into a local once because it is used twice, as a stored field
        // and as a click target, and its description mentions both so a lookup failure names the
        // method too.
        View view = finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_excel, "field 'l_layout_get_data_usage_summary_excel' and method 'btn_excel'");
        t.packageUsageLayout = (LinearLayout) finder.castView(view, R.id.l_layout_get_data_usage_summary_excel, "field 'l_layout_get_data_usage_summary_excel'");
        // With the debouncing listener, a quick second tap is dropped until the re-enable posted
        // by the first click has run, so a double tap starts one export rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // t is final so the anonymous listener can capture it; the call happens later, at
                // click time, on the same fragment instance given to inject.
                t.startSummaryExport();
            }
        });
        // The PDF row follows the same pattern as the Excel row: one lookup, one stored field, one
        // debounced listener.
        View view2 = finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_pdf, "field 'l_layout_get_data_usage_summary_pdf' and method 'btn_pdf'");
        t.paygUsageLayout = (LinearLayout) finder.castView(view2, R.id.l_layout_get_data_usage_summary_pdf, "field 'l_layout_get_data_usage_summary_pdf'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.startPdfExport();
            }
        });
        // The floating button is bound only for its click, so no reference to it is kept and reset
        // has nothing to clear for it.
        finder.findRequiredView(source, R.id.fab_get_data_usage_summary, "method 'fab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.setToolbarTitle();
            }
        });
        // The two toggle rows, like the floating button, are looked up only to attach listeners.
        finder.findRequiredView(source, R.id.r_layout_show_summary_detailed_usage, "method 'show_detail'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.showList();
            }
        });
        finder.findRequiredView(source, R.id.r_layout_show_chart, "method 'show_chart'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.showChart();
            }
        });
        // The submit button is the entry point that asks the fragment to check its inputs and
        // fetch data.
        finder.findRequiredView(source, R.id.button_get_data_usage_summary_history, "method 'btn'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.validateAndFetch();
            }
        });
    }

    /**
     * Sets to null each field that inject assigned, in the same order; the listeners stay on the
     * views themselves, so this only drops the fragment's references to them.
     */
    @Override // butterknife.ButterKnife.Injector
    public void reset(T t) {
        t.fromDateText = null;
        t.toDateText = null;
        t.loadingView = null;
        t.fromDateButton = null;
        t.toDateButton = null;
        t.recyclerView = null;
        t.summaryLayout = null;
        t.chartFooterLayout = null;
        t.totalUsageText = null;
        t.packageUsedTrafficText = null;
        t.paygUsedTrafficText = null;
        t.usageChart = null;
        t.chartContainer = null;
        t.listContainer = null;
        t.packageUsageLayout = null;
        t.paygUsageLayout = null;
    }
}
