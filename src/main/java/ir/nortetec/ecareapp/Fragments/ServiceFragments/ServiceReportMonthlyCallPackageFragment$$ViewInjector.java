/*
 * Binds the views of the fragment's inflated layout to the fragment's fields and wires its
 * floating action button. When the fragment runs ButterKnife.inject(this, v), the root view
 * arrives here as source. Each id is looked up, cast to its field's type and stored, and then the
 * button gets a click listener that calls back into the fragment. reset undoes the field bindings
 * so that the fragment no longer holds the views.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * The type bound lets T be the fragment or any subclass of it, and the injector writes the
 * package-private view fields of T directly.
 */
public class ServiceReportMonthlyCallPackageFragment$$ViewInjector<T extends ServiceReportMonthlyCallPackageFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one required view by id and then casts it to the target field's
    // type. findRequiredView throws with the quoted description when the id is absent from the
    // layout, so a layout missing any of these ids fails at injection rather than later.
    view = finder.findRequiredView(source, R.id.tv_submenu_header_monthly_call_report, "field 'tv_submenu_header_monthly_call_report'");
    target.headerTitle = finder.castView(view, R.id.tv_submenu_header_monthly_call_report, "field 'tv_submenu_header_monthly_call_report'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_monthly_call_report, "field 'r_layout_sub_menu_header_monthly_call_report'");
    target.headerLayout = finder.castView(view, R.id.r_layout_sub_menu_header_monthly_call_report, "field 'r_layout_sub_menu_header_monthly_call_report'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_package_name, "field 'text_monthly_call_report_package_name'");
    target.packageNameText = finder.castView(view, R.id.text_monthly_call_report_package_name, "field 'text_monthly_call_report_package_name'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_package_remaining, "field 'text_monthly_call_report_package_remaining'");
    target.remainingText = finder.castView(view, R.id.text_monthly_call_report_package_remaining, "field 'text_monthly_call_report_package_remaining'");
    view = finder.findRequiredView(source, R.id.progress_monthly_call_report, "field 'progress_monthly_call_report'");
    target.progressView = finder.castView(view, R.id.progress_monthly_call_report, "field 'progress_monthly_call_report'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_minute_time, "field 'text_monthly_call_minute_time'");
    target.minuteTimeText = finder.castView(view, R.id.text_monthly_call_minute_time, "field 'text_monthly_call_minute_time'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_start_date, "field 'text_monthly_call_report_start_date'");
    target.startDateText = finder.castView(view, R.id.text_monthly_call_report_start_date, "field 'text_monthly_call_report_start_date'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_start_time, "field 'text_monthly_call_report_start_time'");
    target.startTimeText = finder.castView(view, R.id.text_monthly_call_report_start_time, "field 'text_monthly_call_report_start_time'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_end_date, "field 'text_monthly_call_report_end_date'");
    target.endDateText = finder.castView(view, R.id.text_monthly_call_report_end_date, "field 'text_monthly_call_report_end_date'");
    view = finder.findRequiredView(source, R.id.text_monthly_call_report_end_time, "field 'text_monthly_call_report_end_time'");
    target.endTimeText = finder.castView(view, R.id.text_monthly_call_report_end_time, "field 'text_monthly_call_report_end_time'");
    view = finder.findRequiredView(source, R.id.donut_progress_monthly_call_report_info, "field 'donut_progress_monthly_call_report_info'");
    target.donutChart = finder.castView(view, R.id.donut_progress_monthly_call_report_info, "field 'donut_progress_monthly_call_report_info'");
    view = finder.findRequiredView(source, R.id.n_scroll_monthly_call_report, "field 'n_scroll_monthly_call_report'");
    target.scrollView = finder.castView(view, R.id.n_scroll_monthly_call_report, "field 'n_scroll_monthly_call_report'");
    // This description names a method binding rather than a field, so a missing button is reported
    // as a method binding.
    view = finder.findRequiredView(source, R.id.fab_monthly_call_report, "method 'fab'");
    // DebouncingOnClickListener ignores a click that follows too closely after one it has just
    // handled, so a quick double tap runs onFabClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onFabClicked();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the twelve view fields set by inject are cleared here. The click listener stays
    // attached to the button view.
    target.headerTitle = null;
    target.headerLayout = null;
    target.packageNameText = null;
    target.remainingText = null;
    target.progressView = null;
    target.minuteTimeText = null;
    target.startDateText = null;
    target.startTimeText = null;
    target.endDateText = null;
    target.endTimeText = null;
    target.donutChart = null;
    target.scrollView = null;
  }
}
