/*
 * Binds NotrinoUsageFragment views after inflation: inject casts four required views into the
 * chart, the two text fields and the spinner, and wires debounced clicks; reset nulls those four
 * fields.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class NotrinoUsageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SliderFragment.NotrinoUsageFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The chart view is both a field and a click target; its taps call onChartTapped, which leads
    // to the same details page as the layout click.
    view = finder.findRequiredView(source, R.id.donut_progress_notrino_usage, "field \'donut_progress_notrino_usage\' and method \'btn_open_2\'");
    target.donutChart = finder.castView(view, R.id.donut_progress_notrino_usage, "field \'donut_progress_notrino_usage\'");
          view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
        android.view.View view) {
        target.onChartTapped();
            }
          });
    view = finder.findRequiredView(source, R.id.text_notrino_usage_rest, "field \'text_notrino_usage_rest\'");
    target.restText = finder.castView(view, R.id.text_notrino_usage_rest, "field \'text_notrino_usage_rest\'");
    view = finder.findRequiredView(source, R.id.text_notrino_usage_total, "field \'text_notrino_usage_total\'");
    target.totalText = finder.castView(view, R.id.text_notrino_usage_total, "field \'text_notrino_usage_total\'");
    view = finder.findRequiredView(source, R.id.progress_notrino_usage, "field \'progress_notrino_usage\'");
    target.progressView = finder.castView(view, R.id.progress_notrino_usage, "field \'progress_notrino_usage\'");
    // Only a click target, not stored in a field; taps call openDetails.
    view = finder.findRequiredView(source, R.id.l_layout_get_data_package_usage, "method \'btn_open\'");
          view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
        android.view.View view) {
        target.openDetails();
            }
          });
  }

  /**
   * Drops the view references so the fragment does not hold the destroyed view hierarchy; the
   * listeners stay on the views themselves.
   */
  @Override
  public void reset(T target) {
    target.donutChart = null;
    target.restText = null;
    target.totalText = null;
    target.progressView = null;
  }
}
