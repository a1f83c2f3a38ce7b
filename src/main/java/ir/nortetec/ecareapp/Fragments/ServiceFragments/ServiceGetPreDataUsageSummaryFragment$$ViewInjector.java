/*
 * Binds the views of the data usage summary screen to fields of a
 * ServiceGetPreDataUsageSummaryFragment and connects its tappable views to methods on that
 * fragment. inject looks up each view by resource id in the given source, casts it to the field's
 * type and stores it, then attaches click listeners that forward taps to the target. reset sets
 * every stored field back to null. So inject has to run before the fragment reads any of these
 * fields, and reset belongs after the views are no longer shown.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * The type parameter lets one injector serve the fragment or any subclass of it while keeping
 * field assignments typed.
 */
public class ServiceGetPreDataUsageSummaryFragment$$ViewInjector<T extends ServiceGetPreDataUsageSummaryFragment> implements ButterKnife.Injector<T> {

	/**
	 * Every lookup is required: findRequiredView throws if the id is absent from the source, and
	 * castView throws if the view has the wrong type, each quoting the description string. A
	 * layout change therefore fails here instead of leaving a null field.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.fromDateView = finder.castView(finder.findRequiredView(source, R.id.text_get_data_usage_summary_from_date, "field 'text_get_data_usage_summary_from_date'"), R.id.text_get_data_usage_summary_from_date, "field 'text_get_data_usage_summary_from_date'");
		target.toDateView = finder.castView(finder.findRequiredView(source, R.id.text_get_data_usage_summary_to_date, "field 'text_get_data_usage_summary_to_date'"), R.id.text_get_data_usage_summary_to_date, "field 'text_get_data_usage_summary_to_date'");
		target.loadingView = finder.castView(finder.findRequiredView(source, R.id.progress_get_data_usage_summary, "field 'progress_get_data_usage_summary'"), R.id.progress_get_data_usage_summary, "field 'progress_get_data_usage_summary'");
		target.fromDateLayout = finder.castView(finder.findRequiredView(source, R.id.r_layout_get_data_usage_summary_from_date, "field 'r_layout_get_data_usage_summary_from_date'"), R.id.r_layout_get_data_usage_summary_from_date, "field 'r_layout_get_data_usage_summary_from_date'");
		target.toDateLayout = finder.castView(finder.findRequiredView(source, R.id.r_layout_get_data_usage_summary_to_date, "field 'r_layout_get_data_usage_summary_to_date'"), R.id.r_layout_get_data_usage_summary_to_date, "field 'r_layout_get_data_usage_summary_to_date'");
		target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_get_data_usage_summary, "field 'recycler_get_data_usage_summary'"), R.id.recycler_get_data_usage_summary, "field 'recycler_get_data_usage_summary'");
		target.summaryLayout = finder.castView(finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_content, "field 'l_layout_get_data_usage_summary_content'"), R.id.l_layout_get_data_usage_summary_content, "field 'l_layout_get_data_usage_summary_content'");
		target.chartInfoLayout = finder.castView(finder.findRequiredView(source, R.id.l_layout_chart, "field 'l_layout_chart'"), R.id.l_layout_chart, "field 'l_layout_chart'");
		target.totalTrafficView = finder.castView(finder.findRequiredView(source, R.id.text_total_used_traffic, "field 'text_total_used_traffic'"), R.id.text_total_used_traffic, "field 'text_total_used_traffic'");
		target.packageTrafficView = finder.castView(finder.findRequiredView(source, R.id.text_package_used_traffic, "field 'text_package_used_traffic'"), R.id.text_package_used_traffic, "field 'text_package_used_traffic'");
		target.paygTrafficView = finder.castView(finder.findRequiredView(source, R.id.text_payg_used_traffic, "field 'text_payg_used_trffic'"), R.id.text_payg_used_traffic, "field 'text_payg_used_trffic'");
		target.usageChart = finder.castView(finder.findRequiredView(source, R.id.line_chart_detailed_data_usage, "field 'line_chart_detailed_data_usage'"), R.id.line_chart_detailed_data_usage, "field 'line_chart_detailed_data_usage'");
		target.chartContainer = finder.castView(finder.findRequiredView(source, R.id.l_layout_show_chart, "field 'l_layout_show_chart'"), R.id.l_layout_show_chart, "field 'l_layout_show_chart'");
		target.listContainer = finder.castView(finder.findRequiredView(source, R.id.l_layout_show_summary_detailed_usage, "field 'l_layout_show_summary_detailed_usage'"), R.id.l_layout_show_summary_detailed_usage, "field 'l_layout_show_summary_detailed_usage'");
		// One local is reused for each view that also gets a listener, since the listener is
		// attached to the view after any field assignment.
		View view;
		view = finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_excel, "field 'l_layout_get_data_usage_summary_excel' and method 'btn_excel'");
		target.totalsLayout = finder.castView(view, R.id.l_layout_get_data_usage_summary_excel, "field 'l_layout_get_data_usage_summary_excel'");
		// DebouncingOnClickListener drops a click that arrives right after another, so a quick
		// double tap triggers one export, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.requestCsvExport();
			}
		});
		// The pdf view follows the same pattern: stored in detailsLayout, with taps forwarded to
		// requestPdfExport.
		view = finder.findRequiredView(source, R.id.l_layout_get_data_usage_summary_pdf, "field 'l_layout_get_data_usage_summary_pdf' and method 'btn_pdf'");
		target.detailsLayout = finder.castView(view, R.id.l_layout_get_data_usage_summary_pdf, "field 'l_layout_get_data_usage_summary_pdf'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.requestPdfExport();
			}
		});
		// From here on the views are only click targets; their descriptions name just a method,
		// and no field keeps a reference to them.
		view = finder.findRequiredView(source, R.id.fab_get_data_usage_summary, "method 'fab'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.startServiceRequest();
			}
		});
		// This view and the next switch between the list and chart presentations through
		// showListView and showChartView.
		view = finder.findRequiredView(source, R.id.r_layout_show_summary_detailed_usage, "method 'show_detail'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.showListView();
			}
		});
		view = finder.findRequiredView(source, R.id.r_layout_show_chart, "method 'show_chart'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.showChartView();
			}
		});
		// The history button calls fetchUsage, separately from the floating button above, which
		// calls startServiceRequest.
		view = finder.findRequiredView(source, R.id.button_get_data_usage_summary_history, "method 'btn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.fetchUsage();
			}
		});
	}

	/**
	 * Clears the sixteen fields that inject stores, in the same order, so the fragment holds no
	 * references to views it no longer shows. A field added to inject is cleared only if a
	 * matching line is added here.
	 */
	@Override
	public void reset(T target) {
		target.fromDateView = null;
		target.toDateView = null;
		target.loadingView = null;
		target.fromDateLayout = null;
		target.toDateLayout = null;
		target.recyclerView = null;
		target.summaryLayout = null;
		target.chartInfoLayout = null;
		target.totalTrafficView = null;
		target.packageTrafficView = null;
		target.paygTrafficView = null;
		target.usageChart = null;
		target.chartContainer = null;
		target.listContainer = null;
		target.totalsLayout = null;
		target.detailsLayout = null;
	}
}
