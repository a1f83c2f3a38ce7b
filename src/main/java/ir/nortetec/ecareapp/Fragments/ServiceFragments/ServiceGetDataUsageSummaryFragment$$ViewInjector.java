/*
 * Binds the views of the data-usage summary screen to fields of the target fragment and sends
 * their clicks to its methods, using ButterKnife's Finder. inject looks up each resource id in
 * source, casts the view to the field's declared type and assigns it. Two of those views, the
 * excel and pdf containers, also get a click listener. Four more ids are looked up only to attach
 * a listener. reset clears the same sixteen fields. inject therefore needs the layout holding
 * every id to exist already, and reset belongs where those views are discarded.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import butterknife.ButterKnife;

/**
 * T may be the fragment or any subclass of it. Every field written here is assigned directly, so
 * each one must be visible from this package.
 */
public class ServiceGetDataUsageSummaryFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetDataUsageSummaryFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when a view has
   * a different class. Both report the quoted field or method text. A layout that drops or retypes
   * one of these views fails here instead of leaving a null field for later code.
   */
  @Override public void inject(final ButterKnife.Finder finder,final T target, Object source) {
    // The quoted descriptions only feed those error messages and play no part in the lookup. The
    // same id is passed twice so that castView can name it if the cast fails.
    target.fromDateText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_get_data_usage_summary_from_date, "field 'text_get_data_usage_summary_from_date'"),
      
      ir.nortetec.ecareapp.R.id.text_get_data_usage_summary_from_date,
      "field 'text_get_data_usage_summary_from_date'"
    )
    ;target.toDateText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_get_data_usage_summary_to_date, "field 'text_get_data_usage_summary_to_date'"),
      
      ir.nortetec.ecareapp.R.id.text_get_data_usage_summary_to_date,
      "field 'text_get_data_usage_summary_to_date'"
    )
    ;target.loadingView = (com.github.ybq.android.spinkit.SpinKitView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_get_data_usage_summary, "field 'progress_get_data_usage_summary'"),
      
      ir.nortetec.ecareapp.R.id.progress_get_data_usage_summary,
      "field 'progress_get_data_usage_summary'"
    )
    ;target.fromDateLayout = (android.widget.RelativeLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_data_usage_summary_from_date, "field 'r_layout_get_data_usage_summary_from_date'"),
      
      ir.nortetec.ecareapp.R.id.r_layout_get_data_usage_summary_from_date,
      "field 'r_layout_get_data_usage_summary_from_date'"
    )
    ;target.toDateLayout = (android.widget.RelativeLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_data_usage_summary_to_date, "field 'r_layout_get_data_usage_summary_to_date'"),
      
      ir.nortetec.ecareapp.R.id.r_layout_get_data_usage_summary_to_date,
      "field 'r_layout_get_data_usage_summary_to_date'"
    )
    ;target.recyclerView = (androidx.recyclerview.widget.RecyclerView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.recycler_get_data_usage_summary, "field 'recycler_get_data_usage_summary'"),
      
      ir.nortetec.ecareapp.R.id.recycler_get_data_usage_summary,
      "field 'recycler_get_data_usage_summary'"
    )
    ;target.resultLayout = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_content, "field 'l_layout_get_data_usage_summary_content'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_content,
      "field 'l_layout_get_data_usage_summary_content'"
    )
    ;target.chartContainer = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_chart, "field 'l_layout_chart'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_chart,
      "field 'l_layout_chart'"
    )
    ;target.totalTrafficText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_total_used_traffic, "field 'text_total_used_traffic'"),
      
      ir.nortetec.ecareapp.R.id.text_total_used_traffic,
      "field 'text_total_used_traffic'"
    )
    ;target.packageTrafficText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_package_used_traffic, "field 'text_package_used_traffic'"),
      
      ir.nortetec.ecareapp.R.id.text_package_used_traffic,
      "field 'text_package_used_traffic'"
    )
    ;target.paygTrafficText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_payg_used_traffic, "field 'text_payg_used_trffic'"),
      
      ir.nortetec.ecareapp.R.id.text_payg_used_traffic,
      "field 'text_payg_used_trffic'"
    )
    ;target.lineChart = (com.github.mikephil.charting.charts.LineChart) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.line_chart_detailed_data_usage, "field 'line_chart_detailed_data_usage'"),
      
      ir.nortetec.ecareapp.R.id.line_chart_detailed_data_usage,
      "field 'line_chart_detailed_data_usage'"
    )
    ;target.chartPanel = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_show_chart, "field 'l_layout_show_chart'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_show_chart,
      "field 'l_layout_show_chart'"
    )
    ;target.tablePanel = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_show_summary_detailed_usage, "field 'l_layout_show_summary_detailed_usage'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_show_summary_detailed_usage,
      "field 'l_layout_show_summary_detailed_usage'"
    )
    ;android.view.View view = (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_excel, "field 'l_layout_get_data_usage_summary_excel' and method 'btn_excel'")
    ;target.totalsPanel = (android.widget.LinearLayout) finder.castView(
      view,
      
      ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_excel,
      "field 'l_layout_get_data_usage_summary_excel'"
    )
    ;view
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        // The excel container is found once and held in the local view. That one view becomes the
        // totalsPanel field and also receives this listener. DebouncingOnClickListener drops a
        // click that arrives while an earlier one is still pending, so a rapid double tap calls
        // exportCsvIfData once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exportCsvIfData();
        }
      });
    // The local view is reassigned to the pdf container only after the excel listener is attached.
    // The first listener keeps its own view. The pdf view becomes summaryPanel, and its taps go to
    // exportPdfIfData.
    ;view = (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_pdf, "field 'l_layout_get_data_usage_summary_pdf' and method 'btn_pdf'")
    ;target.summaryPanel = (android.widget.LinearLayout) finder.castView(
      view,
      
      ir.nortetec.ecareapp.R.id.l_layout_get_data_usage_summary_pdf,
      "field 'l_layout_get_data_usage_summary_pdf'"
    )
    ;view
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exportPdfIfData();
        }
      });
    // The floating button gets no field, so reset has nothing to clear for it. Each tap calls
    // addToFavorites.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_get_data_usage_summary, "method 'fab'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToFavorites();
        }
      });
    // This row's id differs from the id bound to tablePanel. The clickable row and the tablePanel
    // field are therefore separate views. A tap on the row calls showTablePanel.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_show_summary_detailed_usage, "method 'show_detail'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showTablePanel();
        }
      });
    // In the same way, the clickable chart row is a separate view from chartPanel, and a tap on it
    // calls showChartPanel.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_show_chart, "method 'show_chart'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showChartPanel();
        }
      });
    // The history button calls submitQuery. Like the other listener-only views, it must still be
    // present in the layout, or inject throws before binding completes.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.button_get_data_usage_summary_history, "method 'btn'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submitQuery();
        }
      });
    ;
  }

  /**
   * Nulls exactly the sixteen fields inject assigned, so the fragment no longer holds these views.
   * Click listeners set by inject stay on the views and are not removed here.
   */
  @Override public void reset(T target) {
    target.fromDateText = null;
    target.toDateText = null;
    target.loadingView = null;
    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.recyclerView = null;
    target.resultLayout = null;
    target.chartContainer = null;
    target.totalTrafficText = null;
    target.packageTrafficText = null;
    target.paygTrafficText = null;
    target.lineChart = null;
    target.chartPanel = null;
    target.tablePanel = null;
    // These two fields are the excel and pdf containers. Nulling them leaves their export
    // listeners in place on the views.
    target.totalsPanel = null;
    target.summaryPanel = null;
  }
}
